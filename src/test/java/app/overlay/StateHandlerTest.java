/*
 * Robolectric tests that collect Kotlin flows into StateHandler, whose integer kind chooses what
 * it does with each emitted value for its target. The collect helpers run collection inside
 * runBlocking on the test thread, so every emission has been handled by the time the next
 * assertion runs. Separate tests check how SetupViewModel turns rootfs phases into a message and a
 * progress value. Another checks that kind 3 keeps the first value and then aborts the flow.
 */
package app.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.TextLayoutResult;

import geometry.Offset;

import input.InputHost;

import interaction.Blur;
import interaction.Enter;
import interaction.Event;
import interaction.Exit;
import interaction.Focus;
import interaction.Press;
import interaction.Release;

import items.ItemEntry;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.AbortFlowException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import playback.Player;

import rootfs.Done;
import rootfs.Extracting;
import rootfs.Finalizing;
import rootfs.Idle;
import rootfs.Phase;
import rootfs.Preparing;

import runtime.Counter;

import setup.SetupViewModel;

import sink.ByteSink;

import slider.SliderBinding;

import snapshot.IntCache;

import ui.DragEntry;
import ui.DragEvent;
import ui.DragModel;
import ui.PlayerHost;
import ui.SelectionHandle;
import ui.SelectionState;
import ui.Span;

import units.Size;

@RunWith(RobolectricTestRunner.class)
public class StateHandlerTest {
    /**
     * Packs x's float bits into the high 32 bits and y's into the low 32, as passed to Offset
     * below. The mask stops a negative y's sign extension from overwriting x.
     */
    private static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    private static void collect(StateHandler handler, Flow<?> values) throws InterruptedException {
        // runBlocking returns only after the flow completes, so an exception thrown by the handler
        // surfaces from this call.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> values.collect(handler, continuation));
    }

    private static void collect(int kind, Object target, Object... values) throws InterruptedException {
        collect(new StateHandler(kind, target), FlowKt.flowOf(values));
    }

    private static void assertSetup(SetupViewModel model, String message, Float progress) {
        assertEquals(message, model.state.getValue().message);
        assertEquals(progress, model.state.getValue().progress);
    }

    @Test
    public void rootfsPhasesBecomeSetupMessagesAndProgress() {
        // With unconfined dispatch, follow's collection runs synchronously on each setValue, so
        // the state can be read right after every phase change.
        SetupViewModel model = new SetupViewModel(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        Object initial = model.state.getValue();
        MutableStateFlow<Phase> phases = StateFlowKt.MutableStateFlow(Idle.INSTANCE);
        CompletableDeferred<Void> completer = model.follow(phases);
        // The initial Idle phase leaves the state object unchanged.
        assertSame(initial, model.state.getValue());
        phases.setValue(Preparing.INSTANCE);
        assertSetup(model, "Preparing rootfs…", 0f);
        // 0.456 shows as 45%, so the percentage is truncated rather than rounded, while progress
        // keeps the raw fraction.
        phases.setValue(new Extracting(0.456f));
        assertSetup(model, "Extracting rootfs… 45%", 0.456f);
        phases.setValue(Finalizing.INSTANCE);
        assertSetup(model, "Finalizing…", 1f);
        assertFalse(completer.isCompleted());
        // Done keeps the last message but sets progress to null, and only then completes the
        // returned deferred.
        phases.setValue(Done.INSTANCE);
        assertSetup(model, "Finalizing…", null);
        assertTrue(completer.isCompleted());
    }

    private static DragEntry entry(String key, String text, float top) {
        // Each entry lays its text out 1000 pixels wide at vertical offset top. Its size long has
        // 100 in the high half and 20 in the low half.
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), new TextPaint(), 1000).build();
        return new DragEntry(key, text, new TextLayoutResult(new MultiParagraph(layout)), () -> new Offset(pack(0, top)), () -> new Size(100L << 32 | 20));
    }

    @Test
    public void draggingAHandleMovesTheSelectionEnd() throws InterruptedException {
        DragModel model = new DragModel();
        model.dragSession.entries.addAll(Arrays.asList(entry("a", "hello", 0), entry("b", "world", 40)));
        // Without a selection the drag event is ignored, and the selection stays null.
        collect(6, model, new DragEvent(pack(0, 45), SelectionHandle.Start));
        assertNull(model.selection.getValue());
        model.selection.setValue(new SelectionState(new Span("a", 1), new Span("a", 3)));
        // Entry b starts at top 40, so y = 45 lands in it and the start moves to b offset 0. The
        // end point (500, 100) lies past both the text and the entry, and resolves to offset 5,
        // the length of "world".
        collect(6, model, new DragEvent(pack(0, 45), SelectionHandle.Start), new DragEvent(pack(500, 100), SelectionHandle.End));
        SelectionState selection = (SelectionState) model.selection.getValue();
        assertEquals(new Span("b", 0), selection.start);
        assertEquals(new Span("b", 5), selection.end);
    }

    @Test
    public void hostsActOnEachEmission() throws InterruptedException {
        View view = new View(RuntimeEnvironment.getApplication());
        // Kind 1 starts stylus handwriting on the host's view, which the input method manager
        // shadow records.
        collect(1, new InputHost(view), Unit.INSTANCE);
        assertEquals(Arrays.asList(view), shadowOf(view.getContext().getSystemService(InputMethodManager.class)).getStylusHandwritingViews());
        PlayerHost host = new PlayerHost();
        host.player = new Player();
        collect(5, host, Unit.INSTANCE);
        assertFalse(host.player.playing);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Kind 99 writes each byte array to the stream in emission order.
        collect(99, new ByteSink(out), new byte[] {1, 2}, new byte[] {3});
        assertEquals("[1, 2, 3]", Arrays.toString(out.toByteArray()));
    }

    @Test
    public void statesFollowEmissions() throws InterruptedException {
        SliderBinding slider = new SliderBinding();
        // Kind 2 accepts both a Float and a Double, and the slider ends on the last one as a
        // float.
        collect(2, slider, 0.25f, 0.75);
        assertEquals(0.75f, slider.state.getFloatValue(), 0f);
        List<Integer> written = new ArrayList<>();
        IntCache cache = new IntCache() {
            @Override
            public Integer put(Integer key, Integer value) {
                written.add(key);
                return super.put(key, value);
            }
        };
        cache.put(1, 10);
        cache.put(2, 20);
        // The seeding puts are cleared from written, so only the writes made by kind 4 are
        // counted.
        written.clear();
        // Only changed entries are written. Key 1 still holds 10 and is skipped, key 2 changes to
        // 21, and key 3 is new.
        collect(4, cache, Arrays.asList(new ItemEntry(1, 10), new ItemEntry(2, 21), new ItemEntry(3, 30)));
        assertEquals(Arrays.asList(2, 3), written);
        Counter counter = new Counter();
        // Enter, Focus and Exit net 1. Then Blur, Press, Release and a plain Event subclass
        // together net −1, ending at 0.
        collect(7, counter, new Enter(), new Focus(), new Exit());
        assertEquals(1, counter.getCount());
        collect(7, counter, new Blur(), new Press(), new Release(), new Event() {
        });
        assertEquals(0, counter.getCount());
    }

    @Test
    public void firstValueIsKeptAndCollectionStops() {
        Ref.ObjectRef<Object> first = new Ref.ObjectRef<>();
        StateHandler handler = new StateHandler(3, first);
        Iterator<String> values = Arrays.asList("a", "b", "c").iterator();
        // Kind 3 stores the first value in the ref, then throws an AbortFlowException owned by
        // this handler. The iterator still yields b, so only a was pulled.
        AbortFlowException abort = assertThrows(AbortFlowException.class, () -> collect(handler, FlowKt.asFlow(values)));
        assertSame(handler, abort.owner);
        assertEquals("a", first.element);
        assertEquals("b", values.next());
    }
}
