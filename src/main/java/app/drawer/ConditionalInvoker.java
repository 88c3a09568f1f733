/*
 * Holds four zero-argument actions selected by kind, and each one reads callback and state as
 * different types. Kind 0 toggles the show-more-apps flag through a callback. Kinds 1 and 2
 * compute a Boolean. Any other kind returns the result of a serializer call.
 */
package app.drawer;

import app.core.NoValue;
import app.functions.OneArgFunction;
import app.longpress.AppInfoLongPressUi;
import app.pager.PageController;
import app.reader.ReaderSettings;
import app.runtime.MutableBooleanState;
import app.runtime.SnapshotState;

import kotlinx.serialization.SealedClassSerializer;

public final class ConditionalInvoker implements app.functions.ZeroArgFunction {

    public final Object callback;
    public final int kind;
    public final Object state;

    public ConditionalInvoker(int index, Object a, Object b){

        this.kind = index;
        this.callback = a;
        this.state = b;

    }

    @Override
    public final Object invoke() {

        switch (kind) {

            case 0: {

                // The value sent is the opposite of the current flag in the search query state;
                // for example, false is sent as true. The callback decides what to store.
                boolean val = ((AppDrawerFilteredAppResults) ((AppDrawerStates) state).searchQuery.getValue()).showMoreApps;
                boolean showMoreApps = !val;

                ((OneArgFunction) callback).invoke(Boolean.valueOf(showMoreApps));

                NoValue unit = NoValue.INSTANCE;
                return unit;

            }

            case 1: {

                ReaderSettings containerPooledRecyclerViewHolder = (ReaderSettings) callback;
                // True when the settings are overridden; otherwise true only when the stored
                // boolean reads false.
                boolean enabled = containerPooledRecyclerViewHolder.overridden
                        || !AppInfoLongPressUi.readBoolean((MutableBooleanState) state);

                return Boolean.valueOf(enabled);

            }

            case 2: {

                int pageCount = ((PageController) callback).pageCount();

                SnapshotState closeEnough = (SnapshotState) state;
                // The expression reduces to pageCount != 0 or the state being true. For example, 0
                // pages with false gives false, and 3 pages gives true either way.
                boolean isSwipingFast = (pageCount != 0 && !((Boolean) closeEnough.getValue()).booleanValue()) || ((Boolean) closeEnough.getValue()).booleanValue();

                return Boolean.valueOf(isSwipingFast);

            }

            default: {

                return SealedClassSerializer.c((String) callback, (SealedClassSerializer) state);

            }

        }

    }

}
