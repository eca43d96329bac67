// Stand-in for a shipped-build (obfuscated) class of Play Core's internal dependency wiring: a
// provider made lazy (a asks the provider once, on the first zza, and keeps what it gave).
package j80;

public final class u_2 implements s_2 {
    private final v_2 provider;
    private Object value;
    private boolean made;

    private u_2(v_2 provider) {
        this.provider = provider;
    }

    public static s_2 a(v_2 provider) {
        if (provider instanceof s_2) {
            return (s_2) provider;
        }
        return new u_2(provider);
    }

    @Override
    public synchronized Object zza() {
        if (!made) {
            value = provider.zza();
            made = true;
        }
        return value;
    }
}
