package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.quarirex.nanche.shubham.gita.bhagavad.R;

/** View binding of activity_main: only the root (the drawer layout) is read. */
public final class ActivityMainBinding {
    private final View root;

    private ActivityMainBinding(View root) {
        this.root = root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }

    public View getRoot() {
        return root;
    }
}
