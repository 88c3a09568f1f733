package app.drawer;

import app.core.NoValue;
import app.runtime.MutableBooleanState;

/**
 * behavior 0 writes false, and any other behavior writes the string "up".
 */
public final class StateSetter implements app.functions.ZeroArgFunction {

    public final MutableBooleanState value;
    public final int behavior;

    public StateSetter(MutableBooleanState mBooleanState, int value){

        this.behavior = value;
        this.value = mBooleanState;

    }

    @Override
    public final Object invoke() {

        switch (behavior) {

            case 0: {

                ((MutableBooleanState)this.value).setValue(Boolean.FALSE);

                NoValue unit = NoValue.INSTANCE;
                return unit;

            }


            default: {

                // Readers of this state must accept a String as well as a Boolean.
                final String value = "up";
                ((MutableBooleanState) this.value).setValue(value);

                NoValue unit = NoValue.INSTANCE;
                return unit;

            }

        }

    }

}
