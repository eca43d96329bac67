package app.content.ref;

import com.google.common.collect.k0_2;

import org.joda.time.DateTime;

/**
 * What DispatchCallable 14 writes into a content row: the entry's id, count, label, date, title,
 * kind, source and its parameters.
 */
public interface ContentRefUpdate {
    String getId();

    Integer getCount();

    String getLabel();

    DateTime getDate();

    String getTitle();

    String getKind();

    String getSource();

    k0_2<String, String> getParams();
}
