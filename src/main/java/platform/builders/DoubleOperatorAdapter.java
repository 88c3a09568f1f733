package platform.builders;

import java.util.function.DoubleUnaryOperator;

public final class DoubleOperatorAdapter implements DoubleUnaryOperator {
    public final DoubleTransform function;

    public DoubleOperatorAdapter(DoubleTransform function) {
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double operand) {
        // The operand is boxed for the function, whose result must be a non-null Number.
        return ((Number) function.invoke(operand)).doubleValue();
    }
}
