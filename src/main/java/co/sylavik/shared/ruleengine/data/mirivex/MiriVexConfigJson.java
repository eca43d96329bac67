/*
 * Holds one floating asset's settings: its id, resource path, deep link, host type, and the flags
 * for dismissal and looping. equals and hashCode cover the same nine fields. validate passes each
 * required field to b2_2 with a message naming it, then tests the host against
 * MiriVexHandler.homeAssetTypes.
 */
package co.sylavik.shared.ruleengine.data.mirivex;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Validatable;
import co.sylavik.shared.feature.mirivex.MiriVexHandler;

import assets.FloatingAssetType;

import java.util.Objects;

/**
 * Provide Floating Asset configurations
 */
public class MiriVexConfigJson implements Validatable {
    private String miriVexId;
    private String resourcePath;
    private String deeplink;
    private FloatingAssetType host;
    /**
     * Defaults are dismissible, dismiss button leading and no dismiss on tap. An instance from the
     * no-argument constructor keeps them, while the full constructor overwrites every field.
     */
    private boolean isDismissible = true;
    private boolean lottieLoop;
    /**
     * dismissCondition is optional: validate does not touch it, and equals compares it
     * null-safely.
     */
    private String dismissCondition;

    private boolean dismissOnTap = false;
    private boolean isDismissButtonLeading = true;

    public MiriVexConfigJson() {
    }

    /**
     * The arguments come in a different order from the fields. lottieLoop precedes isDismissible,
     * and both are booleans, so swapping them at a call site still compiles.
     */
    public MiriVexConfigJson(String id, String resourcePath, String deeplink, FloatingAssetType host, boolean lottieLoop, boolean isDismissible, boolean dismissOnTap, boolean isDismissButtonLeading, String dismissCondition) {
        this.miriVexId = id;
        this.resourcePath = resourcePath;
        this.deeplink = deeplink;
        this.isDismissible = isDismissible;
        this.lottieLoop = lottieLoop;
        this.dismissCondition = dismissCondition;
        this.dismissOnTap = dismissOnTap;
        this.isDismissButtonLeading = isDismissButtonLeading;
        this.host = host;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MiriVexConfigJson)) return false;
        MiriVexConfigJson that = (MiriVexConfigJson) o;
        // miriVexId, resourcePath and deeplink are dereferenced directly, so equals expects
        // them non-null on this instance; dismissCondition may be null.
        return miriVexId.equals(that.miriVexId) &&
                lottieLoop == that.lottieLoop &&
                host == that.host &&
                isDismissible == that.isDismissible &&
                resourcePath.equals(that.resourcePath) &&
                deeplink.equals(that.deeplink) &&
                dismissOnTap == that.dismissOnTap &&
                isDismissButtonLeading == that.isDismissButtonLeading &&
                Objects.equals(dismissCondition, that.dismissCondition);
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getDismissCondition() {
        return dismissCondition;
    }

    public FloatingAssetType getHost() {
        return host;
    }

    public String getId() {
        return miriVexId;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the nine fields that equals compares, so equal configs give equal hashes.
        // Objects.hash accepts null fields.
        return Objects.hash(miriVexId, host, isDismissible, resourcePath, deeplink, dismissCondition, lottieLoop, dismissOnTap, isDismissButtonLeading);
    }

    public boolean isDismissButtonLeading() {
        return isDismissButtonLeading;
    }

    public boolean isDismissible() {
        return isDismissible;
    }

    public boolean isLottieLoop() {
        return lottieLoop;
    }

    public boolean shouldDismissOnTap() {
        return dismissOnTap;
    }

    @Override
    public void validate() throws RuntimeException {
        b2_2.F(miriVexId, "id==null");
        b2_2.F(resourcePath, "resourcePath==null");
        b2_2.F(deeplink, "deeplink==null");
        b2_2.F(host, "host==null");
        // The host is checked after it has gone through the same per-field call as the other
        // required fields, and its value fills the %s in the message.
        b2_2.u(MiriVexHandler.homeAssetTypes.contains(host), "host %s is not supported", host);
    }
}
