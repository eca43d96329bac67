// Stand-in for CameraX's TextureViewImplementation (its view package renamed into the app's by the
// shipped build): a preview drawn into a TextureView, which follows the display's rotation.
package app.dispatch5;

import android.view.TextureView;

public final class TextureViewImplementation extends PreviewViewImplementation {
    public final TextureView textureView;
    public int redraws;

    public TextureViewImplementation(TextureView textureView) {
        this.textureView = textureView;
    }

    @Override
    public void redrawPreview() {
        redraws++;
        textureView.invalidate();
    }
}
