/*
 * Checks the overlay's small parts under Robolectric. It covers the indicator's style, icon,
 * activity and label for each liveness state, the pixels IconView paints for several glyphs, and
 * how EntryMapBuilder groups entries. It also checks value equality, hashing and printing of
 * LivenessSnapshot and ColorTriple. The per-state tables are indexed by LivenessState ordinal, so
 * they must follow the enum's order and length.
 */
package app.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import collections.ValueList;

import java.util.ArrayList;
import java.util.Arrays;

import kotlinx.coroutines.flow.Flow;

import maps.ReadOnlyMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import runtime.Entry;
import runtime.EntryKey;
import runtime.EntryList;

/**
 * Native graphics mode makes Canvas paint real pixels, which the icon test reads back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OverlayPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Every field but the state is fixed, so two snapshots of one state compare equal.
     */
    private static LivenessSnapshot snapshot(LivenessState state) {
        return new LivenessSnapshot(state, 3, 1500, 12.5, 2000, 9000, "grep", "Search files");
    }

    @Test
    public void indicatorStylesEachState() {
        // Each array has ten entries matched by ordinal; a state added to the enum needs an entry
        // in every array, or the loop throws ArrayIndexOutOfBoundsException.
        String[] labels = {"空闲", "等待中", "输出中", "限速", "工具运行中", "缓慢", "卡住", "已完成", "失败", "已取消"};
        StateIcon[] icons = {StateIcon.DASH, StateIcon.PULSE_DOT, StateIcon.UP_ARROW, StateIcon.APPROX, StateIcon.GEAR,
                StateIcon.BANG, StateIcon.CROSS, StateIcon.CHECK, StateIcon.CROSS, StateIcon.PAUSE_BARS};
        String[] rings = {"#8E8E93", "#5AC8FA", "#34C759", "#FF9500", "#5AC8FA", "#FF9500", "#FF3B30", "#34C759", "#FF3B30", "#FF9500"};
        String[] texts = {"#8E8E93", "#F2F2F7", "#F2F2F7", "#F2F2F7", "#F2F2F7", "#FF9500", "#FF9500", "#F2F2F7", "#FF9500", "#F2F2F7"};
        for (LivenessState state : LivenessState.values()) {
            int i = state.ordinal();
            LivenessIndicator indicator = new LivenessIndicator(snapshot(state));
            // Ring and glyph get the same colour for each state; only the text colour is chosen
            // separately.
            assertEquals(state.name(), new ColorTriple(Color.parseColor(rings[i]), Color.parseColor(rings[i]), Color.parseColor(texts[i])), indicator.style);
            assertSame(state.name(), icons[i], indicator.icon);
            // Only ordinals 1 through 4 count as active.
            assertEquals(state.name(), i >= 1 && i <= 4, indicator.active);
            assertEquals(state.name(), labels[i], context.getString(indicator.labelRes));
        }
    }

    /**
     * Lays the view out as size by size but always draws into a 40 by 40 bitmap, returning the
     * pixel at (x, y), where 0 means nothing was painted.
     */
    private static int drawn(StateIcon shape, int size, int x, int y) {
        IconView view = new IconView(RuntimeEnvironment.getApplication());
        view.shape = shape;
        view.color = Color.RED;
        view.layout(0, 0, size, size);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        view.onDraw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void iconViewDrawsItsGlyphInItsColour() {
        // The dash is a horizontal bar through the centre, the bang a vertical stem above it.
        assertEquals(Color.RED, drawn(StateIcon.DASH, 40, 25, 20));
        // At (20, 12), above the centre of a 40-pixel view, the dash paints nothing and the bang's
        // stem does; at (25, 20), right of centre, it is the other way round.
        assertEquals(0, drawn(StateIcon.DASH, 40, 20, 12));
        assertEquals(Color.RED, drawn(StateIcon.BANG, 40, 20, 12));
        assertEquals(0, drawn(StateIcon.BANG, 40, 25, 20));
        assertEquals(Color.RED, drawn(StateIcon.PULSE_DOT, 40, 20, 20));
        // The pause bars leave the centre empty, with a bar at x 16.
        assertEquals(0, drawn(StateIcon.PAUSE_BARS, 40, 20, 20));
        assertEquals(Color.RED, drawn(StateIcon.PAUSE_BARS, 40, 16, 20));
        // Laid out at size 0, the dash leaves bare the point it filled at size 40.
        assertEquals(0, drawn(StateIcon.DASH, 0, 25, 20));
    }

    @Test
    public void entryMapGroupsEntriesByKey() {
        // Variant 0 returns an array as long as the flow array it was given.
        assertEquals(2, ((Object[]) new EntryMapBuilder(0, new Flow[2]).invoke()).length);
        Entry a = new Entry(1, null);
        Entry b = new Entry(2, "x");
        Entry c = new Entry(1, null);
        Entry d = new Entry(2, "y");
        Entry e = new Entry(1, null);
        // Variant 1 collects key-1 entries with null payload into one ValueList in insertion
        // order, and maps each key-2 entry singly under an EntryKey of key and payload, so a bare
        // 2 finds nothing.
        ReadOnlyMap map = (ReadOnlyMap) new EntryMapBuilder(1, new EntryList(new ArrayList<>(Arrays.asList(a, b, c, d, e)))).invoke();
        Object ones = map.get(1);
        assertTrue(ones instanceof ValueList);
        assertEquals(Arrays.asList(a, c, e), ones);
        assertSame(b, map.get(new EntryKey(2, "x")));
        assertSame(d, map.get(new EntryKey(2, "y")));
        assertNull(map.get(2));
    }

    @Test
    public void valuesCompareHashAndPrintByValue() {
        LivenessSnapshot one = snapshot(LivenessState.Streaming);
        LivenessSnapshot same = snapshot(LivenessState.Streaming);
        // It differs from the others only in a null toolTitle, which is enough to break equality.
        LivenessSnapshot other = new LivenessSnapshot(LivenessState.Streaming, 3, 1500, 12.5, 2000, 9000, "grep", null);
        assertEquals(one, same);
        assertEquals(one.hashCode(), same.hashCode());
        assertNotEquals(one, other);
        assertNotEquals(one, snapshot(LivenessState.Throttled));
        // toString lists the fields in constructor order and prints null as null.
        assertEquals("LivenessSnapshot(state=Streaming, turn=3, tokens=1500, tokensPerSecond=12.5, progressAgeMs=2000, "
                + "runElapsedMs=9000, toolName=grep, toolTitle=null)", other.toString());
        ColorTriple colors = new ColorTriple(1, 2, 3);
        assertEquals(colors, new ColorTriple(1, 2, 3));
        // Swapping ring and glyph breaks equality, so fields compare by position.
        assertFalse(colors.equals(new ColorTriple(2, 1, 3)));
        // The hash folds ring, glyph and text with factor 31: (1 × 31 + 2) × 31 + 3 = 1026.
        assertEquals(((1 * 31) + 2) * 31 + 3, colors.hashCode());
        assertEquals("Colors(ring=1, glyph=2, text=3)", colors.toString());
    }
}
