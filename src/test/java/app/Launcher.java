package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;

import app.model.ModelConfig;
import app.model.ModelInfo;
import app.overlay.JobStatus;
import app.overlay.LivenessMonitor;
import app.overlay.OverlayState;
import app.provider.ProviderRepository;
import app.quicktest.AudioReply;
import app.quicktest.FailureReply;
import app.quicktest.ImageReply;
import app.quicktest.StartQuickTestCoroutine;
import app.quicktest.TestState;
import app.quicktest.TextReply;

import com.openminis.app.service.AgentForegroundService;

import java.time.Duration;
import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTextToSpeech;

import providerserver.ProviderServer;

/**
 * Starts the program under Robolectric, doing the host's part: the provider server stand-in on
 * this machine, a provider setting pointing at it, the overlay service with a run going, and a
 * quick test of one model. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ProviderServer server = ProviderServer.start("sk-local");
        context.getSharedPreferences("providers", Context.MODE_PRIVATE).edit().putString("local.base_url", server.baseUrl())
                .putString("local.api_key", "sk-local").putBoolean("local.speech", true).putBoolean("local.transcription", true).commit();

        ShadowSettings.setCanDrawOverlays(true);
        // Frames run only when the looper reaches them, so the pulse does not move the clock on by itself.
        ShadowChoreographer.setPaused(true);
        AgentForegroundService service = Robolectric.buildService(AgentForegroundService.class).create().get();
        LivenessMonitor.activeRuns.setValue(Collections.singleton("run-1"));
        LivenessMonitor.runStartedAt.setValue(SystemClock.elapsedRealtime());
        AgentForegroundService.overlayState.setValue(new OverlayState(false, true, false, false, true, false, "chat", "Answering",
                "chat", "Answering", "Streaming", null, JobStatus.Unknown, null, null));
        for (int tick = 1; tick <= 6; tick++) {
            // Three steps stream tokens, the fourth runs a tool, the fifth streams again, the sixth ends the run.
            LivenessMonitor.turn.setValue(Math.min(tick, 5));
            LivenessMonitor.tokenCount.setValue(40L * Math.min(tick, 5));
            LivenessMonitor.toolRunning.setValue(tick == 4);
            LivenessMonitor.toolName.setValue(tick == 4 ? "read_file" : null);
            LivenessMonitor.lastProgressAt.setValue(SystemClock.elapsedRealtime());
            if (tick == 6) {
                LivenessMonitor.runStatus.setValue(JobStatus.Succeeded);
                LivenessMonitor.activeRuns.setValue(Collections.emptySet());
                AgentForegroundService.overlayState.setValue(new OverlayState(false, false, false, false, true, false, null, null,
                        "chat", "Answering", "Idle", "Done", JobStatus.Succeeded, "5 steps", null));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("overlay " + (service.overlay.shown ? "shown: " : "hidden: ") + service.overlay.statusView.getText()
                    + " | " + service.overlay.livenessOverlay.statusView.getText());
        }

        o0.r_2<TestState> states = new o0.r_2<>();
        CompletableJob job = JobKt.Job(null);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(job);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartQuickTestCoroutine(scope, context,
                new ModelConfig("local", new ModelInfo("local-model", "Local model", true)), new ProviderRepository(context), states, null));
        // The device's speech engine comes up when the host says so.
        while (ShadowTextToSpeech.getLastTextToSpeechInstance() == null) {
            Thread.sleep(10);
        }
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        // The run keeps the engine once its constructor returns: say it is up until the run has used it.
        while (!shadowOf(tts).isShutdown()) {
            shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            Thread.sleep(10);
        }
        job.complete();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (launched, continuation) -> job.join(continuation));
        for (TestState state : states) {
            Object result = state.getResult();
            String shown = result instanceof TextReply ? ((TextReply) result).text
                    : result instanceof FailureReply ? "failed: " + ((FailureReply) result).message
                    : result instanceof ImageReply ? ((ImageReply) result).data.length + " bytes of image"
                    : ((AudioReply) result).data.length + " bytes of audio";
            System.out.println("quick test " + state.getKind() + " (" + state.getElapsedMs() + " ms): " + shown);
        }
        server.stop();
    }
}
