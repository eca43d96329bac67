// Stand-in for the event-transport library's transport context factory, under the name the
// decompiled code gives it: builder() starts an empty context with the default priority.
package eventcontext;

import priority.Priorities;

public final class EventContexts {
    private EventContexts() {
    }

    public static EventContext.Builder builder() {
        return new EventContext.Builder().setPriority(Priorities.DEFAULT);
    }
}
