package app.ui;

import android.view.View;

import app.syvidor.ui.ItemHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 1 expects an ItemHolder target and kind 0 a View; any other target type throws
 * ClassCastException at the cast. Other kinds do nothing.
 */
public final class AnimatorActionListener
    implements android.animation.Animator.AnimatorListener {
  public final Object target;
  public final int kind;

  public AnimatorActionListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onAnimationCancel(android.animation.Animator animation) {
    switch (kind) {
      case 0:
        Intrinsics.checkNotNullParameter(animation, "animation");
        break;
      case 1:
        Intrinsics.checkNotNullParameter(animation, "animation");
        break;
    }
  }

  @Override
  public void onAnimationEnd(android.animation.Animator animation) {
    switch (kind) {
      // This also runs after a cancel, so the action view is re-enabled and the overlay removed
      // either way.
      case 1:
        Intrinsics.checkNotNullParameter(animation, "animation");
        ItemHolder holder = (ItemHolder) target;
        holder.actionView.setEnabled(true);
        // 8 is View.GONE and 0 is View.VISIBLE.
        holder.overlayView.setVisibility(8);
        break;
      case 0:
        Intrinsics.checkNotNullParameter(animation, "animation");
        ((View) target).setVisibility(8);
        break;
    }
  }

  @Override
  public void onAnimationRepeat(android.animation.Animator animation) {
    switch (kind) {
      case 0:
        Intrinsics.checkNotNullParameter(animation, "animation");
        break;
      case 1:
        Intrinsics.checkNotNullParameter(animation, "animation");
        break;
    }
  }

  @Override
  public void onAnimationStart(android.animation.Animator animation) {
    switch (kind) {
      case 1:
        Intrinsics.checkNotNullParameter(animation, "animation");
        ItemHolder holder = (ItemHolder) target;
        holder.actionView.setEnabled(false);
        holder.overlayView.setVisibility(0);
        break;
      case 0:
        Intrinsics.checkNotNullParameter(animation, "animation");
        break;
    }
  }
}
