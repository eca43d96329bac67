// Stand-in for the player library's payload of one listener event: the player's event dispatch
// (MultiCallback.invoke) hands it to each listener's g7. Nothing here reads its contents.
package playback;

public final class PlayerEventData {
}
