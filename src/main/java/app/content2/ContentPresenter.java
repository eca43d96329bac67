/*
 * Handles the selection of video content. An item whose local path passes b2_2.t0 and names a
 * directory in file storage is shown from that copy through a TaskDispatcher view action.
 * Otherwise the resolver fetches a stream URL, and a StepDispatcher or ActionDispatcher handles
 * success or failure.
 */
package app.content2;

import androidx.compose.ui.platform.b2_2;
import app.dispatch6.StepDispatcher;
import app.dispatch6.TaskDispatcher;
import app.storage2.FileStorage;
import app.storage2.FileStorage;
import app.video.content.VideoContentBase;
import app.video.content.VideoStreamResolver;
import cyvonia.ActionDispatcher;

public final class ContentPresenter extends ContentPresenterBase {
    public final FileStorage gate;

    public final VideoStreamResolver repository;

    public ContentPresenter(final VideoStreamResolver repository, final FileStorage gate) {
        this.repository = repository;
        this.gate = gate;
    }

    @Override
    public final void onItemSelected(final VideoContentBase videoContentBase) {
        // Prefer a locally stored copy; otherwise resolve the stream remotely
        if (b2_2.t0(videoContentBase.getLocalPath()) && this.gate.isDirectory(videoContentBase.getLocalPath())) {
            this.withView(new TaskDispatcher(18, this, videoContentBase));
        } else {
            // The subscription pairs a success handler that carries the item with an error
            // handler, so either outcome reaches this presenter.
            this.repository.resolveStreamUrl(videoContentBase.getVideoId()).subscribe(
                    new StepDispatcher(14, this, videoContentBase), new ActionDispatcher(this, 9));
        }
    }
}
