package valueitem;

/** One entered value of a list of values (ValueList); blank when nothing was entered. */
public interface ValueItem {
    boolean isBlank();
}
