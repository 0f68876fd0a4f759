/*
 * Plays the fake call's audio through a MediaPlayer while AudioManager is in communication mode,
 * from either a file path or the raw resource id stored in AppPrefs. play creates the player and
 * routes audio, toggleSpeaker flips the loudspeaker on the same AudioManager, and release or
 * resetAudioMode return the device to normal mode. audioManager stays null until play sets it, and
 * the public methods that use it check for that.
 */
package app.belsanix;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public class PrankAudioPlayer {
    private AudioManager audioManager;
    private MediaPlayer mediaPlayer;
    private boolean speakerOn = false;

    private void startPlayback(Context context, MediaPlayer mediaPlayer) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        audioManager.setSpeakerphoneOn(speakerOn);
        this.mediaPlayer.start();
    }

    /**
     * Swallows any exception from start, such as one from a player released during the delay or a
     * null player when MediaPlayer.create failed.
     */
    private void startPlayerSafely() {
        try {
            mediaPlayer.start();
        } catch (Exception e) {
        }
    }

    public void release() {
        if (audioManager != null) {
            if (!speakerOn) {
                audioManager.setSpeakerphoneOn(true);
            }
        }
        if (mediaPlayer != null) mediaPlayer.release();
        if (audioManager != null) audioManager.setMode(AudioManager.MODE_NORMAL);
    }

    public void resetAudioMode() {
        if (audioManager != null) {
            try {
                audioManager.setMode(AudioManager.MODE_NORMAL);
            } catch (Exception e) {
            }
        }
    }

    public void play(String data, Context context) {
        if (data != null) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(data);
                mediaPlayer.prepare();
                mediaPlayer.setOnPreparedListener(mediaPlayer -> startPlayback(context, mediaPlayer));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // The stored id is copied into ResIds.resourceId before loading, so the shared field
            // matches what plays; MediaPlayer.create returns an already prepared player.
            ResIds.resourceId = AppPrefs.getAudioFile();
            mediaPlayer = MediaPlayer.create(context, ResIds.resourceId);
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
            audioManager.setSpeakerphoneOn(speakerOn);
            // Start is posted one second later on the main thread, after the audio mode change.
            new Handler(Looper.getMainLooper()).postDelayed(this::startPlayerSafely, 1000);
        }
    }

    /**
     * Does nothing before play has set audioManager and then returns the current state, false at
     * first. Switching off also stops Bluetooth SCO before the speaker is disabled, and the method
     * returns the new state.
     */
    public boolean toggleSpeaker() {
        if (audioManager != null) {
            if (speakerOn) {
                speakerOn = false;
                audioManager.stopBluetoothSco();
                audioManager.setBluetoothScoOn(false);
            } else {
                speakerOn = true;
            }
            audioManager.setSpeakerphoneOn(speakerOn);
        }
        return speakerOn;
    }
}
