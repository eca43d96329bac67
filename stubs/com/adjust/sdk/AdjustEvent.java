// Stand-in for Adjust's AdjustEvent (the SDK ships as an AAR): an event by its token.
package com.adjust.sdk;

public class AdjustEvent {
    final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }
}
