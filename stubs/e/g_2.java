// Stand-in for AppCompat's ActionBarDrawerToggle: the toolbar's drawer button, turning with the drawer.
package e;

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

public class g_2 implements DrawerLayout.DrawerListener {
    public final Delegate a;
    public final DrawerLayout b;
    /** The button's icon; it turns as the drawer opens. */
    public final Drawable c;
    /** Content descriptions: open the drawer, close it. */
    public final int d = R.string.navigation_drawer_open;
    public final int e = R.string.navigation_drawer_close;
    /** Whether the missing-icon warning was given. */
    public boolean f;

    public g_2(Activity activity, DrawerLayout drawer, Toolbar toolbar) {
        a = new Delegate(toolbar);
        b = drawer;
        TypedArray colors = toolbar.getContext().obtainStyledAttributes(new int[]{android.R.attr.colorControlNormal});
        c = new Slider(colors.getColor(0, 0xFF000000), activity.getResources().getDisplayMetrics().density);
        colors.recycle();
        toolbar.setNavigationOnClickListener(v -> f());
    }

    /** Sets how far the icon is turned (0 closed, 1 open). */
    public void e(float position) {
        ((Slider) c).progress = position;
        c.invalidateSelf();
    }

    /** Opens the start drawer, or closes it when open. */
    public void f() {
        if (b.isDrawerOpen(GravityCompat.START)) {
            b.closeDrawers();
        } else {
            b.openDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        e(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        e(1f);
        a.toolbar.setNavigationContentDescription(e);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        e(0f);
        a.toolbar.setNavigationContentDescription(d);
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
        public boolean h() {
            return true;
        }

        /** Sets the navigation icon and its content description. */
        public void i(Drawable icon, int contentDescription) {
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
