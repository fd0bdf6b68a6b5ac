/*
 * Runs one of two sets of actions, chosen by kind, as an animation moves through its stages. Kind
 * 1 treats target as an ItemHolder: it disables actionView and shows overlayView when the
 * animation starts, then enables actionView again and hides the overlay when it ends. Kind 0
 * treats target as a plain View and sets it to GONE when the animation ends. On cancel and repeat,
 * both kinds only check that the animation argument is not null.
 */
package app.ui;

import android.view.View;

import app.syvidor.ui.ItemHolder;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatorActionListener
    implements android.animation.Animator.AnimatorListener {
  /**
   * The runtime type must match kind, an ItemHolder for 1 and a View for 0, or the cast in
   * onAnimationStart or onAnimationEnd throws ClassCastException.
   */
  public final Object target;
  public final int kind;

  public AnimatorActionListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onAnimationCancel(android.animation.Animator animation) {
    // Any kind other than 0 or 1 matches no case, so all four callbacks do nothing for it.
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
      case 1:
        Intrinsics.checkNotNullParameter(animation, "animation");
        ItemHolder holder = (ItemHolder) target;
        // This undoes the setEnabled(false) from onAnimationStart, so actionView stays disabled
        // only while the animation runs.
        holder.actionView.setEnabled(true);
        holder.overlayView.setVisibility(View.GONE);
        break;
      case 0:
        Intrinsics.checkNotNullParameter(animation, "animation");
        ((View) target).setVisibility(View.GONE);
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
        holder.overlayView.setVisibility(View.VISIBLE);
        break;
      case 0:
        Intrinsics.checkNotNullParameter(animation, "animation");
        break;
    }
  }
}
