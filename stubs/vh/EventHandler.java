// Stand-in for an obfuscated library's event handler (vh.EventHandler): one action, run each
// time its owner calls handle().
package vh;

public interface EventHandler {
    void handle();
}
