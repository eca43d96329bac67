// Stand-in for androidx core's WindowInsetsControllerCompat under the shipped build's names: e_2 is
// the controller, d_2 its API 30+ form on the window's own WindowInsetsController, c_2 the older
// form through the decor view's system UI flags. a(types) hides the given system bars (the
// platform's WindowInsets.Type bits: 1 status bars, 2 navigation bars); f() lets a swipe show
// hidden bars for a while.
package t4;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class b1_2 {
    private b1_2() {
    }

    public abstract static class e_2 {
        public abstract void a(int types);

        public abstract void f();
    }

    public static final class d_2 extends e_2 {
        private final Window window;

        public d_2(Window window) {
            this.window = window;
        }

        @Override
        public void a(int types) {
            window.getInsetsController().hide(types);
        }

        @Override
        public void f() {
            window.getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }

    public static final class c_2 extends e_2 {
        private final View decorView;

        public c_2(View decorView, Window window) {
            this.decorView = decorView;
        }

        @Override
        public void a(int types) {
            int flags = 0;
            if ((types & 1) != 0) {
                flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            }
            if ((types & 2) != 0) {
                flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flags);
        }

        @Override
        public void f() {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
