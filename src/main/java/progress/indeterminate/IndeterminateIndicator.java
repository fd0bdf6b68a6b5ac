/*
 * A progress indicator spec that adds a check for the contiguous mode. validate acts only when
 * indicatorType is 0. In that case it throws IllegalArgumentException if cornerRadius is above 0
 * or if indicatorColors has fewer than 3 entries. Any other indicatorType passes without checks.
 */
package progress.indeterminate;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;

public final class IndeterminateIndicator extends BaseProgressIndicatorSpec {

    /**
     * The constructor does not set this field, so it stays at 0 and the contiguous checks in
     * validate apply unless it is assigned.
     */
    public int indicatorType;

    public int segmentCount;

    public boolean roundedCorners;

    public IndeterminateIndicator(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }
    @Override
    public void validate() {
        if (indicatorType == 0) {

            if (cornerRadius > 0) {
                throw new IllegalArgumentException(
                        "Rounded corners are not supported in contiguous indeterminate animation.");
            }

            // For example, two colors throw here, while three or more pass.
            if (indicatorColors.length < 3) {
                throw new IllegalArgumentException(
                        "Contiguous indeterminate animation must be used with 3 or more indicator"
                                + " colors.");
            }
        }
    }
}
