/*
 * Lets the user choose the audio a fake call plays: either a bundled clip from a radio group or a
 * custom file picked from the device's audio library. It also previews the choice with a
 * MediaPlayer. initViews asks for the audio-read permission, restores the radio choice from
 * AppPrefs, and wires the play, stop, select, radio and back handlers. The fields mediaPlayer and
 * audioPath are shared by all handlers: a non-null audioPath makes playPreview load that file, and
 * a null one makes it play AppPrefs.getAudioFile() as a resource. Each handler that changes the
 * choice or leaves the screen releases the current player and sets it to null, so the next preview
 * builds a fresh one.
 */
package com.example.fakecallbycelebritieswithvoicerecording.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.loader.content.CursorLoader;

import com.fakecallbycelebritieswithvoicerecording.R;
import com.lw.internalmarkiting.ads.InterstitialAds;

import app.binding.RingtoneBindingBase;
import app.belsanix.AppPrefs;
import app.belsanix.PrankAssets;
import app.belsanix.ResIds;

import base.BaseActivity;
import logging.AppLog;

import java.io.IOException;

public class AudioListActivity extends BaseActivity<RingtoneBindingBase> {

    /**
     * The single preview player, where null means none exists; playPreview only creates a new one
     * when this is null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Path of a custom file to preview; null makes playPreview fall back to the bundled clip.
     */
    private String audioPath;
    /**
     * Radio button last resolved from the group's checked id; its label text decides between
     * custom and bundled audio.
     */
    private RadioButton selectedRadio;

    /**
     * Requests only when the permission is missing; from Android 13 (TIRAMISU) the audio media
     * permission replaces READ_EXTERNAL_STORAGE. Request code 5 is the one
     * onRequestPermissionsResult answers. The result is not awaited, so setupListeners goes on at
     * once.
     */
    private void requestStoragePermission() {
        boolean hasPermission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasPermission = (ContextCompat.checkSelfPermission(AudioListActivity.this,
                    Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED);
        } else {
            hasPermission = (ContextCompat.checkSelfPermission(AudioListActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        }

        if (!hasPermission) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(AudioListActivity.this,
                        new String[]{Manifest.permission.READ_MEDIA_AUDIO}, 5);
            } else {
                ActivityCompat.requestPermissions(AudioListActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 5);
            }
        }
    }


    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires; onSelectAudioClicked launches it with the picker intent.
     */
    ActivityResultLauncher<Intent> pickAudioLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    handlePickedAudio(result);
                }
            });

    /**
     * The flow is picked URI, then file path, then a MediaStore query matching that path in the
     * DATA column, then the display name is shown and the path saved. If the query finds no row,
     * nothing is saved and the label stays as it was.
     */
    private void handlePickedAudio(ActivityResult result) {
        // Nothing was picked (e.g. the picker was cancelled).
        if (result.getData() == null || result.getData().getData() == null) {
            return;
        }
        Uri data = result.getData().getData();
        // Resolves the picked content URI to a file path through the DATA column. The path is then
        // the MediaStore lookup key below, and the preview data source once it is saved.
        String pickedPath = getFilePath(data);
        String fileName = null;
        Cursor cursor;
        try {
            cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{
                            MediaStore.Audio.Media.TITLE,
                            MediaStore.Audio.Media.DISPLAY_NAME},
                    MediaStore.Audio.Media.DATA + " = ?",
                    new String[]{pickedPath}, null);
            // On a fresh cursor moveToNext moves to the first row, so only the first matching
            // entry is used.
            if (cursor != null && cursor.moveToNext()) {
                fileName = cursor.getString(
                        cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DISPLAY_NAME));
                binding.pathText.setText(fileName);

                SharedPreferences preferences =
                        getSharedPreferences("share_pref_name", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // Saving needs a resolved path; when getFilePath returned null, the display name
                // is still shown but nothing is stored.
                if (pickedPath != null) {
                    audioPath = pickedPath;
                    // Stored under the "audio path" key of the "share_pref_name" preferences;
                    // apply writes it in the background.
                    editor.putString("audio path", audioPath).apply();
                    // restoreSelectedRadio checks the custom radio when AppPrefs.getAudioFile()
                    // returns 2.
                    ResIds.resourceId = 2;
                    AppPrefs.saveAudioFile();

                    // playPreview reuses any non-null player, so a player left from the previous
                    // choice would keep playing the old source.
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    Toast.makeText(this, "File Saved", Toast.LENGTH_SHORT).show();
                    // If the custom radio was not already checked, this fires onRadioChanged,
                    // which sets the label to the radio's text and reloads audioPath from
                    // AppPrefs.getAudioPath().
                    binding.rdCustom.setChecked(true);
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the DATA column of the first row, or null when there is no cursor, column or row.
     * loadInBackground is called directly here, so it runs on the calling thread.
     */
    private String getFilePath(Uri contentUri) {
        String[] projection = {MediaStore.Audio.Media.DATA};
        CursorLoader loader = new CursorLoader(this, contentUri, projection, null, null, null);
        Cursor cursor = loader.loadInBackground();
        if (cursor == null) {
            return null;
        }
        int columnIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
        // getColumnIndex gives -1 when the provider has no DATA column, and the guard keeps
        // getString from being called with it.
        String result = columnIndex >= 0 && cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
        cursor.close();
        return result;
    }

    private void setupListeners() {
        // The permission request comes first, then the saved choice is restored before the preview
        // buttons are wired.
        requestStoragePermission();

        restoreSelectedRadio();

        // Wire the preview controls.
        binding.btnStop.setOnClickListener(this::onStopClicked);
        binding.btnPlay.setOnClickListener(this::onPlayClicked);
    }


    /**
     * Releases without calling stop; the completion listener then never runs, and the next play
     * tap creates a new player.
     */
    private void onStopClicked(View v) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void onPlayClicked(View v) {
        playPreview();
    }


    /**
     * Goes through the dispatcher so the toolbar arrow runs backCallback exactly like the system
     * back key.
     */
    private void onNavigationClicked(View v) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * The radio label is the key: "Custom Audio" loads the saved path, and any other label clears
     * audioPath so the preview falls back to AppPrefs.getAudioFile(). The same label is passed to
     * prankAssets.setPrankAudio.
     */
    private void onRadioChanged(PrankAssets prankAssets, RadioGroup group, int checkedId) {
        selectedRadio = findViewById(checkedId);
        AppLog.log("audio path listener %s", checkedId);
        prankAssets.setPrankAudio(selectedRadio.getText().toString());
        Toast.makeText(this, "New Audio " + selectedRadio.getText().toString() + " Selected",
                Toast.LENGTH_SHORT).show();

        binding.pathText.setText(selectedRadio.getText());
        if (selectedRadio.getText().equals("Custom Audio")) {
            audioPath = AppPrefs.getAudioPath();
        } else {
            audioPath = null;
        }
        // The preview restarts only if a player existed; with no player, changing the choice stays
        // silent.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            playPreview();
        }
    }

    /**
     * Starts the shared field rather than mp; playPreview registers it only on the custom-file
     * path.
     */
    private void onPrepared(MediaPlayer mp) {
        mediaPlayer.start();
    }

    /**
     * Releasing and clearing the player when playback ends lets the next play tap create a new one.
     */
    private void onCompletion(MediaPlayer mp) {
        // mp is the player that just finished, which is the same object as the field.
        mp.release();
        mediaPlayer = null;
    }

    /**
     * Stops the preview first so the old clip does not keep playing once a new file is picked.
     */
    private void onSelectAudioClicked(View v) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // Uses the same API-level choice of permission as requestStoragePermission.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(AudioListActivity.this,
                permission) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "audio/*");
            pickAudioLauncher.launch(intent);
        } else {
            // Without the permission the picker is not opened; PrankAssets.requestAudioPermission
            // handles the request instead.
            PrankAssets.requestAudioPermission(this);
        }

    }


    /**
     * Both paths leave an existing player untouched, so a second play tap while audio is playing
     * starts nothing new.
     */
    private void playPreview() {
        if (audioPath != null) {
            // playback a saved file
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(audioPath);
                    mediaPlayer.prepare();
                    mediaPlayer.setOnPreparedListener(this::onPrepared);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // playback the default resource
            if (mediaPlayer == null) {
                try {
                    // MediaPlayer.create returns an already prepared player, or null on failure;
                    // any exception here is dropped and nothing plays.
                    mediaPlayer = MediaPlayer.create(this, AppPrefs.getAudioFile());
                    mediaPlayer.start();

                } catch (Exception e) {

                }

            }
        }
        // Set on both paths so that whichever player exists is released when its playback ends.
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(this::onCompletion);
        }
    }

    private void setupSelectButton() {
        binding.btnSelect.setOnClickListener(this::onSelectAudioClicked);
    }

    /**
     * Compares against the small values 2 and 1 and against raw resource ids; the first match
     * wins, and no match leaves the group's layout default.
     */
    private void restoreSelectedRadio() {
        // Map the saved audio choice back onto the matching radio button.
        if (AppPrefs.getAudioFile() == 2) {
            binding.radioGroup.check(R.id.rd_custom);
        } else if (AppPrefs.getAudioFile() == 1) {
            binding.radioGroup.check(R.id.rd_cat);
        } else if (AppPrefs.getAudioFile() == R.raw.credit_fraud_prank) {
            binding.radioGroup.check(R.id.rd_fraud);
        } else if (AppPrefs.getAudioFile() == R.raw.you_called_my_girlfriend) {
            binding.radioGroup.check(R.id.rd_girlfriend);
        } else if (AppPrefs.getAudioFile() == R.raw.pizza_delivery_prank) {
            binding.radioGroup.check(R.id.rd_pizza);
        } else if (AppPrefs.getAudioFile() == R.raw.you_hit_my_car_prank) {
            binding.radioGroup.check(R.id.rd_hitMyCar);
        } else if (AppPrefs.getAudioFile() == R.raw.you_kick_my_dog_prank) {
            binding.radioGroup.check(R.id.rd_dog);
        } else if (AppPrefs.getAudioFile() == R.raw.quarantine_buddy_prank) {
            binding.radioGroup.check(R.id.rd_quarantine);
        }

        // Reads back whichever radio is now checked, whether from the restore above or from the
        // layout default.
        selectedRadio = findViewById(binding.radioGroup.getCheckedRadioButtonId());

        AppLog.log("audio path %s", selectedRadio.getText());
        // For the custom choice the label is set only when a path was saved; otherwise pathText
        // keeps its layout text.
        if (selectedRadio.getText().equals("Custom Audio")) {
            if (AppPrefs.getAudioPath() != null) {
                audioPath = AppPrefs.getAudioPath();
                AppLog.log("audio path %s", audioPath);
                binding.pathText.setText("Custom Audio");
            }
        } else {
            binding.pathText.setText(selectedRadio.getText());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_list;
    }


    /**
     * Stops a playing preview and releases any player before the interstitial and finish(). Player
     * errors are ignored so back always leaves the screen.
     */
    OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            try {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            } catch (Exception ignored) {
            }
            // The interstitial is requested before finish(); activity is the field inherited from
            // BaseActivity.
            InterstitialAds.showInterstitial(AudioListActivity.this.activity, null);
            finish();
        }

    };

    @Override
    public void initViews() {
        // Screen entry point: apply bar colors and wire listeners.
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // A single instance is captured by the radio lambda and reused for every change.
        PrankAssets prankAssets = new PrankAssets();
        setupListeners();
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClicked);
        // Registered after setupListeners, so the check() calls in restoreSelectedRadio do not
        // reach onRadioChanged and no toast or setPrankAudio call happens on entry.
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> onRadioChanged(prankAssets, group, checkedId));
        setupSelectButton();
        // Tied to this activity's lifecycle, so the dispatcher drops it when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(AudioListActivity.this, backCallback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 5, from requestStoragePermission, is handled; an empty grantResults, as from a
        // cancelled request, counts as rejected.
        if (requestCode == 5) {
            Toast.makeText(this,
                    grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                            ? "PERMISSION GRANTED" : "PERMISSION REJECTED",
                    Toast.LENGTH_SHORT).show();

        }
    }
}
