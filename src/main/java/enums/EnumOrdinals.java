package enums;

/** The number a switch over a state takes: an enum's ordinal, or a state already kept as a number. */
public final class EnumOrdinals {

    private EnumOrdinals() {
    }

    public static int ordinal(Enum<?> value) {
        return value.ordinal();
    }

    /** A state kept as its enum's ordinal plus one (0 for none), as LoginStepView.setState's targetState. */
    public static int ordinal(int value) {
        return value - 1;
    }
}
