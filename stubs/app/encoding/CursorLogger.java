// Stand-in for the event-transport library's payload encoding, under the name the decompiled code
// gives it: an encoding is known by its name (e.g. "proto"); two encodings with one name are equal.
package app.encoding;

public final class CursorLogger {
    public final String name;

    public CursorLogger(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CursorLogger && name.equals(((CursorLogger) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
