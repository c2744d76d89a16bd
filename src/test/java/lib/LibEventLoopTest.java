package lib;

import static org.junit.Assert.*;

import app.eventloop.*;
import java.util.*;
import kotlin.coroutines.CoroutineContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** EventLoop: queued tasks run in order through a ring buffer that grows; use counts drive shutdown. */
@RunWith(RobolectricTestRunner.class)
public class LibEventLoopTest {
    static class Loop extends EventLoop {
        int shutdowns;
        public Thread getThread() { return null; }
        public long processNextEvent() { return 0; }
        public void shutdown() { shutdowns++; }
        public void dispatch(CoroutineContext c, Runnable r) { }
    }

    @Test
    public void runsQueuedTasksInOrderWhileGrowing() {
        Loop loop = new Loop();
        List<Integer> ran = new ArrayList<>();
        assertFalse(loop.processUnconfinedEvent());
        for (int i = 0; i < 3; i++) loop.enqueue(task(ran, i));
        // run one, so that the next additions wrap around the end of the buffer before it grows
        assertTrue(loop.processUnconfinedEvent());
        for (int i = 3; i < 9; i++) loop.enqueue(task(ran, i));
        assertEquals(16, loop.getQueue().elements.length);
        while (loop.processUnconfinedEvent()) { }
        assertEquals(List.of(0, 1, 2, 3, 4, 5, 6, 7, 8), ran);
        assertFalse(loop.processUnconfinedEvent());
    }

    @Test
    public void useCountsDecideShutdown() {
        Loop loop = new Loop();
        loop.incrementUseCount(true);
        assertTrue(loop.isUnconfinedLoopActive());
        loop.decrementUseCount(true);
        assertFalse(loop.isUnconfinedLoopActive());
        // only a loop that had a shared (not unconfined) user shuts down
        assertEquals(0, loop.shutdowns);
        loop.incrementUseCount(false);
        loop.incrementUseCount(true);
        loop.decrementUseCount(true);
        assertEquals(0, loop.shutdowns);
        loop.decrementUseCount(false);
        assertEquals(1, loop.shutdowns);
    }

    static EventTask task(List<Integer> ran, int n) {
        return new EventTask() {
            public void run() { ran.add(n); }
        };
    }
}
