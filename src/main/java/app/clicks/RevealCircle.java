package app.clicks;

/**
 * The circle RollDiceDialog's reveal grows in: its centre (the tapped button's centre) and the
 * radius it ends at.
 */
public final class RevealCircle extends RollDiceDialog.RevealBounds {
    public final int centerX;
    public final int centerY;
    public final int radius;

    public RevealCircle(int centerX, int centerY, int radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
    }

    @Override
    public int getCenterX() {
        return centerX;
    }

    @Override
    public int getCenterY() {
        return centerY;
    }

    @Override
    public int getRadius() {
        return radius;
    }
}
