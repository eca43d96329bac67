// Stand-in for CameraX's TextureViewImplementation (its view package renamed into the app's by the
// shipped build): a preview drawn into a TextureView, which follows the display's rotation.
package app.dispatch5;

import android.view.TextureView;

import java.util.concurrent.atomic.AtomicReference;

public final class TextureViewImplementation extends PreviewViewImplementation {
    public final TextureView textureView;
    public int redraws;
    /** The completer waiting for the next drawn frame, if any. */
    public final AtomicReference<Object> nextFrameCompleter = new AtomicReference<>();

    public TextureViewImplementation(TextureView textureView) {
        this.textureView = textureView;
    }

    @Override
    public void redrawPreview() {
        redraws++;
        textureView.invalidate();
    }
}
