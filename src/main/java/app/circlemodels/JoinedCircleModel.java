package app.circlemodels;

import org.joda.time.DateTime;

/**
 * A circle the user has joined on the backend: its name, its push topic and, when known, the day
 * of enrolment (null when the backend gave none).
 */
public final class JoinedCircleModel {
    public final String name;
    public final String topic;
    public final DateTime enrollDate;

    /** A null name or topic throws NullPointerException, which CircleJoinMapper reports. */
    public JoinedCircleModel(String name, String topic, DateTime enrollDate) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        if (topic == null) {
            throw new NullPointerException("Null topic");
        }
        this.name = name;
        this.topic = topic;
        this.enrollDate = enrollDate;
    }
}
