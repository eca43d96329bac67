package mirivex;

/**
 * The floating asset that Today offers to show: the id of the stored asset config it was built
 * from. The presenter builds it once per asset type and hands it to the view.
 */
public final class MiriVexConfig {
    public final String id;

    public MiriVexConfig(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
