/*
 * Coroutine body that plays a file by calling TtsHelper.playAudio once with the captured player,
 * file and state. invoke builds a fresh copy through create with the given continuation and runs
 * it at once with Unit; create copies the three captured fields and ignores its first argument.
 */
package app.quicktest;

import android.media.MediaPlayer;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import ui.TtsHelper;

public final class PlayAudioCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaPlayer player;
    public final File file;
    public final e0.a0_2 state;

    public PlayAudioCoroutine(MediaPlayer mediaPlayer, File file, e0.a0_2 state, Continuation continuation) {
        super(2, continuation);
        this.player = mediaPlayer;
        this.file = file;
        this.state = state;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed value is a failure, so playAudio is never reached after an
        // error result.
        ResultKt.throwOnFailure(obj);
        TtsHelper.playAudio(this.player, this.file, this.state);
        return Unit.INSTANCE;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayAudioCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayAudioCoroutine(this.player, this.file, this.state, continuation);
    }
}
