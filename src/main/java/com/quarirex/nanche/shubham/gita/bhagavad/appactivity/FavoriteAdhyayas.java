/*
 * Shows the chapters with how many verses of each are marked favorite, and can switch to a
 * RecyclerView of the favorite verse keys. onCreate binds the views by hand, then reads one
 * SharedPreferences file per chapter to fill favoriteCounts and favoriteKeys. onPrepareOptionsMenu
 * shows the list or the RecyclerView according to the static isGridView, which the view-format
 * item flips before calling invalidateOptionsMenu. Back and up start MainActivity depending on
 * FavoriteShlokas.returnToMain and shouldReturnToMain before finishing, and the reset item asks
 * for confirmation in a dialog.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.appactivity;

import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import app.menu.LanguageUtils;
import com.quarirex.nanche.shubham.gita.bhagavad.ResourceUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.turingtechnologies.materialscrollbar.DragScrollBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import com.quarirex.nanche.shubham.gita.bhagavad.databinding.ActivityBinding;
import app.ui.AdhyayaItemClickListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.ui.FavoriteAdhyayasAdapter;

import app.menu.AppConstants;
import app.menu.LanguageSettings;
import app.menu.ThemeManager;
import app.menu.ThemeUtils;

import app.syvidor.ui.SyvidorAdapter;

import app.ui.ResetAdhyayasListener;
import app.utils.StringUtils;

import com.turingtechnologies.materialscrollbar.MaterialScrollBar;
import com.turingtechnologies.materialscrollbar.ScrollIndicator;

/**
 * This class represents the Favorite Adhyayas screen in the application.
 * It displays a list of adhyayas (chapters) marked as favorites and allows
 * the user to toggle between different view modes, reset favorites, and navigate
 * to individual adhyayas.
 */
public class FavoriteAdhyayas extends AppCompatActivity {

    /**
     * Static, so the chosen mode is shared by every instance and survives recreating the activity
     * while the process lives; onPrepareOptionsMenu reads it.
     */
    public static boolean isGridView;
    /**
     * When true, back navigation starts MainActivity even if FavoriteShlokas.returnToMain is set;
     * it is cleared each time this screen starts MainActivity.
     */
    public static boolean shouldReturnToMain;

    public ActivityBinding binding;
    public ListView listView;
    public RecyclerView recyclerView;
    public LottieAnimationView notFoundAnimation;
    /**
     * Holds the keys of every favorite verse in chapter order, then verse order; the RecyclerView
     * adapter is built from this list.
     */
    public ArrayList<String> favoriteKeys;
    /**
     * Holds one favorite count per chapter, indexed from 0, and is handed to the list adapter.
     */
    public ArrayList<Integer> favoriteCounts;
    public DragScrollBar dragScrollBar;
    public MaterialToolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE stops screenshots and screen recording of this window and blanks it in the
        // recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        boolean languageChanged = LanguageSettings.languageChanged;

        // Applied before super.onCreate and inflation, so its effect on this context is in place
        // for the views below.
        LanguageUtils.applyLanguage(this);

        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_favorite_adhyayas, null, false);
        // missingId is set before the first three lookups, and the last three set it in their else
        // branches instead, so the message always names the view that was absent.
        int missingId = R.id.av_search_not_found;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.av_search_not_found);
        if (animationView != null) {
            missingId = R.id.contentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.contentLayout);
            if (contentLayout != null) {
                missingId = R.id.dragScrollBar;
                DragScrollBar scrollBar = (DragScrollBar) ViewBindings.findChildViewById(view, R.id.dragScrollBar);
                if (scrollBar != null) {
                    ListView foundListView = (ListView) ViewBindings.findChildViewById(view, R.id.listView);
                    if (foundListView != null) {
                        RecyclerView foundRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                        if (foundRecyclerView != null) {
                            MaterialToolbar foundToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (foundToolbar != null) {
                                LinearLayout root = (LinearLayout) view;
                                // Positions matter: field first is the animation view and second
                                // is the content layout, which the night-mode code below relies
                                // on.
                                binding = new ActivityBinding(root, animationView, contentLayout, scrollBar, foundListView, foundRecyclerView, foundToolbar);
                                setContentView(root);

                                if (ThemeManager.getNightMode(this) == Configuration.UI_MODE_NIGHT_YES) {
                                    ((LinearLayout) binding.second).setBackgroundColor(ContextCompat.getColor(this, android.R.color.background_dark));
                                }

                                setSupportActionBar(findViewById(R.id.toolbar));

                                toolbar = findViewById(R.id.toolbar);
                                ResourceUtils.tintToolbarIcons(toolbar, ThemeUtils.resolveThemeAttr(this, R.attr.colorPrimaryInverse), this);

                                ActionBar actionBar = getSupportActionBar();
                                if (actionBar != null) {
                                    actionBar.setDisplayHomeAsUpEnabled(true);
                                    actionBar.setTitle(getString(R.string.favorites));
                                }

                                listView = findViewById(R.id.listView);
                                recyclerView = findViewById(R.id.recyclerView);
                                notFoundAnimation = findViewById(R.id.av_search_not_found);

                                // Pre-filled with 18 null entries so that set(index, count) can
                                // write each chapter's slot; an index past 17 would throw
                                // IndexOutOfBoundsException.
                                favoriteCounts = new ArrayList<>(Arrays.asList(new Integer[18]));
                                favoriteKeys = new ArrayList<>();

                                for (int adhyayaIndex = 0; adhyayaIndex < AppConstants.chapterVerseCounts.size(); adhyayaIndex++) {
                                    int adhyayaNumber = adhyayaIndex + 1;
                                    // Each chapter has its own private preferences file; for
                                    // example, chapter 3 reads CHECKED_FAVORITES_ADHYAYA3.
                                    SharedPreferences prefs = this.getSharedPreferences("CHECKED_FAVORITES_ADHYAYA" + adhyayaNumber, MODE_PRIVATE);
                                    int count = 0;

                                    // The bound is inclusive: with a stored count of 20,
                                    // verseIndex runs from 0 through 20 and checks 21 keys.
                                    for (int verseIndex = 0; verseIndex <= (Integer) AppConstants.chapterVerseCounts.get(adhyayaIndex); verseIndex++) {
                                        // Keys that were never written read as false, so unmarked
                                        // verses are simply not counted.
                                        boolean isFavorite = prefs.getBoolean(String.valueOf(StringUtils.concat("Favorite", verseIndex)), false);

                                        if (isFavorite) {
                                            count++;
                                            // Syvidor keys are 1-based. For example, adhyaya 2 with
                                            // verseIndex 0 gives "2.1".
                                            String syvidorNumber = adhyayaNumber + "." + (verseIndex + 1);
                                            favoriteKeys.add(syvidorNumber);
                                        }
                                    }

                                    // Overwrites the null placeholder at this chapter's 0-based
                                    // slot, so chapter 1 lands at index 0.
                                    favoriteCounts.set(adhyayaIndex, count);
                                }

                                FavoriteAdhyayasAdapter customAdapter = new
                                        FavoriteAdhyayasAdapter(this, R.layout.listview_favorite_adhyayas_layout, AppConstants.chapterNames);
                                // counts is the same list filled above, not a copy, so the adapter
                                // shows these totals.
                                customAdapter.names = AppConstants.chapterNames;
                                customAdapter.counts = favoriteCounts;
                                listView.setAdapter(customAdapter);

                                listView.setOnItemClickListener(new AdhyayaItemClickListener(this, 2));
                                // The layout manager is attached once here; the adapter is
                                // attached later, each time onPrepareOptionsMenu runs in grid
                                // mode.
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                                recyclerView.setLayoutManager(linearLayoutManager);
                                dragScrollBar = findViewById(R.id.dragScrollBar);

                                // With no favorites, the not-found animation replaces the
                                // RecyclerView; onPrepareOptionsMenu runs later and, in grid mode,
                                // makes the RecyclerView visible again.
                                if (favoriteKeys.isEmpty()) {
                                    recyclerView.setVisibility(View.GONE);
                                    notFoundAnimation.setVisibility(View.VISIBLE);
                                } else {
                                    // The scroll indicator and handle color are set up only when
                                    // there are favorites to scroll.
                                    dragScrollBar.setIndicator(new ScrollIndicator(this));
                                    MaterialScrollBar scrollBarView = dragScrollBar;
                                    int handleColor = scrollBarView.handleColor = getResources().getColor(R.color.dark_saffron);
                                    // The color is always stored on the scrollbar but painted onto
                                    // the handle only when applyHandleColor is set.
                                    if (scrollBarView.applyHandleColor) {
                                        scrollBarView.handle.setBackgroundColor(handleColor);
                                    }
                                }
                                return;
                            }
                            missingId = R.id.toolbar;
                        } else {
                            missingId = R.id.recyclerView;
                        }
                    } else {
                        missingId = R.id.listView;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // missingId.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Handles the selection of item options from the menu.
     *
     * @param item The selected menu option.
     * @return `true` if the selected option is handled, otherwise the superclass result.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        if (id == android.R.id.home) {
            // Up starts MainActivity with NEW_TASK and CLEAR_TOP only when
            // FavoriteShlokas.returnToMain is false. Unlike back, it ignores shouldReturnToMain,
            // and in both branches this screen then finishes.
            if (!FavoriteShlokas.returnToMain) {
                startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                shouldReturnToMain = false;
            }
            finish();
            return true;
        } else if (id == R.id.view_format) {
            // Flipping the flag alone changes nothing on screen; invalidateOptionsMenu leads to
            // onPrepareOptionsMenu, which swaps the views and the icon.
            isGridView = !isGridView;

            invalidateOptionsMenu();
            return true;
        } else if (id == R.id.reset_favorites) {
            MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(this);
            alertDialog.setTitle(getString(R.string.reset_favorites));
            alertDialog.setMessage(getString(R.string.do_you_want_to_reset_your_favorites));

            // The icon is tinted with the theme's colorOnBackground; SRC_IN keeps the icon's shape
            // and alpha and replaces its colors.
            int colorOnBackground = ThemeUtils.resolveThemeAttr(this, R.attr.colorOnBackground);
            Drawable resetIcon = ContextCompat.getDrawable(this, R.drawable.ic_auto_renew_reset);
            if (resetIcon != null) {
                resetIcon.setColorFilter(colorOnBackground, PorterDuff.Mode.SRC_IN);
            }
            alertDialog.setIcon(resetIcon);

            // Both buttons use ResetAdhyayasListener with this activity and are told apart only by
            // the second argument: 1 for yes and 0 for no.
            alertDialog.setPositiveButton(getString(R.string.yes), new ResetAdhyayasListener(this, 1));
            alertDialog.setNegativeButton(getString(R.string.no), new ResetAdhyayasListener(this, 0));
            alertDialog.create().show();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Handles the back button press, returning to the main screen when needed.
     */
    @Override
    public final void onBackPressed() {
        // Back starts MainActivity when shouldReturnToMain is set or FavoriteShlokas.returnToMain
        // is not, and clears shouldReturnToMain in that case.
        if (shouldReturnToMain || !FavoriteShlokas.returnToMain) {
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            shouldReturnToMain = false;
        }
        finish();
        super.onBackPressed();
    }

    /**
     * Inflates the options menu.
     *
     * @param menu The options menu to inflate.
     * @return `true`.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.favorite_adhyaya_action_menu, menu);
        return true;
    }

    /**
     * Prepares the options menu to display the appropriate icons based on the current view format.
     *
     * @param menu The options menu to prepare.
     * @return the result of the superclass call.
     */
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.view_format).setIcon((isGridView) ? R.drawable.ic_view_list_on : R.drawable.ic_view_stream_on);

        if (isGridView) {
            listView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A new SyvidorAdapter over favoriteKeys is built every time the menu is prepared in
            // grid mode, so it shows the keys collected in onCreate.
            SyvidorAdapter adapter = new SyvidorAdapter(this, favoriteKeys);
            recyclerView.setAdapter(adapter);
            // The drag scrollbar is shown and hidden together with the RecyclerView.
            dragScrollBar.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            dragScrollBar.setVisibility(View.GONE);
        }

        return super.onPrepareOptionsMenu(menu);
    }
}
