package player;

/**
 * What the ritual player plays (RitualCallbackDispatcher 10 hands it to LorviTroPresenterImpl.play).
 */
public class PlayRitualData {
}
