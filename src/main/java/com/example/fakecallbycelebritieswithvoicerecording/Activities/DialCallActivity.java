/*
 * Plays out a fake outgoing call screen, taking the caller's details from intent extras. initViews
 * shows the caller info, greys the control icons, sets up audio and wires the end button. The
 * timed steps run on handlers. Normally ringing starts after 2.5 s, and 4.5 s later startCall
 * swaps in the chosen clip and starts the timer. With the busy flag set, a not-responding clip
 * starts after 3.5 s and finishes the activity when done. endCall and onDestroy cancel pending
 * steps and release the player, and the communication audio mode set here is reset to normal on
 * destroy or busy completion.
 */
package com.example.fakecallbycelebritieswithvoicerecording.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.bumptech.glide.Glide;
import com.fakecallbycelebritieswithvoicerecording.R;

import app.binding.InCallBaseBinding;
import app.belsanix.AppPrefs;
import app.belsanix.ResIds;

import base.BaseActivity;

public class DialCallActivity extends BaseActivity<InCallBaseBinding> {
    /**
     * Guards endCall so a second tap neither repeats the teardown nor posts a second finish.
     */
    private boolean callEnded = false;
    /**
     * Holds the ringing or busy clip first; startCall then replaces it with the chosen call clip.
     */
    private MediaPlayer ringtonePlayer;
    private AudioManager audioManager;
    /**
     * Each handler is kept with its runnable so endCall and onDestroy can cancel the pending step
     * with removeCallbacks.
     */
    private Handler ringHandler;
    private Runnable ringingRunnable;
    private Runnable connectRunnable;
    private Handler connectHandler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dial_call;
    }

    private void scheduleConnect() {
        connectRunnable = this::startCall;
        connectHandler = new Handler();
        // Counted from when ringing starts, so the call connects about 7 s after the screen opens
        // (2500 ms plus 4500 ms).
        connectHandler.postDelayed(connectRunnable, 4500L);
    }

    private void setupListeners() {
        binding.endCallButton.setOnClickListener(this::endCall);
    }

    /**
     * The timer stays hidden until the call connects; Android Q and later use
     * BlendModeColorFilter, while older versions get the same grey SRC_ATOP tint through
     * PorterDuff.
     */
    private void applyIconTint() {
        binding.callTimer.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.muteIcon.setColorFilter(new BlendModeColorFilter(Color.GRAY, BlendMode.SRC_ATOP));
            binding.addCallIcon.setColorFilter(new BlendModeColorFilter(Color.GRAY, BlendMode.SRC_ATOP));
            binding.bluetoothIcon.setColorFilter(new BlendModeColorFilter(Color.GRAY, BlendMode.SRC_ATOP));
            binding.speakerIcon.setColorFilter(new BlendModeColorFilter(Color.GRAY, BlendMode.SRC_ATOP));
            binding.addNotesIcon.setColorFilter(new BlendModeColorFilter(Color.GRAY, BlendMode.SRC_ATOP));
            binding.keypadIcon.setColorFilter(new BlendModeColorFilter(Color.GRAY, BlendMode.SRC_ATOP));
        } else {
            binding.muteIcon.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
            binding.addCallIcon.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
            binding.bluetoothIcon.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
            binding.speakerIcon.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
            binding.addNotesIcon.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
            binding.keypadIcon.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);

        }
    }

    /**
     * The ringing player is stopped and released before being replaced. The shared
     * ResIds.resourceId is set from AppPrefs.getAudioFile() and used as the raw resource to play.
     * Any exception here is dropped.
     */
    private void startCall() {
        try {
            ringtonePlayer.stop();
            ringtonePlayer.release();
            ResIds.resourceId = AppPrefs.getAudioFile();
            ringtonePlayer = MediaPlayer.create(DialCallActivity.this, ResIds.resourceId);
            binding.dialingText.setVisibility(View.GONE);
            // Setting the base to now makes the chronometer count from zero.
            binding.callTimer.setBase(SystemClock.elapsedRealtime());
            binding.callTimer.setVisibility(View.VISIBLE);
            binding.callTimer.start();
            ringtonePlayer.start();
        } catch (Exception e) {
        }
    }

    private void endCall(View v) {
        // Switches the UI to the ended state, cancels pending steps, stops the audio, then closes
        // the screen one second later.
        if (!callEnded) {
            callEnded = true;
            binding.callTimer.setVisibility(View.GONE);
            binding.dialingText.setVisibility(View.VISIBLE);
            binding.dialingText.setText("Call Ended");
            binding.callInfoLayout.setVisibility(View.INVISIBLE);
            binding.dialingText.setTextColor(Color.RED);
            binding.getRoot().setBackgroundColor(getResources().getColor(R.color.end_call_gray));

            // Stop any pending ring/connect callbacks so the call screen can finish cleanly.
            if (ringHandler != null) {
                ringHandler.removeCallbacks(ringingRunnable);
            }
            if (connectHandler != null) {
                connectHandler.removeCallbacks(connectRunnable);
            }

            binding.callTimer.stop();

            if (ringtonePlayer != null) {
                ringtonePlayer.stop();
                ringtonePlayer.release();
            }
            // Posting on the main looper runs finish on the UI thread, and the 1000 ms delay keeps
            // "Call Ended" on screen briefly.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new FinishActivityTask(this), 1000);
        }
    }

    /**
     * Runs 2500 ms after setupAudio and schedules the connect step only once ringing has started.
     */
    private void startRinging() {
        try {
            ringtonePlayer.start();

            binding.dialingText.setText("Ringing...");

            scheduleConnect();
        } catch (Exception ignored) {
        }
    }

    /**
     * Busy path: no connect step is scheduled; the completion listener ends the screen instead.
     */
    private void startAudio() {
        try {
            ringtonePlayer.start();

        } catch (Exception ignored) {
        }
    }


    private void setupAudio() {
        // Branch on the "call busy" flag: busy plays the not-responding audio and then closes,
        // otherwise it rings first and then connects via scheduleConnect().
        if (!AppPrefs.isCallBusy()) {
            ringtonePlayer = MediaPlayer.create(this, R.raw.call_ringing_audio);
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // Communication mode with the speakerphone off routes the clip as call audio rather
            // than media.
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(false);
            ringingRunnable = this::startRinging;

            ringHandler = new Handler();
            ringHandler.postDelayed(ringingRunnable, 2500L);

        } else {

            ringtonePlayer = MediaPlayer.create(this, R.raw.not_responding);
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // When the busy clip ends, the player is released, normal mode is restored and the
            // screen finishes without an end tap.
            ringtonePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (mp != null) {
                        mp.release();
                    }
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    finish();
                }
            });
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(false);
            ringingRunnable = this::startAudio;
            ringHandler = new Handler();
            ringHandler.postDelayed(ringingRunnable, 3500L);

        }

    }

    private void loadCallerInfo() {
        // Pick up caller info from the intent extras and show it in the in-call UI.
        Intent intent = getIntent();
        // Missing extras fall back to the contact placeholder image, and a missing name or number
        // gives null, which TextView shows as empty.
        int avatarResId = intent.getIntExtra("IMAGE", R.drawable.ic_contant_img);
        String phoneNumber = intent.getStringExtra("PHONE_NO");
        String callerName = intent.getStringExtra("CALLER_NAME");

        binding.callerNameText.setText(callerName);
        binding.numberText.setText(phoneNumber);
        Glide.with(this).load(avatarResId).circleCrop().into(binding.avatarImage);
    }


    @Override
    public void initViews() {
        // Caller info and icon tint are applied before the timed audio steps are scheduled.
        loadCallerInfo();
        applyIconTint();
        setupAudio();
        setupListeners();
    }

    /**
     * Resets the mode set in setupAudio so the device is not left in communication mode. Pending
     * ring and connect steps are cancelled and the player released, for exits other than end call.
     */
    @Override
    protected void onDestroy() {
        if (ringHandler != null) {
            ringHandler.removeCallbacks(ringingRunnable);
        }
        if (connectHandler != null) {
            connectHandler.removeCallbacks(connectRunnable);
        }
        if (ringtonePlayer != null) {
            ringtonePlayer.release();
        }
        if (this.audioManager != null) {
            try {
                this.audioManager.setMode(AudioManager.MODE_NORMAL);
            } catch (Exception e) {
            }
        }
        super.onDestroy();
    }
}
