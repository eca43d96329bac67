package flags;

/**
 * One remote flag: the key it is read under in the remote config (getKey) and the name it is kept
 * under on the device (getFlagClassName). The number is the flag's kind, as its subclass gives it.
 */
public abstract class BaseRemoteMapper {
    public final int kind;

    protected BaseRemoteMapper(int kind) {
        this.kind = kind;
    }

    public abstract String getFlagClassName();

    public abstract String getKey();
}
