/*
 * Input events for the VAST player state machine; PresenterAction sends CLICKED.
 */
package app.dispatch6;

public enum PlayerEvent {
    VIDEO_COMPLETED,
    VIDEO_SKIPPED,
    CLOSE_BUTTON_CLICKED,
    CLICKED,
    ERROR,
    RESUME,
    ;
}
