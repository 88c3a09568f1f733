/*
 * Two-argument function that ignores its first argument and reduces the second to a simpler value,
 * depending on kind. Kind 0 gives a ParamsHolder's parameter map, or null when the map is empty.
 * Kind 1 gives a list of a selection's start and its wrapped end. Any other kind gives a list of a
 * profile state's value followed by a Marker.
 */
package compose.lazy;

import app.functions.TwoArgFunction;
import geometry.Selection;
import geometry.ValueWrapper;
import java.util.List;
import java.util.Map;
import profile.Marker;
import profile.ProfileKeys;
import profile.ProfileState;
import saveable.Key;
import util.CollectionsIndexKt;

public final class ValueLambda implements TwoArgFunction {
    public final int kind;

    public ValueLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                ParamsHolder paramsHolder = (ParamsHolder) second;
                Map<String, List<Object>> d = paramsHolder.getParams();
                return d.isEmpty() ? null : d;
            case 1: {
                Selection selection = (Selection) second;
                long value = Selection.NONE;
                boolean result = selection != null && Selection.contains(selection.packed, value);
                // When contains(packed, NONE) holds, the result is Boolean false rather than a
                // list, so callers must handle both result types.
                if (result) {
                    return false;
                }
                return CollectionsIndexKt.listOf(new Object[]{
                        Selection.startOf(selection.packed),
                        new ValueWrapper(
                                Selection.endOf(selection.packed)
                        )
                });
            }
            default: {
                ProfileState profileState = (ProfileState) second;
                Key primaryKey = ProfileKeys.Value;
                // A Marker built with 0 is always the second list element.
                Object versionedKey = new Marker(0);
                return CollectionsIndexKt.listOf(new Object[]{profileState.value, versionedKey});
            }
        }
    }
}
