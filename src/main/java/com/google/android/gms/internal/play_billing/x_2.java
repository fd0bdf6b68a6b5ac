package com.google.android.gms.internal.play_billing;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.ResourceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The action bar that getSupportActionBar() returns, over the framework ActionBar; and F, which
 * saves the QR code bitmap under Pictures.
 */
public class x_2 {

    public final ActionBar actionBar;

    public x_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void H(boolean enabled) {
        setDisplayHomeAsUpEnabled(enabled);
    }

    public void K() {
        actionBar.setHomeButtonEnabled(true);
    }

    public void M(CharSequence title) {
        setTitle(title);
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    public CharSequence getTitle() {
        return actionBar.getTitle();
    }

    public void setTitle(CharSequence title) {
        actionBar.setTitle(title);
    }

    // Writes the bitmap as Pictures/<app name>/BhagavadGitaAppQRCode.jpg.
    public static void F(Context context, Bitmap bitmap) throws IOException {
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                ResourceUtils.localizedResources("en").getString(R.string.app_name));
        directory.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(directory, "BhagavadGitaAppQRCode.jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }
}
