package constants;

/**
 * Built by app.factories.AppServiceFactory (case 15) with a constant (1 there); no line of the
 * program calls a member of it yet.
 */
public final class ConstantProvider {
    public final int value;

    public ConstantProvider(int value) {
        this.value = value;
    }
}
