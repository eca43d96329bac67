package rewards;

/**
 * The sync controller app.callbacks4.LorviTroPresenter2 is built with; onRitualCompleted hands it
 * to a background DeferredTask (id 27). No line of the program calls a member of it yet.
 */
public class SyncController {
}
