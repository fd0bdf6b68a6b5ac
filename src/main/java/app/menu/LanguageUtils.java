package app.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.quarirex.nanche.shubham.gita.bhagavad.app.App;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.syvidor.ui.SyvidorItem;
import kotlin.collections.CollectionsKt;

/**
 * Language and number helpers. The chosen language is stored in APPLICATION_SETTINGS under
 * "selectedLocaleCode"; until one is stored the device language is used.
 */
public final class LanguageUtils {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("APPLICATION_SETTINGS", Context.MODE_PRIVATE);
    }

    // The current language code: the stored choice, else the device language.
    public static String currentLanguage() {
        String code = App.instance == null ? null : prefs(App.instance).getString("selectedLocaleCode", null);
        return code != null ? code : Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
    }

    private static void apply(Resources res, String code) {
        Configuration configuration = res.getConfiguration();
        configuration.setLocale(new Locale(code));
        res.updateConfiguration(configuration, res.getDisplayMetrics());
    }

    // Stores the language and applies it to the app's and the context's resources.
    public static void setLanguage(Context context, String code) {
        prefs(App.instance != null ? App.instance : context).edit().putString("selectedLocaleCode", code).commit();
        Locale.setDefault(new Locale(code));
        if (App.instance != null) {
            apply(App.instance.getResources(), code);
        }
        apply(context.getResources(), code);
    }

    // Applies the current language to an activity before its views are made.
    public static void applyLanguage(Activity activity) {
        apply(activity.getResources(), currentLanguage());
    }

    // The language dialog: supported languages by their own names, the current one checked.
    public static void showLanguageDialog(Context context, LanguageChangeListener listener) {
        ArrayList codes = LanguageSettings.supportedLanguages;
        CharSequence[] names = new CharSequence[codes.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = (CharSequence) LanguageSettings.nativeLanguageNames.get(codes.get(i));
        }
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(names, codes.indexOf(currentLanguage()), new ChoiceClickListener(0, context, listener))
                .setOnDismissListener(new DismissListener(listener))
                .show();
    }

    // The number in the current language's digits, without grouping.
    public static String formatNumber(int number) {
        NumberFormat format = NumberFormat.getIntegerInstance(new Locale(currentLanguage()));
        format.setGroupingUsed(false);
        return format.format(number);
    }

    // "chapter.verse" to [chapter, verse].
    public static List<Integer> parseFqNumber(String fqNumber) {
        List<Integer> numbers = new ArrayList<>();
        for (String part : fqNumber.split("\\.")) {
            numbers.add(Integer.parseInt(part.trim()));
        }
        return numbers;
    }

    // A blank row.
    public static SyvidorItem blankSyvidorItem() {
        return new SyvidorItem("0.0", CollectionsKt.listOf("", "", ""), CollectionsKt.listOf("", "", ""), CollectionsKt.listOf(false, false, false));
    }
}
