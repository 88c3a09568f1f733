/*
 * Turns a three-argument pointer callback into a one-argument one. Only the second PointerChange
 * matters: its packed position is boxed into a new Offset and passed to onDraw. The first and
 * third arguments are still cast, so they must be a PointerChange and an Offset.
 */
package app.ui;

import app.functions.ThreeArgFunction;
import app.functions.OneArgFunction;
import app.geometry.Offset;
import app.lang.Unit;
import app.pointer.PointerChange;

/**
 * Passes the position of the second pointer change to the callback as an Offset.
 */
public final class DrawScopeAdapter implements ThreeArgFunction {

    public final OneArgFunction onDraw;

    public DrawScopeAdapter(OneArgFunction onDraw) {
        super();
        this.onDraw = onDraw;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        PointerChange overlay = (PointerChange) p1;
        PointerChange drawScope = (PointerChange) p2;
        Offset offset = (Offset) p3;
        long packed = drawScope.position;
        Offset value = new Offset(packed);
        this.onDraw.invoke(value);
        return Unit.INSTANCE;
    }

}
