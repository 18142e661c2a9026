// Stand-in for Compose's Android composition locals: b is LocalContext, a key for P0.f_2's lookups.
package androidx.compose.ui.platform;

public final class AndroidCompositionLocals_androidKt {
    public static final Object b = new Object();

    private AndroidCompositionLocals_androidKt() {
    }
}
