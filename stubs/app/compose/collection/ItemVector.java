// Stand-in for Compose's MutableVector (a growable array whose backing array and size are read
// directly): content holds the items in [0, size). Only the members the project's code uses are
// here, plus add() to fill it.
package app.compose.collection;

import java.util.Arrays;

public class ItemVector {
    public Object[] content = new Object[16];
    public int size;

    public void add(Object item) {
        if (size == content.length) {
            content = Arrays.copyOf(content, size * 2);
        }
        content[size++] = item;
    }

    public void clear() {
        Arrays.fill(content, 0, size, null);
        size = 0;
    }
}
