package app.calreno;

/**
 * The anchored-note remote config ("config_anchored_note"), read by AnchoredNoteConfig; its
 * presence turns the anchored note on.
 */
public final class AnchoredNoteSettings {
}
