/*
 * Inflates the Progress report layout through inflate, the only public way to build one, and keeps
 * its root and content view; getRoot gives the view the screen sets as its content.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.quarirex.nanche.shubham.gita.bhagavad.R;

/** View binding of the Progress report layout (activity_progress_report). */
public final class ProgressReportBinding {

    public final View root;
    public final View contentLayout;

    private ProgressReportBinding(View root) {
        this.root = root;
        this.contentLayout = root.findViewById(R.id.contentLayout);
    }

    public static ProgressReportBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching, so the caller decides where the root goes.
        return new ProgressReportBinding(inflater.inflate(R.layout.activity_progress_report, null, false));
    }

    public View getRoot() {
        return root;
    }
}
