package app.circle;

/**
 * The joined-circle value that JoinedCircleInfoModel implements; its properties are those of
 * ContentOwnerHolder.
 */
public abstract class JoinedCircleInfo extends ContentOwnerHolder {

    /** Base of the value's builder. */
    public abstract static class JoinedCircleInfoBuilder {
    }
}
