package app.belsanix;

import com.fakecallbycelebritieswithvoicerecording.R;

/**
 * Shared, mutable audio resource id. AppPrefs.saveAudioFile persists whatever value it holds at
 * that moment.
 */
public abstract class ResIds {
    // raw audio resource id that is played for the fake call
    public static int resourceId = R.raw.cat;
}
