/*
 * Lets the user change call settings: the shake and vibrate switches, which saveSettings writes to
 * the "share_pref_name" preferences, the busy checkbox and power switch, which go through
 * AppPrefs, and a button that opens AudioListActivity. onCreate first refreshes the stored power
 * flag from the running services, then loads each control's state and only after that attaches
 * listeners. Turning power on asks for overlay permission and starts FakeCallService in the
 * foreground; turning it off, or refusing overlay in the dialog, stops the service and clears the
 * flag.
 */
package com.example.fakecallbycelebritieswithvoicerecording;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.fakecallbycelebritieswithvoicerecording.Activities.AudioListActivity;
import com.fakecallbycelebritieswithvoicerecording.R;

import app.belsanix.AppPrefs;
import app.belsanix.FakeCallService;
import app.belsanix.PrankAssets;

import app.binding.SettingBinding;

import timber.log.Timber;

public class SettingActivity extends AppCompatActivity {
    private SettingBinding binding;
    /**
     * Reassigned by each load and save method, always to the same "share_pref_name" file that
     * MainActivity reads.
     */
    private SharedPreferences prefs;

    /**
     * From API 29, ACCESS_MEDIA_LOCATION is requested with code 99 on every call without a prior
     * check; below that, READ_EXTERNAL_STORAGE is requested with code 5 only when not yet granted.
     */
    private void requestStoragePermission(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            ActivityCompat.requestPermissions(this, new
                    String[]{
                            Manifest.permission.ACCESS_MEDIA_LOCATION
                    },
                    99
            );
        } else {
            int readStoragePermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            if(readStoragePermission != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this, new
                        String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        5
                );
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The codes match requestStoragePermission: code 5 toasts granted or rejected, with an
        // empty result array, as from an interrupted request, counted as rejected; code 99 toasts
        // only a grant.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 5){
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                Toast.makeText(this, "PERMISSION GRANTED",
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "PERMISSION REJECTED",
                        Toast.LENGTH_SHORT).show();
            }
        }
        if(requestCode == 99){
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                Toast.makeText(this, "PERMISSION GRANTED",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows nothing below API 23 or when drawing overlays is already allowed. The dialog cannot be
     * cancelled, so the user must tap Allow, which opens the system overlay settings for this
     * package, or Cancel, which runs onOverlayDenied.
     */
    private void requestOverlayPermission() {
        //checking if overLay permission granted or not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(getApplicationContext())) {
                // if not, ask the user to grant it
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
                builder.setTitle("Permission Required")
                        .setMessage("This Function Required Overlay Permission to work properly")
                        .setCancelable(false)
                        .setNegativeButton("Cancel", this::onOverlayDenied)
                        .setPositiveButton("Allow", this::onOverlayAllowed);

                AlertDialog dialog = builder.create();
                dialog.show();
                // getButton is called after show because the dialog's buttons exist only once it
                // has been shown.
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED);
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GREEN);
            }
        }
    }

    /**
     * Resets the power flag to false, then sets it true if FakeCallService is among the running
     * services, so the switch loaded afterwards shows whether the service really runs rather than
     * an older saved value.
     */
    private void syncServiceState(){
        AppPrefs.setCallPower(false);
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo runningServiceInfo : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (FakeCallService.class.getName().equals(runningServiceInfo.service.getClassName())) {
                AppPrefs.setCallPower(true);
            }
        }
    }

    /**
     * setChecked on the power switch does not fire its click listener, so stopFakeCallService is
     * called here directly to undo the start made in onPowerSwitchClicked.
     */
    private void onOverlayDenied(DialogInterface dialog, int which) {
        binding.switchPower.setChecked(false);
        dialog.dismiss();
        stopFakeCallService();
    }

    private void onOverlayAllowed(DialogInterface dialog, int which) {
        startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
        dialog.dismiss();
    }

    private void onNavigateBack(View view) {
        onBackPressed();
    }

    private void openAudioList(View view) {
        Intent intent = new Intent(SettingActivity.this, AudioListActivity.class);
        startActivity(intent);
    }

    private void onCheckboxToggled(View view) {
        AppPrefs.setCallBusy(binding.checkboxBusy.isChecked());
    }

    private void onShakeSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        saveSettings();
        if (isChecked) {
            Toast.makeText(this, "For Better Performance Keep the App Running in Background", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The overlay dialog does not block: the service starts straight away, and a later Cancel in
     * that dialog reverses it through onOverlayDenied.
     */
    private void onPowerSwitchClicked(View view) {
        if (binding.switchPower.isChecked()) {
            requestOverlayPermission();
            startFakeCallService();
            Toast.makeText(this, "For Better Performance Keep the App Running in Background", Toast.LENGTH_SHORT).show();
        } else {
            stopFakeCallService();
        }
    }

    /**
     * The power flag is set before the service starts; ContextCompat.startForegroundService uses
     * startForegroundService from API 26 on and startService below.
     */
    private void startFakeCallService() {
        AppPrefs.setCallPower(true);
        Intent intent = new Intent(SettingActivity.this, FakeCallService.class);
        intent.putExtra("fakeCallService", "Fake Call");
        ContextCompat.startForegroundService(getApplicationContext(), intent);
    }

    private void stopFakeCallService() {
        Timber.e("startServiceFakeCall: ");
        AppPrefs.setCallPower(false);
        stopService(new Intent(this, FakeCallService.class));
    }

    private void loadShakeSetting() {
        prefs = getSharedPreferences("share_pref_name", MODE_PRIVATE);
        binding.switchShake.setChecked(prefs.getBoolean("shake to make call", false));
    }

    /**
     * apply writes to disk in the background but updates in-memory values at once, so the two log
     * reads below already see the new states. Both switches are saved together, so a change to
     * either rewrites both keys.
     */
    public void saveSettings() {
        prefs = getSharedPreferences("share_pref_name", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("shake to make call", binding.switchShake.isChecked());
        editor.putBoolean("vibrate during call", binding.switchVibrate.isChecked());
        editor.apply();
        Timber.d(String.valueOf(prefs.getBoolean("shake to make call", false)));
        Timber.d(String.valueOf(prefs.getBoolean("vibrate during call", false)));
    }

    public void loadSwitchStates() {
        prefs = getSharedPreferences("share_pref_name", MODE_PRIVATE);
        // Vibrate shows on when never saved, while the shake switch in loadShakeSetting shows off.
        binding.switchVibrate.setChecked(prefs.getBoolean("vibrate during call", true));
        Timber.e("power switch condition %s", AppPrefs.isCallPower());
        binding.switchPower.setChecked(AppPrefs.isCallPower());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));
        binding = SettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        requestStoragePermission();
        binding.toolbar.setNavigationOnClickListener(view -> onNavigateBack(view));
        syncServiceState();
        binding.btnSelect.setOnClickListener(view -> openAudioList(view));
        // State is loaded before any listener is attached, so these setChecked calls do not
        // trigger saveSettings or the shake toast.
        loadSwitchStates();
        loadShakeSetting();
        binding.checkboxBusy.setChecked(AppPrefs.isCallBusy());
        binding.checkboxBusy.setOnClickListener(view -> onCheckboxToggled(view));
        binding.switchShake.setOnCheckedChangeListener((buttonView, isChecked) -> onShakeSwitchChanged(buttonView, isChecked));
        binding.switchVibrate.setOnCheckedChangeListener(new CompoundButton.
                OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton,
                                         boolean b) {
                saveSettings();
            }
        });
        // A click listener rather than a checked-change listener, so only user taps start or stop
        // the service.
        binding.switchPower.setOnClickListener(view -> onPowerSwitchClicked(view));

        getOnBackPressedDispatcher().addCallback(this, PrankAssets.createBackCallback(true, this));
    }

}
