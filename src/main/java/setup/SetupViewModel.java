package setup;

import app.overlay.StateHandler;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.coroutines.EmptyCoroutineContext;

import rootfs.Phase;

/**
 * Holds the setup screen's state and follows a rootfs install into it.
 */
public final class SetupViewModel {
    public final MutableStateFlow<SetupState> state = StateFlowKt.MutableStateFlow(new SetupState(false, false, null, null, false, 0L, null, false, null));
    /** Completes when the install being followed ends, done or failed. */
    public CompletableDeferred<Void> completer;
    public final CoroutineScope scope;

    public SetupViewModel(CoroutineScope scope) {
        this.scope = scope;
    }

    /** Shows the install's phases as messages and progress; the result completes when it ends. */
    public CompletableDeferred<Void> follow(Flow<? extends Phase> phases) {
        CompletableDeferred<Void> done = CompletableDeferredKt.CompletableDeferred((Job) null);
        completer = done;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, continuation) -> phases.collect(new StateHandler(8, this), continuation));
        return done;
    }
}
