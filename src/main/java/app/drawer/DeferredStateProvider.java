/*
 * Groups two zero-argument actions by kind. Kind 0 switches a screen from loading to a fixed error
 * title and message. Any other kind computes the rectangle a visible-area node should bring into
 * view, adjusted by its container's offset, or returns null.
 */
package app.drawer;

import app.core.NoValue;
import app.geometry.Rect2;
import app.measure.BoundsProvider;
import app.node.PlacedNode;
import app.runtime.MutableBooleanState;
import app.scroll.VisibleAreaNode;
import app.ui.ScrollContainer;
import app.units.PackedSizes;
import app.util.Errors;

public final class DeferredStateProvider implements app.functions.ZeroArgFunction {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The role of each argument depends on kind: a is the loading state or the node, b is the
     * title state or the placed node, and c is the message state or the bounds provider.
     */
    public DeferredStateProvider(Object a, Object b, Object c, int value){

        this.kind = value;
        this.first = a;
        this.second = b;
        this.third = c;

    }

    @Override
    public final Object invoke() {

        switch (kind) {



            case 0: {

                MutableBooleanState errorTitle = (MutableBooleanState) this.second;
                MutableBooleanState errorMessage = (MutableBooleanState) this.third;

                MutableBooleanState loading = (MutableBooleanState) this.first;
                loading.setValue(false);

                errorTitle.setValue("Encountered Error");

                String errorMsg = "Something Went Wrong, Try Again.";
                errorMessage.setValue(errorMsg);

                NoValue unit = NoValue.INSTANCE;

                return unit;


            }



            default: {

                PlacedNode event = (PlacedNode) this.second;
                BoundsProvider measureHelper = (BoundsProvider) this.third;
                VisibleAreaNode code = (VisibleAreaNode) this.first;
                // A null result skips all adjustment and is returned as is.
                Rect2 getter = VisibleAreaNode.computeBounds(code, event, measureHelper);

                if (getter != null) {

                    ScrollContainer aliens = code.container;

                    long time = aliens.size;
                    // A container size equal to 0L is reported through Errors.illegalState, as the
                    // message says, because parents are not yet placed.
                    boolean case2715 = PackedSizes.isSame(time, 0L);

                    if (case2715) {

                        Errors.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.");

                    }

                    long another = aliens.size;
                    // The offset is computed from the rectangle and from the container's size,
                    // which is read again after the check.
                    long somethingDX = aliens.computeOffset(getter, another);

                    long nanByte2 = somethingDX;

                    // flips the sign bits of both packed coordinates
                    long another2 = 0x8000000080000000L;

                    long nanByte = another2 ^ nanByte2;

                    // inflate receives the sign-flipped offset, and its result replaces the
                    // rectangle that is returned.
                    getter = getter.inflate(nanByte);

                }

                return getter;


            }


        }

    }

}
