/*
 * A zero-argument action whose work is chosen by kind, with receiver cast to a different type in
 * each case. The cases cover a handle's root position, running another function, unwrapping a drag
 * event from a channel result, choosing a pager's settle page, comparing a performance tier with
 * MEDIUM, navigating to LAUNCHER_SETTINGS, and reading a list's scroll index. Kind 6 and above
 * take the last case.
 */
package app.barcode;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.ChannelResult;

import app.functions.ZeroArgFunction;
import lang.Unit;
import navigation.NavController2;
import offsets.Offset;
import pager.PagerController;
import pager.PagerDefaults;
import app.performance.PerformanceSettings;
import state.IntValueState;
import state.SnapshotState;

public final class SwitchAction implements ZeroArgFunction {
    public final int kind;
    public final Object receiver;

    public SwitchAction(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override // app.functions.ZeroArgFunction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                layouts.Coordinates coordinates = (layouts.Coordinates) ((HandleState) this.receiver).coordinatesState.getValue();
                // 9205357640488583168L is the packed "unspecified" offset
                long rootPosition = coordinates != null ? coordinates.toRootPosition(0L) : 9205357640488583168L;
                return new Offset(rootPosition);
            case 1:
                ((ZeroArgFunction) this.receiver).invoke();
                return Unit.INSTANCE;
            case 2:
                return (gesture.DragGesture.DragEvent) ChannelResult.b(((BufferedChannel) this.receiver).A());
            case 3:
                PagerController controller = (PagerController) this.receiver;
                // With no scroll running, the current page is used as is. Otherwise
                // targetPageState wins unless it holds -1.
                if (!controller.scrollableState.isScrollInProgress()) {
                    return controller.clampPage(controller.currentPage());
                }
                IntValueState targetPage = controller.targetPageState;
                // With no target, the page moves past firstVisiblePage only when the offset
                // fraction reaches a threshold: the smaller of POSITIONAL_THRESHOLD in pixels and
                // half a page, divided by page size. For example, a page size of 1000 and a
                // threshold of 56 px give 0.056. A fraction of 0.1 then picks firstVisiblePage + 1
                // when scrolling forward, or firstVisiblePage otherwise; the result is always
                // clamped.
                return controller.clampPage(targetPage.intValue() != -1 ? targetPage.intValue() : Math.abs(controller.pageOffsetFraction()) >= Math.abs(Math.min(controller.density.toPx(PagerDefaults.POSITIONAL_THRESHOLD), controller.pageSize() / 2.0f) / controller.pageSize()) ? ((Boolean) controller.scrollingForward.getValue()).booleanValue() ? controller.firstVisiblePage + 1 : controller.firstVisiblePage : controller.currentPage());
            case 4:
                state.DynamicLocal tierLocal = PerformanceSettings.LOCAL_TIER;
                return PerformanceSettings.isTierAbove((PerformanceSettings.PerformanceTier) ((SnapshotState) this.receiver).getValue(), PerformanceSettings.PerformanceTier.MEDIUM);
            case 5:
                NavController2.navigate((NavController2) this.receiver, "LAUNCHER_SETTINGS", null, 6);
                return Unit.INSTANCE;
            default:
                return ((compose.lambdas.LazyListState) this.receiver).scrollPosition.index();
        }
    }
}
