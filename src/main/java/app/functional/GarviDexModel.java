package app.functional;

/**
 * The one value of a step that has no result of its own, as a task's or a function's result.
 * INSTANCE, UNIT, EMPTY and DONE are the same value.
 */
public final class GarviDexModel {
    public static final GarviDexModel INSTANCE = new GarviDexModel();
    public static final GarviDexModel UNIT = INSTANCE;
    public static final GarviDexModel EMPTY = INSTANCE;
    public static final GarviDexModel DONE = INSTANCE;

    private GarviDexModel() {
    }
}
