// Stand-in for AppCompat's PopupMenu (androidx.appcompat.widget.PopupMenu): its context, menu, anchor, popup helper and listeners, set by the caller.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

/**
 * The nav-header popup menu in MainActivity: context, menu, anchor view, popup helper, item-click
 * listener and dismiss listener.
 */
public final class PopupMenu {
    public Context context;
    public MenuBuilder menu;
    public View anchor;
    public MenuPopupHelper popup;
    public Object menuItemClickListener;
    public Object onDismissListener;
}
