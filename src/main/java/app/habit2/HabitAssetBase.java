package app.habit2;

/**
 * The look of a habit: its icon image and its colour.
 */
public abstract class HabitAssetBase {
    public abstract String getImage();

    public abstract String getColor();
}
