/*
 * Lets the user schedule a fake incoming call: four preset buttons set an alarm a few minutes
 * ahead, and a time picker sets one at a chosen clock time. Both paths build a broadcast
 * PendingIntent for AlertReceiver with request code 0 and hand it to AlarmManager as an exact
 * wake-up alarm, so the receiver opens the call screen when it fires. Because the intent and
 * request code match, a new schedule replaces any alarm still pending. On create and on each
 * restart the screen checks the overlay permission and, if it is missing, blocks with a dialog
 * that either opens the settings page or closes the screen.
 */
package com.example.fakecallbycelebritieswithvoicerecording;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.ActivityCallScheduleBinding;

import belsanix.TimePickerFragment;

import com.fakecallbycelebritieswithvoicerecording.R;

import java.util.Calendar;

public class CallScheduleActivity extends AppCompatActivity implements TimePickerDialog.OnTimeSetListener {

  private ActivityCallScheduleBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));

    binding = ActivityCallScheduleBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // Checked here and again in onRestart, so coming back from the settings page shows the dialog
    // again while the permission is still missing.
    showOverlayPermissionDialog();

    binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    // The presets schedule 2, 3, 5 and 10 minutes ahead in this order and then close this screen;
    // the time-picker path leaves it open.
    binding.btn15Sec.setOnClickListener(this::scheduleAfter2Minutes);
    binding.btn30Sec.setOnClickListener(this::scheduleAfter3Minutes);
    binding.btn1Min.setOnClickListener(this::scheduleAfter5Minutes);
    binding.btn5Min.setOnClickListener(this::scheduleAfter10Minutes);
    binding.btnSet.setOnClickListener(this::showTimePicker);
  }

  @Override
  protected void onRestart() {
    showOverlayPermissionDialog();
    super.onRestart();
  }

  private void showOverlayPermissionDialog() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (!Settings.canDrawOverlays(getApplicationContext())) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permission Required");
        builder.setMessage("This Function Required Overlay Permission to work properly");
        // Not cancelable, so the user must choose: Cancel closes the screen, Allow opens the
        // overlay settings.
        builder.setCancelable(false);
        builder.setNegativeButton("Cancel", this::cancelOverlayPermission);
        builder.setPositiveButton("Allow", this::requestOverlayPermission);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The dialog buttons exist only after show, so their colors are set afterwards.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.RED);
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.GREEN);
      }
    }
  }

  private void finishActivity() {
    finish();
  }

  private void cancelOverlayPermission(DialogInterface dialogInterface, int which) {
    finishActivity();
  }

  private void requestOverlayPermission(DialogInterface dialogInterface, int which) {
    // The package: URI opens the overlay settings page for this app directly.
    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
    startActivity(intent);

    dialogInterface.dismiss();
  }

  private void onNavigationClick(View view) {
    // Routes through the dispatcher so toolbar navigation behaves like the system back.
    getOnBackPressedDispatcher().onBackPressed();
  }

  private void scheduleAfter2Minutes(View view) {
    scheduleCallInMinutes(2);

    finishActivity();
  }

  private void scheduleAfter3Minutes(View view) {
    scheduleCallInMinutes(3);

    finishActivity();
  }

  private void scheduleAfter5Minutes(View view) {
    scheduleCallInMinutes(5);

    finishActivity();
  }

  private void scheduleAfter10Minutes(View view) {
    scheduleCallInMinutes(10);

    finishActivity();
  }

  private void showTimePicker(View view) {
    TimePickerFragment dialogFragment = new TimePickerFragment();
    dialogFragment.show(getSupportFragmentManager(), "time picker");
  }

  /**
   * The target keeps whole minutes: at 10:41:37, minutes 2 gives 10:43:37, with seconds cleared to
   * 10:43:00, so the call comes 1 min 23 s later. Milliseconds are not cleared.
   */
  private void scheduleCallInMinutes(int minutes) {
    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
    Intent intent = new Intent(this, AlertReceiver.class);

    // Request code 0 and the same intent as in scheduleCallAt make an equal PendingIntent, so
    // AlarmManager replaces any earlier alarm.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

    Calendar calendar = Calendar.getInstance();
    calendar.add(Calendar.MINUTE, minutes);
    calendar.set(Calendar.SECOND, 0);

    // setExactAndAllowWhileIdle lets the alarm fire in idle mode from API 23; older versions use
    // setExact.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    } else {
      alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    Toast.makeText(this, "Call Scheduled", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    Calendar calendar = Calendar.getInstance();
    // The picked time is taken on today's date, or on tomorrow's if it has already passed.
    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
    calendar.set(Calendar.MINUTE, minute);
    calendar.set(Calendar.SECOND, 0);
    // Picking the current minute also counts as past: at 22:30:40, choosing 22:30 gives 22:30:00,
    // so the call moves to tomorrow.
    if (calendar.before(Calendar.getInstance())) {
      calendar.add(Calendar.DATE, 1);
    }

    scheduleCallAt(calendar);
  }

  private void scheduleCallAt(Calendar calendar) {
    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
    Intent intent = new Intent(this, AlertReceiver.class);

    // From API 31, FLAG_CANCEL_CURRENT also cancels the existing PendingIntent before the new one
    // is made.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_IMMUTABLE);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    } else {
      alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    Toast.makeText(this, "Call Scheduled", Toast.LENGTH_SHORT).show();
  }
}
