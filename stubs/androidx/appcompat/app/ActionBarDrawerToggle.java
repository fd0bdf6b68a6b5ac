// Stand-in for AppCompat's ActionBarDrawerToggle: the toolbar's drawer button, turning with the drawer.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toolbar;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.quarirex.nanche.shubham.gita.bhagavad.R;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public final Delegate mActivityImpl;
    public final DrawerLayout mDrawerLayout;
    /** The button's icon; it turns as the drawer opens. */
    public final Drawable mSlider;
    /** Content descriptions: open the drawer, close it. */
    public final int mOpenDrawerContentDescRes = R.string.navigation_drawer_open;
    public final int mCloseDrawerContentDescRes = R.string.navigation_drawer_close;
    /** Whether the missing-icon warning was given. */
    public boolean mWarnedForDisplayHomeAsUp;

    /**
     * Takes no content-description arguments, unlike AppCompat's five-argument Toolbar
     * constructor, and uses the two fixed strings instead.
     */
    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar) {
        mActivityImpl = new Delegate(toolbar);
        mDrawerLayout = drawer;
        TypedArray colors = toolbar.getContext().obtainStyledAttributes(new int[]{android.R.attr.colorControlNormal});
        mSlider = new Slider(colors.getColor(0, 0xFF000000), activity.getResources().getDisplayMetrics().density);
        colors.recycle();
        toolbar.setNavigationOnClickListener(v -> toggle());
    }

    /** Sets how far the icon is turned (0 closed, 1 open). */
    public void setPosition(float position) {
        ((Slider) mSlider).progress = position;
        mSlider.invalidateSelf();
    }

    /** Opens the start drawer, or closes it when open. */
    public void toggle() {
        // Closes every drawer through closeDrawers, whereas AppCompat checks isDrawerVisible and
        // the lock mode and closes only the start drawer.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawers();
        } else {
            mDrawerLayout.openDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        setPosition(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1f);
        mActivityImpl.toolbar.setNavigationContentDescription(mCloseDrawerContentDescRes);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0f);
        mActivityImpl.toolbar.setNavigationContentDescription(mOpenDrawerContentDescRes);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    public static class Delegate {
        final Toolbar toolbar;

        Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Whether the navigation button can show. */
        public boolean isNavigationVisible() {
            return true;
        }

        /** Sets the navigation icon and its content description. */
        public void setActionBarUpIndicator(Drawable icon, int contentDescription) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(contentDescription);
        }
    }

    /** Three bars, turned half a turn when the drawer is open. */
    static class Slider extends Drawable {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final int size;
        float progress;

        Slider(int color, float density) {
            paint.setColor(color);
            size = (int) (24 * density);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect r = getBounds();
            float unit = r.height() / 12f;
            canvas.save();
            // Spins three bars, whereas AppCompat's DrawerArrowDrawable morphs them into an arrow.
            canvas.rotate(180 * progress, r.exactCenterX(), r.exactCenterY());
            for (int i = 0; i < 3; i++) {
                float y = r.top + unit * (3 + 3 * i);
                canvas.drawRect(r.left + 3 * unit, y - unit / 2, r.right - 3 * unit, y + unit / 2, paint);
            }
            canvas.restore();
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
