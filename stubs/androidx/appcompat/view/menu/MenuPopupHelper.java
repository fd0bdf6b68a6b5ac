// Stand-in for androidx.appcompat.view.menu.MenuPopupHelper (AppCompat), shown through framework android.widget.PopupMenu.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.PopupWindow;

import androidx.appcompat.widget.MenuPresenterCallback;

/** Shows the builder's items in a popup at the anchor; a tap goes to the builder's callback, closing to mOnDismissListener. */
public final class MenuPopupHelper {
    /**
     * This stub draws the menu with the framework PopupMenu. It copies the builder's items into
     * that menu and ignores overflowOnly. AppCompat instead builds its own popup straight from the
     * builder.
     */
    public int mDropDownGravity = Gravity.START;
    public Object mOnDismissListener;
    public View mAnchorView;
    private final int styleAttr;
    private final int styleRes;
    private final Context context;
    private final MenuBuilder builder;
    private PopupMenu popup;

    public MenuPopupHelper(int styleAttr, int styleRes, Context context, View anchor, MenuBuilder builder, boolean overflowOnly) {
        TypedValue value = new TypedValue();
        this.styleAttr = context.getTheme().resolveAttribute(styleAttr, value, true) ? styleAttr : android.R.attr.popupMenuStyle;
        this.styleRes = styleRes;
        this.context = context;
        this.mAnchorView = anchor;
        this.builder = builder;
    }

    /**
     * This check only tests that a popup was shown and has not been dismissed yet. AppCompat asks
     * its popup window whether it is showing.
     */
    public boolean isShowing() {
        return popup != null;
    }

    /**
     * x, y, useOffsets and showTitle are all ignored here. AppCompat shifts the popup by x and y
     * when useOffsets is set, and can show the menu's header title.
     */
    public void show(int x, int y, boolean useOffsets, boolean showTitle) {
        PopupMenu p = new PopupMenu(context, mAnchorView, mDropDownGravity, styleAttr, styleRes);
        Menu target = p.getMenu();
        for (int n = 0; n < builder.menu.size(); n++) {
            MenuItem item = builder.menu.getItem(n);
            target.add(item.getGroupId(), item.getItemId(), item.getOrder(), item.getTitle())
                    .setIcon(item.getIcon()).setEnabled(item.isEnabled()).setVisible(item.isVisible());
        }
        p.setOnMenuItemClickListener(item -> builder.mCallback instanceof MenuPresenterCallback
                && ((MenuPresenterCallback) builder.mCallback).onMenuItemSelected(builder, item));
        p.setOnDismissListener(menu -> {
            popup = null;
            if (mOnDismissListener instanceof PopupWindow.OnDismissListener) {
                ((PopupWindow.OnDismissListener) mOnDismissListener).onDismiss();
            }
        });
        popup = p;
        p.show();
    }
}
