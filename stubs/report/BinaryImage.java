// Stand-in for the crash reporter's BinaryImage (shipped build's renamed package): one loaded
// native library of a crash report, with its base address, size, name and build uuid. Builder
// collects the fields as a report's JSON is read.
package report;

public final class BinaryImage {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public BinaryImage(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }

    public static final class Builder {
        public long baseAddress;
        public long size;
        public String name;
        public String uuid;

        public BinaryImage build() {
            if (name == null) {
                throw new IllegalStateException("Missing required properties: name");
            }
            return new BinaryImage(baseAddress, size, name, uuid);
        }
    }
}
