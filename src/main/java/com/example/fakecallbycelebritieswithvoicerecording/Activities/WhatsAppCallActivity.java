/*
 * Drives a fake incoming-call screen from ringing to hang-up. initViews does four things: it
 * starts the default ringtone, the ringing thread and a looping pair of icon animations; it fills
 * the caller name and picture from SharedPreferences into a CallDetails record; and it wires the
 * buttons. An upward swipe on the answer button leads to answerCall, which silences the ringing,
 * swaps the ringing controls for the in-call layout and plays the saved audio. The call timer
 * starts only when the avatar move animation ends. Decline and end-call both go through
 * saveAndFinish, which writes the record to the call log and closes the screen after a pause.
 */
package com.example.fakecallbycelebritieswithvoicerecording.Activities;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;

import listener.SwipeListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.example.fakecallbycelebritieswithvoicerecording.RoomDB.CallDetails;
import com.example.fakecallbycelebritieswithvoicerecording.RoomDB.CallLogRepository;
import com.fakecallbycelebritieswithvoicerecording.R;

import app.belsanix.PrankAssets;
import app.belsanix.PrankAudioPlayer;
import belsanix.VoiceThread;

import databinding.ActivityWhatsAppCallBinding;

import base.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Incoming-call screen. It rings until the answer button is swiped up or the decline button is
 * tapped, then plays the saved audio and logs the call.
 */
public class WhatsAppCallActivity extends BaseActivity<ActivityWhatsAppCallBinding> {

    /**
     * Set by startRingtone. It stays null if the lookup threw before assignment or returned null,
     * so every stop call checks for null first.
     */
    private Ringtone ringtone;
    private SharedPreferences prefs;
    /**
     * The log record for this call. It is created in initViews before setContactInfo writes name,
     * time and image into it, and is inserted by saveAndFinish.
     */
    private CallDetails callDetails;
    /**
     * The two icon animations start each other when they end. answerCall nulls both fields to
     * break that loop.
     */
    private Animation pickupAnim;
    private Animation pickupAnim2;
    /**
     * Started in initViews and interrupted on decline, on answer and in onDestroy.
     */
    private final VoiceThread ringingThread = new VoiceThread();
    /**
     * Plays the saved audio after answering. It is released on hang-up and again in onDestroy.
     */
    private final PrankAudioPlayer audioPlayer = new PrankAudioPlayer();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_whats_app_call;
    }

    @Override
    public void initViews() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.whatsapp_main_color_bg));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.whatsapp_main_color_bg));
        // prefs must be set before setContactInfo runs, since that method and answerCall read the
        // contact name, image and audio path from this file.
        prefs = getSharedPreferences("share_pref_name", MODE_PRIVATE);

        // Start the default ringtone
        startRingtone();

        // The record has to exist here because setContactInfo fills it on the next line.
        callDetails = new CallDetails();
        setContactInfo();
        startPickupAnimations();

        ringingThread.start();

        binding.declineButton.setOnClickListener(this::onDeclineClick);

        // Only onSwipeUp is overridden, so answering needs an upward swipe; a plain tap on this
        // button does not answer.
        binding.answerButton.setOnTouchListener(new SwipeListener(this) {
            @Override
            public void onSwipeUp() {
                super.onSwipeUp();
                // The button slides 250 pixels up over 200 ms, and answerCall runs only once that
                // slide has ended.
                binding.answerButton.animate().translationY(-250).setDuration(200).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        answerCall();
                    }
                });
            }
        });

        binding.endCallButton.setOnClickListener(this::onEndCallClick);
        binding.speakerButton.setOnClickListener(this::toggleSpeaker);
    }

    private void startRingtone() {
        // Any failure, including a null ringtone from getRingtone, is printed and the screen
        // carries on without sound.
        try {
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            ringtone = RingtoneManager.getRingtone(this, soundUri);
            ringtone.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startPickupAnimations() {
        // Only pickupAnim is started directly. Its end listener starts pickupAnim2, whose end
        // listener starts pickupAnim again, so the icon alternates between the two until a field
        // is null.
        pickupAnim = AnimationUtils.loadAnimation(this, R.anim.pickup_anim);
        pickupAnim2 = AnimationUtils.loadAnimation(this, R.anim.pickup_anim2);

        if (pickupAnim != null) {
            binding.topIcon.startAnimation(pickupAnim);
            pickupAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            pickupAnim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    if (pickupAnim2 != null)
                        binding.topIcon.startAnimation(pickupAnim2);
                }
            });
        }

        if (pickupAnim2 != null) {
            pickupAnim2.setInterpolator(new AccelerateDecelerateInterpolator());
            pickupAnim2.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    if (pickupAnim != null)
                        binding.topIcon.startAnimation(pickupAnim);
                }
            });
        }
    }

    private void setContactInfo() {
        // The shown name also becomes the logged caller name. It falls back to "Girl Friend" when
        // none is saved.
        binding.textBottom.setText(prefs.getString("contact name", "Girl Friend"));
        callDetails.setCallerName(binding.textBottom.getText().toString());
        // The time is taken when ringing starts, not when the call ends, and it is the table's
        // primary key. Two calls started in the same millisecond therefore keep only the first
        // row.
        callDetails.setTime(System.currentTimeMillis());

        String imageAddress = prefs.getString("contact image", null);
        // The default of 1 means no celebrity image was chosen, and the branch below then uses the
        // bundled girlfriend drawable.
        int localImageRes = prefs.getInt("contact local image", 1);

        // A saved image path takes priority over the local image choice. Glide loads that path
        // circle-cropped, and the path itself is logged.
        if (imageAddress != null) {
            File filename = new File(imageAddress, "caller.jpg");
            try (FileInputStream in = new FileInputStream(filename)) {
                Bitmap thumbnail = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Glide.with(this)
                    .load(imageAddress)
                    .circleCrop()
                    .into(binding.callerImage);
            callDetails.setImageAddress(imageAddress);
        } else {
            int idToSet = localImageRes;
            RequestManager requestManager = Glide.with(this);
            RequestBuilder<Drawable> builder;

            // Any value other than 1 is passed to PrankAssets.getCelebrityImageUrl, and Glide
            // loads whatever that returns.
            if (localImageRes != 1) {
                builder = requestManager
                        .load(PrankAssets.getCelebrityImageUrl(localImageRes));
            } else {
                // For the default, the drawable's resource id replaces 1, so the logged value is
                // that id rather than 1.
                idToSet = R.drawable.girlfriend;
                builder = requestManager.load(R.drawable.girlfriend);
            }
            builder.circleCrop().into(binding.callerImage);
            // imageAddress ends up holding either a file path or a decimal number, and readers of
            // the log get both forms.
            callDetails.setImageAddress(String.valueOf(idToSet));
        }
    }

    /**
     * Declining never reaches answerCall. received stays false, and the timer has never been
     * started, so its unstarted text is logged.
     */
    private void onDeclineClick(View view) {
        ringingThread.interrupt();
        if (ringtone != null) {
            ringtone.stop();
        }
        saveAndFinish();
    }

    /**
     * Hanging up only has to release the player, because answerCall already stopped the ringing.
     */
    private void onEndCallClick(View view) {
        audioPlayer.release();
        saveAndFinish();
    }

    /**
     * Shared end of both decline and hang-up. The timer text is read before the chronometer is
     * stopped. Only answerCall marks the call received, so a declined call is logged as missed.
     */
    private void saveAndFinish() {
        callDetails.setCallTimer(binding.timer.getText().toString());
        binding.timer.stop();
        // Every logged call gets this same fixed label in place of a number.
        callDetails.setPhoneNo("WhatsApp Audio Call");

        CallLogRepository callLogRepository = new CallLogRepository(getApplicationContext());
        // insert returns at once; the row is written later on the database executor thread.
        callLogRepository.insert(callDetails);

        binding.inCallLayout.setVisibility(View.GONE);
        // The in-call layout hides immediately and the activity finishes 1500 ms later. onDestroy
        // then stops whatever is still running.
        new Handler(Looper.getMainLooper()).postDelayed(this::finish, 1500);
    }

    private void toggleSpeaker(View view) {
        // Each tap flips only the button's activated state, for example from off to on on the
        // first tap.
        binding.speakerButton.setActivated(!binding.speakerButton.isActivated());
    }

    private void answerCall() {
        // Stop the ringing ringtone immediately
        ringingThread.interrupt();
        if (ringtone != null) {
            ringtone.stop();
        }

        animateAvatarToTop();
        callDetails.setReceived(true);
        binding.textLabel.setText(prefs.getString("contact name", "Girl Friend"));
        // With both fields null, the end listener of whichever icon animation is running finds its
        // partner null and starts nothing, so the loop stops.
        pickupAnim = null;
        pickupAnim2 = null;
        binding.topIcon.setVisibility(View.GONE);
        binding.declineButton.setVisibility(View.GONE);
        binding.thirdButton.setVisibility(View.GONE);
        binding.answerButton.setVisibility(View.GONE);
        binding.textTop.setVisibility(View.GONE);
        binding.endCallButton.setVisibility(View.VISIBLE);
        binding.inCallLayout.setVisibility(View.VISIBLE);
        // audioPath is null when no audio was saved, and it is passed to the player unchanged.
        String audioPath = prefs.getString("audio path", null);

        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.whatsapp_call_pickup));
        audioPlayer.play(audioPath, this);
    }

    /**
     * The name and footer hide as the move starts. The label, timer and middle text appear only
     * when it ends, so the call time counts from the end of the animation rather than from the
     * swipe.
     */
    private void animateAvatarToTop() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.whatsapp_move);
        binding.callerImage.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                binding.textFooter.setVisibility(View.GONE);
                binding.textBottom.setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                binding.textLabel.setVisibility(View.VISIBLE);
                binding.timer.setVisibility(View.VISIBLE);
                binding.textMiddle.setVisibility(View.VISIBLE);
                startTimer();
            }
        });
    }

    private void startTimer() {
        // Setting the base to the current elapsed time makes the chronometer show 00:00 and count
        // up from here.
        binding.timer.setBase(SystemClock.elapsedRealtime());
        binding.timer.start();
    }

    @Override
    protected void onDestroy() {
        // The ringing and the player are stopped before the activity is torn down, also when it is
        // left with back while ringing.
        ringingThread.interrupt();
        if (ringtone != null) {
            ringtone.stop();
        }
        audioPlayer.release();
        super.onDestroy();
    }
}
