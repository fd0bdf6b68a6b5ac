// Stand-in for androidx.appcompat.view.SupportMenuInflater (AppCompat), over android.view.MenuInflater.
package inflater;

import android.content.Context;
import android.view.MenuInflater;

import menu.PopupMenuBuilder;

public final class MenuXmlInflater {
    private final MenuInflater inflater;

    public MenuXmlInflater(Context context) {
        this.inflater = new MenuInflater(context);
    }

    public void inflate(int menuRes, PopupMenuBuilder menu) {
        inflater.inflate(menuRes, menu.menu);
    }
}
