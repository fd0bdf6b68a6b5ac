/*
 * Holds app-wide values and chapter and verse tables in static fields shared across the app. Class
 * loading sets the identity strings, the 18 chapter sizes and the featured verse ids, and loads
 * chapter names and titles from string resources. loadAllVerses must then run before any verse
 * field is read. It reads each chapter's texts by resource name, splits the Sanskrit resource at
 * the double danda into a verse part and a following part, joins the Sanskrit and English texts
 * into full verses and builds a reference label per slot. Each call rebuilds every list from the
 * current resources.
 */
package app.menu;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import app.ads.remote.TextCleaner;
import com.quarirex.nanche.shubham.gita.bhagavad.ResourceUtils;
import com.quarirex.nanche.shubham.gita.bhagavad.app.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// App-wide constants and verse data loaded from string resources
public abstract class AppConstants {
    // App & store identity
    public static final String appName;
    public static final String playStoreUrl;
    public static final String supportEmail;
    public static final String websiteUrl;

    // Verse / chapter counts
    public static final int chapterCount;
    /**
     * Number of verses per chapter, one entry per chapter in order; index 0 is chapter 1.
     */
    public static final ArrayList<Integer> chapterVerseCounts;
    /**
     * Resource slots per chapter. Every entry is its chapterVerseCounts entry plus one, e.g. 48
     * for chapter 1's 47 verses, and these sizes, not the verse counts, set the size of every list
     * built in loadAllVerses.
     */
    public static final ArrayList<Integer> chapterVerseSlots;

    static {
        App app = App.instance;

        String englishLocale = "en";
        Resources englishRes = ResourceUtils.localizedResources(englishLocale);

        // App name from the English resources
        appName = englishRes.getString(com.quarirex.nanche.shubham.gita.bhagavad.R.string.app_name);

        // pkg is the package literal with any ".release" text removed; the listing URL below uses
        // it as the id parameter.
        String pkg = "com.quarirex.nanche.shubham.gita.bhagavad".replace(".release", "");

        // Play listing — built from the package name.
        playStoreUrl = "https://play.google.com/store/apps/details?id=" + pkg;

        // Support mailbox.
        supportEmail = "support@mail.example";

        // Developer blog
        websiteUrl = "https://blog.example";

        // Every chapter loop and per-chapter list below runs to this value, so both lists that
        // follow need at least 18 entries; a shorter list makes get(i) throw
        // IndexOutOfBoundsException.
        chapterCount = 18;
        // Arrays.asList gives a fixed-size view; copying it into an ArrayList makes the list
        // resizable.
        chapterVerseCounts = new ArrayList<>(Arrays.asList(
                new Integer[]{47, 72, 43, 42, 29,
                    47, 30, 28, 34, 42,
                    55, 20, 35, 27, 20,
                    24, 28, 78}));
        // The extra slot in each chapter holds the text loaded under an "a" suffix, such as
        // "sa_syvidor_1.47a" for chapter 1.
        chapterVerseSlots = new ArrayList<>(Arrays.asList(
                new Integer[]{48, 73, 44, 43, 30, 48, 31, 29, 35, 43, 56, 21, 36, 28, 21, 25, 29, 79}
        ));
    }

    /**
     * Static initializers run in source order, so this runs after the block above has set
     * chapterCount to 18; placed above that block, the loop would see 0 and return an empty list.
     * loadAllVerses reassigns it.
     */
    public static ArrayList<String> chapterNames = loadLocalizedChapterNames();

    /**
     * Titles come from the app context's own configuration, while the names above use the language
     * that LanguageUtils.currentLanguage() returns.
     */
    public static ArrayList<String> chapterTitles = loadChapterTitles();

    public static Context appContext = App.instance.getApplicationContext();

    /**
     * Fetches the resources afresh from App.instance on every call, so they follow whatever
     * configuration the application context has at that moment.
     */
    public static Resources getAppResources() {
        Context ctx = App.instance.getApplicationContext();
        return ctx.getResources();
    }

    /**
     * Looks up "adhyaya1_title" through "adhyaya18_title" by name in the app package and stores
     * each string at its chapter index. A missing name makes getIdentifier return 0, and
     * getString(0) then throws Resources.NotFoundException, so all 18 entries must exist.
     */
    public static ArrayList<String> loadChapterTitles() {
        // Starts as chapterCount null entries so set(i, ...) can fill each index; set on an empty
        // ArrayList would throw IndexOutOfBoundsException.
        ArrayList<String> localeList = new ArrayList<>(Arrays.asList(new String[chapterCount]));
        Resources res = getAppResources();
        String packageName = com.quarirex.nanche.shubham.gita.bhagavad.app.App.instance.getPackageName();
        for (int i = 0; i < chapterCount; i++) {
            String adhyayaName = "adhyaya" + (i + 1) + "_title";
            int resId = res.getIdentifier(adhyayaName, "string", packageName);
            localeList.set(i, res.getString(resId));
        }
        return localeList;
    }

    /**
     * Loads "adhyaya_1" to "adhyaya_18" from resources for the locale of the tag that
     * LanguageUtils.currentLanguage() returns, so the names follow that language even when the app
     * context's configuration uses another one. A missing resource name throws
     * Resources.NotFoundException, as in loadChapterTitles.
     */
    public static ArrayList<String> loadLocalizedChapterNames() {
        // Define the list to hold chapter names
        ArrayList<String> localeList = new ArrayList<>(Arrays.asList(new String[chapterCount]));

        Locale locale;
        boolean isLanguageChanged = LanguageSettings.languageChanged;
        // Fetch the current language tag
        String languageCode = LanguageUtils.currentLanguage();

        // Locale.forLanguageTag parses a BCP 47 tag such as "en"; an ill-formed tag yields an
        // empty locale, so the lookups below use the default resources.
        locale = Locale.forLanguageTag(languageCode);

        // Get the application context
        Context appContext = com.quarirex.nanche.shubham.gita.bhagavad.app.App.instance.getApplicationContext();

        // Get the default configuration
        Configuration config = appContext.getResources().getConfiguration();

        // Create a new Configuration that temporarily overrides the system default
        Configuration temporaryConfig = new Configuration(config);

        // Set the locale to the selected language for this temporary configuration
        temporaryConfig.setLocale(locale);

        // Create a context with this temporary configuration
        Context tempContext = appContext.createConfigurationContext(temporaryConfig);

        // Get resources for this temporary context (with the new locale)
        Resources res = tempContext.getResources();

        // Package name for resource identification
        String packageName = com.quarirex.nanche.shubham.gita.bhagavad.app.App.instance.getPackageName();

        // Load the localized chapter names
        for (int i = 0; i < chapterCount; i++) {
            String adhyayaName = "adhyaya_" + (i + 1);  // Resource name for "Adhyaya 1", "Adhyaya 2", etc.
            int resId = res.getIdentifier(adhyayaName, "string", packageName);  // Get the resource ID
            localeList.set(i, res.getString(resId));  // Store the localized chapter names
        }

        return localeList;
    }

    /**
     * Ids use the "chapter.verse" form, the same form verseReferences gives every slot except a
     * chapter's last one, e.g. "2.7".
     */
    public static final ArrayList<String> featuredVerseIds;

    static {
        String featuredIds[] = {
                "1.1",
                "2.7",
                "2.11",
                "2.12",
                "2.13",
                "2.14",
                "2.20",
                "2.22",
                "2.23",
                "2.27",
                "2.30",
                "2.40",
                "2.41",
                "2.44",
                "2.45",
                "2.46",
                "2.59",
                "2.62",
                "2.63",
                "2.64",
                "2.69",
                "3.9",
                "3.14",
                "3.21",
                "3.27",
                "3.37",
                "4.1",
                "4.2",
                "4.3",
                "4.6",
                "4.7",
                "4.8",
                "4.9",
                "4.10",
                "4.11",
                "4.13",
                "4.34",
                "5.18",
                "5.22",
                "5.29",
                "6.17",
                "6.41",
                "6.47",
                "7.3",
                "7.4",
                "7.5",
                "7.7",
                "7.14",
                "7.15",
                "7.16",
                "7.19",
                "7.25",
                "7.26",
                "7.27",
                "7.28",
                "8.5",
                "8.6",
                "8.7",
                "8.14",
                "8.15",
                "8.16",
                "8.28",
                "9.2",
                "9.4",
                "9.10",
                "9.11",
                "9.12",
                "9.13",
                "9.14",
                "9.22",
                "9.25",
                "9.26",
                "9.27",
                "9.29",
                "9.30",
                "9.32",
                "9.34",
                "10.8",
                "10.9",
                "10.10",
                "10.11",
                "10.12",
                "10.13",
                "10.41",
                "11.54",
                "11.55",
                "12.5",
                "12.8",
                "12.9",
                "12.10",
                "14.4",
                "14.26",
                "14.27",
                "15.5",
                "15.6",
                "15.7",
                "15.15",
                "15.19",
                "18.42",
                "18.54",
                "18.55",
                "18.58",
                "18.61",
                "18.65",
                "18.66",
                "18.68",
                "18.69",
                "18.78",
        };

        // Copying into an ArrayList makes the featured list resizable, unlike the fixed-size view
        // Arrays.asList returns.
        featuredVerseIds = new ArrayList<>(Arrays.asList(featuredIds));
        App.instance.getPackageName();
        getAppResources();
    }

    /**
     * All six are null until loadAllVerses runs; each then holds 18 chapter lists indexed by slot,
     * with chapterVerseSlots.get(i) entries for chapter i + 1. The raw lists keep the cleaned
     * resource texts, and the other four are derived from them.
     */
    public static ArrayList<List<String>> sanskritVerses;
    public static ArrayList<List<String>> englishVerses;
    public static ArrayList<List<String>> verseReferences;
    public static ArrayList<List<String>> fullVerses;
    public static ArrayList<List<String>> rawSanskritVerses;
    public static ArrayList<List<String>> rawEnglishVerses;

    /**
     * These per-chapter lists are the same objects that sanskritVerses, englishVerses,
     * verseReferences and fullVerses hold after loadAllVerses, so a set through either name
     * changes both.
     */
    public static ArrayList<String> sanskritChapter1;
    public static ArrayList<String> sanskritChapter2;
    public static ArrayList<String> sanskritChapter3;
    public static ArrayList<String> sanskritChapter4;
    public static ArrayList<String> sanskritChapter5;
    public static ArrayList<String> sanskritChapter6;
    public static ArrayList<String> sanskritChapter7;
    public static ArrayList<String> sanskritChapter8;
    public static ArrayList<String> sanskritChapter9;
    public static ArrayList<String> sanskritChapter10;
    public static ArrayList<String> sanskritChapter11;
    public static ArrayList<String> sanskritChapter12;
    public static ArrayList<String> sanskritChapter13;
    public static ArrayList<String> sanskritChapter14;
    public static ArrayList<String> sanskritChapter15;
    public static ArrayList<String> sanskritChapter16;
    public static ArrayList<String> sanskritChapter17;
    public static ArrayList<String> sanskritChapter18;

    public static ArrayList<String> englishChapter1;
    public static ArrayList<String> englishChapter2;
    public static ArrayList<String> englishChapter3;
    public static ArrayList<String> englishChapter4;
    public static ArrayList<String> englishChapter5;
    public static ArrayList<String> englishChapter6;
    public static ArrayList<String> englishChapter7;
    public static ArrayList<String> englishChapter8;
    public static ArrayList<String> englishChapter9;
    public static ArrayList<String> englishChapter10;
    public static ArrayList<String> englishChapter11;
    public static ArrayList<String> englishChapter12;
    public static ArrayList<String> englishChapter13;
    public static ArrayList<String> englishChapter14;
    public static ArrayList<String> englishChapter15;
    public static ArrayList<String> englishChapter16;
    public static ArrayList<String> englishChapter17;
    public static ArrayList<String> englishChapter18;

    public static ArrayList<String> referenceChapter1;
    public static ArrayList<String> referenceChapter2;
    public static ArrayList<String> referenceChapter3;
    public static ArrayList<String> referenceChapter4;
    public static ArrayList<String> referenceChapter5;
    public static ArrayList<String> referenceChapter6;
    public static ArrayList<String> referenceChapter7;
    public static ArrayList<String> referenceChapter8;
    public static ArrayList<String> referenceChapter9;
    public static ArrayList<String> referenceChapter10;
    public static ArrayList<String> referenceChapter11;
    public static ArrayList<String> referenceChapter12;
    public static ArrayList<String> referenceChapter13;
    public static ArrayList<String> referenceChapter14;
    public static ArrayList<String> referenceChapter15;
    public static ArrayList<String> referenceChapter16;
    public static ArrayList<String> referenceChapter17;
    public static ArrayList<String> referenceChapter18;

    public static ArrayList<String> fullChapter1;
    public static ArrayList<String> fullChapter2;
    public static ArrayList<String> fullChapter3;
    public static ArrayList<String> fullChapter4;
    public static ArrayList<String> fullChapter5;
    public static ArrayList<String> fullChapter6;
    public static ArrayList<String> fullChapter7;
    public static ArrayList<String> fullChapter8;
    public static ArrayList<String> fullChapter9;
    public static ArrayList<String> fullChapter10;
    public static ArrayList<String> fullChapter11;
    public static ArrayList<String> fullChapter12;
    public static ArrayList<String> fullChapter13;
    public static ArrayList<String> fullChapter14;
    public static ArrayList<String> fullChapter15;
    public static ArrayList<String> fullChapter16;
    public static ArrayList<String> fullChapter17;
    public static ArrayList<String> fullChapter18;

    /**
     * Rebuilds names, titles, theme names and every verse list from resources. The raw Sanskrit
     * and English texts load first because the split, the full texts and the references all read
     * them. Every resource name it builds must exist; otherwise getString throws
     * Resources.NotFoundException and the method stops with the raw lists only partly filled.
     */
    public static void loadAllVerses() {
        chapterNames = loadLocalizedChapterNames();
        chapterTitles = loadChapterTitles();
        // Refresh theme names
        ThemeManager.themeNames = ThemeManager.buildThemeNames();

        rawSanskritVerses = new ArrayList<>();
        rawEnglishVerses = new ArrayList<>();

        // init sub-lists
        for (int i = 0; i < chapterCount; i++) {
            // Arrays.asList lists are fixed-size: set fills a slot, but add or remove would throw
            // UnsupportedOperationException.
            rawSanskritVerses.add(Arrays.asList(new String[chapterVerseSlots.get(i)]));
            rawEnglishVerses.add(Arrays.asList(new String[chapterVerseSlots.get(i)]));
        }

        // Verse texts come from the string resources
        Resources res = getAppResources();
        String packageName = com.quarirex.nanche.shubham.gita.bhagavad.app.App.instance.getPackageName();

        // The last slot of each chapter uses the previous verse number with an "a" suffix
        for (int chapterIndex = 0; chapterIndex < chapterCount; chapterIndex++) {
            String sanskritVerseNumber;
            String sanskritVerseTextName;
            int resIdSa;
            String sanskritVerse;
            // This is the slot count, not the verse count. With 48 slots in chapter 1, i = 0..46
            // reads "sa_syvidor_1.1" to "sa_syvidor_1.47", and i = 47 reads "sa_syvidor_1.47a".
            int versesInChapter = rawSanskritVerses.get(chapterIndex).size();
            for (int i = 0; i < versesInChapter; i++) {
                // Only the last slot takes the else branch; with 73 slots in chapter 2, i = 72
                // gives "2" + "." + "72" and then the name "sa_syvidor_2.72a".
                if (i < versesInChapter - 1) {
                    sanskritVerseNumber = (chapterIndex + 1) + "." + (i + 1);
                    sanskritVerseTextName = "sa_syvidor_" + sanskritVerseNumber;
                    resIdSa = res.getIdentifier(sanskritVerseTextName, "string", packageName);
                } else {
                    sanskritVerseNumber = (chapterIndex + 1) + "." + i;
                    sanskritVerseTextName = "sa_syvidor_" + sanskritVerseNumber + "a";
                    resIdSa = res.getIdentifier(sanskritVerseTextName, "string", packageName);
                }
                // The text is cleaned by TextCleaner.clean and trimmed before it is stored; the
                // split further down works on this stored form.
                sanskritVerse = TextCleaner.clean(res.getString(resIdSa)).trim();
                rawSanskritVerses.get(chapterIndex).set(i, sanskritVerse);
            }
        }

        // Same naming as the Sanskrit loop with the prefix "syvidor_", e.g. "syvidor_2.72a" for the
        // 73rd slot of chapter 2. Unlike the chapter names, verse texts use the app context's own
        // configuration.
        for (int chapterIndex = 0; chapterIndex < chapterCount; chapterIndex++) {
            String englishVerseNumber;
            String englishVerseTextName;
            int resIdEng;
            String englishVerse;
            int versesInChapter = rawEnglishVerses.get(chapterIndex).size();
            for (int i = 0; i < versesInChapter; i++) {
                if (i < versesInChapter - 1) {
                    englishVerseNumber = (chapterIndex + 1) + "." + (i + 1);
                    englishVerseTextName = "syvidor_" + englishVerseNumber;
                    resIdEng = res.getIdentifier(englishVerseTextName, "string", packageName);
                } else {
                    englishVerseNumber = (chapterIndex + 1) + "." + i;
                    englishVerseTextName = "syvidor_" + englishVerseNumber + "a";
                    resIdEng = res.getIdentifier(englishVerseTextName, "string", packageName);
                }
                englishVerse = TextCleaner.clean(res.getString(resIdEng)).trim();
                rawEnglishVerses.get(chapterIndex).set(i, englishVerse);
                // Logs the cleaned English text of every slot, before trimming, under the tag
                // "AppConstants".
                Log.d("AppConstants", TextCleaner.clean(res.getString(resIdEng)));
            }
        }


        sanskritVerses = new ArrayList<>(chapterCount);
        englishVerses = new ArrayList<>();
        verseReferences = new ArrayList<>();
        for (int i = 0; i < chapterCount; i++) {
            sanskritVerses.add(Arrays.asList(new String[chapterVerseSlots.get(i)]));
            englishVerses.add(Arrays.asList(new String[chapterVerseSlots.get(i)]));
        }
        for (int i = 0; i < sanskritVerses.size(); i++) {
        }

        // Fresh ArrayLists of nulls, one per chapter and sized by slot count; the split loop
        // further down fills them through the outer lists.
        sanskritChapter1 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(0)]));
        sanskritChapter2 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(1)]));
        sanskritChapter3 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(2)]));
        sanskritChapter4 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(3)]));
        sanskritChapter5 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(4)]));
        sanskritChapter6 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(5)]));
        sanskritChapter7 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(6)]));
        sanskritChapter8 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(7)]));
        sanskritChapter9 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(8)]));
        sanskritChapter10 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(9)]));
        sanskritChapter11 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(10)]));
        sanskritChapter12 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(11)]));
        sanskritChapter13 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(12)]));
        sanskritChapter14 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(13)]));
        sanskritChapter15 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(14)]));
        sanskritChapter16 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(15)]));
        sanskritChapter17 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(16)]));
        sanskritChapter18 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(17)]));

        englishChapter1 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(0)]));
        englishChapter2 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(1)]));
        englishChapter3 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(2)]));
        englishChapter4 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(3)]));
        englishChapter5 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(4)]));
        englishChapter6 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(5)]));
        englishChapter7 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(6)]));
        englishChapter8 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(7)]));
        englishChapter9 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(8)]));
        englishChapter10 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(9)]));
        englishChapter11 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(10)]));
        englishChapter12 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(11)]));
        englishChapter13 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(12)]));
        englishChapter14 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(13)]));
        englishChapter15 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(14)]));
        englishChapter16 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(15)]));
        englishChapter17 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(16)]));
        englishChapter18 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(17)]));

        referenceChapter1 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(0)]));
        referenceChapter2 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(1)]));
        referenceChapter3 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(2)]));
        referenceChapter4 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(3)]));
        referenceChapter5 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(4)]));
        referenceChapter6 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(5)]));
        referenceChapter7 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(6)]));
        referenceChapter8 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(7)]));
        referenceChapter9 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(8)]));
        referenceChapter10 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(9)]));
        referenceChapter11 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(10)]));
        referenceChapter12 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(11)]));
        referenceChapter13 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(12)]));
        referenceChapter14 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(13)]));
        referenceChapter15 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(14)]));
        referenceChapter16 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(15)]));
        referenceChapter17 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(16)]));
        referenceChapter18 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(17)]));

        // These outer lists replace the ones built just above and wrap the chapter lists, so the
        // split loop writes straight into sanskritChapter1 to sanskritChapter18 and their English
        // and reference counterparts.
        sanskritVerses = new ArrayList<>(Arrays.asList(
                sanskritChapter1, sanskritChapter2, sanskritChapter3, sanskritChapter4,
                sanskritChapter5, sanskritChapter6, sanskritChapter7, sanskritChapter8, sanskritChapter9,
                sanskritChapter10, sanskritChapter11, sanskritChapter12, sanskritChapter13,
                sanskritChapter14, sanskritChapter15, sanskritChapter16, sanskritChapter17, sanskritChapter18
        ));
        englishVerses = new ArrayList<>(Arrays.asList(
                englishChapter1, englishChapter2, englishChapter3, englishChapter4, englishChapter5,
                englishChapter6, englishChapter7, englishChapter8, englishChapter9, englishChapter10,
                englishChapter11, englishChapter12, englishChapter13, englishChapter14, englishChapter15,
                englishChapter16, englishChapter17, englishChapter18));
        verseReferences = new ArrayList<>(Arrays.asList(
                referenceChapter1, referenceChapter2, referenceChapter3, referenceChapter4,
                referenceChapter5, referenceChapter6, referenceChapter7, referenceChapter8, referenceChapter9,
                referenceChapter10, referenceChapter11, referenceChapter12, referenceChapter13,
                referenceChapter14, referenceChapter15, referenceChapter16, referenceChapter17, referenceChapter18));

        // Splits each raw Sanskrit text in two. Line breaks arrive as the two characters backslash
        // and n, which the alternation lets a match cross and replaceAll turns into real newlines.
        // The first pattern is greedy, so it reaches the last double danda before any real
        // newline. For the raw text A।\nB।।\n\nC with literal backslash-n pairs, the first part is
        // A।, a newline, B।। and the second part is C. Without a double danda both parts are empty
        // strings.
        for (int i = 0; i < rawSanskritVerses.size(); i++) {
            for (int j = 0; j < rawSanskritVerses.get(i).size(); j++) {
                String currentVerse = rawSanskritVerses.get(i).get(j);
                String beforeSanskrit;
                String afterSanskrit;

                // Text up to and including the double danda
                Pattern patternBeforeSanskrit = Pattern.compile("((\\\\n|.)*।।)");
                Matcher matcherBeforeSanskrit = patternBeforeSanskrit.matcher(currentVerse);
                if (matcherBeforeSanskrit.find()) {
                    beforeSanskrit = matcherBeforeSanskrit.group(1).replaceAll("\\\\n", "\n");
                } else {
                    beforeSanskrit = "";
                }

                // Text after the double danda and the escaped blank line
                Pattern patternAfterSanskrit = Pattern.compile("।।\\\\n\\\\n((\\\\n|.)+)");
                // Matches only when the double danda is followed directly by two escaped newlines
                // and at least one more character; otherwise the second part is empty.
                Matcher matcherAfterSanskrit = patternAfterSanskrit.matcher(currentVerse);
                if (matcherAfterSanskrit.find()) {
                    afterSanskrit = matcherAfterSanskrit.group(1).replaceAll("\\\\n", "\n");
                } else {
                    afterSanskrit = "";
                }

                ArrayList<String> separated = new ArrayList<>(Arrays.asList(beforeSanskrit, afterSanskrit));
                beforeSanskrit = separated.get(0);
                // englishVerses gets the text after the double danda in the Sanskrit resource, not
                // the text from the "syvidor_" resources, which reach only fullVerses below.
                afterSanskrit = separated.get(1);

                // Save before part
                sanskritVerses.get(i).set(j, beforeSanskrit);
                // Save after part
                englishVerses.get(i).set(j, afterSanskrit);
            }
        }

        // Full texts get their own per-chapter lists, which fullVerses wraps below.
        fullChapter1 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(0)]));
        fullChapter2 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(1)]));
        fullChapter3 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(2)]));
        fullChapter4 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(3)]));
        fullChapter5 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(4)]));
        fullChapter6 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(5)]));
        fullChapter7 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(6)]));
        fullChapter8 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(7)]));
        fullChapter9 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(8)]));
        fullChapter10 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(9)]));
        fullChapter11 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(10)]));
        fullChapter12 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(11)]));
        fullChapter13 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(12)]));
        fullChapter14 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(13)]));
        fullChapter15 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(14)]));
        fullChapter16 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(15)]));
        fullChapter17 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(16)]));
        fullChapter18 = new ArrayList<>(Arrays.asList(new String[chapterVerseSlots.get(17)]));
        fullVerses = new ArrayList<>(Arrays.asList(
                fullChapter1, fullChapter2, fullChapter3, fullChapter4,
                fullChapter5, fullChapter6, fullChapter7, fullChapter8, fullChapter9,
                fullChapter10, fullChapter11, fullChapter12, fullChapter13,
                fullChapter14, fullChapter15, fullChapter16, fullChapter17, fullChapter18
        ));

        // Fills fullVerses and verseReferences in one pass over the same slot counts the raw lists
        // have.
        for (int i = 0; i < rawSanskritVerses.size(); i++) {
            for (int j = 0; j < rawSanskritVerses.get(i).size(); j++) {
                // The reference is chapter followed by slot + 1, e.g. i = 1 and j = 6 give "2.7". The
                // last slot repeats the previous verse number with an "a" suffix, e.g. "2.72a".
                String verseNumber = (i + 1) + "." + (j < rawSanskritVerses.get(i).size() - 1 ? String.valueOf(j + 1) : j + "a");
                // The full text is the raw Sanskrit text, a blank line, then the raw English text,
                // both as trimmed during loading rather than the split parts.
                String completeVerse = rawSanskritVerses.get(i).get(j) + "\n\n" + rawEnglishVerses.get(i).get(j);
                fullVerses.get(i).set(j, completeVerse);

                if (rawEnglishVerses.get(i).get(j).equals(""))
                    rawEnglishVerses.get(i).set(j, "");

                verseReferences.get(i).set(j, verseNumber);
            }
        }

    }


}
