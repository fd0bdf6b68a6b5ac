/*
 * Runs the linear and circular indeterminate progress delegates frame by frame under Robolectric's
 * paused choreographer, checking colours, positions, durations and the finish-after-cycle path. It
 * then checks IndeterminateIndicator.validate and ThemeOverlayUtils.wrapWithOverlay. spec builds
 * an indicator with chosen colours. advance steps the main looper in 16 ms frames, so animator
 * fractions follow the fake clock.
 */
package libparts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.AttributeSet;
import org.robolectric.RuntimeEnvironment;
import com.quarirex.nanche.shubham.gita.bhagavad.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import progress.indeterminate.*;
import com.google.android.material.progressindicator.IndeterminateDrawable;
import theme.ThemeOverlayUtils;
import androidx.appcompat.view.ContextThemeWrapper;

/** progress.indeterminate delegates and theme.ThemeOverlayUtils. */
@RunWith(RobolectricTestRunner.class)
public class IndeterminateThemeTest {

    /**
     * Three distinct opaque colours, so the colour arrays show which colour index a delegate has
     * reached.
     */
    static final int R_ = 0xFFFF0000, G = 0xFF00FF00, B = 0xFF0000FF;
    final Context context = RuntimeEnvironment.getApplication();

    private IndeterminateIndicator spec(int... colors) {
        // Built without attributes; the colours are then set directly on the field.
        IndeterminateIndicator spec = new IndeterminateIndicator(context, null, 0, 0);
        spec.indicatorColors = colors;
        return spec;
    }

    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true); // otherwise an idle looper plays an animation to its end at once
    }

    private static void advance(long ms) {
        // Rounds up to whole frames: advance(900) runs 57 steps, or 912 ms.
        for (long t = 0; t < ms; t += 16) { // one frame per step
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void linearStartsRepeatsAndFinishesAfterCycle() {
        LinearIndeterminateDelegate d = new LinearIndeterminateDelegate(context, spec(R_, G, B));
        IndeterminateDrawable drawable = new IndeterminateDrawable(d);
        d.startAnimator();
        // On start both colour slots take the first colour.
        assertArrayEquals(new int[] {R_, R_}, d.colors);
        assertTrue(d.animator.isRunning());
        assertEquals(1800, d.animator.getDuration());
        advance(900);
        // About 912 of 1800 ms have passed, so the fraction is near half; the loose bounds allow
        // for frame rounding.
        assertTrue(d.fraction > 0.3f && d.fraction < 0.7f);
        assertTrue(d.positions[3] > 0f); // line 2 tail moves from the start of the cycle
        // 63 more frames bring the total to 1920 ms, past the 1800 ms cycle, so the colour index
        // moves to 1.
        advance(1000); // past one repeat: next colour
        assertEquals(1, d.indicatorColorIndex);
        assertArrayEquals(new int[] {G, G}, d.colors);

        List<Drawable> ended = new ArrayList<>();
        d.registerCallback(new Animatable2.AnimationCallback() {
            @Override
            public void onAnimationEnd(Drawable drawable) {
                ended.add(drawable);
            }
        });
        float at = d.fraction;
        // The running animator stops and completeEndAnimator plays the rest of the cycle, (1 - at)
        // * 1800 ms; for example, an at of 0.25 would give 1350 ms.
        d.finishAfterCycle();
        assertFalse(d.animator.isRunning());
        assertTrue(d.completeEndAnimator.isRunning());
        assertEquals((long) ((1 - at) * 1800), d.completeEndAnimator.getDuration());
        // 1900 ms covers any remaining duration of up to 1800 ms; the callback must get the
        // drawable exactly once and the fraction must end at 1.
        advance(1900);
        assertEquals(List.of(drawable), ended);
        assertEquals(1f, d.fraction, 0f);
    }

    @Test
    public void contiguousCyclesThroughColours() {
        CircularIndeterminateDelegate d = new CircularIndeterminateDelegate(spec(R_, G, B));
        new IndeterminateDrawable(d).setAlpha(255);
        d.startAnimator();
        assertEquals(333, d.animator.getDuration());
        // Seven frames (112 ms) in, the next colour is already in slot 0.
        advance(100);
        assertArrayEquals(new int[] {G, R_, R_}, d.colors);
        // The total is now 448 ms, past one 333 ms cycle, so the colours shift again to B, G, R_;
        // the segments then span from 0 to 1.
        advance(333);
        assertEquals(2, d.newIndicatorColorIndex);
        assertArrayEquals(new int[] {B, G, R_}, d.colors);
        assertEquals(0f, d.positions[0], 0f);
        assertEquals(1f, d.positions[5], 0f);
        d.cancelAnimator();
        assertFalse(d.animator.isRunning());
    }

    @Test
    public void validate() {
        IndeterminateIndicator ok = spec(R_, G, B);
        ok.validate();
        IndeterminateIndicator rounded = spec(R_, G, B);
        rounded.cornerRadius = 4;
        IndeterminateIndicator two = spec(R_, G);
        // Each bad spec must throw, and the expected message depends on which rule it breaks.
        for (IndeterminateIndicator bad : new IndeterminateIndicator[] {rounded, two}) {
            try {
                bad.validate();
                fail();
            } catch (IllegalArgumentException e) {
                assertTrue(e.getMessage().contains(bad == two ? "3 or more indicator colors" : "Rounded corners"));
            }
        }
        two.indicatorType = 1; // other types are not checked
        two.validate();
    }

    @Test
    public void wrapWithOverlay() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/Toolbar")
                .addAttribute(android.R.attr.theme, "@style/SettingsRow")
                .build();
        // The materialThemeOverlay attribute decides the resource, not android:theme.
        Context wrapped = ThemeOverlayUtils.wrapWithOverlay(context, attrs, 0, 0);
        assertEquals(R.style.Toolbar, ((ContextThemeWrapper) wrapped).mThemeResource);
        // A context that is already wrapped comes back unchanged, and an attribute set with no
        // overlay returns the original context.
        assertSame(wrapped, ThemeOverlayUtils.wrapWithOverlay(wrapped, attrs, 0, 0));
        assertSame(context, ThemeOverlayUtils.wrapWithOverlay(context, Robolectric.buildAttributeSet().build(), 0, 0));
    }
}
