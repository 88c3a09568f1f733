/*
 * A two-argument saver whose kind picks what is saved from the second argument, with the save
 * scope passed along. Kind 0 saves a ValueHolder's snapshot value, and kind 1 saves a styled text
 * entry. Any other kind returns a TextValue's value unchanged.
 */
package app.barcode;

import app.functions.TwoArgFunction;
import saving.SaveScope;
import saving.ValueSaver;
import text.StyledText;
import text.TextSavers;
import text.TextValue;
import util.CollectionsIndexKt;

public final class SwitchFunction2 implements TwoArgFunction {
    public final int kind;

    public SwitchFunction2(int i) {
        this.kind = i;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return save((SaveScope) p1, (ValueHolder) p2);
            case 1:
                return saveEntry((SaveScope) p1, (StyledText.Entry) p2);
            default:
                return save((SaveScope) p1, (TextValue) p2);
        }
    }

    public final Object save(SaveScope line, TextValue segment) {
        return segment.value;
    }

    public final Object save(SaveScope line, ValueHolder segment) {
        return segment.value.snapshotValue();
    }

    public final Object saveEntry(SaveScope line, StyledText.Entry pair) {
        ValueSaver saver;
        saver = TextSavers.ENTRY_SAVER;
        // The entry's value is saved through ENTRY_SAVER in the same scope, so the result is a
        // two-element list: the key, then the saved value.
        return CollectionsIndexKt.listOf(new Object[]{pair.key, TextSavers.save(pair.value, saver, line)});
    }
}
