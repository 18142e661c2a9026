/*
 * Turns the end of the quick-test utterance into a result for the waiting continuation: onDone
 * resumes with true through TextToSpeechInit.shutdownAndResume, and both onError overloads resume
 * with false. onStart does nothing, so only completion or an error ends the wait.
 */
package app.quicktest;

import android.speech.tts.UtteranceProgressListener;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;

public final class TtsUtteranceListener extends UtteranceProgressListener {
    public final CancellableContinuation continuation;
    public final Ref.ObjectRef ttsRef;

    public TtsUtteranceListener(CoroutineScope coroutineScope, CancellableContinuation continuation, Ref.ObjectRef ttsRef) {
        this.continuation = continuation;
        this.ttsRef = ttsRef;
    }

    @Override // UtteranceProgressListener
    public final void onDone(String str) {
        Ref.ObjectRef ttsRef = this.ttsRef;
        TextToSpeechInit.shutdownAndResume(this.continuation, ttsRef, true);
    }

    @Override // UtteranceProgressListener
    public final void onError(String str) {
        Ref.ObjectRef ttsRef = this.ttsRef;
        TextToSpeechInit.shutdownAndResume(this.continuation, ttsRef, false);
    }

    @Override // UtteranceProgressListener
    public final void onStart(String str) {
    }

    /**
     * The overload with an error code is handled the same as the older one; neither the code nor
     * the utterance id is examined.
     */
    @Override // UtteranceProgressListener
    public final void onError(String str, int i) {
        Ref.ObjectRef ttsRef = this.ttsRef;
        TextToSpeechInit.shutdownAndResume(this.continuation, ttsRef, false);
    }
}
