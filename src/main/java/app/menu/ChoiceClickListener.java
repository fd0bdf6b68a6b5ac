/*
 * Handles a click in a choice dialog in one of three ways, chosen by kind. Kind 0 stores the
 * chosen language, records whether it differs from the current one, starts LanguageRestarter on
 * the main dispatcher and dismisses the dialog. Kind 1 shows the payload as a toast, and any other
 * kind saves the chosen speech rate, updates the settings label and restarts the app at
 * MainActivity. The caller must pair kind with a matching context and payload, because each branch
 * casts them.
 */
package app.menu;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.AppSettings;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {

    public final Context context;

    /**
     * 0 for a language choice, 1 for a toast, anything else for a speech-rate choice.
     */
    public final int kind;

    /**
     * A LanguageChangeListener for kind 0, a String for kind 1, a SharedPreferences.Editor
     * otherwise; a mismatch throws ClassCastException in onClick.
     */
    public final Object payload;

    public ChoiceClickListener(int kind, Context context, Object payload) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        switch (this.kind) {
            case 0:
                LanguageChangeListener listener = (LanguageChangeListener) this.payload;
                Intrinsics.checkNotNullParameter(context, "$context");
                // index is the clicked row, so the dialog's items must follow the order of
                // supportedLanguages; an index past its end throws.
                String code = (String) LanguageSettings.supportedLanguages.get(index);
                Intrinsics.checkNotNullParameter(code, "<set-?>");
                LanguageSettings.languageCode = code;
                // Mark whether language actually changed
                int currentIndex = LanguageSettings.supportedLanguages.indexOf(LanguageUtils.currentLanguage());
                LanguageSettings.languageChanged = (index != currentIndex);

                // Launch restart logic in coroutine
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LanguageRestarter(context, listener, null));

                dialog.dismiss();
                break;
            // The dialog is left open here; only the toast is shown.
            case 1:
                AppSettings settings = (AppSettings) context;
                Intrinsics.checkNotNullParameter(settings, "this$0");
                String text = (String) payload;
                Intrinsics.checkNotNullParameter(text, "$toast");
                Toast.makeText(settings, text, Toast.LENGTH_SHORT).show();
                break;
            default:
                settings = (AppSettings) context;
                SharedPreferences.Editor speechRateEditor = (SharedPreferences.Editor) payload;
                Intrinsics.checkNotNullParameter(settings, "this$0");
                // The index is stored even when it is above 4 and no rate is saved; the restart
                // below still runs.
                settings.speechRateIndex = index;

                switch (index) {
                    case 0:
                        // commit writes synchronously, so the rate is stored before the restart
                        // below starts.
                        speechRateEditor.putInt("SPEECH_RATE", 0).commit();
                        settings.getSpeechRateValueView().setText(settings.getSpeechRateOptions()[0]);
                        break;
                    case 1:
                        speechRateEditor.putInt("SPEECH_RATE", 1).commit();
                        settings.getSpeechRateValueView().setText(settings.getSpeechRateOptions()[1]);
                        break;
                    case 2:
                        speechRateEditor.putInt("SPEECH_RATE", 2).commit();
                        settings.getSpeechRateValueView().setText(settings.getSpeechRateOptions()[2]);
                        break;
                    case 3:
                        speechRateEditor.putInt("SPEECH_RATE", 3).commit();
                        settings.getSpeechRateValueView().setText(settings.getSpeechRateOptions()[3]);
                        break;
                    case 4:
                        speechRateEditor.putInt("SPEECH_RATE", 4).commit();
                        settings.getSpeechRateValueView().setText(settings.getSpeechRateOptions()[4]);
                        break;
                    default:
                        break;
                }

                // Restart the app from the main screen
                Intent restartActivity = new Intent(settings, MainActivity.class);
                restartActivity.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                settings.startActivity(Intent.makeRestartActivityTask(restartActivity.getComponent()));
                dialog.dismiss();
                break;


        }
    }
}
