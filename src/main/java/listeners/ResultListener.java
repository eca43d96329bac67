package listeners;

import app.functional.Callback;

import co.sylavik.shared.Ln;

/**
 * Success callback of a task, chosen by kind. Kind 28 (app.dispatch4.CallbackConsumer 9): a
 * stream url the ItemProcessor had resolved ahead of playback; resolving it already cached its
 * token, so the url is only logged.
 */
public final class ResultListener implements Callback<Object> {
    public final Object target;
    public final int kind;

    public ResultListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 28) {
            Ln.d("ItemProcessor", "Stream url resolved: %s", value);
        }
    }
}
