// Stand-in for the event-transport library's transport context (the backend an event goes to, its
// priority and extras), under the name the decompiled code gives it, with its builder.
package eventcontext;

import priority.Priorities;

public final class EventContext {
    public final String name;
    public final Priorities priority;
    public final byte[] extras;

    public EventContext(String name, Priorities priority, byte[] extras) {
        this.name = name;
        this.priority = priority;
        this.extras = extras;
    }

    public static final class Builder {
        public String name;
        public Priorities priority;
        public byte[] extras;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPriority(Priorities priority) {
            this.priority = priority;
            return this;
        }

        public EventContext build() {
            if (name == null || priority == null) {
                throw new IllegalStateException("Missing required properties: name, priority");
            }
            return new EventContext(name, priority, extras);
        }
    }
}
