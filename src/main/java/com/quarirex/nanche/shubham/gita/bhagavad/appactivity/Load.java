package com.quarirex.nanche.shubham.gita.bhagavad.appactivity;

import android.content.Intent;
import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;
import app.menu.LanguageUtils;
import com.quarirex.nanche.shubham.gita.bhagavad.R;

import androidx.appcompat.app.AppCompatActivity;

import app.menu.AppConstants;

import app.menu.LanguageSettings;

/**
 * Shows the loading layout and runs AppConstants.loadAllVerses synchronously on the main thread. It then
 * opens MainActivity and finishes, so Back never returns to this screen.
 */
public class Load extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Animation for lottieAnimationView
        setContentView(R.layout.activity_load);
        LottieAnimationView load =  findViewById(R.id.avLoading);
        boolean languageChanged = LanguageSettings.languageChanged;
        LanguageUtils.applyLanguage( this);
        AppConstants.loadAllVerses();
        Intent intent=new Intent(Load.this,MainActivity.class);
        startActivity(intent);
        finish();
    }
}
