/*
 * Persists a chapter switch toggle made by the user. The chapter's flag goes into the shared
 * nav-menu preferences, and one flag per syvidor key goes into that chapter's own preference file,
 * all set to the new state. Each branch requires isPressed, so switches flipped from code leave
 * storage untouched. When the toggled chapter is the one currently checked in the navigation view,
 * the activity reloads it after the writes. RestoreSwitchesTask creates one listener per nav
 * switch, numbered from 1.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

import java.io.PrintStream;
import java.util.Arrays;

import app.menu.AppConstants;

public final class ChapterSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * One-based chapter number; subtracting 1 gives both the index into chapterVerseCounts and the
     * suffix of the nav-menu key.
     */
    public final int adhyayaNumber;
    public final MainActivity activity;

    public ChapterSwitchListener(int adhyayaNumber, MainActivity activity) {
        this.adhyayaNumber = adhyayaNumber;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PrintStream printStream = System.err;
        int switchIndex = this.adhyayaNumber - 1;
        printStream.println(String.format("Switch%d clicked", Arrays.copyOf(new Object[]{Integer.valueOf(switchIndex)}, 1)));
        // For adhyayaNumber 3 this builds the file name CHECKED_SWITCHES_ADHYAYA3, while the
        // nav-menu key written below is Switch2.
        StringBuilder prefKeyBuilder = new StringBuilder("CHECKED_SWITCHES_ADHYAYA");
        int chapterNumber = adhyayaNumber;
        prefKeyBuilder.append(chapterNumber);
        String prefKey = prefKeyBuilder.toString();
        MainActivity mainActivity = activity;
        SharedPreferences.Editor navMenuEditor = mainActivity.getSharedPreferences("CHECKED_SWITCHES_NAV_MENU", Context.MODE_PRIVATE).edit();
        SharedPreferences.Editor chapterEditor = mainActivity.getSharedPreferences("" + prefKey, Context.MODE_PRIVATE).edit();
        if (isChecked && compoundButton.isPressed()) {
            printStream.println(String.format("Switch%d is true", Arrays.copyOf(new Object[]{Integer.valueOf(switchIndex)}, 1)));
            navMenuEditor.putBoolean("Switch" + switchIndex, true);
            navMenuEditor.commit();
            // The stored entry is the last key index, inclusive: an entry of 4 writes Switch0
            // through Switch4, five keys in all; a negative entry writes none, and the commit then
            // has nothing to save.
            int lastSyvidorIndex = ((Number) AppConstants.chapterVerseCounts.get(switchIndex)).intValue();
            if (lastSyvidorIndex >= 0) {
                int syvidorIndex = 0;
                while (true) {
                    chapterEditor.putBoolean("Switch" + syvidorIndex, true);
                    if (syvidorIndex == lastSyvidorIndex) {
                        break;
                    }
                    syvidorIndex++;
                }
            }
            chapterEditor.commit();
        } else if (!isChecked && compoundButton.isPressed()) {
            printStream.println(String.format("Switch%d is false", Arrays.copyOf(new Object[]{Integer.valueOf(switchIndex)}, 1)));
            navMenuEditor.putBoolean("Switch" + switchIndex, false);
            navMenuEditor.commit();
            int lastSyvidorIndex = ((Number) AppConstants.chapterVerseCounts.get(switchIndex)).intValue();
            if (lastSyvidorIndex >= 0) {
                int syvidorIndex = 0;
                while (true) {
                    chapterEditor.putBoolean("Switch" + syvidorIndex, false);
                    if (syvidorIndex == lastSyvidorIndex) {
                        break;
                    }
                    syvidorIndex++;
                }
            }
            chapterEditor.commit();
        }
        // Runs after both commits, so any reload comes after the writes; the checked index is
        // compared zero-based against the one-based chapter, hence the +1.
        if (compoundButton.isPressed() && chapterNumber == MainActivity.findCheckedIndex(mainActivity.getNavigationView()) + 1) {
            mainActivity.loadChapter(chapterNumber);
        }
    }
}
