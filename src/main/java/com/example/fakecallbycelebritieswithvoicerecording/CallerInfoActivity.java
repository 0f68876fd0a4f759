/*
 * Edits a contact (name, number and picture) and stores it in the "share_pref_name" preferences
 * when Save is tapped. The name and number fields can be typed, filled from a device contact, or
 * filled from the celebrity list screen. The picture can come from a contact photo, a picked image
 * or a celebrity image. Each result callback writes to the binding's views and to the shared
 * fields imagePath and selectedImageAddress. saveContact then reads those fields to decide which
 * picture keys to write.
 */
package com.example.fakecallbycelebritieswithvoicerecording;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.binding.CallerInfoBinding;
import app.belsanix.BitmapSaver;
import app.belsanix.PrankAssets;
import com.bumptech.glide.Glide;
import com.fakecallbycelebritieswithvoicerecording.R;
import com.karumi.dexter.Dexter;
import logging.AppLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public class CallerInfoActivity extends AppCompatActivity {
    private CallerInfoBinding binding;
    /**
     * Holds the URI or file path of the chosen picture, or null when none is chosen. It is static,
     * so a value set by one instance is still seen by later instances of this activity in the same
     * process.
     */
    private static String imagePath;
    /**
     * The value 1 means no celebrity was chosen. CelebritiesSelectActivity never returns 1 as an
     * image address (it returns values 2 to 20), so saveContact can map 1 to the dummy drawable.
     */
    private int selectedImageAddress = 1;
    ActivityResultLauncher<String> pickImageLauncher;
    ActivityResultLauncher<Intent> selectCelebLauncher;
    /**
     * Registered at field initialisation, before onCreate runs, which meets the rule that
     * launchers must be registered before the activity is started.
     */
    ActivityResultLauncher<Intent> pickContactLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onContactPicked);

    private void requestContactsPermission(int requestCode) {
        // Asks only when READ_CONTACTS is not yet held. The request returns at once, before the
        // user answers.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, requestCode);
        }
    }

    private void pickContact() {
        // The picker is launched right after the request call whether or not the permission is
        // held at that moment.
        requestContactsPermission(2);
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        pickContactLauncher.launch(intent);
    }

    private void registerSelectCelebLauncher() {
        selectCelebLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCelebritySelected);
    }

    /**
     * Reads the "_data" column of the first row for the given URI and returns it as a file path.
     * Returns null when the resolver gives no cursor.
     */
    private String getPathFromUri(Context context, Uri uri) {
        String data = "_data";
        String[] column = {data};
        Cursor cursor = context.getContentResolver().query(uri, column, null, null, null);

        if (cursor != null) {
            int index = cursor.getColumnIndexOrThrow(data);
            cursor.moveToFirst();
            String mediaPath = cursor.getString(index);
            cursor.close();
            return mediaPath;
        } else {
            return null;
        }
    }

    /**
     * Fills the name, number and picture from the extras that
     * CelebritiesSelectActivity.returnSelectedCelebrity puts on its result.
     */
    private void onCelebritySelected(ActivityResult result) {

        if (result.getResultCode() == RESULT_OK) {
            binding.contact.setText(Objects.requireNonNull(result.getData()).getStringExtra("celeb_name"));
            binding.txtMobileNo.setText(result.getData().getStringExtra("celeb_phone_no"));
            Glide.with(CallerInfoActivity.this).load(PrankAssets.getCelebrityImageUrl(result.getData().getIntExtra("celeb_image_address", 10))).circleCrop().into(binding.contactImage);
            selectedImageAddress = result.getData().getIntExtra("celeb_image_address", 1);
            // Clears any earlier picked or contact photo so that saveContact stores the celebrity
            // image address instead.
            imagePath = null;
            AppLog.debug("onActivityResult: %s", selectedImageAddress);
        }
    }

    /**
     * Reads the picked contact's row for its id, display name, has-phone flag and photo URI. When
     * the flag is "1", it runs a second query on the phone table, filtered by that contact id, and
     * takes the first number.
     */
    private void onContactPicked(ActivityResult result) {

        // Nothing was picked
        if (result.getData() == null) {
            return;
        }

        Uri uri = result.getData().getData();

        Cursor cursor = getContentResolver().query(uri, null, null, null, null);

        cursor.moveToFirst();

        int idIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone._ID);
        String id = cursor.getString(idIndex);

        int nameIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        binding.contact.setText(cursor.getString(nameIndex));

        String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));
        // The has-phone column arrives as a string, so "1" is compared as text.
        if (hasPhone.equalsIgnoreCase("1")) {
            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
            phones.moveToFirst();
            String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            phones.close();
            binding.txtMobileNo.setText(phoneNumber);
        }

        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.dummy);

        // A contact without a photo leaves imagePath null, so saveContact then falls back to
        // selectedImageAddress and the dummy picture is shown.
        imagePath = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.Photo.PHOTO_URI));
        if (imagePath != null) {
            try {
                Glide.with(CallerInfoActivity.this).load(imagePath).circleCrop().into(binding.contactImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Glide.with(CallerInfoActivity.this).load(bm).circleCrop().into(binding.contactImage);
        }
        cursor.close();
    }

    /**
     * Result of the GetContent launcher. A null URI, meaning the user backed out, clears imagePath
     * so the previous picked image is not saved.
     */
    private void onImagePicked(Uri uri) {
        if (uri != null) {
            try {
                imagePath = uri.toString();
                AppLog.info("hello path %s", imagePath);
                Glide.with(CallerInfoActivity.this).load(uri).circleCrop().into(binding.contactImage);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(CallerInfoActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(CallerInfoActivity.this, "You haven't picked Image", Toast.LENGTH_LONG).show();
            imagePath = null;
        }

    }

    private void onBackClicked(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onSaveClicked(View view) {
        saveContact();
    }

    private void onContactPickClicked(View view) {
        requestContactsPermission(2);
        // On a first click without the permission this check still fails, so the contact picker
        // opens only once the permission is already held.
        if (ContextCompat.checkSelfPermission(CallerInfoActivity.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            pickContact();
        }
    }

    /**
     * Result of the system photo picker. Unlike onImagePicked, a null URI keeps the previous
     * picture and imagePath unchanged.
     */
    private void onPhotoPicked(Uri uri) {
        if (uri != null) {
            Glide.with(CallerInfoActivity.this).load(uri).circleCrop().into(binding.contactImage);
            imagePath = uri.toString();
        }
    }

    /**
     * The system photo picker is launched unless, below API 29, storage read permission is held:
     * GetContent is launched then instead. Below API 29 without it, that permission is requested
     * through Dexter.
     */
    private void onImageClicked(ActivityResultLauncher<PickVisualMediaRequest> photoPickerLauncher, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            photoPickerLauncher.launch(new PickVisualMediaRequest.Builder()

                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build());
        }

        // Below API 29 without the permission, the photo picker from the first branch and the
        // Dexter request here both start on the same click.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    pickImageLauncher.launch("image/*");
                } catch (Exception exp) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 30);
                }
            } else {
                Dexter.withContext(this).withPermission(Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new PermissionHandler(this)).check();
            }
        }
    }

    private void onCelebritySelectClicked(View view) {
        Intent intent = new Intent(CallerInfoActivity.this, CelebritiesSelectActivity.class);
        selectCelebLauncher.launch(intent);
    }

    private void registerImagePickerLauncher() {
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), this::onImagePicked);
    }


    /**
     * Checks the name first, then the number, and marks only the first empty field with an error.
     * Nothing is written until both are non-empty. Changes go through apply(), which writes
     * asynchronously.
     */
    private void saveContact() {

        if (TextUtils.isEmpty(binding.contact.getText().toString())) {
            binding.contactName.setError("Name Can't be Empty");
        } else if (TextUtils.isEmpty(binding.txtMobileNo.getText().toString())) {
            binding.txtMobileNo.setError("Mobile No Can't be Empty");
        } else {
            SharedPreferences settings = getSharedPreferences("share_pref_name", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("contact name", binding.contact.getText().toString());
            editor.putString("contact no", binding.txtMobileNo.getText().toString());
            // A picked or contact picture is copied to a file first, and "contact local image" is
            // set to 1 alongside the stored path.
            if (imagePath != null) {
                saveImageToFile();
                editor.putString("contact image", imagePath);
                editor.putInt("contact local image", 1);

            } else {
                // With no picture path, the celebrity address is stored. For example, Dad gives 16
                // and 16 is stored, while the default 1 stores the dummy drawable's resource id.
                // "contact image" is cleared to null.
                editor.putInt("contact local image", selectedImageAddress == 1 ? R.drawable.dummy : selectedImageAddress);
                editor.putString("contact image", null);
            }
            editor.apply();

            Toast.makeText(CallerInfoActivity.this, "Saved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Decodes the image at imagePath and replaces imagePath with the path returned by BitmapSaver.
     * A path with no scheme is a file saved by an earlier save and is kept as it is.
     */
    private void saveImageToFile() {
        AppLog.debug("no image path %s", imagePath);
        if (Uri.parse(imagePath).getScheme() == null) {
            return;
        }
        Bitmap bitmap = readBitmap(this, Uri.parse(imagePath));
        BitmapSaver bitmapSaver = new BitmapSaver();
        imagePath = bitmapSaver.saveBitmap(bitmap);
    }

    /**
     * Decodes the stream behind the URI into a Bitmap. It returns null when the resolver gives no
     * stream or reading throws IOException. try-with-resources closes the stream in every case.
     */
    public Bitmap readBitmap(Context ctx, Uri uri) {
        try (InputStream iStream = ctx.getContentResolver().openInputStream(uri)) {
            if (iStream == null) {
                return null;
            }
            return BitmapFactory.decodeStream(iStream);
        } catch (IOException ignored) {
            return null;
        }
    }


    /**
     * On a press outside the focused EditText's on-screen rectangle, it clears focus and hides the
     * keyboard. The event is still passed to super, so the touched view receives it as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Handles results started with startActivityForResult. Code 30 stores the returned content URI
     * as a string. Code 10 resolves the URI to a file path through getPathFromUri before loading
     * it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 30) {
            if (resultCode == RESULT_OK) {
                Uri path = data.getData();
                imagePath = path.toString();
                AppLog.debug("onActivityResult:path=  %s", imagePath);
                Glide.with(CallerInfoActivity.this).load(imagePath).circleCrop().into(binding.contactImage);
            }
        }
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {

                try {
                    Uri selectedImage = data.getData();
                    // getPathFromUri returns null when the resolver gives no cursor. A null here
                    // then leaves imagePath null, and saving falls back to the celebrity address.
                    imagePath = getPathFromUri(getApplicationContext(), selectedImage);
                    AppLog.info("hello path %s", imagePath);
                    Glide.with(CallerInfoActivity.this).load(imagePath).circleCrop().into(binding.contactImage);

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(CallerInfoActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                }

            } else {
                Toast.makeText(CallerInfoActivity.this, "You haven't picked Image", Toast.LENGTH_LONG).show();
            }

        }


    }

    /**
     * Every launcher is registered here during creation, as registerForActivityResult requires.
     * The photo picker launcher is a local, captured by the image click lambda.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));
        binding = CallerInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        // Asks for contacts access up front, so a later tap on the contacts button can pass its
        // permission check and open the picker.
        requestContactsPermission(2);

        binding.contactImage.setImageResource(R.drawable.dummy);
        binding.btnSave.setOnClickListener(this::onSaveClicked);
        registerImagePickerLauncher();
        binding.btnFromContacts.setOnClickListener(this::onContactPickClicked);
        ActivityResultLauncher<PickVisualMediaRequest> photoPickerLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), this::onPhotoPicked);
        binding.contactImage.setOnClickListener(view -> onImageClicked(photoPickerLauncher, view));
        registerSelectCelebLauncher();
        binding.btnCharacters.setOnClickListener(this::onCelebritySelectClicked);
    }
}
