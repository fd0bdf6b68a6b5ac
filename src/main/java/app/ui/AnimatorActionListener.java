package app.ui;

import android.view.View;

import app.syvidor.ui.ItemHolder;

import com.google.android.gms.internal.play_billing.b2_2;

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
        b2_2.i(animation, "animation");
        break;
      case 1:
        b2_2.i(animation, "animation");
        break;
    }
  }

  @Override
  public void onAnimationEnd(android.animation.Animator animation) {
    switch (kind) {
      // This also runs after a cancel, so the action view is re-enabled and the overlay removed
      // either way.
      case 1:
        b2_2.i(animation, "animation");
        ItemHolder holder = (ItemHolder) target;
        holder.actionView.setEnabled(true);
        holder.overlayView.setVisibility(View.GONE);
        break;
      case 0:
        b2_2.i(animation, "animation");
        ((View) target).setVisibility(View.GONE);
        break;
    }
  }

  @Override
  public void onAnimationRepeat(android.animation.Animator animation) {
    switch (kind) {
      case 0:
        b2_2.i(animation, "animation");
        break;
      case 1:
        b2_2.i(animation, "animation");
        break;
    }
  }

  @Override
  public void onAnimationStart(android.animation.Animator animation) {
    switch (kind) {
      case 1:
        b2_2.i(animation, "animation");
        ItemHolder holder = (ItemHolder) target;
        holder.actionView.setEnabled(false);
        holder.overlayView.setVisibility(View.VISIBLE);
        break;
      case 0:
        b2_2.i(animation, "animation");
        break;
    }
  }
}
