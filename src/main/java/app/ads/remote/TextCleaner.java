package app.ads.remote;

/**
 * The verse resources are plain text, so there is nothing to clean.
 */
public final class TextCleaner {

    public static String clean(String text) {
        return text;
    }
}
