package app.query;

/** A query parameter given by its name and value. */
public final class NamedQueryParam implements QueryParam {

    private final String name;
    private final String value;

    public NamedQueryParam(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }
}
