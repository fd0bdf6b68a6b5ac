// Stand-in for AppCompat's AppCompatTextHelper: only named as a parameter type (ProgressTicker's typeface constructor).
package androidx.appcompat.widget;

public class AppCompatTextHelper {
}
