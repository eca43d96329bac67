package co.sylavik.app.ui.views;

/**
 * The kind of player a sound is played by.
 */
public enum AudioStreamType {
    MUSIC_PLAYER
}
