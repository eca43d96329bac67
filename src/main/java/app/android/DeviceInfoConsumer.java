/*
 * Sends one device value to a UserPropertyRecorder, and kind picks the property: 0 records a
 * String as "aaid", and any other kind records an Integer as "deviceScreenHeight".
 */
package app.android;

import co.sylavik.shared.util.UserPropertyRecorder;

import java.util.function.Consumer;

public final class DeviceInfoConsumer implements Consumer {
    public final UserPropertyRecorder target;
    public final int kind;

    public DeviceInfoConsumer(UserPropertyRecorder analyticsService, int i) {
        this.kind = i;
        this.target = analyticsService;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        UserPropertyRecorder analyticsService = this.target;
        switch (i) {
            case 0:
                analyticsService.setProperty((String)obj, "aaid");
                break;
            default:
                // Every kind except 0 lands here, so the value must be an Integer or the cast
                // throws ClassCastException.
                analyticsService.setProperty((Integer)obj, "deviceScreenHeight");
                break;
        }
    }
}
