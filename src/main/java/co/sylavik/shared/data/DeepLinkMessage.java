/*
 * Holds a deep-link value with an optional InAppMessage result, and validate requires only value
 * to be non-null. Serializing an instance also serializes its InAppMessage, so that object must be
 * serializable too.
 */
package co.sylavik.shared.data;

import co.sylavik.shared.data.inappmessage.InAppMessage;

import java.io.Serializable;

import validation.Preconditions;

public class DeepLinkMessage implements Serializable, Validatable {

    private String value;

    private InAppMessage resultInAppMessage;

    public InAppMessage getResultInAppMessage() {
        return resultInAppMessage;
    }

    public String getValue() {
        return value;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(value, "`value` needs to be set for EditText");
    }
}
