/*
 * Tests the task plumbing directly. DepthLimitedExecutor runs nested submissions on the calling
 * thread up to a depth, then hands them to its wrapped executor. RetryContinuation re-runs a task
 * supplier until a predicate accepts the result or the retries run out. makeVoid keeps a task's
 * outcome while dropping its value, and a CancellationTokenSource cancels the tasks of its tokens
 * and refuses use once closed.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The task plumbing every job's background work runs on: executors, retries, cancellation. */
@RunWith(RobolectricTestRunner.class)
public class TaskExecutorsTest {

    @Test
    public void depthLimitedExecutorRunsFifteenNestedLevelsInlineThenHandsOff() throws Exception {
        // A single worker thread, so any handed-off runnable is seen on a thread other than the
        // caller.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        TaskExecutors.DepthLimitedExecutor executor = new TaskExecutors.DepthLimitedExecutor(pool);
        Thread caller = Thread.currentThread();
        List<Thread> threads = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch handedOff = new CountDownLatch(1);
        // A one-slot array lets the lambda submit itself again.
        Runnable[] nest = new Runnable[1];
        nest[0] = () -> {
            threads.add(Thread.currentThread());
            // Each level records its thread and nests one more, until 16 levels have run.
            if (threads.size() < 16) {
                executor.execute(nest[0]);
            } else {
                handedOff.countDown();
            }
        };
        executor.execute(nest[0]);
        assertTrue(handedOff.await(5, TimeUnit.SECONDS));
        // Levels 1 to 15 must run inline on the caller; the 16th, at index 15, is the first to
        // reach the pool.
        for (int i = 0; i < 15; i++) {
            assertSame("level " + (i + 1), caller, threads.get(i));
        }
        assertNotSame(caller, threads.get(15));

        // A throwing runnable still restores the depth, and a later call starts inline again.
        try {
            executor.execute(() -> {
                throw new IllegalStateException("boom");
            });
            fail();
        } catch (IllegalStateException expected) {
        }
        // The depth holder must read null after the failing runnable unwinds.
        assertNull(executor.depth.get());
        executor.execute(() -> threads.add(Thread.currentThread()));
        assertSame(caller, threads.get(16));
        pool.shutdown();
    }

    @Test
    public void retryContinuationTriesAgainUntilAcceptedOrOutOfRetries() throws Exception {
        AtomicInteger attempts = new AtomicInteger();
        // Calls 1 and 2 fail with an IOException and calls from 3 onward succeed, counted across
        // both scenarios until the reset.
        Supplier<Task<String>> flaky = () -> attempts.incrementAndGet() < 3
                ? Task.<String>forError(new IOException("offline"))
                : Task.forResult("synced");

        // Two retries allow three attempts in all: the first task plus two more from the supplier,
        // the third succeeding.
        Task<?> retried = flaky.get().continueWithTask(
                new RetryContinuation(2, task -> ((Task<?>) task).isSuccessful(), flaky));
        retried.waitForCompletion();
        assertEquals("synced", retried.getResult());
        assertEquals(3, attempts.get());

        // Reset so the supplier fails again on its first two calls.
        attempts.set(0);
        // One retry allows two attempts, both failing, so the last IOException comes through as
        // the task's error.
        Task<?> exhausted = flaky.get().continueWithTask(
                new RetryContinuation(1, task -> ((Task<?>) task).isSuccessful(), flaky));
        exhausted.waitForCompletion();
        assertTrue(exhausted.isFaulted());
        assertTrue(exhausted.getError() instanceof IOException);
        assertEquals(2, attempts.get());
    }

    @Test
    public void makeVoidKeepsTheOutcomeButDropsTheResult() throws Exception {
        Task<Void> fromResult = Task.forResult("value").makeVoid();
        assertTrue(fromResult.isSuccessful());
        assertNull(fromResult.getResult());

        IOException error = new IOException("disk");
        // The very same exception object must come through.
        Task<Void> fromError = Task.forError(error).makeVoid();
        assertSame(error, fromError.getError());

        assertTrue(Task.cancelled().makeVoid().isCancelled());
    }

    @Test
    public void cancelledSourceStopsTheTasksOfItsTokensAndAClosedOneRefusesUse() throws Exception {
        CancellationTokenSource scheduler = new CancellationTokenSource();
        cancellation.CancellationHandle token = scheduler.register();
        // An uncancelled token lets the call run and return its value.
        assertEquals("shown", Task.call(() -> "shown", Task.DEFAULT_EXECUTOR, token).getResult());

        scheduler.cancel();
        // A second cancel is accepted without throwing.
        scheduler.cancel();
        AtomicBoolean ran = new AtomicBoolean();
        // Once its source is cancelled, a token stops a call before the callable runs, and a delay
        // reads as cancelled at once.
        Task<String> late = Task.call(() -> {
            ran.set(true);
            return "late";
        }, Task.DEFAULT_EXECUTOR, token);
        assertTrue(late.isCancelled());
        assertFalse(ran.get());
        assertTrue(Task.delay(1000, token).isCancelled());

        scheduler.close();
        // Closing twice is allowed; after close, cancel and register both throw
        // IllegalStateException.
        scheduler.close();
        try {
            scheduler.cancel();
            fail("a closed source must refuse cancel");
        } catch (IllegalStateException expected) {
        }
        try {
            scheduler.register();
            fail("a closed source must refuse register");
        } catch (IllegalStateException expected) {
        }
    }
}
