/*
 * Fills the chapter rows from two parallel lists: the names given to the constructor and the
 * counts assigned later. Each row reads both lists at the same index.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quarirex.nanche.shubham.gita.bhagavad.R;

import java.util.ArrayList;

/** One row per chapter: its name and how many of its verses are favorites. */
public final class FavoriteAdhyayasAdapter extends ArrayAdapter<String> {

    public final int rowLayout;
    public ArrayList<String> names;
    /**
     * While this is null, every row shows 0. Once it is set, it needs at least as many entries as
     * names, because it is read by row position.
     */
    public ArrayList<Integer> counts;

    public FavoriteAdhyayasAdapter(Context context, int rowLayout, ArrayList<String> names) {
        super(context, rowLayout, names);
        this.rowLayout = rowLayout;
        this.names = names;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list supplies one and inflates a new row only
        // otherwise.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
        // A null entry also shows as 0.
        Integer count = counts != null ? counts.get(position) : null;
        ((TextView) row.findViewById(R.id.tvAdhyayaName)).setText(names.get(position));
        ((TextView) row.findViewById(R.id.tvFavoriteCount)).setText(String.valueOf(count != null ? count : 0));
        return row;
    }
}
