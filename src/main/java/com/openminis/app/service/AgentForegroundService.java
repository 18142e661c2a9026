package com.openminis.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.overlay.JobStatus;
import app.overlay.LivenessMonitor;
import app.overlay.LivenessTicker;
import app.overlay.OverlayState;
import app.overlay.OverlayWindow;
import app.overlay.StateHandler;
import app.ui.DispatchFunction;

import com.openminis.app.R;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Keeps the agent running in the foreground and owns the floating overlay, which follows
 * overlayState while the service runs; its liveness row ticks once a second.
 */
public final class AgentForegroundService extends Service {
    /** What the overlay should show; the app and the agent's run loop set it. */
    public static final MutableStateFlow<OverlayState> overlayState = StateFlowKt.MutableStateFlow(new OverlayState(false, false, false, true, false, false, null, null, "", "", "Idle", null, JobStatus.Unknown, null, null));

    private static final String CHANNEL = "agent_service";

    public OverlayWindow overlay;
    /** Refreshes the overlay's liveness row once a second. */
    public LivenessTicker ticker;
    /** A finished run whose result the overlay still shows. */
    public boolean completionPending;
    public boolean wasStreaming;
    /** The overlay permission nudge was posted. */
    public boolean nudgeShown;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(handler::post));

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        notificationManager.createNotificationChannel(new NotificationChannel("overlay_permission_nudge", getString(R.string.state_service_notif_overlay_title), NotificationManager.IMPORTANCE_DEFAULT));
        startForeground(9001, buildOngoingNotification(LivenessMonitor.activeIds.getValue().size(), LivenessMonitor.statusLabel.getValue()));
        overlay = new OverlayWindow(this);
        ticker = new LivenessTicker(new DispatchFunction(15, overlay.livenessOverlay), handler);
        ticker.start();
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, continuation) -> overlayState.collect(new StateHandler(0, this), continuation));
    }

    @Override
    public void onDestroy() {
        ticker.stop();
        CoroutineScopeKt.cancel(scope, null);
        overlay.hide();
        if (overlay.livenessOverlay.pulseAnimator != null) {
            overlay.livenessOverlay.pulseAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The ongoing notification: the status label, numbered with the active runs. */
    public Notification buildOngoingNotification(int activeCount, String statusLabel) {
        return new Notification.Builder(this, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(statusLabel)
                .setNumber(activeCount)
                .setOngoing(true)
                .build();
    }
}
