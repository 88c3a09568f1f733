/*
 * A zero-argument action whose kind picks one of two jobs. It either recomputes a shape node's
 * outline or unregisters a shared-preferences listener. receiver and argument hold the node and
 * draw scope, or the storage and listener.
 */
package app.barcode;

import android.content.SharedPreferences;

import app.functions.ZeroArgFunction;
import graphics.OutlineShape;
import lang.Unit;
import nodes.NodeDrawScope;
import app.prefs.TinyDbStorage;

public final class SwitchRunnable implements ZeroArgFunction {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public SwitchRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // app.functions.ZeroArgFunction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return updateOutline();
            default:
                return unregisterListener();
        }
    }

    public final Unit updateOutline() {
        ShapeDrawNode drawNode = (ShapeDrawNode) this.receiver;
        OutlineShape shape = drawNode.shape;
        NodeDrawScope scope = (NodeDrawScope) this.argument;
        // The outline is rebuilt from the current canvas size and layout direction and stored on
        // the node, replacing the previous one.
        drawNode.outline = shape.createOutline(scope.canvasScope.size(), scope.getLayoutDirection(), scope);
        return Unit.INSTANCE;
    }

    public final Unit unregisterListener() {
        ((TinyDbStorage) this.receiver).prefs.unregisterOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener) this.argument);
        return Unit.INSTANCE;
    }
}
