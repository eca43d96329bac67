// Stand-in for the shipped build's (obfuscated) name of RxBinding's text-changes observable: the
// text view's current text, then its text after every change; f debounces it.
package oc0;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public final class c_2 extends ce0.a_2<CharSequence> {
    private final TextView view;

    public c_2(TextView view) {
        this.view = view;
    }

    @Override
    public Observable<CharSequence> rx() {
        return Observable.create(emitter -> {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(text);
                    }
                }

                @Override
                public void afterTextChanged(Editable text) {
                }
            };
            emitter.onNext(view.getText());
            view.addTextChangedListener(watcher);
            // The watcher is removed on whichever thread disposes here, unlike RxBinding, whose
            // listener is a MainThreadDisposable that removes it on the main thread.
            emitter.setCancellable(() -> view.removeTextChangedListener(watcher));
        });
    }

    public ce0.b_2<CharSequence> f(long timeout, TimeUnit unit) {
        return new ce0.b_2<>(this, timeout, unit);
    }
}
