/*
 * Provides three DisposableEffect bodies, chosen by variant, that set transparent system bars for
 * the window around the captured view. Variant 0 works on the hosting Activity's window and
 * returns a SavedBarState holding the bar settings read before the change; variant 1 finds the
 * window of the enclosing q1.s_2 parent, sets it to MATCH_PARENT in both directions and returns a
 * WindowEffectResult with the earlier bar flags; the default branch applies a shorter setup to the
 * same kind of window and returns EmptyDisposable(2). Each branch first checks that the effect
 * scope is not null.
 */
package app.quicktest;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import disposables.EmptyDisposable;
import effects.WindowEffectResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WindowEdgeToEdgeEffect implements Function1 {
    public final int variant;
    public final View view;

    public WindowEdgeToEdgeEffect(View view, int variant) {
        this.variant = variant;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                e0.I_2 disposableEffectScope = (e0.I_2) obj;
                Intrinsics.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");
                Context context = this.view.getContext();
                // Only a context that is itself an Activity yields a window; otherwise window and
                // insetsController stay null, every step below is skipped, and SavedBarState gets
                // null for all six values.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                Window window = activity != null ? activity.getWindow() : null;
                A.M_2 insetsController = window != null ? new A.M_2(window, this.view) : null;
                // The J() and I() results and both bar colours are read before any change, so
                // SavedBarState receives the values from before this effect ran.
                Boolean wasLightStatusBars = insetsController != null ? Boolean.valueOf(((H0.c_2) insetsController.e).J()) : null;
                Boolean wasLightNavigationBars = insetsController != null ? Boolean.valueOf(((H0.c_2) insetsController.e).I()) : null;
                Integer previousStatusBarColor = window != null ? Integer.valueOf(window.getStatusBarColor()) : null;
                Integer previousNavigationBarColor = window != null ? Integer.valueOf(window.getNavigationBarColor()) : null;
                if (insetsController != null) {
                    insetsController.H(false);
                }
                if (insetsController != null) {
                    insetsController.G(false);
                }
                if (window != null) {
                    // Colour 0 is fully transparent in ARGB.
                    window.setStatusBarColor(0);
                }
                if (window != null) {
                    window.setNavigationBarColor(0);
                }
                if (insetsController != null) {
                    ((H0.c_2) insetsController.e).H();
                }
                if (insetsController != null) {
                    ((H0.c_2) insetsController.e).S();
                }
                return new SavedBarState(insetsController, wasLightStatusBars, wasLightNavigationBars, previousStatusBarColor, previousNavigationBarColor, window);
            case 1:
                e0.I_2 disposableEffectScope2 = (e0.I_2) obj;
                Intrinsics.checkNotNullParameter(disposableEffectScope2, "$this$DisposableEffect");
                ViewParent parent = this.view.getParent();
                Window window2;
                // Walks up the view hierarchy to the dialog that hosts this view.
                while (true) {
                    window2 = null;
                    if (parent == null) {
                        break;
                    }
                    // The walk stops at the first q1.s_2 ancestor and takes its window from b(); a
                    // parent that is not a View ends the walk with no window.
                    if (parent instanceof q1.s_2) {
                        window2 = ((q1.s_2) parent).b();
                        break;
                    }
                    parent = parent instanceof View ? ((View) parent).getParent() : null;
                }
                kotlin.jvm.internal.Ref.ObjectRef lightStatusBarsRef = new kotlin.jvm.internal.Ref.ObjectRef();
                kotlin.jvm.internal.Ref.ObjectRef lightNavigationBarsRef = new kotlin.jvm.internal.Ref.ObjectRef();
                if (window2 != null) {
                    t5.k_2.w(window2, false);
                    // Any exception in this block is swallowed, so the steps after a throwing call
                    // are skipped while the bar controller setup below still runs.
                    try {
                        WindowManager.LayoutParams attributes = window2.getAttributes();
                        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                        // R.v0_2.k is applied only on API 28 (Build.VERSION_CODES.P) and above.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            R.v0_2.k(attributes);
                        }
                        window2.setAttributes(attributes);
                        window2.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                        window2.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
                        window2.setStatusBarColor(0);
                        window2.setNavigationBarColor(0);
                    } catch (Throwable ignored) {
                    }
                    A.M_2 insetsController2 = new A.M_2(window2.getDecorView());
                    int i = Build.VERSION.SDK_INT;
                    // The controller class follows the API level: 35 and above uses C1.U_2, 30 to
                    // 34 uses C1.T, and lower levels use C1.S; for example API 33 gets C1.T.
                    H0.c_2 barsController = i >= 35 ? new C1.U_2(window2, insetsController2) : i >= 30 ? new C1.T(window2, insetsController2) : new C1.S(window2, insetsController2);
                    // The J() and I() values are stored in the refs before R(false), Q(false), S()
                    // and H() are called, so the returned WindowEffectResult carries the earlier
                    // state.
                    lightStatusBarsRef.element = barsController.J();
                    lightNavigationBarsRef.element = barsController.I();
                    barsController.R(false);
                    barsController.Q(false);
                    barsController.S();
                    barsController.H();
                }
                // When no host window is found, the refs keep the initial values given to new
                // Ref.ObjectRef(): null.
                return new WindowEffectResult(window2, lightStatusBarsRef, lightNavigationBarsRef, 3);
            default:
                e0.I_2 disposableEffectScope3 = (e0.I_2) obj;
                Intrinsics.checkNotNullParameter(disposableEffectScope3, "$this$DisposableEffect");
                ViewParent parent2 = this.view.getParent();
                Window window3;
                while (true) {
                    if (parent2 == null) {
                        window3 = null;
                        break;
                    }
                    if (parent2 instanceof q1.s_2) {
                        window3 = ((q1.s_2) parent2).b();
                        break;
                    }
                    // Unlike variant 1, this walk calls ViewParent.getParent directly, so a
                    // non-View parent does not end it; only a null parent does.
                    parent2 = parent2.getParent();
                }
                if (window3 != null) {
                    t5.k_2.w(window3, false);
                    // The flag lets the window draw the system bar backgrounds, which the two
                    // colour calls that follow rely on.
                    window3.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window3.setStatusBarColor(0);
                    window3.setNavigationBarColor(0);
                    A.M_2 insetsController3 = new A.M_2(window3.getDecorView());
                    int i2 = Build.VERSION.SDK_INT;
                    H0.c_2 barsController2 = i2 >= 35 ? new C1.U_2(window3, insetsController3) : i2 >= 30 ? new C1.T(window3, insetsController3) : new C1.S(window3, insetsController3);
                    // No earlier bar state is recorded here, and the result is EmptyDisposable(2)
                    // whether or not a window was found.
                    barsController2.R(false);
                    barsController2.Q(false);
                }
                return new EmptyDisposable(2);
        }
    }
}
