/*
 * Runnable whose work is picked by the kind given at construction, with payload cast to a
 * different type in each branch. Kind 0 builds a LivenessSnapshot from the LivenessMonitor state
 * flows, hands it to the ticker's callback and re-posts itself every 1000 ms while the ticker
 * runs. Kind 1 replays a view's stored MotionEvent as a move. Kind 2 reads invalidated table ids
 * under a read lock and passes them to each value in owner.j. Any other kind pulls jobs from a
 * scheduler until none remain.
 */
package app.overlay;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;

import g4.L1_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.Lock;
import java.util.logging.Level;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.SetsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SnapshotPoller implements Runnable {
    public SnapshotPoller(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Selects the branch of run(). The payload must be the type that branch casts to, or run
     * throws ClassCastException.
     */
    public final int kind;
    public final Object payload;

    /**
     * Collects column 0 of every row flagged invalidated = 1. closeFinally gets the cursor on both the
     * failing and the normal path, plus the error when there is one.
     */
    public Set<Integer> queryInvalidatedTables() {
        T1.n_2 owner = (T1.n_2) payload;
        Set<Integer> ids = SetsKt.createSetBuilder();
        // Rows come from owner.a.l with the fixed query. Only column 0 is read, and the set
        // builder collapses repeated ids.
        Cursor cursor = owner.a.l(new P.p_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null);
        try {
            while (cursor.moveToNext()) {
                ids.add(Integer.valueOf(cursor.getInt(0)));
            }
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                CloseableKt.closeFinally(cursor, error);
            }
        }
        CloseableKt.closeFinally(cursor, null);
        Set<Integer> invalidated = SetsKt.build(ids);
        // A non-empty result requires owner.h and calls its b(). A null owner.h throws
        // IllegalStateException, which the kind-2 branch of run catches, logs and turns into an
        // empty set.
        if (!invalidated.isEmpty()) {
            if (owner.h == null) {
                throw new IllegalStateException("Required value was null.");
            } else {
                b2.j_2 tracker = owner.h;
                if (tracker == null) {
                    throw new IllegalArgumentException("Required value was null.");
                } else {
                    tracker.b();
                }
            }
        }
        return invalidated;
    }

    @Override
    public final void run() {
        // kind 0 polls the liveness state once a second, 1 replays the last motion event,
        // 2 refreshes table invalidation, anything else drains the task queue
        switch (this.kind) {
            case 0:
                LivenessTicker ticker = (LivenessTicker)this.payload;
                // Each tick runs only while ticker.running is true. Clearing it ends the loop
                // because the re-post below is skipped.
                if (ticker.running) {
                    Function1 target = ticker.callback;
                    // Ages are measured against elapsedRealtime and clamped at zero, so a
                    // timestamp later than now gives 0 rather than a negative age.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    boolean empty = ((Collection)LivenessMonitor.activeRuns.getValue()).isEmpty();
                    boolean toolRunning = (Boolean)LivenessMonitor.toolRunning.getValue();
                    long progressAgeMs = RangesKt.coerceAtLeast(elapsedRealtime - ((Number)LivenessMonitor.lastProgressAt.getValue()).longValue(), 0L);
                    Long lastProgress = (Long)LivenessMonitor.runStartedAt.getValue();
                    long runElapsed;
                    // runElapsed stays 0 without a start time or an active run, which also keeps
                    // tokensPerSecond at 0 below.
                    if (lastProgress != null && !empty) {
                        runElapsed = RangesKt.coerceAtLeast(elapsedRealtime - (long)lastProgress, 0L);
                    } else {
                        runElapsed = 0L;
                    }
                    double elapsedSeconds = runElapsed / 1000.0;
                    MutableStateFlow countFlow = LivenessMonitor.tokenCount;
                    double tokensPerSecond;
                    // The rate is computed only after a full second of run time. Example: 30
                    // tokens after 2500 ms gives 30 / 2.5 = 12 per second, while 5 tokens after
                    // 800 ms gives 0.
                    if (!empty && elapsedSeconds >= 1.0) {
                        tokensPerSecond = ((Number)countFlow.getValue()).doubleValue() / elapsedSeconds;
                    } else {
                        tokensPerSecond = 0.0;
                    }
                    LivenessState state;
                    // The order of checks sets priority: no progress for 60 s means Stuck and for
                    // 20 s means Slow, even while a tool runs. After those come a running tool,
                    // then zero tokens, then a rate under 2. So 5 tokens at 800 ms, with no tool
                    // and fresh progress, reads as Throttled.
                    if (!empty && progressAgeMs >= 60000L) {
                        state = LivenessState.Stuck;
                    } else if (!empty && progressAgeMs >= 20000L) {
                        state = LivenessState.Slow;
                    } else if (!empty && toolRunning) {
                        state = LivenessState.ToolRunning;
                    } else if (!empty && ((Number)countFlow.getValue()).longValue() <= 0L) {
                        state = LivenessState.Waiting;
                    } else if (!empty && tokensPerSecond < 2.0) {
                        state = LivenessState.Throttled;
                    } else if (!empty) {
                        state = LivenessState.Streaming;
                    } else {
                        // With no active run, the state comes from runStatus: ordinal 0 gives
                        // Completed, 1 or 2 gives Failed, 3 gives Cancelled, 4 gives Idle, and any
                        // other value throws.
                        int ordinal = ((JobStatus)LivenessMonitor.runStatus.getValue()).ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1 && ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    state = LivenessState.Idle;
                                } else {
                                    state = LivenessState.Cancelled;
                                }
                            } else {
                                state = LivenessState.Failed;
                            }
                        } else {
                            state = LivenessState.Completed;
                        }
                    }
                    // The callback runs before the re-post, so an exception from it escapes run
                    // and no next tick is posted.
                    target.invoke(new LivenessSnapshot(state, ((Number)LivenessMonitor.turn.getValue()).intValue(), ((Number)countFlow.getValue()).longValue(), tokensPerSecond, progressAgeMs, runElapsed, (String)LivenessMonitor.toolName.getValue(), (String)LivenessMonitor.toolTitle.getValue()));
                    ticker.handler.postDelayed(this, 1000L);
                }
                break;
            case 1:
                Q0.v_2 view = (Q0.v_2)this.payload;
                // Removes any pending post of this runnable on the view before the replay.
                view.removeCallbacks(this);
                MotionEvent motionEvent = view.v0_3;
                if (motionEvent != null) {
                    boolean mouse = motionEvent.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE;
                    int actionMasked = motionEvent.getActionMasked();
                    // The stored event is skipped once it has ended: for a mouse on
                    // ACTION_HOVER_EXIT or ACTION_UP, and for other tools on ACTION_UP only. Hover
                    // enter and hover move are replayed as ACTION_HOVER_MOVE, and every other
                    // action as ACTION_MOVE, then passed to view.K with view.w0.
                    if (mouse ? actionMasked != MotionEvent.ACTION_HOVER_EXIT && actionMasked != MotionEvent.ACTION_UP : actionMasked != MotionEvent.ACTION_UP) {
                        if (actionMasked != MotionEvent.ACTION_HOVER_MOVE && actionMasked != MotionEvent.ACTION_HOVER_ENTER) {
                            actionMasked = MotionEvent.ACTION_MOVE;
                        } else {
                            actionMasked = MotionEvent.ACTION_HOVER_MOVE;
                        }
                        view.K(motionEvent, actionMasked, view.w0, false);
                    }
                }
                break;
            case 2:
                // The read lock is held through the query and released in the finally on every
                // exit.
                Lock lock = ((T1.n_2)this.payload).a.h.readLock();
                lock.lock();
                Set tables;
                l85: {
                    try {
                        // compareAndSet clears flag f, so a second run finds it false until f is
                        // set to true again. If a() is false, f is already false or i() is true,
                        // no tables are set, and run returns at the end of the labelled block
                        // without notifying.
                        if (((T1.n_2)this.payload).a() && ((T1.n_2)this.payload).f.compareAndSet(true, false)) {
                            boolean closed = ((T1.n_2)this.payload).a.f().G().i();
                            if (!closed) {
                                b2.c_2 db = ((T1.n_2)this.payload).a.f().G();
                                // b() comes before the query, n() runs only if the query returns
                                // normally, and g() runs in the finally either way.
                                db.b();
                                try {
                                    tables = queryInvalidatedTables();
                                    db.n();
                                } finally {
                                    db.g();
                                }
                                break l85;
                            }
                        }
                    } catch (IllegalStateException ex) {
                        // These failures are logged, not rethrown. The tables become an empty set and
                        // flow continues to the notification check.
                        Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex);
                        tables = SetsKt.emptySet();
                        break l85;
                    } catch (SQLiteException ex) {
                        Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex);
                        tables = SetsKt.emptySet();
                        break l85;
                    } finally {
                        lock.unlock();
                    }
                    return;
                }
                // Nothing is notified for an empty set, including the empty set a caught exception
                // produces. Otherwise each value in owner.j gets a(tables) while owner.j's monitor
                // is held.
                if (!((Collection)tables).isEmpty()) {
                    T1.n_2 owner = (T1.n_2)this.payload;
                    synchronized(owner.j) {
                        Iterator iterator = owner.j.iterator();
                        while(true) {
                            k.b_2 typed = (k.b_2)iterator;
                            if (!typed.hasNext()) {
                                break;
                            }
                            ((T1.m_2)((Map.Entry)typed.next()).getValue()).a(tables);
                        }
                    }
                }
                break;
            default:
                while(true) {
                    o5.d_2 scheduler = (o5.d_2)this.payload;
                    o5.a_2 job;
                    // Jobs are taken from c() under the scheduler's monitor, and the loop ends
                    // when it returns null.
                    synchronized(scheduler) {
                        job = ((o5.d_2)this.payload).c();
                    }

                    if (job == null) {
                        break;
                    }

                    o5.c_2 jobEntry = job.c_3;
                    Intrinsics.checkNotNull(jobEntry);
                    o5.d_2 executor = (o5.d_2)this.payload;
                    // Timing is measured only when FINE logging is on. Otherwise nanoTime is -1
                    // and is never read.
                    boolean loggable = o5.d_2.j.isLoggable(Level.FINE);
                    long nanoTime;
                    if (loggable) {
                        nanoTime = System.nanoTime();
                        L1_2.S(job, jobEntry, "starting");
                    } else {
                        nanoTime = -1L;
                    }

                    // If a job throws, this runnable is first re-submitted to the
                    // ThreadPoolExecutor so the remaining jobs still drain on a pool thread. The
                    // error is then rethrown, and with FINE logging the failure time is logged.
                    try {
                        o5.d_2.a(executor, job);
                    } catch (Throwable error) {
                        try {
                            ((ThreadPoolExecutor)executor.a.e).execute(this);
                            throw error;
                        } finally {
                            if (loggable) {
                                L1_2.S(job, jobEntry, "failed a run in " + L1_2.a0(System.nanoTime() - nanoTime));
                            }
                        }
                    }

                    if (loggable) {
                        L1_2.S(job, jobEntry, "finished run in " + L1_2.a0(System.nanoTime() - nanoTime));
                    }
                }
        }
    }
}
