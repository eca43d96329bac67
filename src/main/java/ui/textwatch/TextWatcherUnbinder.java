/*
 * Makes unbinding a text-change listener one-shot and callable from any thread. The first unbind
 * removes the listener from its view, directly on the main thread or through a task scheduled on
 * MainThread.scheduler from any other thread. Later calls return at once. Because this is cast to
 * TextViewAfterTextChangeListener, every subclass must be one.
 */
package ui.textwatch;

import android.os.Looper;

import binding.Unbindable;

import main.scheduler.HandlerScheduler;
import main.scheduler.MainThread;

import app.ui.textwatch.TextViewAfterTextChangeObservable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TextWatcherUnbinder implements Unbindable {

   /**
    * compareAndSet on this flag lets exactly one unbind call go through, even when calls race
    * across threads.
    */
   public final AtomicBoolean unbound = new AtomicBoolean();

   @Override
   public final void unbind() {
      // Only the first call detaches the listener.
      if (!unbound.compareAndSet(false, true)) {
         return;
      }

      // On the main looper the listener is removed at once. Views must be changed on the main
      // thread, so other threads hand the removal off.
      if (Looper.myLooper() == Looper.getMainLooper()) {
         TextViewAfterTextChangeObservable.TextViewAfterTextChangeListener listener = (TextViewAfterTextChangeObservable.TextViewAfterTextChangeListener)this;
         listener.view.removeTextChangedListener(listener);
      } else {
         HandlerScheduler scheduler = MainThread.scheduler;
         // Fails with a message if MainThread.scheduler was never set, instead of keeping the
         // listener attached.
         if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
         }
         // From a background thread the removal runs later, so the listener may still receive
         // callbacks until the scheduled task runs.
         scheduler.schedule(new Runnable() {

            @Override
            public final void run() {
               TextViewAfterTextChangeObservable.TextViewAfterTextChangeListener listener = (TextViewAfterTextChangeObservable.TextViewAfterTextChangeListener)TextWatcherUnbinder.this;
               listener.view.removeTextChangedListener(listener);
            }
         }, TimeUnit.NANOSECONDS);
      }
   }
}
