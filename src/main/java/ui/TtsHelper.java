/*
 * Turns text into a WAV clip through the device speech engine, plays a clip while keeping a
 * playing flag in step with it, and starts one timed probe per test kind. generateTts is a
 * hand-written suspend state machine. At label 0 it creates the file and the engine, then suspends
 * on a cancellable continuation that TtsInitListener later resumes with a success flag. At label 1
 * it picks the saved file back up and checks that flag.
 */
package ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;

import app.model.ModelConfig;
import app.provider.ProviderRepository;
import app.quicktest.SuspendContinuation;
import app.quicktest.TestKind;
import app.quicktest.TestState;
import app.quicktest.TimedQuickTest;
import app.quicktest.TtsInitListener;

import java.io.File;
import java.io.IOException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The quick test's clip and run steps: speaking a text into a file, playing a clip, starting the probes.
 */
public final class TtsHelper {
    private TtsHelper() {
    }

    /**
     * Suspends until the device engine has spoken text into the clip file; resumes with the file, or
     * null when the engine fails. SuspendContinuation re-enters here with its label's top bit set.
     */
    public static Object generateTts(Context context, String text, Continuation continuation) {
        SuspendContinuation suspendContinuation;
        // A SuspendContinuation with the top bit set is this call being resumed, and clearing the
        // bit restores the saved label; any other continuation belongs to the caller, so a fresh
        // frame wraps it.
        if (continuation instanceof SuspendContinuation && (((SuspendContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            suspendContinuation = (SuspendContinuation) continuation;
            suspendContinuation.label -= Integer.MIN_VALUE;
        } else {
            suspendContinuation = new SuspendContinuation(continuation);
        }
        Object result = suspendContinuation.result;
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        File file;
        switch (suspendContinuation.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The name is fixed in the cache directory, so each call overwrites the previous
                // clip.
                file = new File(context.getCacheDir(), "quicktest-clip.wav");
                suspendContinuation.file = file;
                // The label becomes 1 before suspending, so the resume lands in case 1 with the
                // file kept in the frame.
                suspendContinuation.label = 1;
                CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(suspendContinuation), 1);
                cancellableContinuation.initCancellability();
                Ref.ObjectRef ttsRef = new Ref.ObjectRef();
                // The listener gets the ref, not the engine, because the engine is stored only
                // after its constructor returns; the listener resumes the continuation with
                // whether synthesis succeeded.
                ttsRef.element = new TextToSpeech(context, new TtsInitListener(ttsRef, text, file, CoroutineScopeKt.CoroutineScope(suspendContinuation.getContext()), cancellableContinuation));
                // getResult gives COROUTINE_SUSPENDED unless the listener has already resumed, in
                // which case the Boolean falls through to the check below.
                result = cancellableContinuation.getResult();
                if (result == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                file = suspendContinuation.file;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The resumed value is a Boolean: true yields the file, false yields null.
        if (((Boolean) result).booleanValue()) {
            return file;
        }
        return null;
    }

    /** Plays the clip; playing is true until playback completes. */
    public static void playAudio(MediaPlayer mediaPlayer, File file, e0.a0_2 playing) {
        try {
            // Reset returns the shared player to its idle state, whatever it did before, so a new
            // source can be set.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(file.getAbsolutePath());
            // The listener is in place before start, so a finished clip always clears the flag.
            mediaPlayer.setOnCompletionListener(player -> playing.setValue(Boolean.FALSE));
            mediaPlayer.prepare();
            mediaPlayer.start();
            playing.setValue(Boolean.TRUE);
        } catch (IOException e) {
            playing.setValue(Boolean.FALSE);
        }
    }

    /** Fills states with one row per kind and launches each kind's timed probe in scope. */
    public static void runQuickTest(CoroutineScope scope, Context context, ModelConfig modelConfig, ProviderRepository providers, o0.r_2 states) {
        // Rows from an earlier run are dropped, so the list holds exactly one row per kind.
        states.clear();
        for (TestKind kind : TestKind.values()) {
            TestState state = new TestState(kind);
            states.add(state);
            TimedQuickTest timedQuickTest = new TimedQuickTest(state, modelConfig, providers, context);
            // Each probe is launched on its own and not awaited, so this returns at once and the
            // rows fill in as the probes finish.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> timedQuickTest.invoke(continuation));
        }
    }
}
