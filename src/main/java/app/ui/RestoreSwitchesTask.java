/*
 * Coroutine body that first rebuilds the nav-menu chapter flags from the per-chapter syvidor
 * flags, then wires a ChapterSwitchListener onto each nav switch. Flags are only raised here,
 * never cleared. A chapter with any unchecked syvidor keeps whatever nav value it already had.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.ResultKt;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

import app.menu.AppConstants;
import app.menu.NavMenuState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RestoreSwitchesTask extends ContinuationImpl implements Function2 {
    public final MainActivity activity;

    public RestoreSwitchesTask(MainActivity activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;

        int switchCount = 0;
        // A chapter's nav switch is turned on when every syvidor switch of that chapter is on.
        for (int i = 0; i < AppConstants.chapterVerseCounts.size(); i++) {
            int chapterNumber = i + 1;
            SharedPreferences.Editor navMenuEditor = mainActivity.getSharedPreferences("CHECKED_SWITCHES_NAV_MENU", Context.MODE_PRIVATE).edit();
            SharedPreferences chapterPrefs = mainActivity.getSharedPreferences("CHECKED_SWITCHES_ADHYAYA" + chapterNumber, Context.MODE_PRIVATE);
            // Chapter i lives in file CHECKED_SWITCHES_ADHYAYA(i+1) and maps to nav key Switch i.
            // The entry is the inclusive last key index, so an entry of 4 checks Switch0 to
            // Switch4.
            int lastSyvidorIndex = ((Number) AppConstants.chapterVerseCounts.get(i)).intValue();
            boolean allChecked = true;
            for (int syvidorIndex = 0; syvidorIndex <= lastSyvidorIndex; syvidorIndex++) {
                // A missing key reads as false, so a chapter never toggled stops the scan at its
                // first key. A negative entry skips the loop and leaves allChecked true.
                if (!chapterPrefs.getBoolean("Switch" + syvidorIndex, false)) {
                    allChecked = false;
                    break;
                }
            }
            if (allChecked) {
                navMenuEditor.putBoolean("Switch" + i, true);
                navMenuEditor.commit();
            }
        }
        final MainActivity mainActivity2 = this.activity;

        for (MaterialSwitch materialSwitch: NavMenuState.navSwitches) {
            // The pre-increment numbers switches from 1 in list order, matching the listener's
            // subtraction of 1.
            final int switchNumber = ++switchCount;
            materialSwitch.setOnCheckedChangeListener(new ChapterSwitchListener(switchNumber, mainActivity2));
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RestoreSwitchesTask(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RestoreSwitchesTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
