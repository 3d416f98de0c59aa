package com.onesignal;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class OSInAppMessage {
    @NonNull
    public String messageId;

    public static final String IAM_ID = "messageId";

    public OSInAppMessage(@NonNull String messageId) {
        this.messageId = messageId;
    }

    @NonNull
    public String getMessageId() {
        return messageId;
    }


    /**
     * Produces {"messageId": messageId}. If put fails, the trace is printed and an empty object is
     * returned.
     */
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put(IAM_ID, messageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
