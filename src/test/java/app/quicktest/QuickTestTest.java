/*
 * Robolectric tests of the quick test, run against a local ProviderServer and ad hoc HTTP servers.
 * Each test writes a provider instance into the providers SharedPreferences and launches
 * StartQuickTestCoroutine. Where needed, it drives the shadow TextToSpeech engine, then waits for
 * the job. It then checks four TestStates, one per TestKind in declaration order, each carrying a
 * text, image, audio or failure reply. Failures carry either resource strings or the server's own
 * error message. The last test calls TtsHelper and PlayAudioCoroutine directly.
 */
package app.quicktest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import app.model.ModelConfig;
import app.model.ModelInfo;
import app.provider.ProviderRepository;

import com.openminis.app.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import providerserver.ProviderServer;
import ui.TtsHelper;

@RunWith(RobolectricTestRunner.class)
public class QuickTestTest {
    /**
     * The key the local server starts with. Instances stored with another key, or with none,
     * produce the failures asserted below.
     */
    private static final String KEY = "sk-local";
    private final Context context = RuntimeEnvironment.getApplication();
    private ProviderServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh server for each test, stopped again in stopServer.
        server = ProviderServer.start(KEY);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void instance(String id, String baseUrl, String apiKey, boolean speech, boolean transcription) {
        // Every key is prefixed with the instance id. commit writes synchronously, so the entries
        // exist before the coroutine reads them.
        SharedPreferences.Editor editor = context.getSharedPreferences("providers", Context.MODE_PRIVATE).edit()
                .putString(id + ".base_url", baseUrl).putBoolean(id + ".speech", speech).putBoolean(id + ".transcription", transcription);
        // A null apiKey leaves the key entry out entirely, which the keyless case depends on.
        if (apiKey != null) {
            editor.putString(id + ".api_key", apiKey);
        }
        editor.commit();
    }

    /** Starts the run as the screen does; deviceStatus, when given, is the device engine's onInit status. */
    private List<TestState> runQuickTest(String instanceId, boolean imageModel, Integer deviceStatus) throws Exception {
        ModelConfig config = new ModelConfig(instanceId, new ModelInfo("local-model", "Local model", imageModel));
        o0.r_2<TestState> states = new o0.r_2<>();
        // The scope owns this job, so waiting on it also waits for every child the run launches.
        CompletableJob job = JobKt.Job(null);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(job);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new StartQuickTestCoroutine(scope, context, config, new ProviderRepository(context), states, null));
        if (deviceStatus != null) {
            // The run creates its engine asynchronously, so this polls every 10 ms until the
            // shadow has an instance to feed a status to.
            while (ShadowTextToSpeech.getLastTextToSpeechInstance() == null) {
                Thread.sleep(10);
            }
            speak(ShadowTextToSpeech.getLastTextToSpeechInstance(), deviceStatus);
        }
        // complete lets the job finish once its children end, and join then blocks until they
        // have. Without complete, join would never return.
        job.complete();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> job.join(c));
        // Exactly four states, where the state at index i has kind TestKind.values()[i] and a
        // non-negative elapsed time.
        assertEquals(4, states.size());
        for (TestState state : states) {
            assertSame(TestKind.values()[states.indexOf(state)], state.getKind());
            assertTrue(state.getElapsedMs() >= 0);
        }
        return states;
    }

    /**
     * The host's part: the engine comes up, and under Robolectric writes the spoken text into the
     * file. The run keeps the engine only once its constructor returns, so the engine says it is up
     * again until the run has used and shut it down.
     */
    private static void speak(TextToSpeech tts, int status) throws InterruptedException {
        // Every synthesis request reports success, whatever onInit status follows.
        shadowOf(tts).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        // Calls onInit every 10 ms, at most 500 times (about five seconds), until the run shuts
        // the engine down.
        for (int i = 0; i < 500 && !shadowOf(tts).isShutdown(); i++) {
            shadowOf(tts).getOnInitListener().onInit(status);
            Thread.sleep(10);
        }
    }

    private static String text(TestState state) {
        return ((TextReply) state.getResult()).text;
    }

    private static String failure(TestState state) {
        return ((FailureReply) state.getResult()).message;
    }

    @Test
    public void eachKindRunsAgainstTheProvider() throws Exception {
        instance("local", server.baseUrl(), KEY, true, true);
        List<TestState> states = runQuickTest("local", true, TextToSpeech.SUCCESS);
        // The expected reply contains the chat prompt verbatim, so this also pins the exact prompt
        // the chat kind sends.
        assertEquals("Hello! You said: Hi! I'm setting you up in Minis. Say hello back in one short, friendly sentence.", text(states.get(0)));
        byte[] image = ((ImageReply) states.get(1).getResult()).data;
        // Bytes 1 to 3 of a PNG file read PNG, so the image reply must hold PNG data.
        assertEquals("PNG", new String(image, 1, 3, StandardCharsets.US_ASCII));
        String audio = new String(((AudioReply) states.get(2).getResult()).data, StandardCharsets.UTF_8);
        // The audio must start with a RIFF header and end with the sentence sent for speech.
        assertTrue(audio.startsWith("RIFF") && audio.endsWith("Hi! This is Minis testing text to speech."));
        String spoken = "Hello from Minis, testing speech to text.";
        // The transcription row formats the expected sentence twice into one resource string.
        assertEquals(context.getString(R.string.qt_transcription_result, spoken, spoken), text(states.get(3)));
    }

    @Test
    public void emptyRepliesFail() throws Exception {
        // A server on an ephemeral loopback port. Chat returns whitespace-only content, image
        // generation returns an entry with no image data, and every other path returns an empty
        // 200.
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        empty.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = (path.endsWith("/chat/completions") ? "{\"choices\":[{\"message\":{\"content\":\" \"}}]}"
                    : path.endsWith("/images/generations") ? "{\"data\":[{\"revised_prompt\":\"a logo\"}]}" : "").getBytes();
            // HttpServer treats a length of -1 as no response body.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        // Speech on, transcription off and no device engine status. Speech must therefore fail on
        // the empty body, and transcription as unsupported.
        instance("empty", "http://127.0.0.1:" + empty.getAddress().getPort() + "/v1", KEY, true, false);
        List<TestState> states = runQuickTest("empty", true, null);
        empty.stop(0);
        // A blank chat reply is still a TextReply carrying the blank-failure string, not a
        // FailureReply.
        assertEquals(context.getString(R.string.qt_failure_blank), text(states.get(0)));
        assertEquals(context.getString(R.string.qt_failure_images_unsupported), failure(states.get(1)));
        assertEquals(context.getString(R.string.qt_failure_empty_audio), failure(states.get(2)));
        assertEquals(context.getString(R.string.qt_failure_unsupported), failure(states.get(3)));
    }

    @Test
    public void unsupportedKindsAndFailedSetupsFail() throws Exception {
        String unsupported = context.getString(R.string.qt_failure_unsupported);
        // The wrong key makes chat fail with the server's own message. The other three kinds fail
        // without a request: the model is not an image model, and speech and transcription are
        // both off.
        instance("chat", server.baseUrl(), "sk-wrong", false, false);
        List<TestState> states = runQuickTest("chat", false, null);
        assertEquals("Incorrect API key provided.", failure(states.get(0)));
        assertEquals(context.getString(R.string.qt_failure_no_image_model), failure(states.get(1)));
        assertEquals(unsupported, failure(states.get(2)));
        assertEquals(unsupported, failure(states.get(3)));

        instance("listener", server.baseUrl(), KEY, false, true);
        // Transcription is enabled, but the device engine reports ERROR on init, so there is no
        // sample audio to transcribe.
        states = runQuickTest("listener", false, TextToSpeech.ERROR);
        assertEquals(unsupported, failure(states.get(2)));
        assertEquals(context.getString(R.string.qt_failure_no_sample_audio), failure(states.get(3)));

        // With no stored key, or with no instance at all, every kind fails with the same setup
        // message.
        instance("keyless", server.baseUrl(), null, true, true);
        for (TestState state : runQuickTest("keyless", true, null)) {
            assertEquals("No API key configured for this provider.", failure(state));
        }
        for (TestState state : runQuickTest("missing", true, null)) {
            assertEquals("Provider instance not found.", failure(state));
        }
    }

    @Test
    public void clipIsSpokenIntoAFileAndPlayed() throws Exception {
        AtomicReference<Object> clip = new AtomicReference<>();
        // A hand-written continuation that stores whatever generateTts resumes with.
        Continuation<Object> completion = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                clip.set(result);
            }
        };
        // generateTts suspends and resumes only once the engine has written the file. The shadow
        // engine writes the text plus a newline.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), TtsHelper.generateTts(context, "Play me", completion));
        speak(ShadowTextToSpeech.getLastTextToSpeechInstance(), TextToSpeech.SUCCESS);
        File file = (File) clip.get();
        assertEquals("Play me\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        TtsHelper.generateTts(context, "Lost", completion);
        // An ERROR init resumes with null instead of a file.
        speak(ShadowTextToSpeech.getLastTextToSpeechInstance(), TextToSpeech.ERROR);
        assertNull(clip.get());

        e0.a0_2<Boolean> playing = new e0.a0_2<>(false);
        // Unconfined start runs the playback coroutine until it first suspends, so playing is
        // already true. Idling the main looper for two seconds lets playback end and clear it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new PlayAudioCoroutine(new MediaPlayer(), file, playing, null));
        assertTrue(playing.getValue());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(playing.getValue());
    }
}
