/*
 * Small exit screen: onCreate wires each of three buttons to one action.
 */
package com.example.fakecallbycelebritieswithvoicerecording;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.QuitBinding;

/**
 * Exit confirmation: cancel returns to the home screen, quit closes the app, and rate us opens the
 * app's store page.
 */
public class QuitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QuitBinding binding = QuitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnCancel.setOnClickListener(view -> finish());
        // Finishes this activity and every activity below it in the task that shares its affinity.
        binding.btnQuit.setOnClickListener(view -> finishAffinity());
        binding.btnRateUs.setOnClickListener(this::openStorePage);
    }

    private void openStorePage(View view) {
        String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            // Reached when no app handles market links, so the same page opens as a web URL
            // instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
