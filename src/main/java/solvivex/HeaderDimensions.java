package solvivex;

/** Title text size of the SolviVex header, in sp: larger with two columns than with three. */
public enum HeaderDimensions {
    Large(28),
    Small(24);

    private final int value;

    HeaderDimensions(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
