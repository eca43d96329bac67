// Stand-in for Firebase Performance's rate limiter of sent events (a renamed package of the
// shipped build): the rate it allows.
package transport;

import android.content.Context;

import perfutil.Rate;

public final class RateLimiter {
    public final Context context;
    public final Rate rate;

    public RateLimiter(Context context, Rate rate) {
        this.context = context;
        this.rate = rate;
    }
}
