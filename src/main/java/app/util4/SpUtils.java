/*
 * Stores booleans and strings in one private SharedPreferences file, opened on first use with
 * whichever context comes first and then kept in a static field; writes go through apply.
 */
package app.util4;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {

    public static SharedPreferences prefs;

    public static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("PictureSpUtils", Context.MODE_PRIVATE);
        }
        return prefs;
    }


    /**
     * The defValue argument is the value written, not a fallback.
     */
    public static void putBoolean2(Context context, String key, boolean defValue) {
        getPrefs(context).edit().putBoolean(key, defValue).apply();
    }

    public static boolean getBoolean2(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static void putString2(Context context, String key, String defValue) {
        getPrefs(context).edit().putString(key, defValue).apply();
    }


}
