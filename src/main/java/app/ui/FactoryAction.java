/*
 * Builds a value chosen by kind on every call: kind 0 gives Unit, kind 1 whatever
 * JsonElementSerializer.b returns, and every other kind a clock widget from
 * AppkitWidgetHandler.WidgetFactory.createWidget. Nothing is cached, so each call made with a
 * widget kind calls createWidget again.
 */
package app.ui;

import app.functions.ZeroArgFunction;
import app.graphics.PagerSnackbarHost;
import app.lang.Unit;

import kotlinx.serialization.json.JsonElementSerializer;

import app.widgets.AppkitWidgetHandler;
import app.widgets.model.WidgetCategory;
import app.widgets.model.WidgetIcons;
import app.widgets.model.WidgetSource;

/**
 * Zero-argument factory. Returns Unit, the JSON element serializer or the clock widget.
 */
public final class FactoryAction implements ZeroArgFunction {

    public final int kind;

    public FactoryAction(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Object value1 = null;
        switch (kind) {
            case 0: {
                value1 = Unit.INSTANCE;
                break;
            }
            case 1: {
                Object builder = JsonElementSerializer.b();
                value1 = builder;
                break;
            }
            default: {
                AppkitWidgetHandler.INSTANCE.getClass();
                AppkitWidgetHandler.WidgetFactory value = AppkitWidgetHandler.widgetFactory;

                WidgetCategory category = WidgetCategory.HOME_AUTOMATION;
                WidgetSource type = WidgetSource.APPKIT;
                PagerSnackbarHost clockDisplay = WidgetIcons.clock;
                value.getClass();

                // The widget gets id appkit_widget_clock, label Clock, 100 for both numeric
                // arguments, the HOME_AUTOMATION category, the APPKIT source and the clock icon.
                Object create = AppkitWidgetHandler.WidgetFactory.createWidget("appkit_widget_clock", "Clock", 100, 100, category, type, clockDisplay);
                value1 = create;
                break;
            }
        }
        return value1;
    }

}
