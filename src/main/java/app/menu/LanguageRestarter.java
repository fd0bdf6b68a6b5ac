/*
 * Coroutine body that, when LanguageSettings.languageChanged is set, applies the stored language
 * code to the context and reloads all verses. It then reports the flag to the optional callback
 * and clears it. create makes a fresh instance bound to a new continuation, and invoke runs that
 * instance's body directly.
 */
package app.menu;

import android.content.Context;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class LanguageRestarter extends ContinuationImpl implements Function2 {

    public final LanguageChangeListener callback;

    public final Context context;

    public LanguageRestarter(Context context, LanguageChangeListener languageChangeListener, Continuation continuation) {
        super(continuation);
        this.context = context;
        this.callback = languageChangeListener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LanguageRestarter(this.context, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LanguageRestarter) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result carries a failure.
        ResultKt.throwOnFailure(obj);
        if (LanguageSettings.languageChanged) {
            String languageCode = LanguageSettings.languageCode;
            LanguageUtils.setLanguage(this.context, languageCode);
            AppConstants.loadAllVerses();
        }
        LanguageChangeListener languageChangeListener = this.callback;
        // The callback reads the flag before it is reset, so it sees whether a change was applied;
        // a null callback just skips the notice.
        if (languageChangeListener != null) {
            languageChangeListener.onLanguageChecked(LanguageSettings.languageChanged);
        }
        LanguageSettings.languageChanged = false;
        return Unit.INSTANCE;
    }
}
