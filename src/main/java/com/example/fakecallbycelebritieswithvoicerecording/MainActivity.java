/*
 * Runs the home screen and routes the user to the other screens from its buttons and navigation
 * drawer. onCreate starts a consent chain: initConsent, then loadConsentForm, then
 * onConsentUpdated, which calls initMobileAds only when consentInformation.b() is true. It also
 * builds the drawer, starts a ShakeDetector when enabled and schedules the promo popup. The call
 * button runs a guarded five-second CountDownTimer and then opens the call screen chosen by the
 * stored "theme" value, while a shake leads to an AlarmManager alarm aimed at AlertReceiver. The
 * shake flag and theme live in the "share_pref_name" preferences that SettingActivity and
 * ThemeActivity write.
 */
package com.example.fakecallbycelebritieswithvoicerecording;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.splashscreen.SplashScreen;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.fakecallbycelebritieswithvoicerecording.Activities.CallLogActivity;
import com.example.fakecallbycelebritieswithvoicerecording.Activities.DialerActivity;
import com.example.fakecallbycelebritieswithvoicerecording.Activities.WhatsAppCallActivity;
import com.fakecallbycelebritieswithvoicerecording.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.lw.internalmarkiting.ads.InterstitialAds;
import com.squareup.seismic.ShakeDetector;

import app.belsanix.AppPrefs;

import app.binding.MainBinding;

import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Home screen: drawer navigation, a five-second countdown to a fake incoming call, consent
 * followed by ad start-up, an optional promo popup, and shake-triggered calls through hearShake().
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, ShakeDetector.Listener {

    /**
     * Holds the "share_pref_name" file, the same one where ThemeActivity stores "theme" and
     * SettingActivity stores "shake to make call".
     */
    private SharedPreferences prefs;
    private MainBinding binding;
    private DrawerLayout drawerLayout;
    /**
     * handler and adRunnable are set only when the promo popup is scheduled; otherwise both stay
     * null, which is why onDestroy checks handler first.
     */
    private Handler handler;
    private Runnable adRunnable;
    /**
     * Set only in showAdPopup; dismissAdPopup relies on it, which holds because the close button
     * sits inside that dialog's own view.
     */
    private AlertDialog dialog;
    /**
     * Stays null unless shake was enabled when onCreate ran.
     */
    private ShakeDetector shakeDetector;

    /**
     * Registered in onCreate with this activity as lifecycle owner, so it is removed on destroy;
     * being enabled from the start, it receives every back press.
     */
    OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // With the drawer open, back only closes it; otherwise QuitActivity is started on top
            // and this activity is not finished here.
            if (drawerLayout.isDrawerOpen(Gravity.START)) drawerLayout.closeDrawer(Gravity.START);
            else{
                    Intent intent = new Intent(MainActivity.this, QuitActivity.class);
                    MainActivity.this.startActivity(intent);
                }
        }
    };

    private s6.c_2 consentInformation;
    /**
     * Makes MobileAds.a run at most once per MainActivity instance, even if the consent callback
     * arrives more than once.
     */
    private final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    /**
     * Builds params with b(false), keeps the object returned by s6.f_2.a in consentInformation for
     * later use in onConsentUpdated, and passes loadConsentForm as the success path and
     * onConsentError as the failure path.
     */
    private void initConsent(Activity activity) {
        s6.d_2 params = new s6.d_2.a_2()
                .b(false)
                .a();

        consentInformation = s6.f_2.a(this);
        consentInformation.a(
                activity,
                params,
                () -> loadConsentForm(activity),
                MainActivity::onConsentError
        );
    }

    private static void onConsentError(s6.e_2 error) {
        // consent errors are ignored
    }

    private void loadConsentForm(Activity activity) {
        s6.f_2.b(activity, this::onConsentUpdated);
    }

    /**
     * The error argument is never read; ads start only when consentInformation.b() returns true,
     * whatever the error was.
     */
    private void onConsentUpdated(s6.e_2 error) {
        if (consentInformation.b()) {
            initMobileAds();
        }
    }

    private void initMobileAds() {
        // getAndSet returns the previous value: the first call sees false and goes on to
        // MobileAds.a, and each later call sees true and returns.
        if (adsInitialized.getAndSet(true)) {
            // Prevent double init
            return;
        }
        MobileAds.a(this);
    }

    /**
     * binding must be inflated and set as content before setupDrawer looks up toolbar,
     * drawer_layout and nav_view by id, and before the click listeners, setupAdLayout and
     * bindDialerButton use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SplashScreen.installSplashScreen(this);
        initConsent(this);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));

        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        prefs = getSharedPreferences("share_pref_name", MODE_PRIVATE);


        setupDrawer();

        // This is read once per creation. Turning shake on in settings takes effect only when this
        // activity is created again. onDestroy stops the detector.
        if (prefs.getBoolean("shake to make call", false)) {
            // Passing this makes hearShake the callback for each detected shake.
            shakeDetector = new ShakeDetector(this);
            SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            shakeDetector.start(sensorManager);
        }

        binding.btnThemes.setOnClickListener(view -> openThemes(view));
        binding.makeCallNow.setOnClickListener(view -> startCallCountdownClick(view));
        binding.btnCallerInfo.setOnClickListener(view -> onCallerInfoClick(view));
        binding.btnSchedule.setOnClickListener(view -> showInterstitialAd(view));
        binding.btnSetting.setOnClickListener(view -> onSettingsClick(view));
        binding.btnCallLog.setOnClickListener(view -> openCallLog(view));

        setupAdLayout();
        bindDialerButton(binding);

        getOnBackPressedDispatcher().addCallback(this, backPressCallback);
    }

    private void setupDrawer() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull cannot fail here because setSupportActionBar was just given the toolbar;
        // the null title leaves the toolbar without text.
        Objects.requireNonNull(getSupportActionBar()).setTitle(null);
        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_Close);
        drawerLayout.addDrawerListener(toggle);
        // The toggle follows drawer slides, and syncState matches the toolbar indicator to the
        // drawer's current open or closed state.
        toggle.syncState();

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_hmaberger_icon);
    }

    private void openThemes(View view) {
        Intent intent = new Intent(MainActivity.this, ThemeActivity.class);
        startActivity(intent);
    }
    
    private void startCallCountdownClick(View view) {
        startCallCountdown(this);
    }

    private void onCallerInfoClick(View view) {
        openCallerInfo();
    }

    private void openCallerInfo() {
        Intent intent = new Intent(MainActivity.this, CallerInfoActivity.class);
        startActivity(intent);
    }

    /**
     * Package-private, which lets CallScheduleCallback call it from the same package once the
     * interstitial step is done.
     */
    final void openCallSchedule() {
        startActivity(new Intent(this, CallScheduleActivity.class));
    }

    /**
     * The schedule screen is not opened directly here: InterstitialAds.showInterstitial receives a
     * CallScheduleCallback, whose b() calls openCallSchedule.
     */
    private void showInterstitialAd(View view) {
        InterstitialAds.showInterstitial(this,new CallScheduleCallback(MainActivity.this));
    }

    private void onSettingsClick(View view) {
        openSettings();
    }

    private void openSettings() {
        Intent intent = new Intent(MainActivity.this, SettingActivity.class);
        startActivity(intent);
    }

    private void openCallLog(View view) {
        Intent intent = new Intent(MainActivity.this, CallLogActivity.class);
        startActivity(intent);
    }

    /**
     * True from the tap that starts a countdown until onFinish, so taps during a running countdown
     * are ignored instead of starting a second timer.
     */
    private boolean isCallPending = false;
    /**
     * Milliseconds still to go, refreshed on each tick.
     */
    private long timeLeft;

    private void startCallCountdown(Context context) {
        if (!isCallPending) {
            isCallPending = true;
            // Five seconds in total, with a tick every 1000 ms.
            timeLeft = 5000;

            binding.textTimer.setVisibility(View.VISIBLE);
            new CountDownTimer(timeLeft, 1000) {
                public void onTick(long millisUntilFinished) {

                    timeLeft = millisUntilFinished;
                    // The cast applies to timeLeft before dividing, and integer division floors:
                    // 4987 ms gives 4 and the text "Receiving Call in 04"; the fixed "0" fits
                    // because the count never goes above 5.
                    int seconds = (int) timeLeft / 1000;
                    binding.textTimer.setText("Receiving Call in 0" + seconds);
                }

                public void onFinish() {
                    binding.textTimer.setVisibility(View.INVISIBLE);
                    // Cleared before the call screen starts, so a later tap can begin a fresh
                    // countdown.
                    isCallPending = false;
                    Intent intent;
                    // Theme 5 opens WhatsAppCallActivity; any other value, including the default 3
                    // when no theme was saved, opens CallScreenActivity.
                    if (prefs.getInt("theme", 3) == 5)
                        intent = new Intent(context, WhatsAppCallActivity.class);
                    else
                        intent = new Intent(context, CallScreenActivity.class);
                    startActivity(intent);
                }
            }.start();
        }
    }

    private void bindDialerButton(MainBinding binding) {
        binding.btnDialPad.setOnClickListener(view -> openDialer(view));
    }

    private void openDialer(View view) {
        Intent intent = new Intent(this, DialerActivity.class);
        startActivity(intent);
    }

    /**
     * Inflates the popup view once with no parent, since AlertDialog takes it later, and wires its
     * three controls whether or not the popup gets scheduled.
     */
    private void setupAdLayout() {
        @SuppressLint("InflateParams") View adView = getLayoutInflater().inflate(R.layout.unseen_ad_layout, null);
        Button btnDownload = adView.findViewById(R.id.btn_download);
        CheckBox checkboxAd = adView.findViewById(R.id.checkbox_ad);
        Button btnClose = adView.findViewById(R.id.btn_close);

        // When AppPrefs.shouldShowAd() is true, the popup shows 2500 ms after onCreate on the
        // thread that created the Handler, unless onDestroy removes it first.
        if (AppPrefs.shouldShowAd()) {
            adRunnable = () -> showAdPopup(adView);
            handler = new Handler();
            handler.postDelayed(adRunnable, 2500);
        }

        checkboxAd.setOnClickListener(view -> onAdCheckboxChanged(checkboxAd, view));
        btnDownload.setOnClickListener(view -> openAppStore(view));
        btnClose.setOnClickListener(view -> dismissAdPopup(view));
    }

    private void showAdPopup(View adView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        // Not cancelable, so back presses and outside taps leave it open and btnClose is the way
        // to dismiss it.
        builder.setCancelable(false);
        builder.setView(adView);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Stores the inverse of the box: checked saves false through AppPrefs.setShowAd, unchecked
     * saves true.
     */
    private void onAdCheckboxChanged(CheckBox checkboxAd, View view) {
        AppPrefs.setShowAd(!checkboxAd.isChecked());
    }

    /**
     * Tries the market: scheme first; if no app handles it, the ActivityNotFoundException branch
     * opens the same listing as a web page.
     */
    private void openAppStore(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.unseenmessenger")));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.unseenmessenger")));
        }
    }

    private void dismissAdPopup(View view) {
        dialog.dismiss();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Intent intent;
        if (item.getItemId() == R.id.nav_setting) openSettings();
        else if (item.getItemId() == R.id.privacy_policy) {
            intent = new Intent(this, PrivacyPolicyActivity.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.rate_us) {
            // Uses this app's own package name, so the listing matches the installed app, with the
            // same market-then-web fallback as openAppStore.
            String appPackageName = getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        } else if (item.getItemId() == R.id.quit) {
            intent = new Intent(this, QuitActivity.class);
            this.startActivity(intent);
        } else if (item.getItemId() == R.id.other_apps) {
            try {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=pub:Sample+Apps+Studio")));
            } catch (ActivityNotFoundException e) {
                intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Apps+Studio"));
                startActivity(intent);
            }
        } else if(item.getItemId() == R.id.share_app){
            // Unlike rate_us, the shared link uses a fixed package string rather than
            // getPackageName().
            final String appPackageName = "com.fakecallbycelebritieswithvoicerecording";
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(
                    Intent.EXTRA_TEXT,
                    "Hey check out my app at: https://play.google.com/store/apps/details?id=" + appPackageName);
            share.setType("text/plain");
            // createChooser makes the system show the app picker each time instead of going to a
            // default share target.
            Intent shareIntent = Intent.createChooser(share, "Choose One");
            startActivity(shareIntent);
        } else if (item.getItemId() == R.id.caller_info){
            openCallerInfo();
        }

        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * With mills at 0 the calendar stays at the current time, so the RTC_WAKEUP alarm is due at
     * once and sends a broadcast to AlertReceiver. Request code 0 and the same intent give an
     * equal PendingIntent on every shake, so each new setExact replaces any alarm still pending
     * instead of adding another.
     */
    private void scheduleShakeAlarm() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(MainActivity.this, AlertReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
        );
        long mills = 0;
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.SECOND, (int) mills);
        alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(),
                pendingIntent
        );
    }

    /**
     * The alarm is set only if shake is still enabled when hearShake() runs. The detector itself was
     * registered only if shake was on at creation.
     */
    @Override
    public void hearShake() {
        if (prefs.getBoolean("shake to make call", false))
            scheduleShakeAlarm();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Removing adRunnable keeps a popup that is still due from trying to show a dialog on a
        // destroyed activity; stopping the detector unregisters its sensor listener.
        if (handler != null) handler.removeCallbacks(adRunnable);
        if (shakeDetector != null) shakeDetector.stop();
        super.onDestroy();
    }
}
