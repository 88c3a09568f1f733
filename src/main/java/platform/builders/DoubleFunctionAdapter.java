package platform.builders;

import java.util.function.DoubleUnaryOperator;

public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final DoubleMapping function;

    public DoubleFunctionAdapter(DoubleMapping function) {
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double operand) {
        // The operand is boxed for the function, whose result must be a non-null Number.
        return ((Number) function.invoke(operand)).doubleValue();
    }
}
