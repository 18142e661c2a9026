package app.quicktest;

import android.speech.tts.UtteranceProgressListener;

import kotlinx.coroutines.CoroutineScope;

/**
 * Each terminal callback ends in TextToSpeechInit.shutdownAndResume. It passes true only from
 * onDone and false from both onError overloads.
 */
public final class TtsUtteranceListener extends UtteranceProgressListener {
    public final R4.k_2 continuation;
    public final F4.w_2 ttsRef;

    public TtsUtteranceListener(CoroutineScope coroutineScope, R4.k_2 continuation, F4.w_2 ttsRef) {
        this.continuation = continuation;
        this.ttsRef = ttsRef;
    }

    @Override // UtteranceProgressListener
    public final void onDone(String str) {
        F4.w_2 ttsRef = this.ttsRef;
        TextToSpeechInit.shutdownAndResume(this.continuation, ttsRef, true);
    }

    @Override // UtteranceProgressListener
    public final void onError(String str) {
        F4.w_2 ttsRef = this.ttsRef;
        TextToSpeechInit.shutdownAndResume(this.continuation, ttsRef, false);
    }

    @Override // UtteranceProgressListener
    public final void onStart(String str) {
    }

    @Override // UtteranceProgressListener
    public final void onError(String str, int i) {
        F4.w_2 ttsRef = this.ttsRef;
        TextToSpeechInit.shutdownAndResume(this.continuation, ttsRef, false);
    }
}
