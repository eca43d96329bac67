package app.circlemodels;

import org.joda.time.DateTime;

import app.items.IdentifiedItem;
import tn.ItemWrapper;

/**
 * A circle the user has joined on the backend: its name, its push topic and, when known, the day
 * of enrolment (null when the backend gave none). The name is the circle's id.
 */
public final class JoinedCircleModel implements ItemWrapper, IdentifiedItem {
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

    public String getCircleId() {
        return name;
    }

    public String getTopicName() {
        return topic;
    }

    public DateTime getJoinedAt() {
        return enrollDate;
    }

    /** The circle's id. */
    @Override
    public String getId() {
        return name;
    }

    /** The circle's id. */
    @Override
    public String getItem() {
        return name;
    }
}
