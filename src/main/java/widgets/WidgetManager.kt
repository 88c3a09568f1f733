package widgets

/** The launcher's widget manager singleton; HotseatManager only holds it, calling no member. */
class WidgetManager
