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
     * Each list needs at least three entries; fabric holds favorite, speaking and checked in that
     * order, and a null entry throws on unboxing.
     */
    public SyvidorItem(String fqSyvidorNumber, List syvidorTexts, List translatedTexts, List fabric) {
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

        String translatedTextOriginal = (String)translatedTexts.get(0);
        String translatedTextPhonetic = (String)translatedTexts.get(1);
        String translatedTextTranslated = (String)translatedTexts.get(2);

        this.favorite = (Boolean) fabric.get(0);
        this.speaking = (Boolean) fabric.get(1);
        this.checked = (Boolean) fabric.get(2);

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
