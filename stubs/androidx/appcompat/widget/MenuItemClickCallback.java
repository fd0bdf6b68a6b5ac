// Stand-in for the dismiss listener androidx.appcompat.widget.PopupMenu sets on its MenuPopupHelper (AppCompat).
package androidx.appcompat.widget;

import android.widget.PopupWindow;

import androidx.appcompat.widget.PopupMenu;

/** Called when the popup closes; hands on to the popup menu's dismiss listener, if any. */
public final class MenuItemClickCallback implements PopupWindow.OnDismissListener {
    public final int kind;
    public final PopupMenu popup;

    public MenuItemClickCallback(int kind, PopupMenu popup) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        if (popup.onDismissListener instanceof PopupWindow.OnDismissListener) {
            ((PopupWindow.OnDismissListener) popup.onDismissListener).onDismiss();
        }
    }
}
