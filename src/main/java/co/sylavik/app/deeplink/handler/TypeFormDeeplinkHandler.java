/*
 * Handles links from an embedded form that contain trackEvent. Each such link first marks the form
 * as submitted through TypeFormCallback. The handler then reads the event name from the name query
 * parameter and reports the other query parameters as event properties to the same callback, which
 * is supplied at construction.
 */
package co.sylavik.app.deeplink.handler;

import app.util.ActionConsumer;

import app.analytics.AnalyticsEvent;

import android.net.Uri;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.shared.Ln;

import com.google.common.collect.ImmutableMap;

import java.util.Set;

public class TypeFormDeeplinkHandler extends InterceptingDeeplinkHandler {

    public static final String TAG = "TypeFormDeeplinkHandler";

    private TypeFormCallback typeFormCallback;

    /**
     * Query key that holds the event name. It is skipped when properties are collected.
     */
    public static final String EVENT_NAME_PARAM_KEY = "name";

    /**
     * onSubmitted runs first for every handled link. onTrackEvent runs only when an event name
     * passes the check in handleTrackEvent.
     */
    public interface TypeFormCallback {

        void onTrackEvent(String eventName, AnalyticsEvent.EventParams eventProps);

        void onSubmitted();
    }

    public TypeFormDeeplinkHandler(BaseActivity sourceActivity, TypeFormCallback callback) {
        super(sourceActivity);
        typeFormCallback = callback;
    }

    @Override
    public ImmutableMap<String, ActionConsumer<String>> initHandlerLegacyMap() {
        return new ImmutableMap.Builder<String, ActionConsumer<String>>().build();
    }

    @Override
    public ImmutableMap<String, ActionConsumer<String>> initHandlerMap() {
        return this.buildHandlerMap(
                this::handleTrackEvent);
    }

    /**
     * .*(trackEvent).* matches the word anywhere, including inside a query value.
     */
    public ImmutableMap<String, ActionConsumer<String>> buildHandlerMap(ActionConsumer<String> eventAction) {
        return new ImmutableMap.Builder<String, ActionConsumer<String>>()
                .put(".*(trackEvent).*$", eventAction)
                .build();
    }

    /**
     * Copies every query parameter except name. For a repeated key, Uri.getQueryParameter returns
     * the first decoded value. Values for which b2_2.t0 returns false are logged and left out.
     */
    private AnalyticsEvent.EventParams getEventProperties(Uri uri, Set<String> propertyNames) {
        final AnalyticsEvent.EventParams eventProps = new AnalyticsEvent.EventParams();
        for (String property : propertyNames) {
            if (EVENT_NAME_PARAM_KEY.equals(property)) {
                continue;
            }
            final String value = uri.getQueryParameter(property);
            if (b2_2.t0(value)) {
                eventProps.put(property, value);
            } else {
                Ln.e(TAG, "Cannot track null property '%s'", property);
            }
        }
        return eventProps;
    }

    private void handleTrackEvent(String deeplink) {
        // Called before any check, so a link without a usable event name still counts as
        // submitted.
        typeFormCallback.onSubmitted();

        final Uri uri = Uri.parse(deeplink);

        final String eventName = uri.getQueryParameter(EVENT_NAME_PARAM_KEY);
        if (b2_2.v0(eventName)) {
            Ln.wtf(TAG, "Cannot track event, no event name parameter for deep link: %s", deeplink);
            return;
        }

        // Example: ?name=done&score=5 gives the names {name, score}, size 2, and the properties
        // {score=5}. ?name=done alone gives size 1, which uses the shared EMPTY params.
        final Set<String> propertyNames = uri.getQueryParameterNames();
        if (propertyNames.size() > 1) {
            typeFormCallback.onTrackEvent(eventName, getEventProperties(uri, propertyNames));
        } else {
            typeFormCallback.onTrackEvent(eventName, AnalyticsEvent.EventParams.EMPTY);
        }
    }

    // Static entry points for the handler's action consumers.
    public static void runTrackEvent(TypeFormDeeplinkHandler handler, String deeplink) {
        handler.handleTrackEvent(deeplink);
    }
}
