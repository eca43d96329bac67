// Stand-in for Guava's ObjectArrays.checkElementsNotNull under the app's name (Guava keeps it
// package-private): the array itself when no element is null, else a NullPointerException naming
// the first null index.
package app.collect;

public final class ArrayChecks {
    private ArrayChecks() {
    }

    public static Object[] checkElementsNotNull(Object... array) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }
}
