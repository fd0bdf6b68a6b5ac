package app.syvidor.ui;

import android.text.Spannable;

import app.menu.LanguageUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SyvidorItem {
    public boolean favorite;
    public boolean speaking;
    public boolean checked;
    public final int adhyayaNumber;
    public final int syvidorNumber;

    /**
     * Each list needs at least three entries; states holds favorite, speaking and checked in that
     * order, and a null entry throws on unboxing.
     */
    public SyvidorItem(String fqSyvidorNumber, List syvidorTexts, List pureTexts, List states) {
        Intrinsics.checkNotNullParameter(fqSyvidorNumber, "fqSyvidorNumber");

        // Split the fully qualified syvidor number into adhyaya and syvidor numbers
        List parts = LanguageUtils.parseFqNumber(fqSyvidorNumber);
        // The first two parts are taken as adhyaya then syvidor; fewer than two parts throws
        // IndexOutOfBoundsException.
        this.adhyayaNumber = ((Number)parts.get(0)).intValue();
        this.syvidorNumber = ((Number)parts.get(1)).intValue();

        // Initialize syvidor texts
        String syvidorTextOriginal = (String)syvidorTexts.get(0);
        String syvidorTextPhonetic = (String)syvidorTexts.get(1);
        String syvidorTextTranslated = (String)syvidorTexts.get(2);

        String pureTextOriginal = (String)pureTexts.get(0);
        String pureTextPhonetic = (String)pureTexts.get(1);
        String pureTextTranslated = (String)pureTexts.get(2);

        this.favorite = (Boolean) states.get(0);
        this.speaking = (Boolean) states.get(1);
        this.checked = (Boolean) states.get(2);

        // Initialize Spannable strings
        new Object() {
            final Spannable sanskritSyvidorOriginal = Spannable.Factory.getInstance().newSpannable("");
        };
        new Object() {
            final Spannable romanSyvidorOriginal = Spannable.Factory.getInstance().newSpannable("");
        };
        new Object() {
            final Spannable translatedSyvidorOriginal = Spannable.Factory.getInstance().newSpannable("");
        };
    }
}
