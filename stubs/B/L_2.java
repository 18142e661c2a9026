// Stand-in for Compose's merged DisposableEffectResult: dispose() cleans up the target by kind.
package B;

import androidx.compose.runtime.DisposableEffectResult;

import app.language.LanguageObserver;

public final class L_2 implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public L_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 9 releases the language observer; the library objects of kinds 0, 2 and 5 hold nothing here to release. */
    @Override
    public void dispose() {
        if (kind == 9) {
            ((LanguageObserver) target).release();
        }
    }
}
