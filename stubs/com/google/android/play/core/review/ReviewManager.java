// Stand-in for com.google.android.play.core.review.ReviewManager (Play In-App Review): no Play Store behind it.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import tasks.TaskImpl;

public class ReviewManager {
    public final Context context;

    public ReviewManager(Context context) {
        this.context = context;
    }

    /** Without a store the request fails. */
    public TaskImpl requestReviewFlow() {
        TaskImpl task = new TaskImpl();
        task.setException(new Exception("Review flow unavailable: no Play Store for " + context.getPackageName()));
        return task;
    }

    /** The launch task always completes, whether or not a review was shown. */
    public TaskImpl launchReviewFlow(Activity activity, Object reviewInfo) {
        TaskImpl task = new TaskImpl();
        task.setResult(null);
        return task;
    }
}
