/*
 * When kind is 6, builds and shows the reset confirmation dialog. Both buttons get a
 * ProgressResetListener wrapping this listener and are told apart by its mode, so the reset itself
 * happens there. Other kinds ignore clicks.
 */
package app.ui;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.ProgressReport;

import app.menu.ThemeUtils;
import app.ui.ProgressResetListener;

/**
 * Kind 6: the Progress report's reset button. It asks for confirmation; yes resets through
 * ProgressResetListener(this, 1), no dismisses through ProgressResetListener(this, 0).
 */
public final class ResetProgressClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ResetProgressClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 6) {
            // For kind 6 the target must be a ProgressReport, or the cast fails.
            ProgressReport report = (ProgressReport) target;
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(report);
            builder.setTitle(report.getString(R.string.reset_progress));
            builder.setMessage(report.getString(R.string.do_you_want_to_reset_your_progress));
            Drawable icon = report.getDrawable(R.drawable.ic_auto_renew_reset);
            // The icon is tinted only when it is found; a null icon is passed to setIcon as is.
            if (icon != null) {
                // SRC_IN keeps the icon's shape but paints it in the theme's colorOnBackground, so
                // it matches the text in both light and dark themes.
                icon.setColorFilter(ThemeUtils.resolveThemeAttr(report, R.attr.colorOnBackground), PorterDuff.Mode.SRC_IN);
            }
            builder.setIcon(icon);
            builder.setPositiveButton(report.getString(R.string.yes), new ProgressResetListener(this, 1));
            builder.setNegativeButton(report.getString(R.string.no), new ProgressResetListener(this, 0));
            builder.create().show();
        }
    }
}
