/*
 * Writes the QR bitmap as a full-quality JPEG into a folder named after the app under the shared
 * Pictures directory, creating the folder first; write failures reach the caller as IOException.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.ResourceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the QR code bitmap under Pictures.
 */
public final class QrCodeSaver {

    // Writes the bitmap as Pictures/<app name>/BhagavadGitaAppQRCode.jpg.
    public static void save(Context context, Bitmap bitmap) throws IOException {
        // The folder name comes from English resources, so the same folder is used whatever the
        // interface language.
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                ResourceUtils.localizedResources("en").getString(R.string.app_name));
        // This does nothing when the folder already exists.
        directory.mkdirs();
        // An existing file of this name is overwritten, and the stream is closed even if compress
        // throws.
        try (FileOutputStream out = new FileOutputStream(new File(directory, "BhagavadGitaAppQRCode.jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }
}
