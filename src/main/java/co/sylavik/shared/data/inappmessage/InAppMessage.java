/*
 * Models a message built from a header, a list of body elements and footer buttons, plus flags for
 * cancelling and event tracking. Instances come either from field defaults, where trackEvents
 * starts true, or from createInstance, which sets every field including the body supplier. The
 * known-body list is produced once by a memoized supplier and reused on later calls. The static
 * helpers instead classify one body element by type, or build a fresh filtered list straight from
 * a message's body. validate only requires the body list to be set.
 */
package co.sylavik.shared.data.inappmessage;

import validation.Checks;

import co.sylavik.shared.data.Validatable;

import java.util.List;
import java.util.stream.Collectors;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import app.android.DependencyProvider;

import app.operation.PredicateFilter;

public class InAppMessage implements Validatable {

    private InAppMessageHeader header;
    private List<InAppMessageBody> body;
    private InAppMessageFooterButtons buttons;
    private boolean cancelable;
    private boolean trackEvents = true;
    private String id;
    private String theme;
    private String bodyBackgroundColor;

    // Lazily computed body elements without unknown types
    transient Supplier<List<InAppMessageBody>> knownBodyElements = Suppliers.memoize(new DependencyProvider(this, 4));

    public String getBodyBackgroundColor() {
        return bodyBackgroundColor;
    }

    public InAppMessageFooterButtons getButtons() {
        return buttons;
    }

    public static InAppMessage createInstance(InAppMessageHeader header, List<InAppMessageBody> body,
                                              InAppMessageFooterButtons buttons, boolean cancelable,
                                              boolean trackEvents, String id, String theme,
                                              String bodyBackgroundColor, Supplier<List<InAppMessageBody>> knownBodyElements) {
        InAppMessage inAppMessage = new InAppMessage();
        inAppMessage.header = header;
        inAppMessage.body = body;
        inAppMessage.buttons = buttons;
        inAppMessage.cancelable = cancelable;
        inAppMessage.trackEvents = trackEvents;
        inAppMessage.id = id;
        inAppMessage.theme = theme;
        inAppMessage.bodyBackgroundColor = bodyBackgroundColor;
        // Replaces the memoized default, so getKnownBodyElements returns whatever this supplier
        // yields, memoized or not.
        inAppMessage.knownBodyElements = knownBodyElements;
        return inAppMessage;
    }

    public InAppMessageHeader getHeader() {
        return header;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isTrackEvents() {
        return trackEvents;
    }

    public String getId() {
        return id;
    }

    public static boolean isKnownBody(InAppMessageBody body) {
        return isKnownBodyImpl(body);
    }

    public List<InAppMessageBody> getKnownBodyElements() {
        return knownBodyElements.get();
    }

    public String getTheme() {
        return theme;
    }

    @Override
    public void validate() throws RuntimeException {
        Checks.checkNotNull(body, "`body` needs to be set for InAppMessage");
    }

    public static List filterKnownBodies(InAppMessage message) {
        return filterKnownBodiesImpl(message);
    }

    private static boolean isKnownBodyImpl(InAppMessageBody body) {
        // Anything but an InAppMessageBodyUnknown counts as known, including null, because
        // instanceof is false for null.
        return !(body instanceof InAppMessageBodyUnknown);
    }

    private static List filterKnownBodiesImpl(InAppMessage message) {
        // Streams the body list directly, so body must be non-null as validate demands. Each call
        // collects into a new list instead of reusing the memoized one.
        return (List) message.body.stream()
                .filter(new PredicateFilter(2))
                .collect(Collectors.toList());
    }

}
