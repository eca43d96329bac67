package debounce;

import android.view.View;

import app.ui.shared.DebouncedClickListener;

/** Click listeners that take one click at a time (through DebouncedClickListener's shared gate). */
public final class DebouncedClicks {
    private DebouncedClicks() {
    }

    public abstract static class Listener implements DebouncedClickListener {

        public abstract void onDebouncedClick(View v);

        @Override
        public final void onThrottledClick(View view) {
            onDebouncedClick(view);
        }
    }
}
