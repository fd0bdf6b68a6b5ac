// Stand-in for AppCompat's MenuPresenter; only its Callback is used: a menu closed, a submenu about to open.
package androidx.appcompat.view.menu;

public interface MenuPresenter {

    interface Callback {

        void onCloseMenu(MenuBuilder menu, boolean allMenusClosing);

        boolean onOpenSubMenu(MenuBuilder menu);
    }
}
