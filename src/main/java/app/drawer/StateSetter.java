/*
 * Writes a fixed value into a MutableState and returns kotlin Unit. Behavior 0 stores
 * Boolean.FALSE, and any other behavior stores the string "up".
 */
package app.drawer;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class StateSetter implements app.functions.ZeroArgFunction {

    public final MutableState value;
    public final int behavior;

    /**
     * The value parameter becomes behavior, so both the target state and the value it receives are
     * fixed at construction.
     */
    public StateSetter(MutableState mBooleanState, int value){

        this.behavior = value;
        this.value = mBooleanState;

    }

    @Override
    public final Object invoke() {

        switch (behavior) {

            case 0: {

                ((MutableState)this.value).setValue(Boolean.FALSE);

                Unit unit = Unit.INSTANCE;
                return unit;

            }


            default: {

                final String value = "up";
                ((MutableState) this.value).setValue(value);

                Unit unit = Unit.INSTANCE;
                return unit;

            }

        }

    }

}
