package com.onesignal;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class OSInAppMessage {
    @NonNull
    public String a;

    public static final String b = "messageId";

    public OSInAppMessage(@NonNull String a) {
        this.a = a;
    }

    @NonNull
    public String a() {
        return a;
    }


    /**
     * Produces {"messageId": a}. If put fails, the trace is printed and an empty object is
     * returned.
     */
    public JSONObject b() {
        JSONObject json = new JSONObject();
        try {
            json.put(b, a);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
