/*
 * Static language state used by the menu code: a pending-change flag, the selected language code,
 * the supported codes and a table of language names in their own scripts. All fields are set at
 * class load. languageCode starts from LanguageUtils.currentLanguage(), and the flag starts false
 * until other code sets it; LanguageRestarter reads the flag and then clears it.
 */
package app.menu;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

import kotlin.collections.ArraysKt;

public abstract class LanguageSettings {

    /**
     * When true, asks LanguageRestarter to apply languageCode on its next run; it is reset to
     * false after each run.
     */
    public static boolean languageChanged;

    /**
     * Read once at class load and not refreshed automatically.
     */
    public static String languageCode = LanguageUtils.currentLanguage();

    /**
     * Fourteen codes in display order; this list allows index access, and the set below holds the
     * same codes in the same order for membership tests.
     */
    public static final ArrayList supportedLanguages = new ArrayList(
            ArraysKt.asList(new String[]{"mr", "hi", "ru", "uk", "pl", "el", "ja", "fr", "de", "es", "pt",
                    "it", "in", "tr"}));

    /**
     * LinkedHashSet keeps insertion order, so iterating it gives the same sequence as
     * supportedLanguages.
     */
    public static final LinkedHashSet supportedLanguageSet = new LinkedHashSet(ArraysKt.asList(
            new String[]{"mr", "hi", "ru", "uk", "pl", "el", "ja", "fr", "de", "es", "pt", "it",
                    "in", "tr"}));

    /**
     * Maps each of 26 codes to a native name, which covers every supported code; en and several
     * other codes appear here without being in the supported list.
     */
    public static final HashMap nativeLanguageNames;

    /**
     * Simple name of this class, taken at class load.
     */
    public static final String className;

    static {
        HashMap nativeNames = new HashMap();
        nativeNames.put("en", "English");
        nativeNames.put("sa", "\u0938\u0902\u0938\u094d\u0915\u0943\u0924\u092e\u094d");
        nativeNames.put("mr", "\u092e\u0930\u093e\u0920\u0940");
        nativeNames.put("hi", "\u0939\u093f\u0902\u0926\u0940");
        nativeNames.put("ne", "\u0928\u0947\u092a\u093e\u0932\u0940");
        nativeNames.put("bn", "\u09ac\u09be\u0982\u09b2\u09be");
        nativeNames.put("gu", "\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0");
        nativeNames.put("pa", "\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40");
        nativeNames.put("or", "\u0b13\u0b21\u0b3c\u0b3f\u0b06");
        nativeNames.put("ta", "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd");
        nativeNames.put("te", "\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41");
        nativeNames.put("fr", "fran\u00e7ais");
        nativeNames.put("de", "Deutsch");
        nativeNames.put("es", "espa\u00f1ol");
        nativeNames.put("pt", "portugu\u00eas");
        nativeNames.put("it", "italiano");
        nativeNames.put("ru", "\u0440\u0443\u0441\u0441\u043a\u0438\u0439");
        nativeNames.put("uk", "\u0443\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430");
        nativeNames.put("pl", "j\u0119zyk polski");
        nativeNames.put("el", "\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac");
        nativeNames.put("ar", "\u0627\u064e\u0644\u0652\u0639\u064e\u0631\u064e\u0628\u0650\u064a\u064e\u0651\u0629\u064f");
        nativeNames.put("ja", "\u65e5\u672c\u8a9e");
        nativeNames.put("ko", "\ud55c\uad6d\uc5b4");
        nativeNames.put("in", "bahasa Indonesia");
        nativeNames.put("tr", "T\u00fcrk\u00e7e");
        nativeNames.put("zh", "\u6f22\u8a9e");
        nativeLanguageNames = nativeNames;
        // The English names are built here but not kept.
        HashMap englishNames = new HashMap();
        englishNames.put("en", "English");
        englishNames.put("sa", "Sanskrit");
        englishNames.put("mr", "Marathi");
        englishNames.put("hi", "Hindi");
        englishNames.put("ne", "Nepali");
        englishNames.put("bn", "Bengali");
        englishNames.put("gu", "Gujarati");
        englishNames.put("pa", "Punjabi");
        englishNames.put("or", "Odia");
        englishNames.put("ta", "Tamil");
        englishNames.put("te", "Telugu");
        englishNames.put("fr", "French");
        englishNames.put("de", "German");
        englishNames.put("es", "Spanish");
        englishNames.put("pt", "Portuguese");
        englishNames.put("it", "Italian");
        englishNames.put("ru", "Russian");
        englishNames.put("uk", "Ukrainian");
        englishNames.put("pl", "Polish");
        englishNames.put("el", "Greek");
        englishNames.put("ar", "Arabic");
        englishNames.put("ja", "Japanese");
        englishNames.put("ko", "Korean");
        englishNames.put("in", "Indonesian");
        englishNames.put("tr", "Turkish");
        englishNames.put("zh", "Chinese");
        className = LanguageSettings.class.getSimpleName();
    }
}
