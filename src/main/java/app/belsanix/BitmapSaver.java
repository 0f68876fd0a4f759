/*
 * Writes a bitmap to one new JPEG file under getFilesDir() and hands back its absolute path. A
 * null bitmap and a failed write both give null, so callers check only one value.
 */
package app.belsanix;

import android.graphics.Bitmap;

import com.example.fakecallbycelebritieswithvoicerecording.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the caller's picture as a JPEG in the app's private files and returns the file's path,
 * which the call screens and the call log load. Each save gets a new name, so an image cache keyed
 * by the path never shows an older picture. Returns null when there is nothing to save.
 */
public class BitmapSaver {

    public String saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(App.getContext().getFilesDir(), "caller_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream whether compress succeeds or throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 on JPEG's 0 to 100 scale; JPEG keeps no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
