// Stand-in for AppCompat's PopupMenu (androidx.appcompat.widget.PopupMenu): its context, menu, anchor, popup helper and listeners, set by the caller.
package androidx.appcompat.widget;

/**
 * The nav-header popup menu in MainActivity: context, menu, anchor view, popup helper, item-click
 * listener and dismiss listener.
 */
public final class PopupMenu {
    public Object context;
    public Object menu;
    public Object anchor;
    public Object popup;
    public Object menuItemClickListener;
    public Object onDismissListener;
}
