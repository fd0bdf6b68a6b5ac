package com.quarirex.nanche.shubham.gita.bhagavad.appactivity;

import androidx.viewbinding.ViewBindings;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import com.quarirex.nanche.shubham.gita.bhagavad.databinding.ActivityAboutBinding;
import app.menu.LanguageUtils;
import com.quarirex.nanche.shubham.gita.bhagavad.ResourceUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.quarirex.nanche.shubham.gita.bhagavad.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;
import java.util.Locale;
import app.ui.CopyrightClickListener;

import app.menu.LanguageSettings;
import app.menu.ThemeManager;
import app.menu.ThemeUtils;

public class About extends AppCompatActivity {

    public MaterialToolbar toolbar;
    public MaterialTextView tvVersion;
    public MaterialTextView tvCopyrights;
    public ActivityAboutBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        boolean languageChanged = LanguageSettings.languageChanged;

        // Runs before super.onCreate and before inflation, so whatever it changes on this context
        // is in place when the layout and strings are loaded.
        LanguageUtils.applyLanguage(this);
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_about, null, false);
        // missingId names the view that stopped the chain below. It is set either before a lookup
        // or in the else branch after it, and it feeds the exception message at the end.
        int missingId = R.id.contentLayout;
        ScrollView contentLayout = (ScrollView) ViewBindings.findChildViewById(view, R.id.contentLayout);
        if (contentLayout != null) {
            missingId = R.id.toolbar;
            MaterialToolbar toolbarView = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbarView != null) {
                MaterialTextView aboutDescription = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvAboutDesciption);
                if (aboutDescription != null) {
                    MaterialTextView copyright = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvCopyright);
                    if (copyright != null) {
                        MaterialTextView version = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvVersion);
                        if (version != null) {
                            // The layout's root must be a LinearLayout; any other root type makes
                            // this cast throw ClassCastException.
                            LinearLayout root = (LinearLayout) view;
                            ActivityAboutBinding holder = new ActivityAboutBinding();
                            holder.root = root;
                            holder.contentLayout = contentLayout;
                            holder.toolbar = toolbarView;
                            holder.tvAboutDesciption = aboutDescription;
                            holder.tvCopyright = copyright;
                            holder.tvVersion = version;
                            binding = holder;
                            // The bound root becomes the content view, so the findViewById calls
                            // below return the same views held in binding.
                            setContentView(root);
                            setSupportActionBar(findViewById(R.id.toolbar));

                            toolbar = findViewById(R.id.toolbar);
                            // The colorPrimaryInverse attribute is resolved from the current theme
                            // and used to tint the toolbar's icons.
                            ResourceUtils.tintToolbarIcons(toolbar, ThemeUtils.resolveThemeAttr(this, R.attr.colorPrimaryInverse), this);

                            // Night mode comes from ThemeManager for this context; only the night
                            // value changes the background, otherwise the layout's own background
                            // stays.
                            if (ThemeManager.getNightMode(this) == Configuration.UI_MODE_NIGHT_YES) {
                                binding.contentLayout.setBackgroundColor(ContextCompat.getColor(this, android.R.color.background_dark));
                            }

                            ActionBar actionBar = getSupportActionBar();
                            if (actionBar != null) {
                                actionBar.setDisplayHomeAsUpEnabled(true);
                                actionBar.setTitle(getString(R.string.about));
                            }

                            PackageManager packageManager = getApplicationContext().getPackageManager();
                            String packageName = getApplicationContext().getPackageName();
                            PackageInfo packageInfo = null;
                            try {
                                // Flags 0 requests only basic package info, which is enough to
                                // read versionName for this app's own package.
                                packageInfo = packageManager.getPackageInfo(packageName, 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }

                            String versionName = packageInfo.versionName;
                            MaterialTextView tvAbout = findViewById(R.id.tvAboutDesciption);
                            tvVersion = findViewById(R.id.tvVersion);
                            tvCopyrights = findViewById(R.id.tvCopyright);

                            // The label is the localized version string plus a literal separator;
                            // for example, a string reading Version and versionName 1.4 give
                            // Version : 1.4.
                            tvVersion.setText(String.format(getString(R.string.version) + " : %s", versionName));

                            final Locale locale = Locale.getDefault();

                            // The year comes from a Calendar in the default time zone and locale.
                            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                            boolean languageChanged1 = LanguageSettings.languageChanged;
                            // Integer.parseInt throws NumberFormatException unless LanguageUtils.formatNumber returns a
                            // plain integer string.
                            int parsedYear = Integer.parseInt(LanguageUtils.formatNumber(currentYear));
                            // The year is passed as an int, so the resource's format specifier
                            // must accept an integer; formatting uses the default locale read
                            // above.
                            String copyrightText = String.format(locale, getString(R.string.copyright_by_shubham), parsedYear);

                            Log.d("About", "Year >> " + LanguageUtils.formatNumber(currentYear));
                            Log.d("About", "Parsed Year >> " + Integer.parseInt(LanguageUtils.formatNumber(currentYear)));
                            tvCopyrights.setText(copyrightText);

                            // The listener receives the exact text that was displayed.
                            tvCopyrights.setOnClickListener(new CopyrightClickListener(this, copyrightText, 2));
                            // Returning here is the only way out of onCreate that avoids the
                            // exception below.
                            return;
                        }
                        missingId = R.id.tvVersion;
                    } else {
                        missingId = R.id.tvCopyright;
                    }
                } else {
                    missingId = R.id.tvAboutDesciption;
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName expands missingId to its full
        // package:type/name form for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
