package disposables;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Disposes an effect that saved nothing (WindowEdgeToEdgeEffect's variant 2): nothing to put back.
 */
public final class EmptyDisposable implements DisposableEffectResult {
    public final int variant;

    public EmptyDisposable(int variant) {
        this.variant = variant;
    }

    @Override
    public void dispose() {
    }
}
