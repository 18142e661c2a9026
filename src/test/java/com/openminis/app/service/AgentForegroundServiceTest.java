/*
 * Drives AgentForegroundService under Robolectric by writing OverlayState values into its static
 * overlayState and writing LivenessMonitor's static values, then idling the main looper so the
 * service's observers react before each assertion. The tests check the foreground notification,
 * the floating overlay window's visibility and text, the overlay-permission nudge and the liveness
 * row. Static holders keep their values across tests, so start() resets them before the service is
 * built.
 */
package com.openminis.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import app.overlay.JobStatus;
import app.overlay.LivenessMonitor;
import app.overlay.OverlayState;
import app.overlay.OverlayWindow;

import java.time.Duration;
import java.util.Collections;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class AgentForegroundServiceTest {
    private ServiceController<AgentForegroundService> controller;
    private AgentForegroundService service;
    private NotificationManager notifications;

    @Before
    public void start() {
        // Overlay permission is granted by default; the nudge test revokes it.
        ShadowSettings.setCanDrawOverlays(true);
        LivenessMonitor.activeRuns.setValue(Collections.emptySet());
        LivenessMonitor.label.setValue("");
        // Starts every test from an idle, app-in-foreground state, so no overlay is expected at
        // creation.
        apply(false, false, true, false, "Idle");
        controller = Robolectric.buildService(AgentForegroundService.class).create();
        service = controller.get();
        notifications = service.getSystemService(NotificationManager.class);
        // Lets observers registered during onCreate receive the initial values before any test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() {
        controller.destroy();
    }

    /**
     * Only these five values vary; the other OverlayState fields stay fixed, and the tool name is
     * "grep" while streaming and null otherwise.
     */
    private static void apply(boolean island, boolean streaming, boolean foreground, boolean camera, String statusText) {
        AgentForegroundService.overlayState.setValue(new OverlayState(island, streaming, false, foreground, true, camera, streaming ? "grep" : null, null,
                "read", "Search files", statusText, "Done", JobStatus.Succeeded, "3 files", 0.5f));
        // Runs the service's observers now, so the caller's next assertion sees the reaction.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean windowShows() {
        // The window counts as shown only when the overlay's flag is set and its root view is
        // really attached.
        return service.overlay.shown && service.overlay.root.isAttachedToWindow();
    }

    private String liveness() {
        return service.overlay.livenessOverlay.statusView.getText().toString();
    }

    @Test
    public void overlayShowsRunsInTheBackgroundAndKeepsTheFinalStatus() {
        // 9001 is the ongoing foreground notification; 9002, used by the nudge test, is the
        // permission nudge.
        assertEquals(9001, shadowOf(service).getLastForegroundNotificationId());
        assertTrue((shadowOf(service).getLastForegroundNotification().flags & Notification.FLAG_ONGOING_EVENT) != 0);
        apply(false, true, false, false, "Streaming");
        assertTrue(windowShows());
        OverlayWindow overlay = service.overlay;
        assertEquals("grep", overlay.nameView.getText().toString());
        assertEquals("Search files", overlay.titleView.getText().toString());
        assertEquals("Streaming", overlay.statusView.getText().toString());
        // Camera in use hides the window even though streaming continues.
        apply(false, true, false, true, "Streaming");
        assertFalse(windowShows());
        apply(false, true, false, false, "Streaming");
        apply(false, false, false, false, "Idle");
        apply(false, false, false, false, "Idle");
        assertTrue(windowShows());
        assertEquals("read", overlay.nameView.getText().toString());
        // After streaming ends, the window shows the final result: status "Done" and detail "3
        // files" joined by " · ".
        assertEquals("Done · 3 files", overlay.statusView.getText().toString());
        apply(false, false, true, false, "Idle");
        assertFalse(windowShows());
        // Once the app's foreground state has hidden the final status, returning to the background
        // does not show it again.
        apply(false, false, false, false, "Idle");
        assertFalse(windowShows());
    }

    @Test
    public void missingPermissionPostsOneNudge() {
        ShadowSettings.setCanDrawOverlays(false);
        apply(false, true, false, false, "Streaming");
        assertFalse(windowShows());
        Notification nudge = shadowOf(notifications).getNotification(9002);
        Intent settings = shadowOf(nudge.contentIntent).getSavedIntent();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", settings.getAction());
        assertEquals("package:com.openminis.app", settings.getDataString());
        // Cancelling the nudge and triggering again checks that it is posted only once.
        notifications.cancel(9002);
        apply(false, true, false, false, "Streaming");
        assertNull(shadowOf(notifications).getNotification(9002));
    }

    @Test
    public void dynamicIslandHidesTheOverlayAndCountsRunsInTheNotification() {
        apply(false, true, false, false, "Streaming");
        LivenessMonitor.activeRuns.setValue(Set.of("a", "b"));
        LivenessMonitor.label.setValue("输出中");
        apply(true, true, false, false, "Streaming");
        assertFalse(windowShows());
        Notification ongoing = shadowOf(notifications).getNotification(9001);
        // The count is the size of activeRuns (two ids here), and the text is the LivenessMonitor
        // label.
        assertEquals(2, ongoing.number);
        assertEquals("输出中", ongoing.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void livenessRowTicksWhileTheServiceRuns() {
        LivenessMonitor.activeRuns.setValue(Collections.singleton("r"));
        LivenessMonitor.toolRunning.setValue(true);
        LivenessMonitor.lastProgressAt.setValue(SystemClock.elapsedRealtime());
        // One second of looper time lets the liveness row's periodic update run at least once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(liveness().startsWith("工具运行中"));
        // After destroy the row stops updating, so it keeps the running-tool text even though
        // activeRuns is cleared.
        controller.destroy();
        LivenessMonitor.activeRuns.setValue(Collections.emptySet());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(liveness().startsWith("工具运行中"));
    }
}
