/*
 * Shows the favorite verses of one chapter, or an empty-state animation when there are none. The
 * chapter number comes from the launching intent. A per-chapter SharedPreferences file is scanned
 * for true "Favorite" flags, each hit becomes a "chapter.verse" string, and the list is handed to
 * SyvidorAdapter. The options menu goes up to FavoriteAdhyayas or opens a reset confirmation whose
 * buttons are ResetShlokasListener instances. The static returnToMain flag, cleared in onCreate,
 * decides whether Back also opens MainActivity.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.appactivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import app.menu.LanguageUtils;
import com.quarirex.nanche.shubham.gita.bhagavad.ResourceUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.turingtechnologies.materialscrollbar.DragScrollBar;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.menu.AppConstants;
import app.menu.LanguageSettings;
import app.menu.ThemeUtils;

import app.ui.ResetShlokasListener;

import app.syvidor.ui.SyvidorAdapter;
import app.utils.StringUtils;

import com.turingtechnologies.materialscrollbar.MaterialScrollBar;
import com.turingtechnologies.materialscrollbar.ScrollIndicator;

public class FavoriteShlokas extends AppCompatActivity {
    /**
     * Public and static, so every instance shares it and other classes can set it; onCreate clears
     * it, and onBackPressed reads it and clears it again.
     */
    public static boolean returnToMain = false;
    public Integer adhyayaNumber;
    /**
     * Raw list holding String keys of the form "chapter.verse", e.g. "2.5", in ascending verse
     * order.
     */
    public ArrayList favoriteShlokas;
    public RecyclerView recyclerView;
    public MaterialToolbar toolbar;
    public LottieAnimationView emptyAnimation;
    public DragScrollBar scrollBar;

    @SuppressLint("ResourceType")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE blocks screenshots and screen recording and blanks this window in the
        // recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        boolean languageChanged = LanguageSettings.languageChanged;
        // The language is applied before super.onCreate so views inflated afterwards pick up the
        // chosen locale.
        LanguageUtils.applyLanguage(this);
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the cast when setting the content view requires the layout root
        // to be a LinearLayout.
        View rootView = getLayoutInflater().inflate(R.layout.activity_favorites_shlokas, null, false);
        //every required view has to be present in the inflated layout
        int missingId = R.id.av_search_not_found;
        // The checks run in a fixed order: animation, scroll bar, recycler, toolbar. Setup runs
        // only when all four are present.
        if ((LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.av_search_not_found) != null) {
            if ((DragScrollBar) ViewBindings.findChildViewById(rootView, R.id.dragScrollBar) != null) {
                if ((RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView) != null) {
                    if ((MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar) != null) {
                        setContentView((LinearLayout) rootView);
                        // findViewById works here only because setContentView has just run; the
                        // toolbar field is assigned and installed as the action bar in one step.
                        setSupportActionBar(toolbar = findViewById(R.id.toolbar));
                        ResourceUtils.tintToolbarIcons(toolbar, ThemeUtils.resolveThemeAttr(this,R.attr.colorPrimaryInverse),this);
                        returnToMain = false;
                        //set up elements from the XML layout
                        recyclerView = findViewById(R.id.recyclerView);
                        emptyAnimation = findViewById(R.id.av_search_not_found);
                        scrollBar = findViewById(R.id.dragScrollBar);
                        //receive variables from the calling activity
                        Intent intent = getIntent();
                        // Defaults to 1 when the extra is absent; it is used as a 1-based chapter
                        // number and read at position adhyayaNumber - 1 in the AppConstants
                        // collections.
                        adhyayaNumber = intent.getIntExtra("EXTRA_FAVORITES_ADHYAYA",1);
                        //retrieve favorite status of the shlokas for this Adhyaya as an array list
                        String favoritesPrefsName = "CHECKED_FAVORITES_ADHYAYA" + adhyayaNumber;
                        // Each chapter has its own preferences file, e.g. chapter 3 reads
                        // "CHECKED_FAVORITES_ADHYAYA3".
                        SharedPreferences checkedFavoritesShlokas = getSharedPreferences(favoritesPrefsName + "", Context.MODE_PRIVATE);
                        favoriteShlokas = new ArrayList();
                        // The bound is inclusive and is read at index adhyayaNumber - 1. Index i
                        // is labelled syvidor i + 1, e.g. i = 4 in adhyaya 2 gives "2.5". A missing
                        // key counts as not favorite.
                        for (int i = 0; i <= AppConstants.chapterVerseCounts.get(adhyayaNumber - 1); i++)
                            if (checkedFavoritesShlokas.getBoolean(StringUtils.concat("Favorite", i) + "",false)){
                                // Appending in loop order keeps the list sorted by verse number.
                                String syvidorKey = adhyayaNumber + "." + (i + 1);
                                favoriteShlokas.add(syvidorKey);
                            }
                        // ActionBar
                        ActionBar actionBar = getSupportActionBar();
                        // getSupportActionBar can return null, so the up arrow and title are set
                        // only when a bar exists.
                        if (actionBar != null){
                            actionBar.setDisplayHomeAsUpEnabled(true);
                            actionBar.setTitle(AppConstants.chapterTitles.get(adhyayaNumber - 1));
                        }
                        //set up recycler view
                        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                        recyclerView.setLayoutManager(layoutManager);
                        // With no favorites, no adapter or scroll indicator is attached; only the
                        // animation is shown.
                        if (favoriteShlokas.isEmpty()) {
                            recyclerView.setVisibility(View.GONE);
                            emptyAnimation.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setAdapter(new SyvidorAdapter(this, favoriteShlokas));
                            scrollBar.setIndicator(new ScrollIndicator(this));
                            MaterialScrollBar bar = scrollBar;
                            // The handle color is always stored on the bar but painted onto the
                            // handle view only when applyHandleColor is set.
                            int barColor = bar.handleColor = getResources().getColor(R.color.dark_saffron);
                            if (bar.applyHandleColor) {
                                bar.handle.setBackgroundColor(barColor);
                            }
                        }
                        // Returning here skips the exception at the end, which is reached only
                        // when a required view is missing.
                        return;
                    }
                    missingId = R.id.toolbar;
                } else {
                    missingId = R.id.recyclerView;
                }
            } else {
                missingId = R.id.dragScrollBar;
            }
        }
        // Turns the numeric id into its full resource name for the exception message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.favorite_syvidor_action_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The intent is built for every item but used only for the up arrow; CLEAR_TOP closes any
        // activities above an existing FavoriteAdhyayas.
        Intent backIntent = new Intent(this, FavoriteAdhyayas.class);
        backIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        switch (item.getItemId()) {
            case android.R.id.home:
                startActivity(backIntent);
                finish();
                return true;
            // Yes and No both get a ResetShlokasListener bound to this activity, with mode 1 and
            // mode 0 respectively.
            case R.id.reset_favorites:
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                builder.setTitle(getString(R.string.reset_progress));
                builder.setMessage(getString(R.string.do_you_want_to_reset_your_favorites_for_this_chapter));
                int iconColor = ThemeUtils.resolveThemeAttr(this,R.attr.colorOnBackground);
                Drawable icon = ContextCompat.getDrawable(this, R.drawable.ic_auto_renew_reset);
                if (icon != null) {
                    // SRC_IN recolors the icon's opaque pixels with the theme color and keeps its
                    // transparency.
                    icon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
                }
                builder.setIcon(icon);
                builder.setPositiveButton(getString(R.string.yes), new ResetShlokasListener(this, 1));
                builder.setNegativeButton(getString(R.string.no), new ResetShlokasListener(this, 0));
                builder.create().show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onBackPressed(){
        // Only when the flag is set, MainActivity is opened on top of a cleared stack, and the
        // flag is reset so a later Back does not repeat this.
        if (returnToMain) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
            returnToMain = false;
        }
        finish();
        super.onBackPressed();
    }
}
