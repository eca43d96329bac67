/*
 * Supplies a new Handler bound to the main Looper on every get() call; SingletonHolder keeps one
 * shared factory instance.
 */
package app.factories;

import android.os.Handler;
import android.os.Looper;

import dagger.internal.Factory;

public final class MainHandlerProvider implements Factory {
  @Override
  public final Object get() {
    return new Handler(Looper.getMainLooper());
  }

  public static final class SingletonHolder {
        public static final MainHandlerProvider INSTANCE = new MainHandlerProvider();
    }
}
