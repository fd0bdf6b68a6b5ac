// Stand-in for AppCompat's MenuPresenter.Callback: a menu closed, a submenu about to open.
package j;

public interface b0_2 {

    void b(o_2 menu, boolean allMenusClosing);

    boolean e(o_2 menu);
}
