package app.longpress

/** The add-shortcut form's state: one per open dialog, through LocalShortcutFormState. */
class ShortcutFormState
