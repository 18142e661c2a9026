/*
 * Implements a single Kotlin Function1 whose behaviour is picked by switchId, with target holding
 * the object that branch reads or changes. Most branches cast the argument and target to fixed
 * types, run one operation and return either a result or Unit. These operations include consuming
 * scroll deltas, picking a page from a pixel offset, clamping an offset, refreshing a liveness
 * overlay, advancing fade-in animations per frame, ranking languages, attaching a WebView and
 * drawing shadows or layers. Branch 14 calls another DispatchFunction held as its target, and
 * branch 28 builds one with id 29, which runs the default branch. No state is shared between
 * instances beyond what each target holds.
 */
package app.ui;

import A.I_2;
import A.Q_2;
import A.z_2;

import B.a0_2;

import G.Y0_2;
import G.d0_2;

import P0.H0_2;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.content.FadeInItem;
import app.content.FadeInTracker;
import app.content.RawParser;
import app.content.RawTarget;
import app.language.LanguageObserver;
import app.language.LanguageOption;
import app.lookup.NameIndex;
import app.overlay.ColorTriple;
import app.overlay.DotView;
import app.overlay.IconView;
import app.overlay.LivenessIndicator;
import app.overlay.LivenessOverlay;
import app.overlay.LivenessSnapshot;
import app.overlay.LivenessState;
import app.overlay.StateIcon;
import app.state.FloatState;
import app.state.FloatStateHolder;
import app.web.WebTouchListener;

import e0.e0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.MatchGroupCollection;
import kotlin.text.StringsKt;

import util.Outlines;

/**
 * Every caller must pair a switchId with a target (and argument) of the types its branch casts to;
 * a mismatch fails with ClassCastException only when invoke runs, not at construction.
 */
public final class DispatchFunction implements Function1 {
    /**
     * Ids 0 to 28 have their own cases, and any other value runs the default branch, which expects
     * target to be a P0.N_2.
     */
    public final int switchId;
    public final Object target;

    public DispatchFunction(int switchId, Object target) {
        this.switchId = switchId;
        this.target = target;
    }

    /**
     * The third argument is accepted but never stored, so this behaves exactly like the
     * two-argument constructor.
     */
    public DispatchFunction(int i, Object obj, Object obj2) {
        this.switchId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            case 0:
                // The argument is unboxed here, so a null argument throws NullPointerException
                // before d is called.
                int index = (Integer) obj;
                return ((I_2) this.target).d(index);
            case 1:
                // The delta is negated on entry and negated again on every return, so the caller
                // gets back the consumed amount in its own sign convention.
                float delta = -(Float) obj;
                Q_2 lazyState = (Q_2) this.target;
                if ((delta >= 0.0f || lazyState.b()) && (delta <= 0.0f || lazyState.d())) {
                    // On entry, more than half a unit left pending in g only triggers this report
                    // call; the method still continues and adds the new delta.
                    if (!(Math.abs(lazyState.g) <= 0.5f)) {
                        w.a_2.c("entered drag with non-zero pending scroll");
                    }
                    // Fractions build up in g, and only the int from roundToInt is applied. Deltas
                    // that stay within 0.5 are held without moving anything.
                    lazyState.g += delta;
                    float pending = lazyState.g;
                    if (Math.abs(pending) > 0.5f) {
                        // For example, a pending 2.7 rounds to 3, and that whole int is what f and
                        // the shifted copy are asked to apply.
                        int rounded = MathKt.roundToInt(pending);
                        // f is tried on the current value first, and a null result means the shift
                        // could not be applied in place.
                        z_2 result = ((z_2) lazyState.e.getValue()).f(rounded, !lazyState.b);
                        if (result != null) {
                            // When c is set it must shift by the same amount; if that fails the
                            // in-place result is dropped, so both stay in step or neither changes.
                            z_2 previous = lazyState.c;
                            if (previous != null) {
                                z_2 shifted = previous.f(rounded, true);
                                if (shifted == null) {
                                    result = null;
                                } else {
                                    lazyState.c = shifted;
                                }
                            }
                        }
                        // On the fallback path k() is called on j when present, then h receives
                        // the amount taken from g together with g().
                        if (result == null) {
                            P0.K_2 remeasurement = lazyState.j;
                            if (remeasurement != null) {
                                remeasurement.k();
                            }
                            lazyState.h(pending - lazyState.g, lazyState.g());
                        } else {
                            // After the result is applied, Unit is written to r_3 so anything
                            // observing it is signalled, and then h receives the amount taken from
                            // g.
                            lazyState.f(result, lazyState.b, true);
                            lazyState.r_3.setValue(Unit.INSTANCE);
                            lazyState.h(pending - lazyState.g, result);
                        }
                    }
                    // If what stays pending after applying is within half a unit, the whole
                    // incoming delta is reported as consumed.
                    if (Math.abs(lazyState.g) <= 0.5f) {
                        return -delta;
                    }
                    // Otherwise the leftover counts as unconsumed; for example, delta 10 with 3
                    // still pending reports 7 and clears g to zero.
                    delta -= lazyState.g;
                    lazyState.g = 0.0f;
                } else {
                    delta = 0.0f;
                }
                return -delta;
            case 2:
                return new B.L_2(0, (B.N_2) this.target);
            case 3:
                return new B.L_2(2, (a0_2) this.target);
            case 4:
                n0.g_2 registry = (n0.g_2) this.target;
                return registry == null ? true : registry.d(obj);
            case 5:
                float pageDelta = (Float) obj;
                C.Q_2 pagerState = (C.Q_2) this.target;
                // Both the size check and the divisor read o() from the same object b.
                int pageSize = pagerState.b.o();
                C.K_2 position = pagerState.b;
                // The zero page size check avoids a division by zero. For example, pageDelta 250
                // with page size 100 gives 2.5 pages before roundToInt turns it into an int offset.
                int pageOffset = MathKt.roundToInt(pageSize != 0 ? pageDelta / position.o() : 0.0f);
                // The target is the current page k() plus the rounded offset, passed through j
                // before it is handed to s.h.
                int targetPage = position.j(position.k() + pageOffset);
                position.s.h(targetPage);
                return Unit.INSTANCE;
            case 6:
                ((CompletableDeferred) this.target).complete((o3.M_2) obj);
                return Unit.INSTANCE;
            case 7:
                ((X0.y_2) obj).b(R.V.c, new R.U_2(d0_2.Cursor, ((R.q_2) this.target).a(), R.T.Middle, true));
                return Unit.INSTANCE;
            case 8:
                // The offset is kept within zero and b's value, and only the part of the delta
                // that fits is applied and returned.
                Y0_2 scroller = (Y0_2) this.target;
                float offsetDelta = (Float) obj;
                e0_2 offset = scroller.a;
                float newOffset = offset.g() + offsetDelta;
                float consumed = offsetDelta;
                e0_2 maximum = scroller.b;
                // For example, offset 80, maximum 100 and delta 30 give 110, so only 20 is
                // consumed; delta -90 gives -10, so only -80 is consumed.
                if (newOffset > maximum.g()) {
                    consumed = maximum.g() - offset.g();
                } else if (newOffset < 0.0f) {
                    consumed = -offset.g();
                }
                offset.h(offset.g() + consumed);
                return Float.valueOf(consumed);
            case 9:
                float value = (Float) obj;
                MutableStateFlow stateFlow = ((FloatStateHolder) this.target).state;
                // A new FloatState is set instead of changing the old one, so the MutableStateFlow
                // sees a new value and emits it.
                FloatState newState = new FloatState(value);
                stateFlow.setValue(newState);
                return Unit.INSTANCE;
            case 10:
                Z2.j_2 queuedItem = (Z2.j_2) obj;
                // A null argument is rejected here, before it can reach offer, which also refuses
                // null elements.
                Intrinsics.checkNotNullParameter(queuedItem, "it");
                ((ConcurrentLinkedQueue) this.target).offer(queuedItem);
                return Unit.INSTANCE;
            case 11:
                z0.d_2 drawScope = (z0.d_2) obj;
                x0.p_2 drawCanvas = drawScope.h0().b();
                // d() packs the size as two float bit patterns, the width in the high 32 bits and
                // the height in the low 32, which are truncated to ints for the drawable bounds.
                int width = (int) Float.intBitsToFloat((int) (drawScope.d() >> 32));
                int height = (int) Float.intBitsToFloat((int) (drawScope.d() & 4294967295L));
                Drawable drawable = (Drawable) this.target;
                drawable.setBounds(0, 0, width, height);
                // The bounds must be set before draw, because a Drawable paints into its bounds;
                // the canvas is the Android Canvas obtained from x0.c_2.a.
                drawable.draw(x0.c_2.a(drawCanvas));
                return Unit.INSTANCE;
            case 12:
                M.b_2 menuNode = (M.b_2) this.target;
                menuNode.t.invoke((I.a_2) obj, P0.f_2.i(menuNode, AndroidCompositionLocals_androidKt.b));
                return Unit.INSTANCE;
            case 13:
                ((Function1) obj).invoke((I.a_2) this.target);
                return Unit.INSTANCE;
            case 14:
                H0_2 node = (H0_2) obj;
                // Any other node type stops with IllegalStateException; a matching node passes its
                // r to the target function, and the branch returns TRUE.
                if (!(node instanceof M.a_2)) {
                    throw new IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                }
                ((DispatchFunction) this.target).invoke(((M.a_2) node).r);
                return Boolean.TRUE;
            case 15:
                LivenessSnapshot livenessSnapshot = (LivenessSnapshot) obj;
                Intrinsics.checkNotNullParameter(livenessSnapshot, "snap");
                // The dot and icon are updated only when those views exist, while the label text
                // is built in every case and applied only if the status view exists.
                LivenessOverlay overlay = (LivenessOverlay) this.target;
                LivenessIndicator livenessIndicator = new LivenessIndicator(livenessSnapshot);
                DotView dotView = overlay.dotView;
                LivenessState livenessState = livenessSnapshot.state;
                ColorTriple colorTriple = livenessIndicator.style;
                if (dotView != null) {
                    int dotColor = colorTriple.ring;
                    Paint paint = dotView.paint;
                    // The dot is repainted only when the ring colour actually changes, which
                    // avoids redrawing on every snapshot.
                    if (paint.getColor() != dotColor) {
                        paint.setColor(dotColor);
                        dotView.invalidate();
                    }
                    // An active snapshot shows the dot and starts the pulse unless an animator is
                    // already started.
                    if (livenessIndicator.active) {
                        if (dotView.getVisibility() != View.VISIBLE) {
                            dotView.setVisibility(View.VISIBLE);
                        }
                        Animator animator = overlay.pulseAnimator;
                        if (animator == null || !animator.isStarted()) {
                            overlay.startPulse(dotView);
                        }
                    } else {
                        if (dotView.getVisibility() != View.GONE && livenessState != LivenessState.Completed && livenessState != LivenessState.Idle && (livenessState == LivenessState.Failed || livenessState == LivenessState.Cancelled)) {
                            if (dotView.getVisibility() != View.VISIBLE) {
                                dotView.setVisibility(View.VISIBLE);
                            }
                        }
                        // When not active, any pulse is cancelled and the field is cleared, so the
                        // next active snapshot starts a fresh one.
                        Animator animator2 = overlay.pulseAnimator;
                        if (animator2 != null) {
                            animator2.cancel();
                        }
                        overlay.pulseAnimator = null;
                    }
                }
                IconView iconView = overlay.iconView;
                if (iconView != null) {
                    int iconColor = colorTriple.glyph;
                    StateIcon stateIcon = livenessIndicator.icon;
                    Intrinsics.checkNotNullParameter(stateIcon, "g");
                    // The icon is repainted only when its shape or colour changes.
                    if (iconView.shape != stateIcon || iconView.color != iconColor) {
                        iconView.shape = stateIcon;
                        iconView.color = iconColor;
                        iconView.invalidate();
                    }
                }
                // The base label comes from the indicator's string resource, and the code for each
                // state appends parts to it separated by " · ".
                String string = overlay.context.getString(livenessIndicator.labelRes);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String str = string;
                long elapsed = livenessSnapshot.runElapsedMs;
                String elapsedText = LivenessOverlay.formatDuration(elapsed);
                int ordinal = livenessState.ordinal();
                int step = livenessSnapshot.turn;
                // This switch uses LivenessState ordinals, so reordering the enum changes which
                // label format each state gets. An ordinal past 9 throws NoWhenBranchMatchedException.
                switch (ordinal) {
                    // Ordinal 0 keeps the base label with no step or time.
                    case 0:
                        break;
                    case 1:
                        // Ordinal 1 appends a step counter in Chinese when turn is positive, then
                        // the elapsed time.
                        StringBuilder sb = new StringBuilder();
                        sb.append(str);
                        if (step > 0) {
                            sb.append(" · 第");
                            sb.append(step);
                            sb.append("步");
                        }
                        str = Outlines.appendAndBuild(sb, " · ", elapsedText);
                        break;
                    case 2:
                    case 3:
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(str);
                        if (step > 0) {
                            sb2.append(" · 第");
                            sb2.append(step);
                            sb2.append("步");
                        }
                        long tokensApprox = livenessSnapshot.tokens;
                        if (tokensApprox > 0) {
                            sb2.append(" · ");
                            // Locale.US keeps the decimal point fixed; 1234567 gives "1.2M", 4560
                            // gives "4.6k" and 999 stays "999".
                            sb2.append(tokensApprox >= 1000000 ? String.format(Locale.US, "%.1fM", tokensApprox / 1000000.0d) : tokensApprox >= 1000 ? String.format(Locale.US, "%.1fk", tokensApprox / 1000.0d) : String.valueOf(tokensApprox));
                            sb2.append(" tok");
                        }
                        double d = livenessSnapshot.tokensPerSecond;
                        // The rate is shown only from 0.1 upward, so a zero or negative rate adds
                        // nothing.
                        if (d >= 0.1d) {
                            sb2.append(" · ");
                            sb2.append(String.format(Locale.US, "%.1f tok/s", d));
                        }
                        str = Outlines.appendAndBuild(sb2, " · ", elapsedText);
                        break;
                    case 4:
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(str);
                        if (step > 0) {
                            sb3.append(" · 第");
                            sb3.append(step);
                            sb3.append("步");
                        }
                        String detail = livenessSnapshot.toolTitle;
                        // The detail text is used first. The message is shown only when detail is
                        // null or blank, and neither is shown if both are blank.
                        if (detail == null || StringsKt.isBlank(detail)) {
                            String message = livenessSnapshot.toolName;
                            if (message != null && !StringsKt.isBlank(message)) {
                                sb3.append(" · ");
                                // StringsKt.take shortens the shown name to at most 24 characters.
                                sb3.append(StringsKt.take(message, 24));
                            }
                        } else {
                            sb3.append(" · ");
                            sb3.append(StringsKt.take(detail, 24));
                        }
                        str = Outlines.appendAndBuild(sb3, " · ", elapsedText);
                        break;
                    case 5:
                    case 6:
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append(str);
                        sb4.append(" · ");
                        // Ordinals 5 and 6 show the age of the last progress followed by a
                        // no-progress marker and the step, but not the elapsed time.
                        sb4.append(LivenessOverlay.formatDuration(livenessSnapshot.progressAgeMs));
                        sb4.append("无进展");
                        if (step > 0) {
                            sb4.append(" · 第");
                            sb4.append(step);
                            sb4.append("步");
                        }
                        str = sb4.toString();
                        break;
                    case 7:
                        StringBuilder sb5 = new StringBuilder();
                        sb5.append(str);
                        if (step > 0) {
                            // Ordinal 7 uses a total-steps wording and adds the elapsed time only
                            // when it is positive.
                            sb5.append(" · 共");
                            sb5.append(step);
                            sb5.append("步");
                        }
                        if (elapsed > 0) {
                            sb5.append(" · ");
                            sb5.append(LivenessOverlay.formatDuration(elapsed));
                        }
                        str = sb5.toString();
                        break;
                    case 8:
                    case 9:
                        StringBuilder sb6 = new StringBuilder();
                        sb6.append(str);
                        // Ordinals 8 and 9 add only the step counter.
                        if (step > 0) {
                            sb6.append(" · 第");
                            sb6.append(step);
                            sb6.append("步");
                        }
                        str = sb6.toString();
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                TextView textView = overlay.statusView;
                if (textView != null) {
                    // The label colour comes from the same ColorTriple as the dot ring and the
                    // icon glyph.
                    textView.setText(str);
                    textView.setTextColor(colorTriple.text);
                }
                return Unit.INSTANCE;
            case 16:
                return new B.L_2(5, (N.c_2) this.target);
            case 17:
                // The group is looked up by the index in the argument, and
                // MatchGroupCollection.get returns null for a group that did not take part in the
                // match.
                return ((MatchGroupCollection) this.target).get((Integer) obj);
            case 18:
                ((P.w_2) this.target).a((f1.g_2) obj);
                return Unit.INSTANCE;
            case 19:
                LanguageOption option = (LanguageOption) obj;
                Intrinsics.checkNotNullParameter(option, "it");
                Locale currentLocale = (Locale) this.target;
                Intrinsics.checkNotNull(currentLocale);
                Locale locale = option.locale;
                // The rank is 0 for the same language as the target locale, 1 for "zh" or "en",
                // and 2 for any other; for example, current "fr" with option "en" gives 1.
                if (Intrinsics.areEqual(locale.getLanguage(), currentLocale.getLanguage())) {
                    return 0;
                }
                return (!Intrinsics.areEqual(locale.getLanguage(), "zh") && !Intrinsics.areEqual(locale.getLanguage(), "en")) ? 2 : 1;
            case 20:
                String key = (String) obj;
                Intrinsics.checkNotNullParameter(key, "it");
                // The result is null when the key has no entry in indices.
                return (Integer) ((NameIndex) this.target).indices.get(key);
            case 21:
                S5.L_2 other = (S5.L_2) obj;
                Intrinsics.checkNotNullParameter(other, "it");
                // The result is true when the two a() values differ.
                return Boolean.valueOf(other.a() != ((S5.L_2) this.target).a());
            case 22:
                FrameLayout frameLayout = (FrameLayout) obj;
                Intrinsics.checkNotNullParameter(frameLayout, "container");
                WebView webView = (WebView) this.target;
                // Nothing changes when the WebView is already the first child; otherwise it is
                // detached first, because Android refuses to add a view that still has a parent.
                if (frameLayout.getChildAt(0) != webView) {
                    frameLayout.removeAllViews();
                    ViewParent parent = webView.getParent();
                    ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                    if (viewGroup != null) {
                        viewGroup.removeView(webView);
                    }
                    // A new touch listener is set each time the view is re-attached, and the view
                    // then fills the container in both directions.
                    webView.setOnTouchListener(new WebTouchListener(0));
                    frameLayout.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                return Unit.INSTANCE;
            case 23:
                z0.d_2 shadowScope = (z0.d_2) obj;
                Intrinsics.checkNotNullParameter(shadowScope, "$this$drawBehind");
                // R(20) is used as the corner radius for both rounded rectangles.
                float radius = shadowScope.R(20);
                Canvas canvas = x0.c_2.a(shadowScope.h0().b());
                Paint shadowPaint = (Paint) this.target;
                // The same Paint is drawn twice, so each setShadowLayer must come right before its
                // draw: first a blur of R(6) with no offset and alpha 22, then a blur of R(10)
                // moved down by R(3) with alpha 24.
                shadowPaint.setShadowLayer(shadowScope.R(6), 0.0f, 0.0f, Color.argb(22, 0, 0, 0));
                canvas.drawRoundRect(0.0f, 0.0f, Float.intBitsToFloat((int) (shadowScope.d() >> 32)), Float.intBitsToFloat((int) (shadowScope.d() & 4294967295L)), radius, radius, shadowPaint);
                shadowPaint.setShadowLayer(shadowScope.R(10), 0.0f, shadowScope.R(3), Color.argb(24, 0, 0, 0));
                canvas.drawRoundRect(0.0f, 0.0f, Float.intBitsToFloat((int) (shadowScope.d() >> 32)), Float.intBitsToFloat((int) (shadowScope.d() & 4294967295L)), radius, radius, shadowPaint);
                return Unit.INSTANCE;
            case 24:
                Intrinsics.checkNotNullParameter((e0.I_2) obj, "$this$DisposableEffect");
                // The argument is only null-checked, and the returned object wraps the observer
                // held as the target.
                return new B.L_2(9, (LanguageObserver) this.target);
            case 25:
                long frameNanos = (Long) obj;
                FadeInTracker tracker = (FadeInTracker) this.target;
                // The items, the startTimes deque and the progress map are kept aligned by index
                // and by item id, and each frame rewrites every progress value.
                o0.r_2 items = tracker.items;
                boolean isEmpty = items.isEmpty();
                boolean stillRunning = false;
                if (!isEmpty) {
                    ArrayList finished = new ArrayList();
                    int size = items.size();
                    o0.u_2 progress = tracker.progress;
                    kotlin.collections.ArrayDeque startTimes = tracker.startTimes;
                    for (int i4 = 0; i4 < size; i4++) {
                        FadeInItem item = (FadeInItem) items.get(i4);
                        // Nanoseconds become milliseconds before the delay is taken off; for
                        // example, a start at 0, a frame at 200 ms and a delay of 50 give 150.
                        long elapsedMillis = ((frameNanos - ((Number) startTimes.get(i4)).longValue()) / 1000000) - item.delayMillis;
                        float fraction;
                        if (elapsedMillis <= 0) {
                            fraction = 0.0f;
                        } else if (elapsedMillis >= 350) {
                            fraction = 1.0f;
                        } else {
                            // ease-out cubic over 350 ms
                            float remaining = 1.0f - (float) elapsedMillis / 350L;
                            // Continuing the example, 150 ms gives a remaining value of 0.571, its
                            // cube 0.186, and a fraction of 0.814.
                            fraction = 1.0f - remaining * remaining * remaining;
                        }
                        progress.put(item.id, Float.valueOf(fraction));
                        // Finished indices are collected in ascending order and removed after the
                        // loop, so the list is not changed while it is being walked.
                        if (fraction >= 1.0f) {
                            finished.add(Integer.valueOf(i4));
                        }
                    }
                    // remove finished entries from the highest index down
                    Iterator it = CollectionsKt.asReversed(finished).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        // Removing the highest index first keeps the lower indices still to be
                        // removed valid in both items and startTimes.
                        int removeIndex = ((Number) it.next()).intValue();
                        FadeInItem removed = (FadeInItem) items.remove(removeIndex);
                        startTimes.removeAt(removeIndex);
                        // The progress entry is dropped with the finished item, so finished ids do
                        // not stay in the map.
                        progress.remove(Integer.valueOf(removed.id));
                    }
                    if (!items.isEmpty()) {
                        stillRunning = true;
                    }
                }
                // The result is true only while unfinished items remain, and false when the list
                // was empty or everything finished this frame.
                return Boolean.valueOf(stillRunning);
            case 26:
                N0.C_2 coordinates = (N0.C_2) obj;
                Intrinsics.checkNotNullParameter(coordinates, "it");
                ((N0.C_2[]) this.target)[0] = coordinates;
                return Unit.INSTANCE;
            case 27:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "raws");
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    // Each raw string is parsed and applied to the same target, in list order.
                    RawParser.INSTANCE.apply(RawParser.parse((String) it2.next()), (RawTarget) this.target);
                }
                return Unit.INSTANCE;
            case 28:
                P0.N_2 contentScope = (P0.N_2) obj;
                Intrinsics.checkNotNullParameter(contentScope, "$this$drawWithContent");
                // This wraps the scope in an id-29 function, which runs the default branch and
                // calls a() on it when the layer records.
                DispatchFunction drawContent = new DispatchFunction(29, contentScope);
                long contentSize = contentScope.d.d();
                // pack the float width and height as integer width and height
                long intSize = ((long) (int) Float.intBitsToFloat((int) (contentSize >> 32)) << 32) | ((int) Float.intBitsToFloat((int) (contentSize & 4294967295L)) & 4294967295L);
                P0.p_2 coordinator = contentScope.e;
                m1.m_2 layoutDirection = contentScope.getLayoutDirection();
                P0.M_2 recordBlock = new P0.M_2(contentScope, coordinator, drawContent, 0);
                A0.e_2 layer = (A0.e_2) this.target;
                // The layer is first recorded through g and then drawn by c onto the current
                // canvas, so it shows this frame's content.
                layer.g(contentScope, layoutDirection, intSize, recordBlock);
                layer.c(contentScope.h0().b(), (A0.e_2) contentScope.h0().f);
                return Unit.INSTANCE;
            default:
                // The argument is only null-checked, and the content is drawn by calling a() on
                // the target.
                Intrinsics.checkNotNullParameter((z0.d_2) obj, "$this$record");
                ((P0.N_2) this.target).a();
                return Unit.INSTANCE;
        }
    }
}
