/*
 * Shows a fixed list of celebrity and family entries as icon buttons, each loaded from a
 * PrankAssets image URL. Tapping one sets that entry's name, phone label and image address. The
 * screen then returns those values as its result and closes. An interstitial ad is shown before
 * the result is set. CallerInfoActivity launches this screen and reads the result extras.
 */
package com.example.fakecallbycelebritieswithvoicerecording;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.CelebritiesSelectBinding;
import app.belsanix.PrankAssets;
import com.fakecallbycelebritieswithvoicerecording.R;
import com.lw.internalmarkiting.ads.InterstitialAds;

public class CelebritiesSelectActivity extends AppCompatActivity {
    CelebritiesSelectBinding binding;


    /**
     * Index handed back to the caller, which passes it to PrankAssets.getCelebrityImageUrl and may
     * save it as the contact's image. It is not the same as the entry id given to selectCelebrity.
     */
    private int imageAddress;
    private String celebName;
    private String celebPhoneNo;

    /**
     * Uses the three fields that selectCelebrity set just before. The extra keys must match the
     * ones CallerInfoActivity.onCelebritySelected reads. finish() returns RESULT_OK with these
     * extras to the launcher.
     */
    private void returnSelectedCelebrity() {
        Intent intent = new Intent();
        intent.putExtra("celeb_name", celebName);
        intent.putExtra("celeb_phone_no", celebPhoneNo);
        intent.putExtra("celeb_image_address", imageAddress);
        InterstitialAds.showInterstitial(this, null);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Closing through back sets no result, so the caller's RESULT_OK check skips the update.
     */
    private void onBackClicked(View view) { onBackPressed();}

    /**
     * Each click handler pairs one fixed entry id with the same two steps: set the fields, then
     * return them.
     */
    private void onRonaldoClicked(View view) {
        selectCelebrity(1);
        returnSelectedCelebrity();

    }

    private void onDadClicked(View view) {
        selectCelebrity(9);
        returnSelectedCelebrity();

    }

    private void onDicaprioClicked(View view) {
        selectCelebrity(11);
        returnSelectedCelebrity();

    }

    private void onDeepikaClicked(View view) {
        selectCelebrity(12);
        returnSelectedCelebrity();

    }

    private void onUndertakerClicked(View view) {
        selectCelebrity(13);
        returnSelectedCelebrity();

    }

    private void onRomanClicked(View view) {
        selectCelebrity(14);
        returnSelectedCelebrity();

    }

    private void onNadalClicked(View view) {
        selectCelebrity(15);
        returnSelectedCelebrity();

    }

    private void onFedererClicked(View view) {
        selectCelebrity(16);
        returnSelectedCelebrity();

    }

    private void onMessiClicked(View view) {
        selectCelebrity(2);
        returnSelectedCelebrity();

    }

    private void onKendallClicked(View view) {
        selectCelebrity(3);
        returnSelectedCelebrity();

    }

    private void onBidenClicked(View view) {
        selectCelebrity(4);
        returnSelectedCelebrity();

    }

    private void onKohliClicked(View view) {
        selectCelebrity(5);
        returnSelectedCelebrity();

    }

    private void onBabarClicked(View view) {
        selectCelebrity(6);
        returnSelectedCelebrity();

    }

    private void onBoyfriendClicked(View view) {
        selectCelebrity(7);
        returnSelectedCelebrity();

    }

    private void onGirlfriendClicked(View view) {
        selectCelebrity(8);
        returnSelectedCelebrity();

    }

    private void onMomClicked(View view) {
        selectCelebrity(10);
        returnSelectedCelebrity();

    }

    /**
     * Maps an entry id from 1 to 16 to a name, a phone label and an image address. For example, id
     * 1 gives "C.Ronaldo" with address 20, and id 9 gives "Dad" with address 16. An id outside 1
     * to 16 matches no case and leaves the fields as they were.
     */
    private void selectCelebrity(int celebId) {
        switch (celebId) {
            case 1:
                celebName = "C.Ronaldo";
                celebPhoneNo = "Private No";
                imageAddress = 20;
                break;
            case 2:
                celebName = "L.Messi";
                celebPhoneNo = "Private No";
                imageAddress = 5;
                break;
            case 3:
                celebName = "Kendall Jenner";
                celebPhoneNo = "Private No";
                imageAddress = 4;
                break;
            case 4:
                celebName = "Joe Biden";
                // Only this entry uses "Private Number". Every other entry uses "Private No".
                celebPhoneNo = "Private Number";
                imageAddress = 10;
                break;
            case 5:
                celebName = "V.Kohli";
                celebPhoneNo = "Private No";
                imageAddress = 11;
                break;
            case 6:
                celebName = "Babar Azam";
                celebPhoneNo = "Private No";
                imageAddress = 2;
                break;
            case 7:
                celebName = "Boy Friend";
                celebPhoneNo = "Private No";
                imageAddress = 13;
                break;
            case 8:
                celebName = "Girl Friend";
                celebPhoneNo = "Private No";
                imageAddress = 12;
                break;
            case 9:
                celebName = "Dad";
                celebPhoneNo = "Private No";
                imageAddress = 16;
                break;
            case 10:
                celebName = "MOM";
                celebPhoneNo = "Private No";
                imageAddress = 14;
                break;
            case 11:
                celebName = "Leonardo Dicaprio";
                celebPhoneNo = "Private No";
                imageAddress = 7;
                break;
            case 12:
                celebName = "Deepika Padukone";
                celebPhoneNo = "Private No";
                imageAddress = 3;
                break;
            case 13:
                celebName = "The Undertaker";
                celebPhoneNo = "Private No";
                imageAddress = 6;
                break;
            case 14:
                celebName = "Roman Reigns";
                celebPhoneNo = "Private No";
                imageAddress = 8;
                break;
            case 15:
                celebName = "Rafa Nadal";
                celebPhoneNo = "Private No";
                imageAddress = 15;
                break;
            case 16:
                celebName = "Roger Federer";
                celebPhoneNo = "Private No";
                imageAddress = 9;
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));
        binding = CelebritiesSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        binding.btnRonaldo.setOnClickListener(this::onRonaldoClicked);
        binding.btnMessi.setOnClickListener(this::onMessiClicked);
        binding.btnKendall.setOnClickListener(this::onKendallClicked);
        binding.btnBiden.setOnClickListener(this::onBidenClicked);
        binding.btnKohli.setOnClickListener(this::onKohliClicked);
        binding.btnBaber.setOnClickListener(this::onBabarClicked);
        // Only this button's title is set from code. The other buttons' titles come from the
        // layout.
        binding.btnBaber.setTitle("Babar Azam");

        binding.btnBaber.setIcon(PrankAssets.babarAzamImageUrl);
        binding.btnKendall.setIcon(PrankAssets.kendallImageUrl);
        binding.btnDeepika.setIcon(PrankAssets.deepikaImageUrl);
        // The Ronaldo button uses PrankAssets.defaultImageUrl as its icon.
        binding.btnRonaldo.setIcon(PrankAssets.defaultImageUrl);
        binding.btnKohli.setIcon(PrankAssets.kohliImageUrl);
        binding.btnNadal.setIcon(PrankAssets.nadalImageUrl);
        binding.btnMessi.setIcon(PrankAssets.messiImageUrl);
        binding.btnBiden.setIcon(PrankAssets.joeImageUrl);
        binding.btnRoman.setIcon(PrankAssets.romanImageUrl);
        binding.btnUndertaker.setIcon(PrankAssets.undertakerImageUrl);
        binding.btnDicaprio.setIcon(PrankAssets.dicaprioImageUrl);
        binding.btnFederer.setIcon(PrankAssets.federerImageUrl);
        binding.btnGirlfriend.setIcon(PrankAssets.girlfriendImageUrl);
        binding.btnBoyfriend.setIcon(PrankAssets.boyfriendImageUrl);
        binding.btnMom.setIcon(PrankAssets.momImageUrl);
        binding.btnDad.setIcon(PrankAssets.dadImageUrl);

        binding.btnBoyfriend.setOnClickListener(this::onBoyfriendClicked);
        binding.btnGirlfriend.setOnClickListener(this::onGirlfriendClicked);
        binding.btnMom.setOnClickListener(this::onMomClicked);
        binding.btnDad.setOnClickListener(this::onDadClicked);
        binding.btnDicaprio.setOnClickListener(this::onDicaprioClicked);
        binding.btnDeepika.setOnClickListener(this::onDeepikaClicked);
        binding.btnUndertaker.setOnClickListener(this::onUndertakerClicked);
        binding.btnRoman.setOnClickListener(this::onRomanClicked);
        binding.btnNadal.setOnClickListener(this::onNadalClicked);
        binding.btnFederer.setOnClickListener(this::onFedererClicked);
    }
}
