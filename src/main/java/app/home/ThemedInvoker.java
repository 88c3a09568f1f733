/*
 * Function2 that captures a HomeActivity and the ten arguments of its Content call, then repeats
 * that call with whichever Composer it is handed. The captured values never change, so every call
 * passes the same arguments apart from the Composer.
 */
package app.home;

import androidx.compose.runtime.Composer;

import app.device.DeviceProfileManager;
import app.drawer.AppItemStyle;
import app.faq.SearchEnginePreferences;
import app.home2.HomeDisabledInfo;
import app.home2.HomeRightSwipeInfo;
import app.home2.HomeSlideDownPanelInfo;
import app.home2.SearchWidgetState;
import app.reader.ReaderSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedInvoker implements Function2 {
    public final HomeActivity owner;
    /**
     * Go by the declared types, not the field names: colors holds a HomeSlideDownPanelInfo, shape
     * a HomeRightSwipeInfo, typography a SearchWidgetState and callbacks a HomeDisabledInfo.
     */
    public final B0.e_2 theme;
    public final HomeSlideDownPanelInfo colors;
    public final HomeRightSwipeInfo shape;
    public final SearchWidgetState typography;
    public final AppItemStyle icons;
    public final A0.e_2 spacing;
    public final HomeDisabledInfo callbacks;
    public final ReaderSettings wrapper;
    public final SearchEnginePreferences state;
    public final DeviceProfileManager layout;

    public ThemedInvoker(HomeActivity owner, B0.e_2 theme, HomeSlideDownPanelInfo colors,
            HomeRightSwipeInfo shape, SearchWidgetState typography, AppItemStyle icons,
            A0.e_2 spacing, HomeDisabledInfo callbacks, ReaderSettings wrapper,
            SearchEnginePreferences state, DeviceProfileManager layout, int changed) {
        this.owner = owner;
        this.theme = theme;
        this.colors = colors;
        this.shape = shape;
        this.typography = typography;
        this.icons = icons;
        this.spacing = spacing;
        this.callbacks = callbacks;
        this.wrapper = wrapper;
        this.state = state;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        String overlayKey = HomeActivity.SUGGESTED_APPS_OVERLAY_KEY;
        int newChanged = A0.d_2.C(134250497);
        // Some fields are copied into locals and others are read directly; since every field is
        // final, both give the same values.
        HomeRightSwipeInfo shape = this.shape;
        AppItemStyle icons = this.icons;
        A0.e_2 spacing = this.spacing;
        ReaderSettings wrapper = this.wrapper;
        SearchEnginePreferences state = this.state;
        DeviceProfileManager layout = this.layout;
        // Arguments follow constructor order, so a change to Content's parameter list means
        // reordering the constructor, the fields and this call together.
        owner.Content(theme, colors, shape, typography, icons, spacing, callbacks, wrapper, state,
                layout, composer, newChanged);
        return Unit.INSTANCE;
    }
}
