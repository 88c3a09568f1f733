/*
 * A one-argument function whose kind picks among three jobs: drawing a path outline over content,
 * reporting the text index at a given position, or building a map entry's serial descriptor from
 * two serializers. receiver and argument hold the data for the chosen case, and their types differ
 * by kind.
 */
package app.barcode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.internal.MapEntrySerializer;

import app.functions.OneArgFunction;
import drawing.DrawHelpers;
import drawing.DrawingScope;
import lang.Unit;
import offsets.Offset;
import state.MutableValueState;
import text.TextLayout;

public final class SwitchFunction1Map implements OneArgFunction {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public SwitchFunction1Map(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // app.functions.OneArgFunction
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return drawOutline((DrawingScope) p1);
            case 1:
                return selectAt((Offset) p1);
            default:
                return buildDescriptor((ClassSerialDescriptorBuilder) p1);
        }
    }

    public final Unit drawOutline(DrawingScope scope) {
        // Content is drawn first, so the outline path is painted over it with the stored brush.
        scope.drawContent();
        DrawHelpers.drawPath(scope, ((graphics.Outline.PathOutline) this.receiver).path, (graphics.PaintBrush) this.argument, 0.0f, null, 60);
        return Unit.INSTANCE;
    }

    public final Unit selectAt(Offset offset) {
        TextLayout layout = (TextLayout) ((MutableValueState) this.receiver).getValue();
        // When no text layout is stored yet, the position is dropped and the callback is not
        // called.
        if (layout != null) {
            long packedValue = offset.packedValue;
            // The packed position is turned into an index, which is handed to the callback stored
            // in argument.
            Integer index = layout.paragraphs.offsetForPosition(packedValue);
            ((OneArgFunction) this.argument).invoke(index);
        }
        return Unit.INSTANCE;
    }

    public final Object buildDescriptor(ClassSerialDescriptorBuilder buildSerialDescriptor) {
        return MapEntrySerializer.a((KSerializer) this.receiver, (KSerializer) this.argument, buildSerialDescriptor);
    }
}
