package solvivex;

/** Height of a SolviVex tile, in dp: taller with two columns than with three. */
public enum ItemSize {
    Large(160),
    Small(110);

    private final int heightDp;

    ItemSize(int heightDp) {
        this.heightDp = heightDp;
    }

    public int getHeightDp() {
        return heightDp;
    }
}
