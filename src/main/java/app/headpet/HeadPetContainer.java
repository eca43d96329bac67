package app.headpet;

import app.action.Action;

/**
 * The head pet's container, run as the Action of a LongClickAction; no line of the program
 * creates one yet.
 */
public interface HeadPetContainer extends Action {
}
