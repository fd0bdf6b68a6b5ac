// Stand-in for AndroidX AppCompatActivity: toolbar as action bar, fragment manager, and AppCompatDelegate's night mode.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Toolbar;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends ComponentActivity {
    private FragmentManager fragmentManager;
    private int themeId;

    @Override
    protected void attachBaseContext(Context base) {
        if (AppCompatDelegate.sDefaultNightMode == 1 || AppCompatDelegate.sDefaultNightMode == 2) {
            Configuration override = new Configuration();
            override.uiMode = AppCompatDelegate.uiNight(base);
            base = base.createConfigurationContext(override);
        }
        super.attachBaseContext(base);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The mode may have changed since attachBaseContext (the splash sets it first thing): apply it in place.
        Resources res = getResources();
        int night = AppCompatDelegate.uiNight(this);
        if ((res.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != night) {
            Configuration config = new Configuration(res.getConfiguration());
            config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
            res.updateConfiguration(config, res.getDisplayMetrics());
            if (themeId != 0) {
                getTheme().applyStyle(themeId, true);
            }
        }
        // One process has one Application: screens of another one (an earlier run in this VM) are not this app's.
        AppCompatDelegate.activities.removeIf(activity -> activity.getApplication() != getApplication());
        AppCompatDelegate.activities.add(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setTheme(int resid) {
        super.setTheme(resid);
        themeId = resid;
    }

    @Override
    protected void onDestroy() {
        AppCompatDelegate.activities.remove(this);
        super.onDestroy();
    }

    /** As AppCompat declares it, without the framework's @Nullable: Kotlin callers get the type they ask for. */
    @Override
    public <T extends View> @android.annotation.NonNull T findViewById(int id) {
        return super.findViewById(id);
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBar(actionBar);
    }

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }
}
