// Stand-in for the shipped build's obfuscated name of Firebase's heartbeat storage: h records that the
// app ran on the given day (from epoch millis, UTC) with the given user agent; a holds them by day.
package ga0;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public final class g_2 {
    public final Map<String, Set<String>> a = new HashMap<>();

    public synchronized void h(long timeMillis, String userAgent) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String day = format.format(new Date(timeMillis));
        Set<String> agents = a.get(day);
        if (agents == null) {
            agents = new HashSet<>();
            a.put(day, agents);
        }
        agents.add(userAgent);
    }
}
