/*
 * Holds dialog configurations keyed by name in a serializable HashMap that must contain a default
 * entry and a letter entry. validate checks the map as a whole and then each SphereDialogConfig. A
 * config's own validate demands the title, description, best-deal tag, billing info and two or
 * three product ids only when no overwrite deeplink is set. Entries are read through
 * getDefaultSphereDialog or the inherited get. The nested class has setters only for its two
 * invite fields, so the other values are filled in by some means outside the shown code.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;

import compare.EqualityChecks;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SphereDialogsConfigMap extends HashMap<String, SphereDialogsConfigMap.SphereDialogConfig> implements Serializable, Validatable {
    private static final String KEY_CONFIG_DEFAULT = "default";
    public static final String KEY_CONFIG_LETTER = "letter";

    public SphereDialogConfig getDefaultSphereDialog() {
        // Returns null if no default entry exists; only validate checks that it is present.
        return get(KEY_CONFIG_DEFAULT);
    }

    @Override
    public void validate() throws RuntimeException {
        // The map-level checks on emptiness and the two required keys run before any entry is
        // visited.
        b2_2.x(!isEmpty(), "config is empty");
        b2_2.x(containsKey(KEY_CONFIG_DEFAULT), "A default property should be provided in the config");
        b2_2.x(containsKey(KEY_CONFIG_LETTER), "A letter property should be provided in the config");

        // Every entry is validated, including those under keys other than default and letter.
        for (SphereDialogConfig config : values()) {
            config.validate();
        }
    }

    /**
     * One dialog's texts, pricing labels, product ids and deeplinks. Only overwriteDeeplink
     * changes the validation rules: when it is non-null, the other fields may be absent.
     */
    public static class SphereDialogConfig implements Serializable, Validatable {
        private String title;
        private String description;
        private String bestDealTag;
        private String billingInfo;
        private String inviteDescription;
        private String inviteDeeplink;
        /**
         * May be null when overwriteDeeplink is set; getProductIdsOrAliases then returns an empty
         * list.
         */
        private List<String> productIds;
        private String subprintText;
        private String subprintColor;
        private String overwriteDeeplink;

        public String getBestDealTag() {
            return bestDealTag;
        }

        public String getBillingInfo() {
            return billingInfo;
        }

        public String getDescription() {
            return description;
        }

        public String getInviteDeeplink() {
            return inviteDeeplink;
        }

        public String getInviteDescription() {
            return inviteDescription;
        }

        public String getOverwriteDeeplink() {
            return overwriteDeeplink;
        }

        public List<String> getProductIdsOrAliases() {
            // Returns the stored list itself, so callers share and can see later changes to it; a
            // null list becomes the immutable Collections.emptyList.
            return productIds == null ? Collections.emptyList() : productIds;
        }

        public String getSubprintColor() {
            return subprintColor;
        }

        public String getSubprintText() {
            return subprintText;
        }

        public String getTitle() {
            return title;
        }

        public boolean hasOverrideDeeplink() {
            // hasSubprintColor and hasSubprintText below apply the same helper test to their own
            // fields.
            return b2_2.t0(overwriteDeeplink);
        }

        public boolean hasSubprintColor() {
            return b2_2.t0(subprintColor);
        }

        public boolean hasSubprintText() {
            return b2_2.t0(subprintText);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // instanceof also admits subclass instances. All ten fields take part, the same set
            // that hashCode uses.
            if (!(o instanceof SphereDialogConfig)) return false;
            SphereDialogConfig that = (SphereDialogConfig) o;
            return
                    EqualityChecks.areEqual(title, that.title) &&
                    EqualityChecks.areEqual(description, that.description) &&
                    EqualityChecks.areEqual(bestDealTag, that.bestDealTag) &&
                    EqualityChecks.areEqual(billingInfo, that.billingInfo) &&
                    EqualityChecks.areEqual(inviteDescription, that.inviteDescription) &&
                    EqualityChecks.areEqual(inviteDeeplink, that.inviteDeeplink) &&
                    EqualityChecks.areEqual(productIds, that.productIds) &&
                    EqualityChecks.areEqual(subprintText, that.subprintText) &&
                    EqualityChecks.areEqual(subprintColor, that.subprintColor) &&
                    EqualityChecks.areEqual(overwriteDeeplink, that.overwriteDeeplink);
        }

        @Override
        public int hashCode() {
            // Hashes the same ten fields as equals, so configs that are equal hash equally.
            // productIds contributes its list hash, so changing the list changes the result.
            return Arrays.hashCode(new Object[] {
                    title,
                    description,
                    bestDealTag,
                    billingInfo,
                    inviteDescription,
                    inviteDeeplink,
                    productIds,
                    subprintText,
                    subprintColor,
                    overwriteDeeplink
            });
        }

        @Override
        public void validate() throws RuntimeException {
            // Without an overwrite deeplink, the dialog must be fully described. For example, a
            // null overwriteDeeplink with a single product id fails the size condition, while two
            // or three ids pass.
            if (overwriteDeeplink == null) {
                b2_2.D(title, "expected a non-null reference for %s when overwriteDeeplink is null", "title");
                b2_2.D(description, "expected a non-null reference for %s when overwriteDeeplink is null", "description");
                b2_2.D(bestDealTag, "expected a non-null reference for %s when overwriteDeeplink is null", "bestDealTag");
                b2_2.D(billingInfo, "expected a non-null reference for %s when overwriteDeeplink is null", "billingInfo");
                b2_2.D(productIds, "expected a non-null reference for %s when overwriteDeeplink is null", "productIds");
                // Placed after the productIds null check, because size() would throw on a null
                // list.
                b2_2.x(productIds.size() == 2 || productIds.size() == 3,
                        "Expected 2 or 3 product ids when overwriteDeeplink is null");
            }
        }

        /**
         * Together with setInviteDescription, these are the only fields in this class that can be
         * set after construction.
         */
        public void setInviteDeeplink(String inviteDeeplink) {
            this.inviteDeeplink = inviteDeeplink;
        }

        public void setInviteDescription(String inviteDescription) {
            this.inviteDescription = inviteDescription;
        }
    }
}
