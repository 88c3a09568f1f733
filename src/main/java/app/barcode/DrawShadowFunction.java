/*
 * After the scope's own content is drawn, a rounded rectangle is painted with the stored brush in
 * one of three ways. With drawFully set, it fills the whole stored size. When the stored width is
 * below threshold, the same rectangle is drawn clipped to the scope inset on every side. Otherwise
 * it is drawn at shadowOffset with innerSize, a corner radius deflated by threshold and the stroke
 * style.
 */
package app.barcode;

import app.functions.OneArgFunction;
import drawing.CanvasDrawer;
import drawing.DrawHelpers;
import drawing.DrawingScope;
import drawing.StrokeStyle;
import graphics.PaintBrush;
import lang.Unit;

public final class DrawShadowFunction implements OneArgFunction {
    public final PaintBrush brush;
    public final boolean drawFully;
    public final StrokeStyle drawStyle;
    public final long innerSize;
    public final float inset;
    public final long shadowOffset;
    public final long size;
    public final float threshold;

    public DrawShadowFunction(boolean z, PaintBrush paintBrush, long j, float f, float f2, long j2, long j3, StrokeStyle strokeStyle) {
        this.drawFully = z;
        this.brush = paintBrush;
        this.size = j;
        this.threshold = f;
        this.inset = f2;
        this.shadowOffset = j2;
        this.innerSize = j3;
        this.drawStyle = strokeStyle;
    }

    @Override // app.functions.OneArgFunction
    public final Object invoke(Object p1) {
        DrawingScope scope = (DrawingScope) p1;
        scope.drawContent();
        if (this.drawFully) {
            DrawHelpers.drawRoundRect(scope, this.brush, 0L, 0L, this.size, null, 246);
        } else if (Float.intBitsToFloat((int) (this.size >> 32)) < this.threshold) {
            // right and bottom are the scope's width and height minus inset, so the clip leaves an
            // inset-wide margin on every side.
            float right = Float.intBitsToFloat((int) (scope.size() >> 32)) - this.inset;
            float bottom = Float.intBitsToFloat((int) (scope.size() & 4294967295L)) - this.inset;
            CanvasDrawer.DrawContext drawContext = scope.drawContext();
            long previousSize = drawContext.currentSize();
            // Saving first lets the finally block restore both the canvas and the previous size,
            // even if drawing throws.
            drawContext.canvas().save();
            try {
                drawContext.transform.clipRect(this.inset, this.inset, right, bottom, 0);
                DrawHelpers.drawRoundRect(scope, this.brush, 0L, 0L, this.size, null, 246);
            } finally {
                SdkHelpers.endLayerAndRestore(drawContext, previousSize);
            }
        } else {
            long deflated = RadiusUtils.deflate(this.threshold, this.size);
            DrawHelpers.drawRoundRect(scope, this.brush, this.shadowOffset, this.innerSize, deflated, this.drawStyle, 208);
        }
        return Unit.INSTANCE;
    }
}
