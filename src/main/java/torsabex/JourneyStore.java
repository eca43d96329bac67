package torsabex;

/**
 * The circle setup wizard's source for its journey invitation step, handed to TorsaBexPresenter.
 * No line of the program calls a member of it yet.
 */
public final class JourneyStore {
}
