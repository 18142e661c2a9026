/*
 * Robolectric tests of DispatchFunction, whose integer id chooses the action it takes on its
 * target when invoked with an argument. Native graphics mode lets the drawing ids be checked pixel
 * by pixel. The run helper builds a new DispatchFunction for each call, and scope wraps a bitmap
 * in a CanvasDrawScope sized to it. The ids covered update the liveness overlay, rank languages,
 * look up names and move a WebView. Others draw, release observers, advance fade-ins and compute
 * scroll and fling consumption.
 */
package app.ui;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.content.FadeInItem;
import app.content.FadeInTracker;
import app.content.RawTarget;
import app.language.LanguageObserver;
import app.language.LanguageOption;
import app.lookup.NameIndex;
import app.overlay.DotView;
import app.overlay.IconView;
import app.overlay.LivenessIndicator;
import app.overlay.LivenessOverlay;
import app.overlay.LivenessSnapshot;
import app.overlay.LivenessState;
import app.state.FloatStateHolder;
import app.web.WebTouchListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Unit;
import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.Regex;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DispatchFunctionTest {
    private final Application context = RuntimeEnvironment.getApplication();

    private static Object run(int id, Object target, Object arg) {
        return new DispatchFunction(id, target).invoke(arg);
    }

    private static CanvasDrawScope scope(Bitmap bitmap, float density) {
        // Width's float bits go in the high 32 bits and height's in the low. A positive float
        // never has its sign bit set, so no mask is needed here.
        long size = ((long) Float.floatToRawIntBits(bitmap.getWidth()) << 32) | Float.floatToRawIntBits(bitmap.getHeight());
        return new CanvasDrawScope(new DrawContext(new x0.p_2(new Canvas(bitmap)), size), density);
    }

    @Test
    public void snapshotUpdatesTheOverlay() {
        DotView dot = new DotView(context);
        IconView icon = new IconView(context);
        TextView status = new TextView(context);
        LivenessOverlay overlay = new LivenessOverlay(context, dot, icon, status);
        DispatchFunction update = new DispatchFunction(15, overlay);
        // Expected status text for each state ordinal. The tool entry shows the description cut to
        // its first 24 characters in place of the tool name. 1500 tokens appear as 1.5k, 25000 ms
        // as 25s and 9000 ms as 9s.
        String[] texts = {"空闲", "等待中 · 第3步 · 9s", "输出中 · 第3步 · 1.5k tok · 12.5 tok/s · 9s",
                "限速 · 第3步 · 1.5k tok · 12.5 tok/s · 9s", "工具运行中 · 第3步 · Search the whole project · 9s",
                "缓慢 · 25s无进展 · 第3步", "卡住 · 25s无进展 · 第3步", "已完成 · 共3步 · 9s", "失败 · 第3步", "已取消 · 第3步"};
        Animator pulse = null;
        for (LivenessState state : LivenessState.values()) {
            // The dot is hidden before each update, so the visibility check sees only what this
            // update set.
            dot.setVisibility(View.INVISIBLE);
            LivenessSnapshot snapshot = new LivenessSnapshot(state, 3, 1500, 12.5, 25000, 9000, "grep", "Search the whole project tree");
            update.invoke(snapshot);
            LivenessIndicator indicator = new LivenessIndicator(snapshot);
            assertEquals(texts[state.ordinal()], status.getText().toString());
            assertEquals(indicator.style.text, status.getCurrentTextColor());
            assertEquals(indicator.style.ring, dot.paint.getColor());
            assertSame(indicator.icon, icon.shape);
            assertEquals(indicator.style.glyph, icon.color);
            // The dot is shown for active states and for ordinals 8 and 9, the failed and
            // cancelled entries.
            assertEquals(indicator.active || state.ordinal() >= 8 ? View.VISIBLE : View.INVISIBLE, dot.getVisibility());
            if (indicator.active) {
                // Every active state reuses the first pulse animator while it runs, and inactive
                // states clear the field. The loop ends on an inactive state, so that animator has
                // been stopped.
                pulse = pulse == null ? overlay.pulseAnimator : pulse;
                assertSame(pulse, overlay.pulseAnimator);
                assertTrue(pulse.isStarted());
            } else {
                assertNull(overlay.pulseAnimator);
            }
        }
        assertFalse(pulse.isStarted());
        // 2345678 tokens read as 2.3M and 65000 ms as 1m05s. With turn 0 and rate 0.05, neither a
        // step nor a rate appears.
        update.invoke(new LivenessSnapshot(LivenessState.Throttled, 0, 2345678, 0.05, 0, 65000, null, null));
        assertEquals("限速 · 2.3M tok · 1m05s", status.getText().toString());
        // A blank description falls back to the tool name, which is cut to its first 24 characters
        // in the same way.
        update.invoke(new LivenessSnapshot(LivenessState.ToolRunning, 0, 0, 0, 0, 0, "mcp_files_search_in_directory", " "));
        assertEquals("工具运行中 · mcp_files_search_in_dire · 0s", status.getText().toString());
        // A dot that is GONE stays GONE, even for Cancelled, which otherwise shows it.
        dot.setVisibility(View.GONE);
        update.invoke(new LivenessSnapshot(LivenessState.Cancelled, 0, 0, 0, 0, 0, null, null));
        assertEquals(View.GONE, dot.getVisibility());
    }

    @Test
    public void languageRanksTheCurrentFirstThenChineseAndEnglish() {
        // Rank 0 for the current language whatever the country, 1 for Chinese and for English, and
        // 2 for anything else. Sorting by rank therefore puts the current language first.
        DispatchFunction rank = new DispatchFunction(19, Locale.JAPANESE);
        assertEquals(0, rank.invoke(new LanguageOption(Locale.JAPAN)));
        assertEquals(1, rank.invoke(new LanguageOption(Locale.CHINA)));
        assertEquals(1, rank.invoke(new LanguageOption(Locale.ENGLISH)));
        assertEquals(2, rank.invoke(new LanguageOption(Locale.FRENCH)));
    }

    @Test
    public void nameGivesItsIndexOrNull() {
        NameIndex index = new NameIndex(Arrays.asList("alpha", "beta"));
        // Id 20 gives the name's position in the list, or null when the name is absent.
        assertEquals(1, run(20, index, "beta"));
        assertNull(run(20, index, "gamma"));
    }

    @Test
    public void webViewMovesIntoTheContainerOnce() {
        FrameLayout old = new FrameLayout(context);
        WebView web = new WebView(context);
        old.addView(web);
        FrameLayout container = new FrameLayout(context);
        DispatchFunction update = new DispatchFunction(22, web);
        // Invoked twice. The second call must neither add the view again nor replace the touch
        // listener set by the first.
        update.invoke(container);
        View.OnTouchListener listener = shadowOf(web).getOnTouchListener();
        update.invoke(container);
        assertSame(web, container.getChildAt(0));
        assertEquals(MATCH_PARENT, web.getLayoutParams().width);
        assertEquals(MATCH_PARENT, web.getLayoutParams().height);
        assertTrue(listener instanceof WebTouchListener);
        assertSame(listener, shadowOf(web).getOnTouchListener());
    }

    @Test
    public void drawableAndCardShadowAreDrawnOnTheCanvas() {
        Bitmap small = Bitmap.createBitmap(10, 4, Bitmap.Config.ARGB_8888);
        ColorDrawable drawable = new ColorDrawable(Color.BLUE);
        // Id 11 sets the drawable's bounds to the full draw size and draws it, so the bottom-right
        // pixel is blue.
        run(11, drawable, scope(small, 1.0f));
        assertEquals(new Rect(0, 0, 10, 4), drawable.getBounds());
        assertEquals(Color.BLUE, small.getPixel(9, 3));
        Bitmap card = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // Id 23 draws a white card. The centre pixel is white but the corner is not, and the paint
        // is left with shadow radius 20 and y offset 6.
        run(23, paint, scope(card, 2.0f));
        assertEquals(Color.WHITE, card.getPixel(50, 50));
        assertTrue(card.getPixel(2, 2) != Color.WHITE);
        assertEquals(20.0f, paint.getShadowLayerRadius(), 0.0f);
        assertEquals(6.0f, paint.getShadowLayerDy(), 0.0f);
    }

    @Test
    public void disposableReleasesTheLanguageObserver() {
        LanguageObserver observer = new LanguageObserver(context, locale -> Unit.INSTANCE);
        Intent change = new Intent(Intent.ACTION_LOCALE_CHANGED);
        // Creating the observer registers a locale-change receiver, and disposing the result of id
        // 24 unregisters it.
        assertTrue(shadowOf(context).hasReceiverForIntent(change));
        ((DisposableEffectResult) run(24, observer, new e0.I_2())).dispose();
        assertFalse(shadowOf(context).hasReceiverForIntent(change));
    }

    @Test
    public void fadeInEasesOutAndDropsFinishedItems() {
        FadeInTracker tracker = new FadeInTracker();
        // Rows are id, delay and start time in ms, and start times are stored in ns. The expected
        // values at 175 ms match a cubic ease-out over 350 ms. Id 1 at t = 175/350 = 0.5 gives 1 −
        // 0.5³ = 0.875. Id 2 at (125 − 50)/350 gives about 0.515.
        int[][] items = {{3, 0, -1000}, {1, 0, 0}, {4, 0, -1000}, {2, 50, 50}};
        for (int[] item : items) {
            tracker.items.add(new FadeInItem(item[0], item[1]));
            tracker.startTimes.add(item[2] * 1_000_000L);
        }
        DispatchFunction frame = new DispatchFunction(25, tracker);
        // true means an item is still fading. The two items that started at −1000 ms are already
        // done and dropped. At 1000 ms everything has finished, so false is returned and all three
        // collections are empty.
        assertEquals(true, frame.invoke(175_000_000L));
        assertEquals(0.875f, tracker.progress.get(1), 1e-6f);
        assertEquals(0.515f, tracker.progress.get(2), 1e-3f);
        assertEquals(2, tracker.progress.size());
        assertEquals(Arrays.asList(0L, 50_000_000L), new ArrayList<>(tracker.startTimes));
        assertEquals(false, frame.invoke(1_000_000_000L));
        assertTrue(tracker.items.isEmpty() && tracker.startTimes.isEmpty() && tracker.progress.isEmpty());
    }

    @Test
    public void appHandlersPublishQueueKeepAndApply() {
        FloatStateHolder holder = new FloatStateHolder();
        // Id 9 writes the float into the holder's state and returns Unit. Id 10 adds the argument
        // to the queue, and id 26 stores it in slot 0 of the array.
        assertSame(Unit.INSTANCE, run(9, holder, 0.5f));
        assertEquals(0.5f, holder.state.getValue().value, 0.0f);
        ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<>();
        Z2.j_2 item = new Z2.j_2();
        run(10, queue, item);
        assertSame(item, queue.poll());
        N0.C_2[] slot = new N0.C_2[1];
        N0.C_2 coordinates = new N0.C_2() { };
        run(26, slot, coordinates);
        assertSame(coordinates, slot[0]);
        RawTarget target = new RawTarget();
        // Id 27 parses key=value lines with spaces trimmed, and a later duplicate key replaces the
        // earlier value.
        run(27, target, Arrays.asList("a=1", "b = two", "a=3"));
        assertEquals("{a=3, b=two}", target.values.toString());
    }

    @Test
    public void contentIsRecordedIntoTheLayerThenDrawn() {
        Bitmap screen = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        List<Canvas> drawnOn = new ArrayList<>();
        // The draw lambda records the canvas it receives and fills it red.
        P0.N_2 content = new P0.N_2(scope(screen, 1.0f), scope -> {
            Canvas canvas = x0.c_2.a(scope.h0().b());
            drawnOn.add(canvas);
            canvas.drawColor(Color.RED);
        }, m1.m_2.Ltr);
        Canvas screenCanvas = x0.c_2.a(content.h0().b());
        // Id 28 draws the content exactly once, into a canvas other than the screen's, and the
        // result still reaches the screen bitmap.
        run(28, new A0.e_2(), content);
        assertEquals(1, drawnOn.size());
        assertNotSame(screenCanvas, drawnOn.get(0));
        assertEquals(Color.RED, screen.getPixel(7, 5));
    }

    @Test
    public void lazyListScrollConsumesWithTheHalfPixelRule() {
        A.Q_2 list = new A.Q_2(new A.z_2(50, 100, 0));
        DispatchFunction scroll = new DispatchFunction(1, list);
        // Each delta is reported as fully consumed while the integer offset moves from 50 to 39.
        // That matches the accumulated 10.7 rounded to 11.
        assertEquals(-0.4f, (Float) scroll.invoke(-0.4f), 1e-5f);
        assertEquals(50, list.g().scrollOffset);
        assertEquals(-10.3f, (Float) scroll.invoke(-10.3f), 1e-5f);
        assertEquals(39, list.g().scrollOffset);
        // A hook that swaps in new layout data and adds 61 to the field checked below. With it, a
        // delta of 70 reports 60.7 consumed, and that field ends at 0.
        list.j = () -> {
            list.e.setValue(new A.z_2(100, 100, 0));
            list.g += 61;
        };
        assertEquals(60.7f, (Float) scroll.invoke(70.0f), 1e-4f);
        assertEquals(0.0f, list.g, 0.0f);
    }

    @Test
    public void flingAndTextScrollKeepWithinTheirBounds() {
        C.K_2 pager = new C.K_2(10, 100, 3);
        // A fling of 250 lands on value 6, and a fling of 1000 stops at 9.
        run(5, new C.Q_2(pager), 250.0f);
        assertEquals(6, pager.s.value);
        run(5, new C.Q_2(pager), 1000.0f);
        assertEquals(9, pager.s.value);
        G.Y0_2 scroller = new G.Y0_2(80.0f, 100.0f);
        // Id 8 consumes only what fits. Of 30 asked with 20 left before 100, it consumes 20 and
        // the value ends at 100. Of −150 it consumes only −100.
        assertEquals(20.0f, (Float) run(8, scroller, 30.0f), 0.0f);
        assertEquals(100.0f, scroller.a.g(), 0.0f);
        assertEquals(-100.0f, (Float) run(8, scroller, -150.0f), 0.0f);
    }

    @Test
    public void libraryHandlersReturnWhatTheyCompute() {
        // Id 0 indexes the list. Id 4 returns true for a null target and otherwise applies the
        // predicate. Id 17 returns the match group, or null for an unmatched optional group. Id 21
        // returns whether its two values differ.
        assertEquals("b", run(0, new A.I_2(Arrays.asList("a", "b")), 1));
        assertEquals(true, run(4, null, 1));
        assertEquals(false, run(4, (n0.g_2) value -> value instanceof String, 1));
        MatchGroupCollection groups = new Regex("(a)(b)?").find("a", 0).getGroups();
        assertEquals("a", ((MatchGroup) run(17, groups, 1)).getValue());
        assertNull(run(17, groups, 2));
        assertEquals(false, run(21, new S5.L_2(7), new S5.L_2(7)));
        assertEquals(true, run(21, new S5.L_2(7), new S5.L_2(8)));
        // Each effect id returns a result that holds its target and a kind number identifying the
        // effect.
        Object[][] effects = {{2, new B.N_2(), 0}, {3, new B.a0_2(), 2}, {16, new N.c_2(), 5}};
        for (Object[] effect : effects) {
            B.L_2 result = (B.L_2) run((Integer) effect[0], effect[1], new e0.I_2());
            assertEquals(effect[2], result.kind);
            assertSame(effect[1], result.target);
        }
        CompletableDeferred<Object> handle = CompletableDeferredKt.CompletableDeferred((Job) null);
        o3.M_2 value = new o3.M_2();
        // Id 6 completes the deferred with the argument, and id 18 appends the argument to the
        // sink's items.
        run(6, handle, value);
        assertSame(value, handle.getCompleted());
        P.w_2 sink = new P.w_2();
        f1.g_2 item = new f1.g_2();
        run(18, sink, item);
        assertEquals(Arrays.asList(item), sink.items);
    }

    @Test
    public void textCursorAndMenuHandlers() {
        Map<Object, Object> semantics = new HashMap<>();
        // Id 7 adds a cursor handle entry built from the position 42 that the target supplies,
        // anchored in the middle and visible.
        run(7, (R.q_2) () -> 42L, (X0.y_2) semantics::put);
        R.U_2 info = (R.U_2) semantics.get(R.V.c);
        assertEquals(Arrays.asList(G.d0_2.Cursor, 42L, R.T.Middle, true), Arrays.asList(info.handle, info.position, info.anchor, info.visible));
        List<Object> built = new ArrayList<>();
        I.a_2 scope = new I.a_2();
        // The menu builder reads the Android context from the provided composition locals, so that
        // local is seeded first.
        P0.f_2.provided.put(AndroidCompositionLocals_androidKt.b, context);
        run(12, new M.b_2((menu, menuContext) -> {
            built.add(menu);
            built.add(menuContext);
            return Unit.INSTANCE;
        }), scope);
        assertEquals(Arrays.asList(scope, context), built);
        // Id 13 wrapped in id 14 visits menu items: a matching item receives the scope and the
        // visit returns true. An item of any other type throws IllegalStateException.
        DispatchFunction visit = new DispatchFunction(14, new DispatchFunction(13, scope));
        assertEquals(true, visit.invoke(new M.a_2(menu -> {
            built.add(menu);
            return Unit.INSTANCE;
        })));
        assertEquals(Arrays.asList(scope, context, scope), built);
        assertThrows(IllegalStateException.class, () -> visit.invoke(new P0.H0_2() { }));
    }
}
