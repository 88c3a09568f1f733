package app.apps

/** What a drag carries to its drop target: the dragged icon's item (DragSource's target). */
typealias DragData = HomeItem
