package di;

/**
 * Which content a paged-content screen (ZenteTorActivity) shows, passed in its EXTRA_MODE extra:
 * a quiz, a skill level, QA content from the remote config, or QA content typed in by id. The
 * screen picks its repositories by this declaration order.
 */
public enum ZenteTorMode {
    QUIZ,
    SKILL_LEVEL,
    QA_RC,
    QA_TEXT_INPUT
}
