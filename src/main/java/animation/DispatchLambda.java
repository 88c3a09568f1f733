/*
 * Runs one of three one-argument callbacks, chosen by `kind`. Kind 0 builds a SeekEffect for a
 * controller segment. Kind 1 forwards a pointer position to a drag handler. Any other kind runs
 * the default apps-update routine on a DAO with a stored list and the given continuation.
 * `primary` and `secondary` change type with the kind.
 */
package animation;

import app.apps.HomeScreenAppDaoImpl;
import app.apps.HomescreenAppsDao;
import app.functions.OneArgFunction;
import app.geometry.Offset;
import async.Continuation;
import core.Unit;
import gestures.DragEvent;
import gestures.DragHandler;
import gestures.DragNode;
import gestures.Orientation;
import java.util.ArrayList;

public final class DispatchLambda implements OneArgFunction {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public DispatchLambda(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return new SeekEffect((SeekController) primary, (SeekController.Segment) secondary);
            case 1: {
                // The pointer position is a packed Offset; after adjustment, the adjusted copy
                // goes to onDrag together with the constant 1.
                long positionOnScreen = ((DragEvent.PointerInputChange) arg).position;
                DragNode layout = (DragNode) secondary;
                // keep only the component along the drag orientation
                long start = layout.orientation == Orientation.Horizontal
                        ? Offset.copy(positionOnScreen, 0.0F, 1)
                        : Offset.copy(positionOnScreen, 0.0F, 2);
                ((DragHandler) primary).onDrag(1, start);
                return Unit.INSTANCE;
            }
            default: {
                Continuation continuation = (Continuation) arg;
                HomeScreenAppDaoImpl appDaoImpl = (HomeScreenAppDaoImpl) primary;
                // getClass is called only so that a null DAO throws NullPointerException before
                // delegation.
                appDaoImpl.getClass();
                // Whatever updateAppsDefault returns for this continuation is returned unchanged
                // to the caller.
                return HomescreenAppsDao.DefaultImpls.updateAppsDefault(
                        appDaoImpl,
                        (ArrayList) secondary,
                        continuation);
            }
        }
    }
}
