/*
 * Draws a rectangle on top of already-drawn content. invoke first draws the scope's own content,
 * then paints a rectangle with the stored brush, offset, size and style, and returns Unit.
 */
package app.barcode;

import app.functions.OneArgFunction;
import drawing.DrawHelpers;
import drawing.DrawStyle;
import drawing.DrawingScope;
import graphics.PaintBrush;
import lang.Unit;

public final class DrawRectFunction implements OneArgFunction {
    /**
     * Offset and size are packed long values and are passed unchanged to DrawHelpers.drawRect.
     */
    public final PaintBrush brush;
    public final long offset;
    public final long size;
    public final DrawStyle style;

    public DrawRectFunction(PaintBrush brush, long j, long j2, DrawStyle style) {
        this.brush = brush;
        this.offset = j;
        this.size = j2;
        this.style = style;
    }

    @Override // app.functions.OneArgFunction
    public final Object invoke(Object p1) {
        DrawingScope scope = (DrawingScope) p1;
        // Content is drawn before the rectangle, so the rectangle is painted over it.
        scope.drawContent();
        long rectOffset = this.offset;
        long rectSize = this.size;
        PaintBrush rectBrush = this.brush;
        DrawStyle rectStyle = this.style;
        DrawHelpers.drawRect(scope, rectBrush, rectOffset, rectSize, 0.0f, rectStyle, 104);
        return Unit.INSTANCE;
    }
}
