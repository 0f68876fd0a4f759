/*
 * Wraps one private SharedPreferences store, opened once when the class loads. Its static getters
 * fall back to fixed defaults and its setters write with apply(), so other classes can read the
 * audio choice, ad flag, call flags and theme without a Context.
 */
package app.belsanix;

import android.content.Context;
import android.content.SharedPreferences;

import com.fakecallbycelebritieswithvoicerecording.R;

import com.example.fakecallbycelebritieswithvoicerecording.App;

public abstract class AppPrefs {
    /**
     * Opened in the static initializer, so App.getContext() must already return a Context the
     * first time any member of this class is touched.
     */
    private static final SharedPreferences prefs;

    static {
        prefs = App.getContext().getSharedPreferences("share_pref_name", Context.MODE_PRIVATE);
    }

    public static boolean shouldShowAd() {
        return prefs.getBoolean("SHOW_ADD", true);
    }

    public static int getAudioFile() {
        return prefs.getInt("AUDIO_FILE", R.raw.cat);
    }

    public static boolean isCallBusy() {
        return prefs.getBoolean("CALL_BUSY", false);
    }

    public static String getAudioPath() {
        return prefs.getString("audio path", null);
    }

    public static boolean isCallPower() {
        return prefs.getBoolean("call_power", false);
    }

    public static int getTheme() {
        return prefs.getInt("theme", 3);
    }

    public static void setShowAd(boolean show) {
        prefs.edit().putBoolean("SHOW_ADD", show).apply();
    }

    /**
     * Persists whatever ResIds.resourceId holds at that moment, so callers set that field first.
     */
    public static void saveAudioFile() {
        prefs.edit().putInt("AUDIO_FILE", ResIds.resourceId).apply();
    }

    public static void setCallBusy(boolean isBusy) {
        prefs.edit().putBoolean("CALL_BUSY", isBusy).apply();
    }

    /**
     * Putting null removes the key, so getAudioPath returns its null default afterwards.
     */
    public static void clearAudioPath() {
        prefs.edit().putString("audio path", null).apply();
    }

    public static void setCallPower(boolean isPower) {
        prefs.edit().putBoolean("call_power", isPower).apply();
    }
}
