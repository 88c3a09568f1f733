/*
 * Four one-argument handlers share this class, and kind decides how target and the argument are
 * cast. Kind 0 casts the argument to PointerChange and runs the target function. Kind 1 stores one
 * of two TextContent values in a state. Kind 2 forwards a pointer's position change to a
 * DragObserver and then consumes the change. Any other kind applies StateTransform.INSTANCE
 * through the holder's scope and returns the result.
 */
package app.ui;

import app.editing.DragObserver;
import app.format.PhoneFormatter;
import app.functions.OneArgFunction;
import app.functions.ZeroArgFunction;
import app.lang.Unit;
import app.pointer.PointerChange;
import app.runtime.MutableValueState;
import app.ui.StateHolder;
import app.state.StateTransform;
import app.text.TextContent;

/**
 * One-argument handler: runs a callback, stores the chosen text, reports a drag
 * change or applies a state transform, depending on {@code kind}.
 */
public final class ValueSetterHandler implements OneArgFunction {

    public final int kind;
    public final Object target;

    public ValueSetterHandler(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                PointerChange drawScope = (PointerChange) p1;
                ZeroArgFunction draw = (ZeroArgFunction) target;
                draw.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                MutableValueState target = (MutableValueState) this.target;
                androidx.compose.foundation.text.modifiers.b_2.a_2 result = (androidx.compose.foundation.text.modifiers.b_2.a_2) p1;
                TextContent cursor = result.a;
                TextContent alt = result.b;
                boolean isRtl = result.c;
                // The third field of the result picks what is stored: when it is true, the second
                // content goes into the state, otherwise the first.
                TextContent selectionCursor = isRtl ? alt : cursor;

                target.setValue(selectionCursor);
                return Unit.INSTANCE;
            }
            case 2: {
                PointerChange drawScope = (PointerChange) p1;
                // The position change is read with false as its second argument and handed to the
                // observer before consume is called, so the observer sees the movement before the
                // change is marked consumed.
                long value = PhoneFormatter.positionChange(drawScope, false);
                DragObserver target = (DragObserver) this.target;
                target.onDrag(value);
                drawScope.consume();
                return Unit.INSTANCE;
            }
            default: {
                float p1_f = (Float) p1;
                StateHolder source = (StateHolder) target;
                StateTransform factory = StateTransform.INSTANCE;
                // The holder's scope applies the shared StateTransform instance, and its return
                // value is passed back as the handler's result.
                Object result = source.scope().transform(factory);
                return result;
            }
        }
    }

}
