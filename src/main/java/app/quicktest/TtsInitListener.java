/*
 * Runs once the TextToSpeech engine reports its init status, and either starts synthesizing the
 * text into outputFile or ends the wait through TextToSpeechInit.shutdownAndResume with false. On
 * success it sets US English, attaches a TtsUtteranceListener sharing the same continuation and
 * ttsRef, and requests synthesis under the utterance id quicktest-clip; the true result can then
 * come only from that listener.
 */
package app.quicktest;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import java.io.File;
import java.util.Locale;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final Ref.ObjectRef ttsRef;
    public final String text;
    public final File outputFile;
    public final CoroutineScope scope;
    public final CancellableContinuation continuation;

    public TtsInitListener(Ref.ObjectRef ttsRef, String str, File file, CoroutineScope coroutineScope, CancellableContinuation continuation) {
        this.ttsRef = ttsRef;
        this.text = str;
        this.outputFile = file;
        this.scope = coroutineScope;
        this.continuation = continuation;
    }

    @Override // TextToSpeech.OnInitListener
    public final void onInit(int i) {
        CancellableContinuation continuation = this.continuation;
        Ref.ObjectRef ttsRef = this.ttsRef;
        // 0 is TextToSpeech.SUCCESS
        if (i != TextToSpeech.SUCCESS) {
            TextToSpeechInit.shutdownAndResume(continuation, ttsRef, false);
            return;
        }
        // ttsRef.element is read afresh before each engine call, and each call is skipped when it
        // is null.
        TextToSpeech textToSpeech = (TextToSpeech) ttsRef.element;
        if (textToSpeech != null) {
            textToSpeech.setLanguage(Locale.US);
        }
        TextToSpeech textToSpeech2 = (TextToSpeech) ttsRef.element;
        if (textToSpeech2 != null) {
            textToSpeech2.setOnUtteranceProgressListener(new TtsUtteranceListener(this.scope, continuation, ttsRef));
        }
        TextToSpeech textToSpeech3 = (TextToSpeech) ttsRef.element;
        Integer num = null;
        if (textToSpeech3 != null) {
            num = Integer.valueOf(textToSpeech3.synthesizeToFile(this.text, new Bundle(), this.outputFile, "quicktest-clip"));
        }
        // Resumes with false when the engine was null, so no request was made, or when
        // synthesizeToFile returned anything but SUCCESS; on SUCCESS nothing resumes here.
        if (num == null || num.intValue() != TextToSpeech.SUCCESS) {
            TextToSpeechInit.shutdownAndResume(continuation, ttsRef, false);
        }
    }
}
