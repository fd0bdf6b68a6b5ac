/*
 * Startup splash screen that restores the saved theme and language, then shows a themed logo and
 * title. Before super.onCreate, it reads the theme number from the "THEMES_SETTINGS" preferences
 * and passes it to ThemeManager, then applies the language, so the layout inflates with both in
 * effect. An AnimatorActionListener is attached to the Lottie animation's animator, and a
 * SplashDelayThread is started; both get mode 2 and this activity. It also turns permission
 * results for request code 30 into toasts.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.appactivity.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import app.menu.LanguageUtils;
import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.app.App;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.menu.LanguageSettings;
import app.menu.ThemeManager;
import app.menu.ThemeUtils;

import app.ui.AnimatorActionListener;


public class SplashScreen extends AppCompatActivity {

    public LinearLayout backgroundLayout;
    public TextView titleText;
    public ImageView logoImage;
    public LottieAnimationView boomAnimation;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        //Load the saved theme before the layout is inflated
        ArrayList themes = ThemeManager.themeNames;
        // The read value, 0 when the key is absent, is first assigned to ThemeManager.themeNumber,
        // and the result of that assignment is then passed to saveThemeNumber.
        ThemeManager.saveThemeNumber(ThemeManager.themeNumber = App.instance.getApplicationContext().getSharedPreferences("THEMES_SETTINGS", Context.MODE_PRIVATE).getInt("THEME_NUMBER", 0));
        boolean languageChanged = LanguageSettings.languageChanged;
        LanguageUtils.applyLanguage(this);
        // super.onCreate and setContentView come after the theme and language steps so inflation
        // sees them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        //Widgets findViews
        logoImage = findViewById(R.id.imageView);
        backgroundLayout = findViewById(R.id.background);
        titleText = findViewById(R.id.textView);
        boomAnimation = findViewById(R.id.avBoom);

        //Day night formats
        logoImage.setColorFilter(ThemeUtils.resolveThemeAttr(this, R.attr.colorPrimary));
        titleText.setTextColor(ThemeUtils.resolveThemeAttr(this, R.attr.colorPrimary));
        ThemeManager.getNightMode(this);
        ColorDrawable background = (ColorDrawable) backgroundLayout.getBackground();
        // Listener and delay thread share mode 2 and a reference to this activity.
        AnimatorActionListener animationListener = new AnimatorActionListener(2, this);
        boomAnimation.lottieDrawable.animator.addListener(animationListener);
        new SplashDelayThread(this, 2).start();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 30 is handled. Both of the first two results must be granted for the
        // "granted" toast, and an empty result array gives the "you denied" toast.
        if (requestCode == 30) {
            if (grantResults.length > 0) {
                int cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED ? 1 : 0;
                int storageAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED ? 1 : 0;
                if (cameraAccepted == 1 && storageAccepted == 1)
                    Toast.makeText(getApplicationContext(), "" + getString(R.string.permission_granted), Toast.LENGTH_SHORT).show();
                else Toast.makeText(getApplicationContext(), "" + getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
            } else Toast.makeText(getApplicationContext(), "" + getString(R.string.you_denied_permission), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first-run flag defaults to true when the "APPLICATION" file has no such key.
        SharedPreferences applicationSettingsPreferences = getSharedPreferences("APPLICATION",Context.MODE_PRIVATE);
        boolean firstStart = applicationSettingsPreferences.getBoolean("isAppFirstRunEver",true);

    }
}
