package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quarirex.nanche.shubham.gita.bhagavad.R;

import app.gestures.ItemClickDetector;
import app.ui.PreferencesHolder;

/**
 * Attaches a click detector to every row of a RecyclerView and keeps itself in the view's tag
 * R.id.item_click_support, so it is found again instead of being added twice.
 */
public final class ItemClickSupport implements RecyclerView.OnChildAttachStateChangeListener {
    public final RecyclerView recyclerView;
    public PreferencesHolder onItemClickListener;
    private final ItemClickDetector detector = new ItemClickDetector(this);

    public ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        view.setOnClickListener(detector);
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }
}
