/*
 * Maps each MraidStateMachineFactory.State to a fixed lowercase name; for example, EXPANDED gives
 * "expanded".
 */
package callbacks;

import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;

public abstract class StateNames {
    public static String toName(final MraidStateMachineFactory.State state) {
        switch (state) {
            case LOADING:
                return "loading";
            case DEFAULT:
                return "default";
            case RESIZED:
                return "resized";
            case EXPANDED:
                return "expanded";
            case HIDDEN:
                return "hidden";
            // Reached only by a state constant not listed above; a null state throws
            // NullPointerException at the switch instead.
            default:
                throw new IllegalArgumentException("Unknown state: " + state);
        }
    }
}
