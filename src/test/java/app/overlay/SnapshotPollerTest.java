/*
 * Robolectric tests that run SnapshotPoller in four variants (0 to 3), each over a different
 * target. Variant 0 classifies a run from the shared LivenessMonitor values through a
 * LivenessTicker. Variant 1 replays a view's stored motion event. Variant 2 reads a
 * table-modification log and notifies observers. Variant 3 drains a task queue. The got list is
 * shared by every test: the ticker's callback appends each snapshot to it, and the other tests use
 * it as their event log. LivenessMonitor's values are static, so resetMonitor restores them after
 * every test.
 */
package app.overlay;

import static app.overlay.LivenessMonitor.*;
import static app.overlay.LivenessState.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SnapshotPollerTest {
    private final List<Object> got = new ArrayList<>();
    /**
     * The callback appends each value to got and returns Unit, as the Kotlin function type
     * requires. The handler is bound to the main looper, so posted ticks run only when a test
     * idles that looper.
     */
    private final LivenessTicker ticker = new LivenessTicker(value -> {
        got.add(value);
        return Unit.INSTANCE;
    }, new Handler(Looper.getMainLooper()));

    @After
    public void resetMonitor() {
        // These values outlive a test instance, so each is put back to its default. Otherwise a
        // run left in activeRuns would change the classification seen by the next test.
        activeRuns.setValue(Collections.emptySet());
        toolRunning.setValue(false);
        lastProgressAt.setValue(0L);
        runStartedAt.setValue(null);
        tokenCount.setValue(0L);
        runStatus.setValue(JobStatus.Unknown);
        turn.setValue(0);
        toolName.setValue(null);
    }

    /**
     * Marks the ticker running and runs variant 0 once on the test thread, then returns the last
     * value the callback collected.
     */
    private LivenessSnapshot tick() {
        ticker.running = true;
        new SnapshotPoller(0, ticker).run();
        return (LivenessSnapshot) got.get(got.size() - 1);
    }

    @Test
    public void tickClassifiesTheRun() {
        // Times are relative to elapsedRealtime. The run started 10 s ago and has 15 tokens, which
        // gives the 1.5 tokens per second expected in the ToolRunning snapshot below.
        long now = SystemClock.elapsedRealtime();
        activeRuns.setValue(Collections.singleton("run"));
        turn.setValue(4);
        runStartedAt.setValue(now - 10_000);
        tokenCount.setValue(15L);
        lastProgressAt.setValue(now - 60_000);
        toolRunning.setValue(true);
        // Progress that is 60 s old gives Stuck even though a tool is running, and 20 s old gives
        // Slow, so the age of progress is checked before the tool flag.
        assertEquals(Stuck, tick().state);
        lastProgressAt.setValue(now - 20_000);
        assertEquals(Slow, tick().state);
        lastProgressAt.setValue(now - 3_000);
        toolName.setValue("grep");
        // In order, the fields are state, turn, tokens, rate, the age of the last progress in ms,
        // the time since the run started in ms, the tool name and null.
        assertEquals(new LivenessSnapshot(ToolRunning, 4, 15, 1.5, 3_000, 10_000, "grep", null), tick());
        toolRunning.setValue(false);
        // With the tool flag off, 15 tokens in 10 s gives Throttled and 30 tokens (3.0 per second)
        // gives Streaming. Zero tokens then gives Waiting.
        assertEquals(Throttled, tick().state);
        tokenCount.setValue(30L);
        assertEquals(new LivenessSnapshot(Streaming, 4, 30, 3.0, 3_000, 10_000, "grep", null), tick());
        tokenCount.setValue(0L);
        assertEquals(Waiting, tick().state);

        activeRuns.setValue(Collections.emptySet());
        // With no active run the state comes from runStatus alone, indexed by JobStatus ordinal,
        // so this array must follow that enum's declaration order. Tokens, rate and elapsed all
        // read 0 here, although runStartedAt is still set.
        LivenessState[] ends = {Completed, Failed, Failed, Cancelled, Idle};
        for (JobStatus status : JobStatus.values()) {
            runStatus.setValue(status);
            assertEquals(new LivenessSnapshot(ends[status.ordinal()], 4, 0, 0.0, 3_000, 0, "grep", null), tick());
        }
    }

    @Test
    public void tickerPostsEverySecondWhileRunning() {
        // start emits one tick at once. The next tick does not arrive after 999 ms but does at
        // exactly 1000 ms. Once running is false, five more seconds bring no further tick.
        ticker.start();
        ShadowLooper.idleMainLooper();
        assertEquals(1, got.size());
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertEquals(1, got.size());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(2, got.size());
        ticker.running = false;
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(2, got.size());
    }

    /**
     * Builds a single-pointer event with the given action and tool type at event time 10. The
     * listener sees time 500 instead, the value assigned before the loop, so the replay restamps
     * the event.
     */
    private static MotionEvent event(int action, int toolType) {
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        properties.toolType = toolType;
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        return MotionEvent.obtain(0, 10, action, 1, new MotionEvent.PointerProperties[] {properties},
                new MotionEvent.PointerCoords[] {coords}, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void lastMotionEventIsReplayedAsAMove() {
        Q0.v_2 view = new Q0.v_2(RuntimeEnvironment.getApplication());
        view.w0 = 500;
        view.setOnTouchListener((v, e) -> got.add(e.getActionMasked() + "@" + e.getEventTime()));
        int finger = MotionEvent.TOOL_TYPE_FINGER;
        int mouse = MotionEvent.TOOL_TYPE_MOUSE;
        // The five cases yield three replays, two as ACTION_MOVE (2) and one as ACTION_HOVER_MOVE
        // (7). Two of the cases therefore produce no callback at all.
        int[][] cases = {{MotionEvent.ACTION_DOWN, finger}, {MotionEvent.ACTION_HOVER_ENTER, mouse}, {MotionEvent.ACTION_UP, finger},
                {MotionEvent.ACTION_HOVER_EXIT, mouse}, {MotionEvent.ACTION_HOVER_EXIT, finger}};
        for (int[] c : cases) {
            view.v0_3 = event(c[0], c[1]);
            new SnapshotPoller(1, view).run();
        }
        assertEquals(List.of("2@500", "7@500", "2@500"), got);
    }

    @Test
    public void invalidatedTablesReachEveryObserver() {
        // An in-memory database whose log holds ids 1 and 3 marked invalidated and id 2 not.
        SQLiteDatabase sqlite = SQLiteDatabase.create(null);
        T1.n_2 tracker = new T1.n_2(new T1.Database(new b2.OpenHelper(sqlite)));
        sqlite.execSQL("INSERT INTO room_table_modification_log VALUES (1, 1), (2, 0), (3, 1)");
        // Observer a covers ids 1 and 2, named runs and steps, and observer b covers id 3, named
        // tools. Each receives only the names of its ids that were invalidated, so a gets {runs}
        // and b gets {tools}.
        tracker.j.put("a", new T1.m_2(new int[] {1, 2}, new String[] {"runs", "steps"}, got::add));
        tracker.j.put("b", new T1.m_2(new int[] {3}, new String[] {"tools"}, got::add));
        tracker.f.set(true);
        new SnapshotPoller(2, tracker).run();
        assertEquals(List.of(Set.of("runs"), Set.of("tools")), got);
        // After the pass, no row is still marked invalidated, and the read lock count is back to
        // 0.
        try (Cursor cursor = sqlite.rawQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1", null)) {
            assertEquals(0, cursor.getCount());
        }
        assertEquals(0, tracker.a.h.getReadLockCount());

        // With the log table dropped, the pass reaches no observer, so got stays at two entries.
        // Instead of an exception, exactly one entry is logged under the ROOM tag.
        sqlite.execSQL("DROP TABLE room_table_modification_log");
        tracker.f.set(true);
        new SnapshotPoller(2, tracker).run();
        assertEquals(2, got.size());
        assertEquals(1, ShadowLog.getLogsForTag("ROOM").size());
        sqlite.close();
    }

    @Test
    public void taskRunnerDrainsItsQueueAndHandsOnAfterAFailure() throws Exception {
        // Three tasks are queued, and the one named failing throws. Variant 3 runs first and
        // failing on the test thread and rethrows that same exception. The last task then runs on
        // a thread from the default factory.
        o5.d_2 runner = new o5.d_2(new f1.A_2(Executors.defaultThreadFactory()));
        o5.c_2 queue = new o5.c_2(runner, "queue");
        RuntimeException failure = new RuntimeException();
        Thread here = Thread.currentThread();
        for (String name : new String[] {"first", "failing", "last"}) {
            queue.schedule(new o5.a_2(name) {
                @Override
                public void runOnce() {
                    got.add(Thread.currentThread() == here ? name : name + " elsewhere");
                    if (name.equals("failing")) {
                        throw failure;
                    }
                }
            });
        }
        assertEquals(failure, assertThrows(RuntimeException.class, () -> new SnapshotPoller(3, runner).run()));
        // Shutting the executor down and awaiting termination ensures the handed-off task has
        // finished before got is checked.
        runner.a.e.shutdown();
        assertTrue(runner.a.e.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(List.of("first", "failing", "last elsewhere"), got);
    }
}
