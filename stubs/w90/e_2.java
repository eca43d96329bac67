// Stand-in for the shipped build's obfuscated name of Crashlytics' settings controller, with the
// fields the app's start-up reads: a the context, b the request, g the data-collection switch, h the
// settings in use, i the task of the settings. This build fetches and caches no settings, so a(...)
// finds no cached settings.
package w90;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicReference;

public final class e_2 {
    public final Context a;
    public final i_2 b;
    public final y80.b_2 c;
    public final f_2 d;
    public final y.j_2 e;
    public final b_2 f;
    public final p90.f0_2 g;
    public final AtomicReference<c_2> h = new AtomicReference<>();
    public final AtomicReference<TaskCompletionSource<c_2>> i = new AtomicReference<>(new TaskCompletionSource<>());

    public e_2(Context context, i_2 request, y80.b_2 timeProvider, f_2 parser, y.j_2 cachedSettings, b_2 call,
               p90.f0_2 dataCollection) {
        this.a = context;
        this.b = request;
        this.c = timeProvider;
        this.d = parser;
        this.e = cachedSettings;
        this.f = call;
        this.g = dataCollection;
    }

    public c_2 a(int cacheBehavior) {
        return null;
    }
}
