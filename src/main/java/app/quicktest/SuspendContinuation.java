/*
 * Continuation frame for TtsHelper.generateTts: on resume it stores the resumed value in result
 * and calls generateTts again with null arguments, passing itself so generateTts receives label,
 * file and result through this object.
 */
package app.quicktest;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ui.TtsHelper;

public final class SuspendContinuation extends ContinuationImpl {
    public File file;
    public Object result;
    public int label;

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the resumed state before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return TtsHelper.generateTts(null, null, this);
    }
}
