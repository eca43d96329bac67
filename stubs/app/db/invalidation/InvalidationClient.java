// Stand-in for Room's MultiInstanceInvalidationClient: the database name, the bound invalidation
// service (null until bound), the id it gave this client, the callback it calls back on, the local
// tracker and the observer that forwards local invalidations. Only the members the project's code
// uses are here.
package app.db.invalidation;

public class InvalidationClient {
    public final String name;
    public final InvalidationTracker tracker;
    public InvalidationService service;
    public int clientId;
    public Object callback;
    public InvalidationTracker.Observer observer;

    public InvalidationClient(String name, InvalidationTracker tracker) {
        this.name = name;
        this.tracker = tracker;
    }
}
