/*
 * Shows a full-screen fake incoming call over the lock screen, built from values in the
 * "share_pref_name" preferences: contact name, number and image, a theme number from 1 to 4
 * (default 3), the vibrate flag and an audio path. On create it records the start time, plays the
 * default ringtone, animates the swipe icons and, if vibrate is on, starts voiceThread. A swipe on
 * receiveButton answers: the ringtone and thread stop, the chronometer starts, the audio plays and
 * the proximity sensor is registered. Rejecting, or tapping the end button, runs endCallAndFinish,
 * which saves callRecord through CallLogRepository and closes the screen 1.5 seconds later. Back
 * presses are swallowed throughout.
 */
package com.example.fakecallbycelebritieswithvoicerecording;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.fakecallbycelebritieswithvoicerecording.RoomDB.CallDetails;
import com.example.fakecallbycelebritieswithvoicerecording.RoomDB.CallLogRepository;
import com.fakecallbycelebritieswithvoicerecording.R;

import gestures.SwipeTouchListener;

import app.binding.ActivityCallScreenBinding;

import app.belsanix.PrankAssets;
import app.belsanix.PrankAudioPlayer;
import belsanix.VoiceThread;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import logging.AppLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class CallScreenActivity extends AppCompatActivity {

  /**
   * Filled in stages: the time in onCreate, the image address in loadContactInfo, the received
   * flag and timer text when the call ends, and the name and number just before it is saved.
   */
  private final CallDetails callRecord = new CallDetails();
  private final VoiceThread voiceThread = new VoiceThread();
  private final PrankAudioPlayer audioPlayer = new PrankAudioPlayer();

  private SensorManager sensorManager;
  private Sensor proximitySensor;
  private SensorEventListener proximityListener;
  private PowerManager powerManager;
  private PowerManager.WakeLock wakeLock;

  /**
   * Set to true on answer, on end and in onDestroy; it is volatile so the write is seen by threads
   * other than the UI thread.
   */
  private volatile boolean callEnded = false;

  /**
   * Stays null if playRingtone failed; every stop call checks for that.
   */
  private Ringtone ringtone;

  /**
   * Assigned in loadContactInfo; any code in onCreate that reads it must run after that call.
   */
  private SharedPreferences preferences;
  private View decorView;

  private ActivityCallScreenBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // From API 27 the activity methods replace the window flags that older versions use to show
    // over the keyguard and wake the screen.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
      setShowWhenLocked(true);
      setTurnScreenOn(true);
      AppLog.debug("onCreate: screen off call");
    } else {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    decorView = getWindow().getDecorView();
    // Visibility 0 means the system bars came back; the listener hides them again, and
    // onWindowFocusChanged does the same when focus returns.
    decorView.setOnSystemUiVisibilityChangeListener(this::onSystemUiVisibilityChanged);

    binding = ActivityCallScreenBinding.inflate(getLayoutInflater());

    ConstraintLayout view = binding.getRoot();
    setContentView(view);

    // The time is taken when the screen opens, so it marks when ringing started, not when the call
    // was answered.
    callRecord.setTime(System.currentTimeMillis());

    // Must come before applyThemeTint and the vibrate check, both of which read preferences
    // assigned here.
    loadContactInfo();

    applyThemeTint();

    playRingtone();

    startButtonAnimations();

    binding.endCallButton.setOnClickListener(this::onEndCallClick);

    // A missing key counts as on.
    boolean isVibrate = preferences.getBoolean("vibrate during call",true);
    if (isVibrate){
      startThread(view);
    }

    binding.receiveButton.setOnTouchListener(new SwipeTouchListener(CallScreenActivity.this) {
      @Override
      public void onAccept() {
        super.onAccept();
        binding.deltaLayout.setVisibility(View.VISIBLE);
        answerCall();
      }
    });

    binding.rejectButton.setOnTouchListener(new SwipeTouchListener(CallScreenActivity.this) {
      @Override
      public void onReject() {
        super.onReject();
        // A rejected call is saved as not received, without setting timer text; endCall sets both
        // for the end-button path.
        callRecord.setReceived(false);
        endCallAndFinish();
      }
    });

    binding.speakerIcon.setOnClickListener(this::onSpeakerClick);

    // The callback is enabled and empty, so back never leaves the screen; leaving goes through
    // reject or end.
    getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

  }

  /**
   * Sticky immersive mode with both bars hidden and the layout drawn behind them.
   */
  private int getSystemUiFlags() {
    return View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
  }

  private void onSystemUiVisibilityChanged(int visibility) {
    if (visibility == 0) {
      decorView.setSystemUiVisibility(getSystemUiFlags());
    }
  }

  private void onEndCallClick(View view) {
    endCall();
  }

  private void onSpeakerClick(View view) {
    updateSpeakerIcon();
  }
  
  public void startThread(View view) {
    voiceThread.start();
  }

  /**
   * Any exception from setting the background is ignored; for theme 3 this runs 2 seconds after
   * creation.
   */
  private void showGradientBackground() {

    try {

      binding.backgroundLayout.setBackgroundResource(R.drawable.gradient_call_bg);
    } catch (Exception ignored) {

    }

  }

  OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
    @Override
    public void handleOnBackPressed() {
    //  Do nothing, back is pressed
    }
  };

  private void hideActionButtons() {
    binding.acceptIcon.setVisibility(View.INVISIBLE);
    binding.rejectIcon.setVisibility(View.INVISIBLE);
    binding.receiveButton.setVisibility(View.INVISIBLE);
    binding.rejectButton.setVisibility(View.INVISIBLE);
  }

  /**
   * Silences the ringing side first (thread, ringtone), swaps the incoming controls for the timer
   * and end button, then starts the audio and the proximity sensor. The chronometer base is set to
   * the current elapsed realtime so it counts from 00:00.
   */
  private void answerCall() {
    voiceThread.interrupt();
    callEnded = true;
    if (ringtone != null) {
      ringtone.stop();
    }

    binding.incomingText.setVisibility(View.INVISIBLE);
    binding.callTimer.setVisibility(View.VISIBLE);

    binding.sendMessageText.setVisibility(View.INVISIBLE);
    binding.callTimer.setBase(SystemClock.elapsedRealtime());
    binding.callTimer.start();
    // Marks the timer as running, which endCall checks before stopping it.
    binding.callTimer.setActivated(true);
    hideActionButtons();

    binding.endCallButton.setVisibility(View.VISIBLE);

    playAudioFile();
    registerProximitySensor();
  }

  /**
   * Reached from reject directly and from endCall. It stops the ringing, shows a red call-ended
   * label, restores the theme background, completes and saves callRecord, then posts finish on the
   * main looper 1500 ms later so the label stays visible.
   */
  public void endCallAndFinish() {
    voiceThread.interrupt();
    callEnded = true;
    if (ringtone != null) {
      ringtone.stop();
    }

    hideActionButtons();
    binding.endCallButton.setVisibility(View.VISIBLE);
    // The button stays shown until the screen closes, but the call can end only once.
    binding.endCallButton.setOnClickListener(null);

    binding.sendMessageText.setVisibility(View.INVISIBLE);
    binding.incomingText.setTextColor(Color.RED);
    binding.incomingText.setText(R.string.callEnded);

    applyTheme();

    callRecord.setCallerName(preferences.getString("contact name", "Girl Friend"));
    callRecord.setPhoneNo(preferences.getString("contact no", "0000-000-0000"));

    new CallLogRepository(getApplicationContext()).insert(callRecord);

    Handler handler = new Handler(Looper.getMainLooper());
    handler.postDelayed(this::finish, 1500);
  }

  /**
   * Runs for the end button. The timer text is read before stop, so a call ended at 1 minute 23
   * seconds saves "01:23". Audio is released before endCallAndFinish; the wake lock and sensor
   * listener are released after it.
   */
  private void endCall() {
    callRecord.setCallTimer(binding.callTimer.getText().toString());
    callRecord.setReceived(true);
    if (binding.callTimer.isActivated()) {
      binding.callTimer.stop();
    }

    binding.deltaLayout.setVisibility(View.INVISIBLE);
    binding.callTimer.setVisibility(View.INVISIBLE);
    binding.incomingText.setVisibility(View.VISIBLE);
    audioPlayer.release();
    endCallAndFinish();

    if (wakeLock != null) {
      // release throws if the lock is no longer held, for example after its timeout ran out, so
      // the exception is ignored.
      try {
        wakeLock.release();
      } catch (Exception ignored) {
      }
    }

    // Null when registerProximitySensor never ran or the device has no proximity sensor.
    if (proximitySensor != null) {
      sensorManager.unregisterListener(proximityListener, proximitySensor);
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);

    if (hasFocus) {
      decorView.setSystemUiVisibility(getSystemUiFlags());
    }
  }

  @Override
  protected void onDestroy() {
    // Runs however the screen closes, so the cleanup from endCall is repeated here.
    audioPlayer.resetAudioMode();
    callEnded = true;

    // Unlike in endCall, isHeld is checked first to skip releasing a lock already freed.
    if (wakeLock != null && wakeLock.isHeld()) {
      try {
        wakeLock.release();
      } catch (Exception ignored) {
      }
    }

    // sensorManager is set only in registerProximitySensor, which also creates proximityListener,
    // so a non-null manager means there is a listener to remove.
    if (sensorManager != null) {
      sensorManager.unregisterListener(proximityListener, proximitySensor);
    }

    super.onDestroy();
  }

  /**
   * Fills in the name, number and picture and records the image source. There are three cases: a
   * stored path loads that path; otherwise a local id other than the default 1 loads
   * PrankAssets.getCelebrityImageUrl(id), so id 4 saves "4"; otherwise the girlfriend drawable
   * loads and its resource id is saved as text.
   */
  private void loadContactInfo() {

    preferences = getSharedPreferences("share_pref_name", MODE_PRIVATE);
    binding.callerNameText.setText(preferences.getString("contact name", "Girl Friend"));
    binding.numberText.setText(preferences.getString("contact no", "(0x0)-0xx0-x0"));
    String path = preferences.getString("contact image", null);
    int localImageId = preferences.getInt("contact local image", 1);
    // The country is only logged.
    String country = getApplicationContext().getResources().getConfiguration().locale.getCountry();
    AppLog.debug("onActivitycallscreen:uri=  %s", country);
    if (path != null) {
      AppLog.debug("onActivitycallscreen:path=  %s", path);
      File f = new File(path, "caller.jpg");
      try (FileInputStream in = new FileInputStream(f)) {
        BitmapFactory.decodeStream(in);
      } catch (IOException e) {
        e.printStackTrace();
      }
      Glide.with(this).load(path).circleCrop().into(binding.contactImage);
      callRecord.setImageAddress(path);
    } else {

      if (localImageId != 1) {
        Glide.with(this).load(PrankAssets.getCelebrityImageUrl(localImageId)).circleCrop().into(binding.contactImage);
        callRecord.setImageAddress(String.valueOf(localImageId));
      } else {
        Glide.with(this).load(R.drawable.girlfriend).circleCrop().into(binding.contactImage);
        callRecord.setImageAddress(String.valueOf(R.drawable.girlfriend));
      }
    }
  }

  /**
   * Called on answer. The listener asks for a sample every 2 seconds (2,000,000 microseconds). A
   * reading below the sensor's maximum range counts as near: with a 5 cm range, a reading of 0
   * takes a PROXIMITY_SCREEN_OFF_WAKE_LOCK, which turns the screen off while something stays near.
   */
  private void registerProximitySensor() {
    sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

    proximityListener = new SensorEventListener() {
      @Override
      public void onSensorChanged(SensorEvent event) {

        // A far reading releases nothing here; endCall and onDestroy do.
        if (event.values[0] < proximitySensor.getMaximumRange() && (wakeLock == null || !wakeLock.isHeld())) {
          powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
          wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "tag:");
          // A lock is taken on a near reading when none is held. Its 10-minute timeout releases it
          // on its own if nothing else does.
          wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
        }
      }

      @Override
      public void onAccuracyChanged(Sensor sensor, int accuracy) {

      }
    };
    // sampling period in microseconds
    sensorManager.registerListener(proximityListener, proximitySensor, 2000000);
  }

  /**
   * Each slide takes 900 ms and repeats 150 times, roughly 135 seconds of motion.
   */
  private void startButtonAnimations() {
    YoYo.with(Techniques.SlideInRight).duration(900).repeat(150).playOn(binding.acceptIcon);
    YoYo.with(Techniques.SlideInLeft).duration(900).repeat(150).playOn(binding.rejectIcon);
  }

  /**
   * Restores the background after the call ends. A missing theme key counts as 3, and values
   * outside 1 to 4 leave the background unchanged. Theme 2 uses light gray here, while
   * applyThemeTint paints it white.
   */
  private void applyTheme() {

    //gray theme call screen
    if (preferences.getInt("theme", 3) == 1) {
      binding.backgroundLayout.setBackgroundColor(Color.DKGRAY);
    }
    //white theme call screen
    if (preferences.getInt("theme", 3) == 2) {
      binding.backgroundLayout.setBackgroundColor(Color.LTGRAY);
    }
    //gradient theme call bg
    if (preferences.getInt("theme", 3) == 3) {
      binding.backgroundLayout.setBackgroundResource(R.drawable.gradient3_call_bg);
    }
    //blue gradient theme call bg
    if (preferences.getInt("theme", 3) == 4) {
      binding.backgroundLayout.setBackgroundResource(R.drawable.gradient5_call_bg);
    }
  }

  /**
   * The path is null when none is stored; audioPlayer receives it as is.
   */
  private void playAudioFile() {
    String filename = preferences.getString("audio path", null);
    audioPlayer.play(filename, this);
  }

  /**
   * Errors, including a null Ringtone from getRingtone, are printed and leave the screen without a
   * ringtone.
   */
  private void playRingtone() {
    try {
      Uri ringtoneLocation = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
      ringtone = RingtoneManager.getRingtone(CallScreenActivity.this, ringtoneLocation);
      ringtone.play();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * toggleSpeaker returns the new state: true shows the speaker-on icon, false the default one.
   */
  private void updateSpeakerIcon() {
    if (audioPlayer.toggleSpeaker()) {
      binding.speakerIcon.setImageResource(R.drawable.ic_speaker_on);
    } else {
      binding.speakerIcon.setImageResource(R.drawable.ic_speaker_svg);
    }
  }

  /**
   * Styles the incoming screen by theme: 1 tints the six call icons white; 2 turns the texts dark
   * gray on a white background; 3 and 4 swap in the accept and reject drawables, tint the icons
   * white and set their own gradient. Each theme is a separate equality test on the same key, so
   * at most one branch runs.
   */
  private void applyThemeTint() {

    //gray theme tint
    if (preferences.getInt("theme", 3) == 1) {
      //to change tint of icons in different versions
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        binding.speakerIcon.setColorFilter(new BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP));
        binding.bluetoothIcon.setColorFilter(new BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP));
        binding.addNotesIcon.setColorFilter(new BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP));
        binding.addCallIcon.setColorFilter(new BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP));
        binding.muteIcon.setColorFilter(new BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP));
        binding.keypadIcon.setColorFilter(new BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP));

      } else {
        binding.speakerIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        binding.bluetoothIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        binding.addNotesIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        binding.addCallIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        binding.muteIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        binding.keypadIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
      }

    }
    //white theme call screen
    if (preferences.getInt("theme", 3) == 2) {
      binding.callTimer.setTextColor(Color.DKGRAY);
      binding.incomingText.setTextColor(Color.DKGRAY);
      binding.callerNameText.setTextColor(Color.DKGRAY);
      binding.numberText.setTextColor(Color.DKGRAY);
      binding.txtSpeaker.setTextColor(Color.DKGRAY);
      binding.txtAddCall.setTextColor(Color.DKGRAY);
      binding.txtNotes.setTextColor(Color.DKGRAY);
      binding.txtBlue.setTextColor(Color.DKGRAY);
      binding.txtMute.setTextColor(Color.DKGRAY);
      binding.txtKeypad.setTextColor(Color.DKGRAY);
      binding.sendMessageText.setTextColor(Color.DKGRAY);
      binding.backgroundLayout.setBackgroundColor(Color.WHITE);
    }

    //gradient theme tint
    if (preferences.getInt("theme", 3) == 3) {
      binding.acceptIcon.setImageResource(R.drawable.ic_accept);
      binding.rejectIcon.setImageResource(R.drawable.ic_reject);
      //to change tint of icons in different versions
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        binding.speakerIcon.setColorFilter(new BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP));
        binding.bluetoothIcon.setColorFilter(new BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP));
        binding.addNotesIcon.setColorFilter(new BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP));
        binding.addCallIcon.setColorFilter(new BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP));
        binding.muteIcon.setColorFilter(new BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP));
        binding.keypadIcon.setColorFilter(new BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP));

      } else {
        binding.speakerIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        binding.bluetoothIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        binding.addNotesIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        binding.addCallIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        binding.muteIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        binding.keypadIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
      }
      binding.backgroundLayout.setBackgroundResource(R.drawable.gradient2_call_bg);

      // This runs in onCreate; if the end button starts invisible, the background switches to
      // gradient_call_bg 2 seconds later, whether or not the call has been answered by then.
      if (binding.endCallButton.getVisibility() == View.INVISIBLE) {

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(this::showGradientBackground, 2000);
      }
    }
    //gradient theme tint
    if (preferences.getInt("theme", 3) == 4) {
      binding.acceptIcon.setImageResource(R.drawable.ic_accept);
      binding.rejectIcon.setImageResource(R.drawable.ic_reject);
      //to change tint of icons in different versions
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        binding.speakerIcon.setColorFilter(new BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP));
        binding.bluetoothIcon.setColorFilter(new BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP));
        binding.addNotesIcon.setColorFilter(new BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP));
        binding.addCallIcon.setColorFilter(new BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP));
        binding.muteIcon.setColorFilter(new BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP));
        binding.keypadIcon.setColorFilter(new BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP));

      } else {
        binding.speakerIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        binding.bluetoothIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        binding.addNotesIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        binding.addCallIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        binding.muteIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        binding.keypadIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
      }
      binding.backgroundLayout.setBackgroundResource(R.drawable.gradient4_call_bg);
    }
  }
}
