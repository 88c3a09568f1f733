/*
 * Raises its input to the power 1/exponent after clamping negatives to zero; with exponent 2,
 * invoke(0.25) gives 0.5 and invoke(-1) gives 0.
 */
package app.adapters;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class InversePowerCurve implements DoubleFunction {
    public final double exponent;

    public InversePowerCurve(double d) {
        this.exponent = d;
    }

    @Override
    public final double invoke(double d) {
        return Math.pow(d < 0.0d ? 0.0d : d, 1.0d / this.exponent);
    }
}
