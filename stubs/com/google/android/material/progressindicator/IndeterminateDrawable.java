// Stand-in for Material's IndeterminateDrawable: draws the delegate's segments as bars across its bounds.
package com.google.android.material.progressindicator;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class IndeterminateDrawable extends Drawable {

    public final IndeterminateAnimatorDelegate delegate;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int alpha = 255;

    public IndeterminateDrawable(IndeterminateAnimatorDelegate delegate) {
        this.delegate = delegate;
        delegate.drawable = this;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        for (int i = 0; i < this.delegate.colors.length; i++) {
            float start = this.delegate.positions[2 * i];
            float end = this.delegate.positions[2 * i + 1];
            this.paint.setColor(this.delegate.colors[i]);
            canvas.drawRect(b.left + b.width() * Math.min(start, end), b.top, b.left + b.width() * Math.max(start, end), b.bottom, this.paint);
        }
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        if (visible) {
            this.delegate.startAnimator();
        } else {
            this.delegate.finishAfterCycle();
        }
        return changed;
    }

    @Override
    public void setAlpha(int alpha) {
        // The value is only stored: draw() never applies it to the paint, so the bars keep their
        // colours' own opacity, unlike Material's drawable, whose alpha changes what it draws.
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
