// Stand-in for kotlinx.coroutines' CompletableDeferred implementation: t completes a real CompletableDeferred.
package T4;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

public final class y_2 implements z_2 {
    public final CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred((Job) null);

    public void t(Object value) {
        deferred.complete(value);
    }
}
