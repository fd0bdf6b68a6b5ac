// Stand-in for Material's animation-fraction properties: kind 15 drives the contiguous (3-segment) delegate, kind 16 the disjoint (2-line) one.
package util;

import android.util.Property;

import com.quarirex.nanche.shubham.gita.bhagavad.ResourceUtils;

import progress.indeterminate.CircularIndeterminateDelegate;
import com.google.android.material.progressindicator.IndeterminateDrawable;
import progress.indeterminate.LinearIndeterminateDelegate;

public final class FloatProperty extends Property<Object, Float> {

    public final int kind;

    public FloatProperty(Class<Float> type, String name, int kind) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Float get(Object object) {
        return this.kind == 15 ? ((CircularIndeterminateDelegate) object).fraction : ((LinearIndeterminateDelegate) object).fraction;
    }

    @Override
    public void set(Object object, Float value) {
        float v = value;
        if (this.kind == 15) {
            CircularIndeterminateDelegate d = (CircularIndeterminateDelegate) object;
            d.fraction = v;
            // Three bands side by side; the two inner boundaries slide to the right over a cycle.
            float a = d.interpolator.getInterpolation(v);
            float b = d.interpolator.getInterpolation(Math.min(1f, v + 0.5f));
            float[] p = d.positions;
            p[0] = 0f;
            p[1] = p[2] = a;
            p[3] = p[4] = b;
            p[5] = 1f;
            if (d.restartPending) {
                // A new colour comes in from the left and the others move one band on.
                int[] colors = d.colors;
                colors[2] = colors[1];
                colors[1] = colors[0];
                colors[0] = ResourceUtils.scaleAlpha(d.spec.indicatorColors[d.newIndicatorColorIndex], ((IndeterminateDrawable) d.drawable).alpha);
                d.restartPending = false;
            }
            d.drawable.invalidateSelf();
        } else {
            LinearIndeterminateDelegate d = (LinearIndeterminateDelegate) object;
            d.fraction = v;
            int playtime = (int) (v * 1800);
            for (int i = 0; i < 4; i++) {
                // Each end moves between its start time and start time + duration within the cycle.
                float f = (playtime - LinearIndeterminateDelegate.DELAY_TO_MOVE_SEGMENT_ENDS[i]) / (float) LinearIndeterminateDelegate.DURATION_TO_MOVE_SEGMENT_ENDS[i];
                d.positions[i] = d.interpolators[i].getInterpolation(Math.max(0f, Math.min(1f, f)));
            }
            if (d.restartPending) {
                int color = ResourceUtils.scaleAlpha(d.spec.indicatorColors[d.indicatorColorIndex], ((IndeterminateDrawable) d.drawable).alpha);
                d.colors[0] = color;
                d.colors[1] = color;
                d.restartPending = false;
            }
            d.drawable.invalidateSelf();
        }
    }
}
