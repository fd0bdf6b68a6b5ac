/*
 * Stores this Application in the static field instance at process start, then sets both the JVM
 * default locale and the resources' configuration locale to the code from
 * LanguageUtils.currentLanguage(). It logs the resulting locale and loads verse data through
 * AppConstants.loadAllVerses() before any activity runs.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.app;

import android.app.Application;
import android.content.res.Configuration;
import android.util.Log;

import app.menu.LanguageUtils;

import java.util.Locale;

import app.menu.AppConstants;
import app.menu.LanguageSettings;

public class App extends Application {

    public static App instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        boolean languageChanged = LanguageSettings.languageChanged;
        Locale.setDefault(new Locale(LanguageUtils.currentLanguage()));
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(new Locale(LanguageUtils.currentLanguage()));
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        Log.d("App", "App's locale on new configuration >> " + configuration.locale);
        AppConstants.loadAllVerses();
    }
}
