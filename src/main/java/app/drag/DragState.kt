package app.drag

// ─────────────────────────────────────────────────────────────
// ── Drag & Drop Core Infrastructure ────────────────────────
// ─────────────────────────────────────────────────────────────

internal enum class DragState { Idle, Pressing, LongPress, Dragging }
