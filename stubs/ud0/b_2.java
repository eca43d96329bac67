// Stand-in for the shipped build's (obfuscated) name of RxAndroid's handler scheduler: runs work on
// the given handler's thread, handing on to a served RxJava scheduler (rx).
package ud0;

import android.os.Handler;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class b_2 {
    private final Scheduler scheduler;

    public b_2(Handler handler) {
        this.scheduler = Schedulers.from(handler::post);
    }

    public Scheduler rx() {
        return scheduler;
    }
}
