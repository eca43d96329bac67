// Stand-in for the shipped build's obfuscated name of Amplitude's Amplitude (the analytics SDK, an
// outside service): a gives the one client of an instance name, made on first use.
package x10;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class a_2 {
    private static final Map<String, e_2> CLIENTS = new HashMap<>();

    private a_2() {
    }

    public static synchronized e_2 a(String instanceName) {
        String key = u_2.c(instanceName) ? "$default_instance" : instanceName.toLowerCase(Locale.ROOT);
        e_2 client = CLIENTS.get(key);
        if (client == null) {
            client = new e_2(key);
            CLIENTS.put(key, client);
        }
        return client;
    }
}
