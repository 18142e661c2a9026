/*
 * Collects flow values, and emit does a different job per kind, casting target and value to what
 * that kind expects. Kind 0 turns an OverlayState into showing or hiding the service's floating
 * overlay, refreshing its ongoing notification and posting a one-time permission reminder. Kind 6
 * moves a text selection handle to a drag point, kind 7 counts interaction events, kind 8 maps
 * rootfs setup phases onto setup state, and the other kinds pass the value or a side effect on to
 * the target. Flags kept between emissions, such as wasStreaming, completionPending and
 * nudgeShown, live in the target. Branches return Unit without suspending, except kind 3, which
 * throws.
 */
package app.overlay;

import kotlinx.coroutines.flow.internal.AbortFlowException;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.openminis.app.R;
import com.openminis.app.service.AgentForegroundService;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowCollector;

import geometry.Bounds;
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

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.CompletableDeferred;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;

import logging.Logs;

import notices.NoticeBuilder;

import playback.Player;

import rootfs.Done;
import rootfs.Extracting;
import rootfs.Failed;
import rootfs.Finalizing;
import rootfs.Idle;
import rootfs.Phase;
import rootfs.Preparing;

import runtime.Counter;
import runtime.State;

import setup.SetupState;
import setup.SetupViewModel;

import shapes.Geometry;

import sink.ByteSink;

import slider.SliderBinding;

import snapshot.IntCache;

import strings.Texts;

import styles.LongTextStyle;

import ui.DragEntry;
import ui.DragEvent;
import ui.DragModel;
import ui.PlayerHost;
import ui.SelectionState;
import ui.Span;

import units.Size;

public final class StateHandler implements FlowCollector {

    public final int kind;

    public final Object target;

    public StateHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            // Kind 0: the value is an OverlayState and the target is the foreground service that
            // owns the overlay window.
            case 0: {
                OverlayState overlayState = (OverlayState) obj;
                AgentForegroundService agentForegroundService = (AgentForegroundService) this.target;
                OverlayWindow overlayWindow = agentForegroundService.overlay;
                // With no overlay window the emission changes nothing, not even the service flags.
                if (overlayWindow != null) {
                    // Overlay permission is checked on every emission, because the user can grant
                    // or revoke it between states.
                    boolean canDrawOverlays = Settings.canDrawOverlays(overlayWindow.context);
                    if (OverlayPolicy.isDynamicIslandActive(agentForegroundService, overlayState.dynamicIslandEnabled)) {
                        // The dynamic island takes over: hide the overlay and only refresh the ongoing notification.
                        if (overlayWindow.shown) {
                            overlayWindow.hide();
                        }
                        // While the island is active no completion is held back, and wasStreaming
                        // still follows activity so the transition check below compares against
                        // the latest state once the island turns off.
                        agentForegroundService.completionPending = false;
                        agentForegroundService.wasStreaming = overlayState.streaming || overlayState.toolRunning;
                        StateFlow activeIds = LivenessMonitor.activeIds;
                        // The ongoing notification is rebuilt only while LivenessMonitor reports
                        // at least one active id, passing their count and the current status
                        // label.
                        if (!((Collection) activeIds.getValue()).isEmpty()) {
                            try {
                                Notification buildOngoingNotification = agentForegroundService.buildOngoingNotification(((Set) activeIds.getValue()).size(), (String) LivenessMonitor.statusLabel.getValue());
                                NotificationManager notificationManager = agentForegroundService.getSystemService(NotificationManager.class);
                                if (notificationManager != null) {
                                    // Posting under the same id 9001 replaces the existing ongoing
                                    // notification instead of adding another.
                                    notificationManager.notify(9001, buildOngoingNotification);
                                }
                            } catch (Throwable error) {
                                // Failures are only logged, so a notification problem does not
                                // stop the overlay state from being applied.
                                Logs.logError("refreshOngoingNotification failed: ", error.getMessage(), "AgentForegroundService");
                            }
                        }
                        Log.d("AgentForegroundService", "applyOverlayState: dynamic-island active — overlay suppressed (dynamicIslandEnabled=" + overlayState.dynamicIslandEnabled + ")");
                    } else {
                        boolean streaming = overlayState.streaming;
                        boolean active = streaming || overlayState.toolRunning;
                        // A run that just ended keeps the overlay up until its result has been shown.
                        if (agentForegroundService.wasStreaming && !active && !overlayState.foreground && overlayState.enabled && canDrawOverlays && !overlayState.cameraSuppressed) {
                            // Set only on the step from active to inactive while the overlay could
                            // appear, e.g. the previous emission was streaming and this one is
                            // neither streaming nor running a tool, in the background, enabled,
                            // permitted and not camera-suppressed; it then stays set until
                            // cleared, keeping shouldShow true.
                            agentForegroundService.completionPending = true;
                        }
                        // Updated only after the check above, which needs the previous emission's
                        // activity.
                        agentForegroundService.wasStreaming = active;
                        boolean enabled = overlayState.enabled;
                        // Example: enabled, permitted, in the background, not suppressed and idle
                        // shows only while a completion is pending; any one of those first four
                        // failing hides the overlay.
                        boolean shouldShow = enabled && canDrawOverlays && !overlayState.foreground && !overlayState.cameraSuppressed && (active || agentForegroundService.completionPending);
                        Log.d("AgentForegroundService", "applyOverlayState fg=" + overlayState.foreground + " enabled=" + enabled + " perm=" + canDrawOverlays + " streaming=" + streaming + " toolRunning=" + overlayState.toolRunning + " cameraSuppress=" + overlayState.cameraSuppressed + " completionPending=" + agentForegroundService.completionPending + " toolName=" + overlayState.toolName + " toolTitle=" + overlayState.toolTitle + " shouldShow=" + shouldShow + " shown=" + overlayWindow.shown);
                        // The reminder goes out only when the toggle is on, permission is missing
                        // and a run is active in the background; nudgeShown is set before posting,
                        // so even a failed attempt is not retried from here.
                        if (overlayState.enabled && !canDrawOverlays && active && !overlayState.foreground && !agentForegroundService.nudgeShown) {
                            agentForegroundService.nudgeShown = true;
                            try {
                                // The intent opens the system screen that grants this package
                                // overlay permission; NEW_TASK is needed because it is started
                                // from a service context.
                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + agentForegroundService.getPackageName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // FLAG_IMMUTABLE satisfies the mutability flag that recent Android
                                // releases require on PendingIntents, and UPDATE_CURRENT refreshes
                                // any earlier one with the same request code 2.
                                PendingIntent activity = PendingIntent.getActivity(agentForegroundService, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                NoticeBuilder noticeBuilder = new NoticeBuilder(agentForegroundService, "overlay_permission_nudge");
                                noticeBuilder.notification.icon = android.R.drawable.ic_dialog_info;
                                noticeBuilder.title = NoticeBuilder.limitLength(agentForegroundService.getString(R.string.state_service_notif_overlay_title));
                                noticeBuilder.text = NoticeBuilder.limitLength(agentForegroundService.getString(R.string.state_service_notif_overlay_text));
                                LongTextStyle longTextStyle = new LongTextStyle();
                                longTextStyle.bigText = NoticeBuilder.limitLength(agentForegroundService.getString(R.string.state_service_notif_overlay_text));
                                noticeBuilder.setStyle(longTextStyle);
                                noticeBuilder.contentIntent = activity;
                                // Auto-cancel removes the reminder once the user taps it.
                                noticeBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                                noticeBuilder.priority = 0;
                                noticeBuilder.category = Notification.CATEGORY_RECOMMENDATION;
                                Notification notification = noticeBuilder.build();
                                Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
                                NotificationManager notificationManager = agentForegroundService.getSystemService(NotificationManager.class);
                                if (notificationManager != null) {
                                    // A separate id, 9002, keeps the reminder apart from the
                                    // ongoing notification.
                                    notificationManager.notify(9002, notification);
                                }
                                Log.d("AgentForegroundService", "overlay permission nudge posted (SAW not granted but toggle is ON)");
                            } catch (Throwable error) {
                                Log.w("AgentForegroundService", "overlay permission nudge failed: " + error.getMessage(), error);
                            }
                        }
                        boolean foreground = overlayState.foreground;
                        // This condition is shouldShow without the activity test, so when it holds
                        // but nothing is active or pending, a shown overlay is hidden.
                        if (!foreground && overlayState.enabled && canDrawOverlays && !overlayState.cameraSuppressed) {
                            if (shouldShow) {
                                String toolName = overlayState.toolName;
                                // Missing tool names and titles fall back to the fallback fields.
                                if (toolName == null) {
                                    toolName = overlayState.fallbackName;
                                }
                                String toolTitle = overlayState.toolTitle;
                                String title = overlayState.fallbackTitle;
                                if (toolTitle != null) {
                                    title = toolTitle;
                                }
                                // A status of Idle in any letter case is swapped for
                                // fallbackStatus, falling back again to statusText when that is
                                // null; for example "IDLE" with no fallback stays "IDLE".
                                String status = !overlayState.statusText.equalsIgnoreCase("Idle") ? overlayState.statusText : overlayState.fallbackStatus;
                                if (status == null) {
                                    status = overlayState.statusText;
                                }
                                // While running, the overlay shows an in-progress view with
                                // JobStatus.Unknown and no detail; after the run it shows the
                                // finished status and its detail.
                                if (active) {
                                    overlayWindow.show(toolName, status, true, JobStatus.Unknown, null, overlayState.progress, title);
                                } else {
                                    overlayWindow.show(toolName, status, false, overlayState.status, overlayState.statusDetail, overlayState.progress, title);
                                }
                            } else if (overlayWindow.shown) {
                                overlayWindow.hide();
                            }
                        } else {
                            if (foreground) {
                                // Coming to the foreground drops a pending completion, so the
                                // result is not shown again on return to the background.
                                agentForegroundService.completionPending = false;
                            }
                            if (overlayWindow.shown) {
                                overlayWindow.hide();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // The emitted value is ignored; each emission starts stylus handwriting on the
                // host's view, only on Android 14 (UPSIDE_DOWN_CAKE) and later, and does nothing
                // on older releases.
                int sdkInt = Build.VERSION.SDK_INT;
                InputHost inputHost = (InputHost) this.target;
                if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    inputHost.inputMethodManager().startStylusHandwriting((View) inputHost.view);
                }
                return Unit.INSTANCE;
            }
            case 2:
                // Any Number is accepted and narrowed to float before it is stored in the slider
                // state.
                float floatValue = ((Number) obj).floatValue();
                ((SliderBinding) this.target).state.setFloatValue(floatValue);
                return Unit.INSTANCE;
            case 3:
                // The value is stored before the throw, because AbortFlowException ends the call; the
                // caller reads the value from the holder.
                Ref.ObjectRef resultHolder = (Ref.ObjectRef) this.target;
                resultHolder.element = obj;
                throw new AbortFlowException(this);
            case 4: {
                IntCache intCache = (IntCache) this.target;
                // Only ids that are missing or whose value changed are written, so an unchanged
                // list leaves the cache untouched; if an id repeats in the list, its last value
                // wins.
                for (ItemEntry itemEntry : (List<ItemEntry>) obj) {
                    Integer key = Integer.valueOf(itemEntry.id);
                    Integer cached = (Integer) intCache.get(key);
                    if (cached == null || cached.intValue() != itemEntry.value) {
                        intCache.put(Integer.valueOf(itemEntry.id), Integer.valueOf(itemEntry.value));
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // The value is ignored; each emission stops the host's player if one is attached.
                PlayerHost playerHost = (PlayerHost) this.target;
                Player player = playerHost.player;
                if (player != null) {
                    player.stop();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // A null event leaves the selection alone. Otherwise the point is matched to an
                // entry: the first entry whose bounds contain it wins at once, else the entry
                // whose vertical center is nearest, with the point clamped into that entry's
                // bounds.
                DragEvent dragEvent = (DragEvent) obj;
                Unit unit = Unit.INSTANCE;
                if (dragEvent != null) {
                    DragModel dragModel = (DragModel) this.target;
                    Iterator iterator = dragModel.dragSession.entries.iterator();
                    Pair closest = null;
                    while (iterator.hasNext()) {
                        DragEntry dragEntry = (DragEntry) iterator.next();
                        Offset position = (Offset) dragEntry.position.invoke();
                        // Size packs an integer width in the high 32 bits and height in the low
                        // 32; they are converted to floats and repacked as float bits for rectOf,
                        // so 100 by 40 becomes 100.0f and 40.0f.
                        long packedSize = ((Size) dragEntry.size.invoke()).packedValue;
                        float height = (int) (packedSize & 0xffffffffL);
                        int widthBits = Float.floatToRawIntBits((int) (packedSize >> 32));
                        long sizeBits = Float.floatToRawIntBits(height) & 0xffffffffL | (long) widthBits << 32;
                        float widthValue = Float.intBitsToFloat((int) (sizeBits >> 32));
                        float heightValue = Float.intBitsToFloat((int) (sizeBits & 0xffffffffL));
                        long widthValueBits = Float.floatToRawIntBits(widthValue);
                        long size = Float.floatToRawIntBits(heightValue) & 0xffffffffL | widthValueBits << 32;
                        // Offsets pack x as float bits in the high half and y in the low half, the
                        // layout all the shifts below rely on.
                        long origin = position.packedValue;
                        Bounds bounds = Geometry.rectOf(origin, size);
                        long point = dragEvent.position;
                        if (bounds.contains(point)) {
                            // Inside the bounds the local offset is simply the point minus the
                            // entry's origin.
                            closest = new Pair(dragEntry, new Offset(Offset.minus(point, origin)));
                            break;
                        }
                        float bottom = bounds.bottom;
                        float top = bounds.top;
                        float right = bounds.right;
                        float left = bounds.left;
                        // The first entry that misses the point becomes the candidate without a
                        // distance test. Each clamp caps its maximum at no less than its minimum,
                        // which keeps coerceIn from throwing on an inverted range.
                        if (closest == null) {
                            // Clamp the point into the entry's bounds, relative to the entry's origin.
                            float x = RangesKt.coerceIn(Float.intBitsToFloat((int) (point >> 32)), left, RangesKt.coerceAtLeast(right, left));
                            float y = RangesKt.coerceIn(Float.intBitsToFloat((int) (point & 0xffffffffL)), top, RangesKt.coerceAtLeast(bottom, top));
                            float dx = x - Float.intBitsToFloat((int) (origin >> 32));
                            float dy = y - Float.intBitsToFloat((int) (origin & 0xffffffffL));
                            long dxBits = Float.floatToRawIntBits(dx);
                            long local = Float.floatToRawIntBits(dy) & 0xffffffffL | dxBits << 32;
                            closest = new Pair(dragEntry, new Offset(local));
                        } else {
                            DragEntry previous = (DragEntry) closest.getFirst();
                            Offset previousPosition = (Offset) previous.position.invoke();
                            Size previousSize = (Size) previous.size.invoke();
                            float previousTop = Float.intBitsToFloat((int) (previousPosition.packedValue & 0xffffffffL));
                            // Centers are top plus half the integer height; for a point at y 50, a
                            // previous center at 30 (distance 20) loses to a center at 60
                            // (distance 10), while a tie keeps the earlier entry.
                            float previousCenterY = (int) (previousSize.packedValue & 0xffffffffL) / 2.0f + previousTop;
                            int originYBits = (int) (origin & 0xffffffffL);
                            float centerY = height / 2.0f + Float.intBitsToFloat(originYBits);
                            int pointYBits = (int) (point & 0xffffffffL);
                            // Only replace the candidate when this entry's vertical center is nearer to the point.
                            if (!(Math.abs(centerY - Float.intBitsToFloat(pointYBits)) < Math.abs(previousCenterY - Float.intBitsToFloat(pointYBits)))) {
                                continue;
                            }
                            float x = RangesKt.coerceIn(Float.intBitsToFloat((int) (point >> 32)), left, RangesKt.coerceAtLeast(right, left));
                            float y = RangesKt.coerceIn(Float.intBitsToFloat(pointYBits), top, RangesKt.coerceAtLeast(bottom, top));
                            float dx = x - Float.intBitsToFloat((int) (origin >> 32));
                            float dy = y - Float.intBitsToFloat(originYBits);
                            long dxBits = Float.floatToRawIntBits(dx);
                            long local = Float.floatToRawIntBits(dy) & 0xffffffffL | dxBits << 32;
                            closest = new Pair(dragEntry, new Offset(local));
                        }
                    }
                    Span span;
                    if (closest == null) {
                        span = null;
                    } else {
                        DragEntry dragEntry = (DragEntry) closest.getFirst();
                        long local = ((Offset) closest.getSecond()).packedValue;
                        // The layout maps the local offset to a character index, clamped to the
                        // range 0 through the text length.
                        int index = RangesKt.coerceIn(dragEntry.layout.result.offsetForPosition(local), 0, dragEntry.text.length());
                        span = new Span(dragEntry.key, index);
                    }
                    if (span == null) {
                        return unit;
                    }
                    // Handle ordinal 0 moves the selection start and 1 moves its end; nothing is
                    // written when there is no selection or the span is unchanged, which avoids
                    // needless state updates.
                    int ordinal = dragEvent.handle.ordinal();
                    State selection = dragModel.selection;
                    if (ordinal == 0) {
                        SelectionState selectionState = (SelectionState) selection.getValue();
                        if (selectionState != null && !selectionState.start.equals(span)) {
                            selection.setValue(SelectionState.copy(selectionState, span, null, 2));
                        }
                    } else if (ordinal == 1) {
                        SelectionState selectionState = (SelectionState) selection.getValue();
                        if (selectionState != null && !selectionState.end.equals(span)) {
                            selection.setValue(SelectionState.copy(selectionState, null, span, 1));
                        }
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    return unit;
                }
                return unit;
            }
            case 7: {
                Event event = (Event) obj;
                boolean entered = event instanceof Enter;
                Counter counter = (Counter) this.target;
                // Enter, Focus and Press raise the count by one. Exit, Blur and Release lower it by
                // one. Other events leave it unchanged.
                if (entered) {
                    counter.setCount(counter.getCount() + 1);
                } else if (event instanceof Focus) {
                    counter.setCount(counter.getCount() + 1);
                } else if (event instanceof Press) {
                    counter.setCount(counter.getCount() + 1);
                } else {
                    boolean left;
                    if (event instanceof Exit) {
                        left = true;
                    } else {
                        left = event instanceof Blur;
                    }
                    if (left) {
                        counter.setCount(counter.getCount() - 1);
                    } else if (event instanceof Release) {
                        counter.setCount(counter.getCount() - 1);
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Phase phase = (Phase) obj;
                // Idle changes nothing; every other phase rewrites the current setup state.
                if (!(phase instanceof Idle)) {
                    boolean preparing = phase instanceof Preparing;
                    SetupViewModel setupViewModel = (SetupViewModel) this.target;
                    if (preparing) {
                        setupViewModel.state.setValue(SetupState.copy((SetupState) setupViewModel.state.getValue(), false, false, "Preparing rootfs…", null, false, 0L, null, false, Float.valueOf(0.0f), 251));
                    } else if (phase instanceof Extracting) {
                        MutableStateFlow mutableValue = setupViewModel.state;
                        SetupState setupState = (SetupState) mutableValue.getValue();
                        Extracting extracting = (Extracting) phase;
                        // The percentage is progress times 100 truncated by the int cast, so 0.427
                        // gives 42.
                        String format = Texts.format("Extracting rootfs… ", (int) (extracting.progress * 100), "%");
                        mutableValue.setValue(SetupState.copy(setupState, false, false, format, null, false, 0L, null, false, Float.valueOf(extracting.progress), 251));
                    } else if (phase instanceof Finalizing) {
                        setupViewModel.state.setValue(SetupState.copy((SetupState) setupViewModel.state.getValue(), false, false, "Finalizing…", null, false, 0L, null, false, Float.valueOf(1.0f), 251));
                    } else if ((phase instanceof Done) || (phase instanceof Failed)) {
                        // Done and Failed alike pass null where the other phases pass a message
                        // and progress, then complete the waiting deferred with null so whoever
                        // awaits setup resumes.
                        setupViewModel.state.setValue(SetupState.copy((SetupState) setupViewModel.state.getValue(), false, false, null, null, false, 0L, null, false, null, 255));
                        CompletableDeferred completer = setupViewModel.completer;
                        if (completer != null) {
                            completer.complete(null);
                        }
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                // Default kind: the value must be a byte array, handed to ByteSink.write for the
                // target sink.
                byte[] bytes = (byte[]) obj;
                ByteSink.write((ByteSink) this.target, bytes);
                return Unit.INSTANCE;
        }
    }
}
