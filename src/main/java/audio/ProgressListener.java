package audio;

/** Hears an audio's progress while it plays. */
public interface ProgressListener {

    /** progress from 0 to 1; position and duration in milliseconds. */
    void onProgressChanged(float progress, int position, int duration);
}
