// Stand-in for Firebase Remote Config's ConfigContainer (the shipped build names it FileContent): the
// fetched config as its JSON text (content), which toString gives for writing to the cache file.
package configcache;

public class FileContent {
    public final String content;

    public FileContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return content;
    }
}
