package app.wiring3;

/**
 * A feed step that reads its settings again before each time its sorting mode is handed out.
 */
public interface PreparableStep {
    void prepare();
}
