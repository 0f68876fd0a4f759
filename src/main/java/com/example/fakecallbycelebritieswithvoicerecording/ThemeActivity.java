/*
 * Lets the user pick one of five call screen themes and stores the choice as the "theme" int in
 * "share_pref_name", where MainActivity opens WhatsAppCallActivity for 5 and CallScreenActivity
 * otherwise. initViews restores the saved choice, then wires one handler per button that saves its
 * number and unchecks the other four. Views map to values as rdTheme1 1, theme2 2, theme4 3,
 * theme3 4 and theme5 5, and restoreThemeSelection reads the same map.
 */
package com.example.fakecallbycelebritieswithvoicerecording;

import android.content.SharedPreferences;
import android.view.View;

import com.fakecallbycelebritieswithvoicerecording.R;

import base.BaseActivity;

import app.belsanix.PrankAssets;

import app.binding.ThemeBindingBase;

public class ThemeActivity extends BaseActivity<ThemeBindingBase> {
    private SharedPreferences prefs;
    /**
     * Created once in initViews and reused by every handler; each selection is written with its
     * own apply.
     */
    private SharedPreferences.Editor editor;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_theme;
    }

    @Override
    public void initViews() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        prefs = getSharedPreferences("share_pref_name", MODE_PRIVATE);
        editor = prefs.edit();
        restoreThemeSelection();

        binding.rdTheme1.setOnClickListener(view -> onDefaultThemeSelected(view));
        binding.toolbar.setNavigationOnClickListener(view -> onBackClicked(view));
        binding.theme2.setOnClickListener(view -> onTheme2Selected(view));
        binding.theme4.setOnClickListener(view -> onTheme3Selected(view));
        binding.theme3.setOnClickListener(view -> onTheme4Selected(view));
        binding.theme5.setOnClickListener(view -> onTheme5Selected(view));

        getOnBackPressedDispatcher().addCallback(this, PrankAssets.createBackCallback(true, activity));
    }

    /**
     * If the click left the button checked, its value is saved; if the click unchecked a button
     * that was already chosen, it is checked again without saving, since its value is already
     * stored. Either way the other four are cleared.
     */
    private void onDefaultThemeSelected(View view) {
        if (binding.rdTheme1.isChecked()) {
            editor.putInt("theme", 1);
            editor.apply();
        } else binding.rdTheme1.setChecked(true);

        binding.theme2.setChecked(false);
        binding.theme4.setChecked(false);
        binding.theme3.setChecked(false);
        binding.theme5.setChecked(false);
    }

    private void onBackClicked(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onTheme2Selected(View view) {
        if (binding.theme2.isChecked()) {
            editor.putInt("theme", 2);
            editor.apply();
        } else binding.theme2.setChecked(true);

        binding.rdTheme1.setChecked(false);
        binding.theme4.setChecked(false);
        binding.theme3.setChecked(false);
        binding.theme5.setChecked(false);
    }

    /**
     * Handles the theme4 view, which stands for value 3, the default when nothing is saved.
     */
    private void onTheme3Selected(View view) {
        if (binding.theme4.isChecked()) {
            editor.putInt("theme", 3);
            editor.apply();
        } else binding.theme4.setChecked(true);

        binding.theme2.setChecked(false);
        binding.rdTheme1.setChecked(false);
        binding.theme3.setChecked(false);
        binding.theme5.setChecked(false);
    }

    /**
     * Handles the theme3 view, which stands for value 4.
     */
    private void onTheme4Selected(View view) {
        if (binding.theme3.isChecked()) {
            editor.putInt("theme", 4);
            editor.apply();
        } else binding.theme3.setChecked(true);

        binding.theme2.setChecked(false);
        binding.theme4.setChecked(false);
        binding.rdTheme1.setChecked(false);
        binding.theme5.setChecked(false);
    }

    private void onTheme5Selected(View view) {
        if (binding.theme5.isChecked()) {
            editor.putInt("theme", 5);
            editor.apply();
        } else binding.theme5.setChecked(true);

        binding.theme2.setChecked(false);
        binding.theme4.setChecked(false);
        binding.rdTheme1.setChecked(false);
        binding.theme3.setChecked(false);
    }

    /**
     * Reads "theme" with default 3, so a fresh install shows theme4 checked; a value outside 1 to
     * 5 leaves every button unchecked.
     */
    private void restoreThemeSelection() {
        if (prefs.getInt("theme", 3) == 1) {
            binding.rdTheme1.setChecked(true);
        }
        if (prefs.getInt("theme", 3) == 2) {
            binding.theme2.setChecked(true);
        }
        if (prefs.getInt("theme", 3) == 3) {
            binding.theme4.setChecked(true);
        }
        if (prefs.getInt("theme", 3) == 4) {
            binding.theme3.setChecked(true);
        }
        if (prefs.getInt("theme", 3) == 5) {
            binding.theme5.setChecked(true);
        }
    }
}
