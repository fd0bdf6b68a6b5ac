package com.quarirex.nanche.shubham.gita.bhagavad.appactivity.splash;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.quarirex.nanche.shubham.gita.bhagavad.R;

import androidx.appcompat.app.AppCompatActivity;

import app.menu.ThemeUtils;


/**
 * Exit splash screen. It tints the logo and title with the theme's primary color, then starts a
 * SplashDelayThread in mode 3 so onCreate returns at once.
 */
public class SplashScreenExit extends AppCompatActivity {

    public TextView titleText;
    public ImageView logoImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen_exit);

        //Widgets findViews
        logoImage = findViewById(R.id.imageView);
        LinearLayout backgroundLayout = findViewById(R.id.background);
        titleText = findViewById(R.id.textView);
        LottieAnimationView boomAnimation = findViewById(R.id.ivBoomAnimation);

        //Set day-night colors
        logoImage.setColorFilter(ThemeUtils.resolveThemeAttr(this, R.attr.colorPrimary));
        titleText.setTextColor(ThemeUtils.resolveThemeAttr(this, R.attr.colorPrimary));
        new SplashDelayThread(this, 3).start();
    }
}
