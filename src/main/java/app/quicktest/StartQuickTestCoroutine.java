/*
 * Coroutine body that starts the quick test by passing its five captured values to
 * TtsHelper.runQuickTest and returning Unit. invoke builds a new instance through create with the
 * given continuation and runs invokeSuspend at once with Unit. The body has no suspension point of
 * its own, so it finishes within that single call unless runQuickTest or throwOnFailure throws.
 */
package app.quicktest;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.model.ModelConfig;
import app.provider.ProviderRepository;
import ui.TtsHelper;

public final class StartQuickTestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope captured at construction; create ignores the scope it is given, so runQuickTest always
     * receives this field rather than create's first argument.
     */
    public final CoroutineScope scope;
    public final Context context;
    public final ModelConfig modelConfig;
    public final ProviderRepository providerRepository;
    public final o0.r_2 state;

    public StartQuickTestCoroutine(CoroutineScope coroutineScope, Context context, ModelConfig modelConfig, ProviderRepository providerRepository, o0.r_2 state, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.context = context;
        this.modelConfig = modelConfig;
        this.providerRepository = providerRepository;
        this.state = state;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TtsHelper.runQuickTest(this.scope, this.context, this.modelConfig, this.providerRepository, this.state);
        return Unit.INSTANCE;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((StartQuickTestCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartQuickTestCoroutine(this.scope, this.context, this.modelConfig, this.providerRepository, this.state, continuation);
    }
}
