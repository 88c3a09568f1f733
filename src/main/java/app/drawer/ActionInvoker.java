/*
 * Wraps three two-argument actions chosen by kind. Kinds 0 and 1 pass a stored ZeroArgFunction to
 * a back-button row or a settings action item. Any other kind files the right argument into a
 * ChangeRecorder according to its runtime type.
 */
package app.drawer;

import app.ads.ChangedFlags;
import app.collection.MutablePackedSet;
import app.collection.PackedSets;
import app.core.NoValue;
import app.functions.ZeroArgFunction;
import app.lambdas.ChangeRecorder;
import app.runtime.ReleasableScope;
import app.runtime.ScopeEntry;
import app.runtime.TrackedEntry;
import app.runtime.UiComposer;
import app.settings.SettingsUiKt;

public final class ActionInvoker implements app.functions.TwoArgFunction {



    public final int kind;
    public final Object target;

    /**
     * behavior is ignored and index becomes kind, so only 0 and 1 select the composable branches.
     */
    public ActionInvoker(int behavior, int index, ZeroArgFunction value){

        this.kind = index;
        this.target = value;

    }

    /**
     * Kind 2 selects the recording branch.
     */
    public ActionInvoker(ChangeRecorder value) {

        this.kind = 2;
        this.target = value;

    }

    @Override
    public final Object invoke(Object left, Object right) {

        switch (kind) {

            case 0: {

                UiComposer composer = (UiComposer) left;
                int changed = ((Integer) right).intValue();
                int value = ChangedFlags.update(1);
                AppsDrawerSearchOverlayUIKt.BackButtonRow((ZeroArgFunction) this.target, (UiComposer) left, value);

                NoValue unit = NoValue.INSTANCE;
                return unit;

            }


            case 1: {

                UiComposer composer = (UiComposer) left;
                int changed = ((Integer) right).intValue();

                int value = ChangedFlags.update(1);
                SettingsUiKt.SettingsActionItem((ZeroArgFunction) this.target, (UiComposer) left, value);

                NoValue unit = NoValue.INSTANCE;
                return unit;

            }


            default: {

                ((Integer) left).intValue();

                ChangeRecorder screenAdViewHolder = (ChangeRecorder) target;

                // The three type checks are independent rather than else-if, so an object matching
                // several types goes through each matching step in order.
                if (right instanceof TrackedEntry) {

                    TrackedEntry fullScreenEvent = (TrackedEntry) right;
                    MutablePackedSet<TrackedEntry> currentPageable = screenAdViewHolder.entries;

                    // The entries set is created on first use and kept on the recorder, so later
                    // calls add to the same set.
                    if (currentPageable == null) {

                        currentPageable = PackedSets.create();
                        screenAdViewHolder.entries = currentPageable;

                    }

                    // The entry is both inserted into entries and handed to the recorder's
                    // tracker.
                    currentPageable.insert(fullScreenEvent);
                    screenAdViewHolder.tracker.track(fullScreenEvent);

                }

                if (right instanceof ScopeEntry) {

                    ScopeEntry cornerRadii = (ScopeEntry) right;
                    screenAdViewHolder.recordScope(cornerRadii);

                }

                if (right instanceof ReleasableScope) {

                    ((ReleasableScope) right).release();

                }

                return NoValue.INSTANCE;

            }

        }

    }

}
