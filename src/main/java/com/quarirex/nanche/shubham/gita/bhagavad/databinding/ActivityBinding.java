package com.quarirex.nanche.shubham.gita.bhagavad.databinding;

import android.view.View;

/** View binding holder: the inflated root and up to six of its views, in the caller's order. */
public final class ActivityBinding {

    public final View root;
    public final Object first, second, third, fourth, fifth, sixth;

    public ActivityBinding(View root, Object first, Object second, Object third, Object fourth, Object fifth, Object sixth) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    public View getRoot() {
        return root;
    }
}
