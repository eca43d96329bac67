package datetime;

import org.joda.time.DateTime;

/**
 * The date-time that rule scripts and the rule engine's namespaces take as "now".
 */
public interface DateTimeContext {
    DateTime get();
}
