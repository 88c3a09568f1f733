/*
 * Adapts three unrelated two-argument actions to one TwoArgFunction, chosen by kind. Kinds 0 and 1
 * read the arguments as a composer and a changed mask and pass the stored target to a composable.
 * Any other kind reads target as a RecompositionLoop and left as a set of changed objects. In that
 * branch the changed objects are copied into the loop's pendingChanges under stateLock, and the
 * loop's waiting work continuation, if there is one, is resumed after the lock is released.
 */
package app.drawer;

import app.ads.ChangedFlags;
import app.calibration.CalibrationLocalKey;
import app.collection.MutablePackedSet;
import app.collection.PackedSet;
import app.core.NoValue;
import app.lambdas.PagerSnackbarHost;
import app.runtime.RecompositionLoop;
import app.runtime.UiComposer;
import app.sets.SetWrapper;
import app.snapshot.SnapshotHandle;
import app.snapshot.TrackedStateObject;

import java.util.Set;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ActionContinuation implements app.functions.TwoArgFunction {

    public final int kind;
    public final Object target;

    /**
     * Only constraintSet and currentPage are kept, and index is ignored. A kind other than 0 or 1
     * falls into the default branch, which needs currentPage to be a RecompositionLoop.
     */
    public ActionContinuation(int index, int constraintSet, Object currentPage){

        this.kind = constraintSet;
        this.target = currentPage;

    }

    @Override
    public final Object invoke(Object left, Object right) {

        switch (kind) {

            case 0: {

                UiComposer composer = (UiComposer) left;
                int changed = ((Integer) right).intValue();

                // The flags passed on come from ChangedFlags.update with a fixed 1, and the
                // unpacked changed value is not used.
                final int value = ChangedFlags.update(1);
                AppsDrawerSearchOverlayUIKt.SearchQueryRow((String) this.target, (UiComposer) left, value);

                return NoValue.INSTANCE;

            }

            case 1: {

                UiComposer composer = (UiComposer) left;
                int changed = ((Integer) right).intValue();

                final int value = ChangedFlags.update(7);
                CalibrationLocalKey.provide((PagerSnackbarHost) this.target, (UiComposer) left, value);

                return NoValue.INSTANCE;

            }

            default: {

                RecompositionLoop anchorPriority = (RecompositionLoop) target;
                Set applier = (Set) left;
                SnapshotHandle continuation = (SnapshotHandle) right;

                CancellableContinuation<NoValue> zVar;
                synchronized (anchorPriority.stateLock) {
                    // Changes are recorded only when the phase is Idle or later in the Phase
                    // order. An earlier phase leaves zVar null, so nothing is recorded or resumed.
                    if (anchorPriority.state.getValue().compareTo(RecompositionLoop.Phase.Idle) >= 0) {

                        MutablePackedSet<Object> pagerState = anchorPriority.pendingChanges;

                        if (applier instanceof SetWrapper) {

                            PackedSet callback = ((SetWrapper) applier).backing;
                            Object[] pageSelectedCallback = callback.elements;
                            long[] pagerPagerMode = callback.metadata;

                            // This is the index of the last metadata word scanned, so the final
                            // word of the array is never read as a group. With a metadata length
                            // of 3, words 0 and 1 are scanned.
                            int shouldDragDown = pagerPagerMode.length - 2;

                            if (shouldDragDown >= 0) {

                                int destinationPosition = 0;
                                while (true) {

                                    long modeSettleSpeedDragged = pagerPagerMode[destinationPosition];

                                    // The mask keeps a byte's top bit only when that byte has its
                                    // top bit set and its lowest bit clear. The constant equals
                                    // 0x8080808080808080L, so a word is skipped whole when all
                                    // eight of its bytes match that pattern.
                                    if ((~modeSettleSpeedDragged << 7 & modeSettleSpeedDragged & 0x8080808080808080L) != -9187201950435737472L) {

                                        // Each word holds 8 slots except the last scanned word.
                                        // When destinationPosition equals shouldDragDown, the
                                        // shifted complement is 1 and only 7 slots are read.
                                        int slotCount = 8 - (~(destinationPosition - shouldDragDown) >>> 31);

                                        for (int i = 0; i < slotCount; i = i + 1) {

                                            // a metadata byte below 128 marks a filled slot
                                            if ((0xffL & modeSettleSpeedDragged) < 128L) {

                                                // Slot i of word p is element p*8+i; for example,
                                                // word 1, slot 2 is element 10.
                                                Object isSmoothScrolling = pageSelectedCallback[(destinationPosition << 3) + i];

                                                // A TrackedStateObject is recorded only if flag 1 is
                                                // set, and any other object is recorded as is. The
                                                // else branch below applies the same filter to plain
                                                // sets.
                                                if (!(isSmoothScrolling instanceof TrackedStateObject) || ((TrackedStateObject) isSmoothScrolling).hasFlag(1)) {

                                                    pagerState.add(isSmoothScrolling);

                                                }

                                            }

                                            modeSettleSpeedDragged = modeSettleSpeedDragged >> 8;

                                        }

                                        // A short word can only be the last one, so the scan ends
                                        // there.
                                        if (slotCount != 8) {

                                            break;

                                        }

                                    }

                                    if (destinationPosition == shouldDragDown) {

                                        break;

                                    }

                                    destinationPosition = destinationPosition + 1;

                                }

                            }

                        } else {

                            for (Object activeAnimations : applier) {

                                if (activeAnimations instanceof TrackedStateObject && !((TrackedStateObject) activeAnimations).hasFlag(1)) {

                                    continue;

                                }

                                pagerState.add(activeAnimations);

                            }

                        }

                        zVar = anchorPriority.takeWorkContinuation();

                    } else {

                        zVar = null;

                    }
                }

                // The continuation is resumed after the synchronized block exits, so whatever the
                // resume runs does not run while stateLock is held.
                if (zVar != null) {

                    NoValue unit = NoValue.INSTANCE;
                    ((CancellableContinuationImpl) zVar).resumeWith(unit);

                }

                return NoValue.INSTANCE;

            }

        }

    }

    /**
     * Sets kind 2, which selects the default branch.
     */
    public ActionContinuation(RecompositionLoop value){

        this.kind = 2;
        this.target = value;

    }

}
