package co.sylavik.shared.data.solvivex;

/**
 * Where an item's text sits on its SolviVex tile, read from the step's JSON; a tile without one
 * takes BOTTOM.
 */
public enum TextAlignment {
    BOTTOM
}
