/*
 * Runnable that either animates one chapter's reading progress on the ProgressReport screen or
 * applies a typeface to a text view. Modes 0 and 1 share a one-element counter array and a
 * one-element Handler array with the code that posts them. Each run writes the counter to that
 * chapter's percent label and progress bar, reposts itself 20 ms later and increments the counter,
 * until the counter passes the chapter's completed percent. Mode 2 comes only from the second
 * constructor and sets the typeface on the view.
 */
package app.ui;

import android.graphics.Typeface;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.menu.LanguageUtils;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.ProgressReport;

import base.ProgressBarUtil;
import app.menu.LanguageSettings;
import androidx.appcompat.widget.AppCompatTextHelper;

import java.util.ArrayList;

public final class ProgressTicker implements Runnable {
    public final int mode;
    /**
     * The fields are typed Object because the two constructors store different things: for the
     * progress modes, the report, the int[] counter and the Handler[]; for mode 2, the text
     * helper, the TextView and the Typeface. index holds either the chapter index or the style.
     */
    public final Object target;
    public final Object data;
    public final int index;
    public final Object extra;

    /**
     * The arrays are shared by reference, so the caller sees each increment, and the Handler the
     * caller put in slot 0 is the one used to repost.
     */
    public ProgressTicker(ProgressReport progressReport, int[] currentProgressArray, int adhyayaIndex, Handler[] progressHandler, int mode) {
        this.mode = mode;
        this.target = progressReport;
        this.data = currentProgressArray;
        this.index = adhyayaIndex;
        this.extra = progressHandler;
    }

    public ProgressTicker(AppCompatTextHelper holder, TextView view, Typeface typeface, int style) {
        this.mode = 2;
        this.target = holder;
        this.data = view;
        this.extra = typeface;
        this.index = style;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ProgressReport progressReport = (ProgressReport) this.target;
                int[] counter = (int[]) this.data;
                int adhyayaIndex = this.index;
                Handler[] handler = (Handler[]) this.extra;
                ArrayList completedPercents = ProgressReport.completedReadingPercents;

                // If the counter starts at 0 and the chapter's completed percent is 40, the runs
                // display 0 through 40; the next run sees 41 and removes this runnable instead of
                // reposting it.
                if (counter[0] > ((Integer) completedPercents.get(adhyayaIndex)).intValue()) {
                    handler[0].removeCallbacks(this);
                }
                else {
                    TextView percentView = (TextView) ProgressReport.adhyayaPercentViews.get(adhyayaIndex);
                    boolean languageChanged = LanguageSettings.languageChanged;
                    percentView.setText(LanguageUtils.formatNumber(counter[0]).concat("%"));
                    ProgressBarUtil.setProgress((ProgressBar) ProgressReport.adhyayaProgressBars.get(adhyayaIndex), counter[0]);
                    // Reposting the same runnable every 20 ms advances the display by one percent
                    // per tick.
                    handler[0].postDelayed(this, 20);
                    counter[0]++;
                }

                // The check comes after the increment: with a target of 40, the toggle turns on in
                // the tick that displays 39, because the counter is then 40.
                progressReport.displayFormatToggle.setEnabled(counter[0] >= ((Integer) completedPercents.get(adhyayaIndex)).intValue());
                progressReport.updateDisplayFormatBackground();
                break;
            case 1:
                progressReport = (ProgressReport) this.target;
                counter = (int[]) this.data;
                adhyayaIndex = this.index;
                handler = (Handler[]) this.extra;

                // Mode 1 differs from mode 0 in two ways: it also refreshes the background before
                // the step, and it sets the bar directly instead of through ProgressBarUtil.
                progressReport.updateDisplayFormatBackground();
                completedPercents = ProgressReport.completedReadingPercents;
                if (counter[0] > ((Integer) completedPercents.get(adhyayaIndex)).intValue()) {
                    handler[0].removeCallbacks(this);
                }
                else {
                    TextView percentView = (TextView) ProgressReport.adhyayaPercentViews.get(adhyayaIndex);
                    boolean languageChanged = LanguageSettings.languageChanged;
                    percentView.setText(LanguageUtils.formatNumber(counter[0]).concat("%"));
                    ((ProgressBar) ProgressReport.adhyayaProgressBars.get(adhyayaIndex)).setProgress(counter[0]);
                    handler[0].postDelayed(this, 20);
                    counter[0]++;
                }

                progressReport.displayFormatToggle.setEnabled(counter[0] >= ((Integer) completedPercents.get(adhyayaIndex)).intValue());
                progressReport.updateDisplayFormatBackground();
                break;
            default:
                TextView view = (TextView) this.data;
                Typeface typeface = (Typeface) this.extra;
                int style = this.index;
                // The style passed as the second constructor's last argument is applied together
                // with the typeface.
                view.setTypeface(typeface, style);
        }
    }
}
