/*
 * Groups helpers for the prank flow: a table of remote image addresses looked up by numeric id, a
 * runtime audio permission request, and a back-press callback that can show an interstitial ad.
 * All of them are static except setPrankAudio, which needs an instance and turns a prank title
 * into a raw audio resource. setPrankAudio shares state through ResIds.resourceId and AppPrefs: it
 * sets the id, persists it with saveAudioFile and clears the stored custom audio path for every
 * title except Custom Audio. CallLogAdapter calls getCelebrityImageUrl when a stored image address
 * is all digits.
 */
package app.belsanix;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.activity.OnBackPressedCallback;

import com.fakecallbycelebritieswithvoicerecording.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.lw.internalmarkiting.ads.InterstitialAds;

import logging.AppLog;

public class PrankAssets {
    /**
     * Public static addresses returned by getCelebrityImageUrl; defaultImageUrl is its fallback.
     */
    public static String kohliImageUrl = "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEh7o-QMYmjGzLzCbe88diYIcR9n6OuaR197xLleQQyVWubf-bf-6T37CZPvyyF1BOk_nlOUCoUVhyJiDNlHa9bgl-hewunnYWx9PtCNBFXHnvjdtRwDzU3KCLrmZcISX_y946GDQiMX14zYsjhnzoPjaZOv3_gMbY60ZgK7bFd-dIFK_5QlG1ExpJpw850/s200/virat_kohli.png";
    public static String babarAzamImageUrl = "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEhpznvnVMY11W1da6tQjqfrVgC4fsEYTKz3-n2dppEfd-BF5gMVrXPbYEl4su7pR4fIQhSB5rD669DBhmnu46PP1cfDZORcRHshv1cREJtAnDUZaC6AASaVNfDD9kSJqelO6qGtkybUbsYNcaqhiI4YHP4aXgCshEjYaMCQtflLW3CqFGSKem2zrtUh7Uk/s200/Babar_Azam.png";
    public static String deepikaImageUrl = "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEgcMM-bWCmqiAeCMHcy2t__BzGiJOxCCJh00HErJoByrqqaM44L1mtIcFkwkN8sm9__1BVxDq1ZTcmkCBamRsDxX2w-uaj6uS5rrtm6z2CID8eegyr7-MQrtVnn9oYFFgNSV7rTrXMIyTIdztTlUNCZzZLx85DLPyQUyuGRDLW_ey4ghNvNiXwqWuMHJDE/s884/deepika.png";
    public static String kendallImageUrl = "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEhFFD7VKD8WTtdwxq0uVlhanp8UHtjDFt_2_eBY4dgVh8wc5d1YFR0TwTk4cZwoJ8DGRySakJLsiiJ-YcT3CtBzpu_QZGOcRmwiMbP7KL0Ear7Glt6oGPzWXuSXimmTxiiYDITBre2U3Q32ix9S3BW0jwWJhD-WAxqW7pmwK7MbYubbyHYl-srY68flq2o/s499/kendall.png";
    public static String defaultImageUrl = "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEgHsQnFIFOS0vKpQbHKAW-0iv5PH80Wk609zDOpmlJ7kMu2UIdP_oSe5uWTHSJis51mY80Zhgz5BqZ3vS0g93pG9rzWlnp85rLN9DIwXJnielIJ1Rc0aKUnkz_nLTZaCBUSbpfZqgXrhyphenhypheniXdqiuN0WD8DIN17J6itxu21fP5Zmp9rLZJq4LZZ9GoK6sdnw/s1799/cr7.jpg";
    public static String nadalImageUrl = "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEhGuTzlLqB5S9x85wlbMWFzXVjrF9q9YnC-n2GCVDXepAoOKkqRzkRw0NUPPN_SfMeNBLZ00dr5VjZBr-Ep7hXnGByHY6431fkSzIVT2djPR0PFyz0w5om9_Utq9svWUDQw5_XE1nCBZTpIg3y_FMW5y2Km4J4zSSHEy0PQqtTpv9Ogb6YcqJ6p_0xJaCA/s1440/rafa_nadal.jpg";
    public static String messiImageUrl = "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEg1_tNJb55aiPvWFP4fBjpwgBYBGv_JHwP_VaBb4UXWynlBBuDrC23YmE8p2Jvs6_p3ltSw1XqH5tbmHjjQjgds6shwMmAILmjYhNksSIGSwjRFQZn54yXbSq9MtMliDwmAJd2iFnJaumyk_b5-92WCDtWq6GhJqWaITtqCRHVE8sK90Nc-5m4Dh0EFgvI/s903/messi.png";
    public static String dicaprioImageUrl = "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEh3C34ZMmLYwigAjlgzH6jPO9up1MQUilcy0cfGxB-WsMzMZoH1rSYxtdUkUV0GQ6TyyPDLM3L5TiT7ROWlRyg7osXE9Y37_oL_eFNe1cvMIP8ZiHU_y028KqN7o-cGxeXH-DV5ahEiazz0RerTB3QhUhKSmhxITQKRqSw4u3OjqgzkS65BzR-7vEoxUk4/s385/decaprio.png";
    public static String joeImageUrl = "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEjXED7_MHrgMI78qQf1xD4lbstrqZq_h7Ehltw7gYGDVpsCFtC6sPjFeqmdZjGpn3Ai2Ydjm2LLqNluZavkTzzE6OtstpaDGZXQKc0jkHcDxHWhnHN3rBDicXsD8sKBM9d9LoCrRyvxUMaoJOm-0VG-7qcQkmjMNhn4rxwfNjL3Q8GQodTHVHVu603fr58/s508/joe.png";
    public static String romanImageUrl = "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEj-PW5UIiYtn0yLYd2SPr5GEj2UUZkIytyPcYw-gY_J4mpbdFZ4wM4K-mefI1xLrPKgQYhyphenhyphen8-jmy20xmeEEYAaqEEW58xwlx9XkhwpiKLxhnJMeQ-qK3DzxQxTkbcko2WOsvci9ygQV1EwauXRxoF0MPXm9EnqYJChpeqBKQikOVaDsLL4ltshHrjvSsuw/s571/roman.png";
    public static String undertakerImageUrl = "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEicBOB16yoeucGY9vOHkuu8pGL-986ttt1PvioYEULw6W6kehKfPSJZ-sFJDzYxEfUzubbmJYi_gILyK7o_J48i-IuBQwGrVT2Axcfqbw8a225cxt7wRQsisB4kWEpfsFxLgxEFsnFiKSbZ1uFGJvvivdzc-UZA_BGixLE1XaAy5Ye45cZd-oKKjXLXqgU/s586/undertaker.png";
    public static String girlfriendImageUrl = "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEggLBYwXZBxdiacZhDOGbXv3g8ZYzTyLKGZcXp2d8asgI60fd_I3X5hTOO9u6npuKbtNr6ZU5-Os5UEyoK68qvdWrzQx0qEr_NYAlKiQV8lmTXMfvRE2AX-5K5B0udQocO4zVjwTPueyyj1c1niYM4uBYqDrWlHxSgl6TkVHv7mS5u_yE3l4Q28Lnvx3Y4/s1920/peakpx.jpg";
    public static String federerImageUrl = "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEj-rTzvsRjlxPGsBmNHGNCbhG2EYwq2Oq_9LAkZNNhe0JDnux3j-Ntz2jH6Q304RR_X8MerGzG61thPUrxBbnrQYLgIlM4zLs0fthHEhvR_7fDMnsgRd7XP7E2-yMvMP-BHMwmNef-9U-hcyJoW5D-lJo0wTPDIIjwUVj6ooqVtesJujAybFJ8AtY1mEVo/s742/federer.png";
    public static String boyfriendImageUrl = "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEisYFTawofS1FrLU7viIYKQODGJugxwBR2RCUTb2lyHsZsB5lJST1cvRCkxQ52Vq3D70VPM7_yHjQK5zU7aLlLWIiInHctwKnZXOuhBCYSpJ5O_VGXjmk-PthS6PoX02cXSWfKbKrHzqMGAQdob_4eoFcygVEI3VDWGehhFSP58mZ5iR-TERV2XsEDjWM8/s631/boyfriend.png";
    public static String dadImageUrl = "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEjlxRR6XfqfoS56AJH3TM6j3pk1yzI-i9eqU0YbjQ1spulICQ90xhR5Dz8LZ8IsGpfenTqWpeklyWDgqr9e0A22aOM6Y0AUGAylceBmtb8zAHPw2KM123i9PUaBFpxVIn4DJLwCXivkB_ZWjF5cHyYR8xDGXMunAZmprM4EnnyhmRp2mw8skGPoklLyCSQ/s251/dad.png";
    public static String momImageUrl = "https://blogger.googleusercontent.com/img/b/R29vZ2xl/AVvXsEjGxxnXPQAyU_qkthwlFX3hmFLvWUU3Z-yhzRQ5T0DGN9f_nMcNCPH_DC00X53dUGwX7FllVdc9vIkIQxy-cYmuBjwHEJHdJGVC-Dp07CIy6oknAkAHqNkEkIslgjDpxmmHNJNyuz0oRmqXJzfsNn_bwOJg2CaAiNi7bGRb3Ua0lP8qjTl6nIfKfoi2mYg/s350/mom.png";

    /**
     * Maps ids 2 through 16 one-to-one to the fields above. Any other value, including 0, 1,
     * negatives or 17, returns defaultImageUrl; for example, 16 yields dadImageUrl and 1 yields
     * defaultImageUrl.
     */
    public static String getCelebrityImageUrl(int value) {
        switch (value) {
            case 16:
                return PrankAssets.dadImageUrl;
            case 14:
                return PrankAssets.momImageUrl;
            case 9:
                return PrankAssets.federerImageUrl;
            case 15:
                return PrankAssets.nadalImageUrl;
            case 2:
                return PrankAssets.babarAzamImageUrl;
            case 3:
                return PrankAssets.deepikaImageUrl;
            case 5:
                return PrankAssets.messiImageUrl;
            case 10:
                return PrankAssets.joeImageUrl;
            case 12:
                return PrankAssets.girlfriendImageUrl;
            case 4:
                return PrankAssets.kendallImageUrl;
            case 11:
                return PrankAssets.kohliImageUrl;
            case 8:
                return PrankAssets.romanImageUrl;
            case 13:
                return PrankAssets.boyfriendImageUrl;
            case 7:
                return PrankAssets.dicaprioImageUrl;
            case 6:
                return PrankAssets.undertakerImageUrl;
            default:
                return PrankAssets.defaultImageUrl;
        }
    }

    /**
     * Picks the permission that grants read access to audio files: READ_MEDIA_AUDIO from API level
     * TIRAMISU on, where media permissions take over from READ_EXTERNAL_STORAGE for media, and
     * READ_EXTERNAL_STORAGE before that.
     */
    public static void requestAudioPermission(Context context) {
        String permission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_AUDIO;
        } else {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        // Dexter runs the check asynchronously, so this method returns before the user answers;
        // code that then reads audio files must check the permission state itself.
        Dexter.withContext(context).withPermission(permission).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {

            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {

            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {

            }
        }).check();

    }

    /**
     * The callback starts enabled only when showAd is true; with false the dispatcher skips it and
     * back presses go to other callbacks or the default handling. When it runs, the interstitial
     * is requested with no listener and finish() follows at once, without waiting for the ad.
     */
    public static OnBackPressedCallback createBackCallback(boolean showAd, Activity activity) {
        return new OnBackPressedCallback(showAd) {
            @Override
            public void handleOnBackPressed() {
                // Tests the captured showAd again, which matters only if the callback is later
                // enabled with setEnabled(true).
                if (showAd) {
                    InterstitialAds.showInterstitial(activity, null);
                }
                activity.finish();
            }
        };
    }

    /**
     * Titles must match the case labels exactly, including letter case; an unknown title selects
     * R.raw.cat, and a null title throws NullPointerException from the string switch. Each branch
     * writes ResIds.resourceId before AppPrefs.saveAudioFile, because saveAudioFile persists
     * whatever that field holds.
     */
    public void setPrankAudio(String prankName) {
        switch (prankName) {
            case "Quarantine Buddy Prank":
                ResIds.resourceId = R.raw.quarantine_buddy_prank;
                AppPrefs.saveAudioFile();
                // Unlike the return used in later branches, break continues to the clearAudioPath
                // after the switch.
                break;
            case "Why You Kick My Dog":
                ResIds.resourceId = R.raw.you_kick_my_dog_prank;
                AppPrefs.saveAudioFile();
                break;
            case "Why you Call My Girlfriend":
                ResIds.resourceId = R.raw.you_called_my_girlfriend;
                AppPrefs.saveAudioFile();
                break;
            case "Credit Fraud Prank":
                ResIds.resourceId = R.raw.credit_fraud_prank;
                AppPrefs.saveAudioFile();
                break;
            case "Pizza Delivery":
                ResIds.resourceId = R.raw.pizza_delivery_prank;
                // Clears the path itself before returning, giving the same end state as the break
                // cases.
                AppPrefs.clearAudioPath();
                AppPrefs.saveAudioFile();
                return;
            case "You Hit My Car Prank":
                ResIds.resourceId = R.raw.you_hit_my_car_prank;
                AppPrefs.clearAudioPath();
                AppPrefs.saveAudioFile();
                return;
            case "Custom Audio":
                // custom audio keeps its saved audio path
                ResIds.resourceId = 2;
                AppPrefs.saveAudioFile();
                AppLog.e("audio path 3 %s", AppPrefs.getAudioPath());
                return;
            default:
                ResIds.resourceId = R.raw.cat;
                AppPrefs.saveAudioFile();
                // The path is logged before it is cleared, so the log shows the value that was in
                // use.
                AppLog.e("audio path 4 %s", AppPrefs.getAudioPath());
        }
        // Reached by the four break titles and by unknown titles; the branches that return never
        // get here.
        AppPrefs.clearAudioPath();
    }
}
