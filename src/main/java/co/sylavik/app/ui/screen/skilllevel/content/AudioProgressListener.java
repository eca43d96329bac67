/*
 * Forwards each audio progress update to the fragment's circular progress bar and, when a host
 * activity is attached, passes the same value to the host's translation.
 */
package co.sylavik.app.ui.screen.skilllevel.content;

import audio.ProgressListener;

public final class AudioProgressListener implements ProgressListener {

    public final ContentAudioFragment fragment;

    public AudioProgressListener(ContentAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(float progress, int position, int duration) {
        fragment.letterAudioProgressBar.setProgress(progress);
        if (fragment.host != null) {
            fragment.host.setTranslation(progress);
        }
    }
}
