// Stand-in for the image cropper's CropImageActivity: crops without UI to the asked ratio, centred.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        int ax = in.getIntExtra(CropImage.EXTRA_ASPECT_X, 1);
        int ay = in.getIntExtra(CropImage.EXTRA_ASPECT_Y, 1);
        // Failures give RESULT_CANCELED, while the library returns its own error code with the
        // exception.
        try {
            Uri source = in.getParcelableExtra(CropImage.EXTRA_SOURCE);
            InputStream is = getContentResolver().openInputStream(source);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(is);
            } finally {
                is.close();
            }
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // Without a fixed ratio the whole image comes back; the library lets the user pick the
            // area.
            if (in.getBooleanExtra(CropImage.EXTRA_FIXED, false) && ax > 0 && ay > 0) {
                // Largest centred rectangle of ratio ax:ay.
                int cw = w;
                int ch = (int) ((long) w * ay / ax);
                if (ch > h) {
                    ch = h;
                    cw = (int) ((long) h * ax / ay);
                }
                cw = Math.max(1, cw);
                ch = Math.max(1, ch);
                bitmap = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
            }
            File out = File.createTempFile("cropped", ".jpg", getCacheDir());
            OutputStream os = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            } finally {
                os.close();
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(out)));
        } catch (Exception e) {
            // Unreadable or undecodable image (decodeStream gives null): nothing to return.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
