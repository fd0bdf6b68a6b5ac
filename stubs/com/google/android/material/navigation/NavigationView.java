// Stand-in for Material's NavigationView (and its OnNavigationItemSelectedListener): a scrolling drawer list of header views and menu item rows.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.quarirex.nanche.shubham.gita.bhagavad.R;

import java.util.ArrayList;

import app.gms.common.DelegateHolder;

public class NavigationView extends FrameLayout {
    /** The item-selected listener; DelegateHolder.onMenuItemSelected reads it. */
    public OnNavigationItemSelectedListener listener;
    private final Menu menu;
    private final LinearLayout list;
    private final ArrayList<View> headers = new ArrayList<>();
    private final ArrayList<View> rows = new ArrayList<>();

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            TypedArray background = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
            setBackgroundColor(background.getColor(0, 0xFFFFFFFF));
            background.recycle();
        }
        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        menu = new PopupMenu(context, this).getMenu();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavigationView);
        int header = a.getResourceId(R.styleable.NavigationView_headerLayout, 0);
        int menuRes = a.getResourceId(R.styleable.NavigationView_menu, 0);
        a.recycle();
        if (header != 0) {
            View view = LayoutInflater.from(context).inflate(header, list, false);
            headers.add(view);
            list.addView(view);
        }
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        // Rows are built once, from the menu as it stands at construction. Items added to
        // getMenu() later get no row here, whereas Material's NavigationView updates its list for
        // them.
        addRows(menu);
    }

    private void addRows(Menu items) {
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = items.getItem(i);
            LinearLayout row = new LinearLayout(getContext());
            row.setTag(item);
            row.setGravity(android.view.Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            View action = item.getActionView();
            if (action != null) {
                row.addView(action);
            }
            row.setVisibility(item.isVisible() ? VISIBLE : GONE);
            if (item.hasSubMenu()) {
                title.setAlpha(0.6f);
                list.addView(row);
                addRows(item.getSubMenu());
            } else {
                row.setOnClickListener(v -> select(item));
                rows.add(row);
                list.addView(row);
            }
        }
        refreshChecked();
    }

    /** An item tap goes to the app's drawer handler; a handled checkable item becomes the checked one. */
    private void select(MenuItem item) {
        // The tap goes through DelegateHolder, not through the listener's onNavigationItemSelected
        // as in Material, whose listener interface declares that method.
        boolean handled = new DelegateHolder(1, this).onMenuItemSelected(new MenuBuilder(menu), item);
        if (handled && item.isCheckable()) {
            setCheckedItem(item.getItemId());
        }
    }

    private void refreshChecked() {
        for (View row : rows) {
            row.setBackgroundColor(((MenuItem) row.getTag()).isChecked() ? 0x33808080 : 0);
        }
    }

    /** Saves only itself: the rows share view ids, so their states are never frozen or restored. */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    public Menu getMenu() {
        return menu;
    }

    public View getHeaderView(int index) {
        // An index with no header throws IndexOutOfBoundsException here, where Material returns
        // null.
        return headers.get(index);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCheckedItem(int id) {
        MenuItem item = menu.findItem(id);
        if (item != null) {
            item.setChecked(true);
            refreshChecked();
        }
    }

    /** The app's handler is DelegateHolder.onMenuItemSelected, so no method here. */
    public interface OnNavigationItemSelectedListener {
    }
}
