// Stand-in for the dismiss listener androidx.appcompat.widget.PopupMenu sets on its MenuPopupHelper (AppCompat).
package androidx.appcompat.widget;

import android.widget.PopupWindow;

import com.google.android.gms.internal.ads.fl0;

/** Called when the popup closes; hands on to the popup holder's dismiss listener (slot m), if any. */
public final class MenuItemClickCallback implements PopupWindow.OnDismissListener {
    public final int kind;
    public final fl0 popup;

    public MenuItemClickCallback(int kind, fl0 popup) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        if (popup.m instanceof PopupWindow.OnDismissListener) {
            ((PopupWindow.OnDismissListener) popup.m).onDismiss();
        }
    }
}
