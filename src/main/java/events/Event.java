package events;

/**
 * A source of home-screen events. MiriVexHandler.onHomeEvent takes one to clear the home floating
 * asset and hand the follow-up back to it; the Today presenter is the one that implements it.
 */
public interface Event {
}
