package app.query;

/** One name and value of a link's query. */
public interface QueryParam {

    String getName();

    String getValue();
}
