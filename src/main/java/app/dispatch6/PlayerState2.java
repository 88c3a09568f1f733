/*
 * States of the VAST player state machine, which takes PlayerEvent values as its inputs.
 */
package app.dispatch6;

public enum PlayerState2 {
    SHOW_VIDEO,
    SHOW_COMPANION,
    CLOSE_PLAYER,
    PAUSE_PLAYER,
    IDLE_PLAYER,
    VIDEO_COMPLETED_BEFORE_PAUSE,
    SHOW_COMPANION_AFTER_CLICK, ;
}
