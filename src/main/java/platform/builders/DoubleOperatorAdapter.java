/*
 * Lets a Kotlin Double-to-Double function act as a DoubleUnaryOperator. It boxes each operand,
 * invokes the function and reads the Number result as a double.
 */
package platform.builders;

import java.util.function.DoubleUnaryOperator;
import kotlin.jvm.functions.Function1;

public final class DoubleOperatorAdapter implements DoubleUnaryOperator {
    public final Function1<Double, Double> function;

    public DoubleOperatorAdapter(Function1<Double, Double> function) {
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double operand) {
        return ((Number) function.invoke(operand)).doubleValue();
    }
}
