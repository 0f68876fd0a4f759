/*
 * A fake dial pad: digit keys build a number in textPhoneNo while playing a short DTMF tone, and
 * the dial button opens DialCallActivity with that number. Four preset contacts show pictures and
 * open the call screen with their own image, number and name through openCall. The field
 * toneGenerator holds one generator, released on the next key press or by a callback 100 ms after
 * its tone starts.
 */
package com.example.fakecallbycelebritieswithvoicerecording.Activities;

import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.fakecallbycelebritieswithvoicerecording.R;

import app.binding.DialpadBaseBinding;
import app.belsanix.PrankAssets;

import base.BaseActivity;

public class DialerActivity extends BaseActivity<DialpadBaseBinding> {

    /**
     * Only the most recent generator is kept; stopTone releases it and clears the field.
     */
    private ToneGenerator toneGenerator;

    private void setupClickListeners() {
        // One listener per key: append the digit to the number field and play its tone.
        binding.digit1Button.setOnClickListener(this::onDigit1Clicked);
        binding.digit2Button.setOnClickListener(this::onDigit2Clicked);
        binding.digit3Button.setOnClickListener(this::onDigit3Clicked);
        binding.digit4Button.setOnClickListener(this::onDigit4Clicked);
        binding.digit5Button.setOnClickListener(this::onDigit5Clicked);
        binding.digit6Button.setOnClickListener(this::onDigit6Clicked);
        binding.digit7Button.setOnClickListener(this::onDigit7Clicked);
        binding.digit8Button.setOnClickListener(this::onDigit8Clicked);
        binding.digit9Button.setOnClickListener(this::onDigit9Clicked);
        binding.digit0Button.setOnClickListener(this::onDigit0Clicked);
        binding.backspaceButton.setOnClickListener(this::onBackspaceClicked);
        binding.dialButton.setOnClickListener(this::onDialClicked);
        getOnBackPressedDispatcher().addCallback(this, PrankAssets.createBackCallback(true, activity));

    }

    private void onDigit7Clicked(View v) {
        // Each digit handler appends one character and plays the tone of the same digit; no length
        // limit is applied.
        binding.textPhoneNo.setText(binding.textPhoneNo.getText().toString() + "7");
        playTone(7);
    }

    private void onDigit8Clicked(View v) {
        binding.textPhoneNo.setText(binding.textPhoneNo.getText().toString() + "8");
        playTone(8);
    }

    private void onDigit9Clicked(View v) {
        binding.textPhoneNo.setText(binding.textPhoneNo.getText().toString() + "9");
        playTone(9);
    }

    private void onDigit0Clicked(View v) {
        binding.textPhoneNo.setText(binding.textPhoneNo.getText().toString() + "0");
        playTone(0);
    }

    private void onBackspaceClicked(View v) {
        // On an empty field nothing happens and no tone plays; otherwise the last character is
        // removed with the DTMF "A" tone, which sounds different from the digit keys.
        if (binding.textPhoneNo.getText().length() > 0) {
            StringBuilder sb = new StringBuilder(binding.textPhoneNo.getText());
            sb.deleteCharAt(binding.textPhoneNo.getText().length() - 1);
            playTone(ToneGenerator.TONE_DTMF_A);
            binding.textPhoneNo.setText(sb.toString());
        }
    }

    private void onDialClicked(View v) {
        // Only PHONE_NO is sent, so DialCallActivity falls back to its default avatar and gets no
        // caller name.
        if (!binding.textPhoneNo.getText().equals("")) {

            Intent intent = new Intent(this, DialCallActivity.class);
            intent.putExtra("PHONE_NO", binding.textPhoneNo.getText());
            startActivity(intent);
        } else {
            Toast.makeText(this, "Please Enter the No First", Toast.LENGTH_SHORT).show();
        }
    }

    private void onDigit1Clicked(View v) {
        binding.textPhoneNo.setText(binding.textPhoneNo.getText().toString() + "1");
        playTone(1);
    }

    private void onDigit2Clicked(View v) {
        binding.textPhoneNo.setText(binding.textPhoneNo.getText().toString() + "2");
        playTone(2);
    }

    /**
     * Loads the four caller pictures and wires each call icon. The wife picture comes from
     * PrankAssets.girlfriendImageUrl, not a drawable.
     */
    private void loadImages() {
        Glide
                .with(this)
                .load(PrankAssets.girlfriendImageUrl)
                .circleCrop()
                .into(binding.wifeImage);

        Glide
                .with(this)
                .load(R.drawable.santa)
                .circleCrop()
                .into(binding.santaImage);

        Glide
                .with(this)
                .load(R.drawable.pizza_man)
                .circleCrop()
                .into(binding.pizzaImage);

        Glide
                .with(this)
                .load(R.drawable.police_pic)
                .circleCrop()
                .into(binding.policeImage);


        binding.santaCallIcon.setOnClickListener(this::onSantaClicked);
        binding.wifeCallIcon.setOnClickListener(this::onWifeClicked);
        binding.pizzaCallIcon.setOnClickListener(this::onPizzaClicked);
        binding.policeCallIcon.setOnClickListener(this::onPoliceClicked);


    }

    private void onDigit3Clicked(View v) {
        binding.textPhoneNo.setText(binding.textPhoneNo.getText().toString() + "3");
        playTone(3);
    }

    private void onDigit4Clicked(View v) {
        binding.textPhoneNo.setText(binding.textPhoneNo.getText().toString() + "4");
        playTone(4);
    }

    private void onDigit5Clicked(View v) {
        binding.textPhoneNo.setText(binding.textPhoneNo.getText().toString() + "5");
        playTone(5);
    }

    private void onDigit6Clicked(View v) {
        binding.textPhoneNo.setText(binding.textPhoneNo.getText().toString() + "6");
        playTone(6);
    }

    private void onSantaClicked(View v) {
        // Santa's name comes from the on-screen text, while the other contacts pass fixed names.
        openCall(R.drawable.santa, binding.santaPhoneNo.getText().toString(), binding.santaName.getText().toString());
    }

    private void onWifeClicked(View v) {
        // The call screen shows the R.drawable.girlfriend drawable, unlike the list picture for
        // this contact.
        openCall(R.drawable.girlfriend, binding.wifePhoneNo.getText().toString(), "WIFE");
    }

    private void onPizzaClicked(View v) {
        openCall(R.drawable.pizza_man, binding.pizzaPhoneNo.getText().toString(), "Pizza Delivery");
    }

    private void onPoliceClicked(View v) {
        openCall(R.drawable.police_pic, binding.policePhoneNo.getText().toString(), "Police");
    }

    /**
     * Does nothing when no generator exists, because both the next key press and the delayed
     * callback call it.
     */
    private void stopTone() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }

    private void openCall(int image, String phoneNo, String callerName) {
        // The extra keys match those DialCallActivity.loadCallerInfo reads.
        Intent intent = new Intent(this, DialCallActivity.class);
        intent.putExtra("PHONE_NO", phoneNo);
        intent.putExtra("CALLER_NAME", callerName);
        intent.putExtra("IMAGE", image);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dailer;
    }

    @Override
    public void initViews() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        // Pictures and contact icons are set up before the key listeners and the back callback.
        loadImages();
        setupClickListeners();
    }

    /**
     * Digits 0 to 9 match ToneGenerator's DTMF tone constants of the same value. Every press
     * releases the previous generator and creates a new one.
     */
    private void playTone(int toneNumber) {
        stopTone();

        // Volume 100 is the top of ToneGenerator's 0 to 100 scale, played on the music stream.
        toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        try {
            // The tone lasts 100 ms, and the generator is released after the same delay.
            toneGenerator.startTone(toneNumber, 100);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(this::stopTone, 100);

        } catch (Exception ignored) {
        }

    }


}
