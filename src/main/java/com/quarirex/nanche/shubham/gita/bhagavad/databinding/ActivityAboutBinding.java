package com.quarirex.nanche.shubham.gita.bhagavad.databinding;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

/** View binding of the About layout (activity_about), filled in by About. */
public final class ActivityAboutBinding {
    public LinearLayout root;
    public ScrollView contentLayout;
    public MaterialToolbar toolbar;
    public MaterialTextView tvAboutDesciption;
    public MaterialTextView tvCopyright;
    public MaterialTextView tvVersion;
}
