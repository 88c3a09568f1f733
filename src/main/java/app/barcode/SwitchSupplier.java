/*
 * A zero-argument function that reads or refreshes state on the receiver, with the case chosen by
 * kind. Cases cache a provider and its value on a node, report gesture activity, wrap a size,
 * build menu items, show the keyboard or text toolbar, compare a performance tier, test a packed
 * position, or read a navigation or plain value. Kind 8 and above take the last case.
 */
package app.barcode;

import app.functions.ZeroArgFunction;
import lang.Unit;
import app.performance.PerformanceSettings;
import state.SnapshotState;

public final class SwitchSupplier implements ZeroArgFunction {
    public final int kind;
    public final Object receiver;

    public SwitchSupplier(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override // app.functions.ZeroArgFunction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                state.LocalKey local = ProviderLocals.PROVIDER;
                ProviderNode providerNode = (ProviderNode) this.receiver;
                ValueProvider provider = (ValueProvider) nodes.LocalReader.currentValueOf(providerNode, local);
                providerNode.provider = provider;
                // Both fields are updated together, and when no provider is found the stored value
                // becomes null.
                providerNode.providedValue = provider != null ? provider.provide() : null;
                return Unit.INSTANCE;
            case 1:
                return Boolean.valueOf(!((gesture.GestureNode) this.receiver).isIdle());
            case 2:
                return new unit.PackedSize(((unit.SizeSource) this.receiver).currentSize());
            case 3:
                androidx.compose.ui.e_2.c menuNode = (app.textmenu.TextContextMenuToolbarHandlerNode) this.receiver;
                // With the n flag off, the shared empty item set is returned and no items are
                // built.
                return menuNode.n ? app.textmenu.ContextMenuUtils.createItemSet(menuNode) : menuitems.MenuItems.EMPTY;
            case 4:
                input.TextInputHandler handler = (input.TextInputHandler) this.receiver;
                selection.ViewModelHolder viewModelHolder = handler.toolbarState;
                keyboard.KeyboardController controller = handler.keyboardController;
                boolean readOnly = handler.readOnly;
                // If the toolbar is hidden, the keyboard is requested. If it is showing, it is
                // shown again only for editable text and only when it exists. This case returns
                // true either way.
                if (!viewModelHolder.isShowing()) {
                    keyboard.KeyboardController.requestShow(controller);
                } else if (!readOnly) {
                    platform.TextToolbar textToolbar = viewModelHolder.toolbar;
                    if (textToolbar != null) {
                        textToolbar.show();
                    }
                }
                return Boolean.TRUE;
            case 5:
                state.DynamicLocal tierLocal = PerformanceSettings.LOCAL_TIER;
                return PerformanceSettings.isTierAbove((PerformanceSettings.PerformanceTier) ((SnapshotState) this.receiver).getValue(), PerformanceSettings.PerformanceTier.MEDIUM_HIGH);
            case 6:
                // 9205357640488583168L is the packed "unspecified" position
                return (((geometry.PositionSource) this.receiver).position() & 0x7fffffff7fffffffL) == 9205357640488583168L ? false : true;
            case 7:
                return (navstate.NavState) ((nav.NavEntryHolder) this.receiver).entry.stateFlow.getValue();
            default:
                return ((state.ValueState) this.receiver).readValue();
        }
    }
}
