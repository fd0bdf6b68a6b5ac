// Stand-in for androidx.core.app.NotificationCompat.BigTextStyle (AndroidX Core).
package b0;

public final class ExpandedTextStyle {
    public CharSequence bigText;
}
