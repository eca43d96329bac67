package solvivex;

/** Space between the SolviVex tiles, in dp: wider with two columns than with three. */
public enum Dimensions {
    Large(12),
    Small(8);

    private final int value;

    Dimensions(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
