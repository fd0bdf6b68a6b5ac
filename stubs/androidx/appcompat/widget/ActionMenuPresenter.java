// Stand-in for AppCompat's ActionMenuPresenter: its menu mMenu, its callback mCallback and the id mOpenSubMenuId of the submenu being opened.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class ActionMenuPresenter {

    public MenuBuilder mMenu;
    public MenuPresenter.Callback mCallback;
    public int mOpenSubMenuId;

    public ActionMenuPresenter(MenuBuilder menu, MenuPresenter.Callback callback) {
        this.mMenu = menu;
        this.mCallback = callback;
    }
}
