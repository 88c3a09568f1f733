/*
 * Runs one of four stateless mappings, chosen only by `kind`; no other state is captured. Two
 * branches only cast or unbox their argument, one converts a layout value to an Integer, and the
 * default builds a forward-delete edit for a text selection.
 */
package animation;

import app.functions.OneArgFunction;
import core.Unit;
import editing.DeleteSurroundingCommand;
import text.TextRange;
import textfield.TextFieldPreparedSelection;
import textfield.TextPreparedSelection;
import textutil.TextBreaks;

public final class MappingLambda implements OneArgFunction {
    public final int kind;

    public MappingLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                // The argument is only cast, so a wrong type still throws ClassCastException; the
                // result is Unit.
                DeleteHomeScreenContinuation continuation = (DeleteHomeScreenContinuation) arg;
                return Unit.INSTANCE;
            }
            case 1:
                // The value is narrowed to int by a plain cast, so any fractional part is
                // truncated.
                return Integer.valueOf((int) ((LayoutResult) arg).value);
            case 2: {
                ((Long) arg).longValue();
                return Unit.INSTANCE;
            }
            // Deletes forward from the selection end to the next break. If the text ends at 0 and
            // the break is found at 5, the result is DeleteSurroundingCommand(0, 5); a missing
            // break (-1) gives null.
            default: {
                TextPreparedSelection keyEvent = (TextFieldPreparedSelection) arg;
                String text = keyEvent.text.value;
                long selection = keyEvent.selection;
                int initial = TextRange.INITIAL;
                int end = (int) (selection & 0xFFFFFFFFL);
                int index = TextBreaks.findFollowingBreak(end, text);
                return index == -1 ? null : new DeleteSurroundingCommand(0, index - ((int) (keyEvent.selection & 0xFFFFFFFFL)));
            }
        }
    }
}
