package player;

/**
 * What the ritual player plays (RitualCallbackDispatcher 10 hands it to LorviTroPresenter2.play).
 */
public class PlayRitualData {
}
