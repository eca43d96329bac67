// Stand-in for a media library's playback controller (a renamed package of the shipped build), as
// the app dispatcher moves it on: the state it is in.
package playback;

public final class PlaybackController {
    public int state;

    public void moveToState(int state) {
        this.state = state;
    }
}
