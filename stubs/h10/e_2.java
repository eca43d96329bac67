// Stand-in for the shipped build's obfuscated name of Lottie's LottieComposition (the library ships
// as an AAR): the parsed header of a Lottie animation (size, frames, frame rate); nothing is rendered.
package h10;

import org.json.JSONException;
import org.json.JSONObject;

public class e_2 {
    public final int width;
    public final int height;
    public final float startFrame;
    public final float endFrame;
    public final float frameRate;

    protected e_2(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        width = root.optInt("w");
        height = root.optInt("h");
        startFrame = (float) root.optDouble("ip", 0);
        endFrame = (float) root.optDouble("op", 0);
        frameRate = (float) root.optDouble("fr", 0);
    }

    public float getDuration() {
        return frameRate > 0 ? (endFrame - startFrame) / frameRate * 1000f : 0f;
    }
}
