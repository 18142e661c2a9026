/*
 * Wraps a captured content lambda in one of four composable bodies chosen by variant. Variants 0
 * to 2 run one fixed sequence on the composer: build a measure policy and a modifier, call e0(),
 * call k(nodeFactory) or o0(), write the policy, the value from composer.l(), the key hash and the
 * modifier through e0.b_2.F, run content, then finish with p(true). They differ only in policy,
 * modifier and the arguments given to content, and the default branch lets composer.R decide
 * whether content runs with x.O_2.a.
 */
package app.quicktest;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import util.Outlines;

public final class ComposeSurfaceLambda implements Function2 {
    public final int variant;
    /**
     * Invoked with a scope, the composer and 6 in variants 0, 1 and the default, but with only the
     * composer and 0 in variant 2.
     */
    public final m0.d_2 content;

    public ComposeSurfaceLambda(m0.d_2 content, int variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                e0.s_2 composer = (e0.s_2) obj;
                // The body runs unless the flags masked with 3 equal 2 and composer.D() returns
                // true; flags 2 with D() true go to composer.U(), while flags 3 always run the
                // body because 3 & 3 is 3.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.D()) {
                    q0.r_2 paddedModifier = androidx.compose.foundation.layout.a_2.p(q0.o_2.a, 0.0f, Spacing.PADDING, 1);
                    x.w_2 measurePolicy = x.u_2.a(x.l_2.c, q0.c_2.p, composer, 0);
                    // Hash of composer.T_2, compared below with composer.O() to decide whether the
                    // composite key hash is written again.
                    int hashCode = Long.hashCode(composer.T_2);
                    e0.n0_2 localMap = composer.l();
                    q0.r_2 materialized = q0.a_2.d(composer, paddedModifier);
                    P0.i_2 nodeFactory = P0.j_2.b;
                    composer.e0();
                    // composer.k(nodeFactory) runs only when composer.S is true and o0()
                    // otherwise; the e0.b_2.F writes below run in both cases.
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.o0();
                    }
                    e0.b_2.F(P0.j_2.f, composer, measurePolicy);
                    e0.b_2.F(P0.j_2.e, composer, localMap);
                    P0.h_2 setCompositeKeyHash = P0.j_2.g;
                    // Rewrites the key hash when composer.S is true or when composer.O() no longer
                    // equals the hash computed above; otherwise this step is skipped.
                    if (composer.S || !Intrinsics.areEqual(composer.O(), hashCode)) {
                        Outlines.updateCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash);
                    }
                    e0.b_2.F(P0.j_2.d, composer, materialized);
                    // Content runs after the policy, the composer.l() value, the hash and the
                    // modifier are written and before p(true), so whatever it emits falls between
                    // e0() and p(true).
                    this.content.invoke(x.x_2.a, composer, 6);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            case 1:
                e0.s_2 composer2 = (e0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.D()) {
                    // Same sequence as variant 0 but with the bare q0.o_2.a modifier, so the
                    // Spacing.PADDING padding is not applied.
                    q0.o_2 modifierCompanion = q0.o_2.a;
                    x.w_2 measurePolicy2 = x.u_2.a(x.l_2.c, q0.c_2.p, composer2, 0);
                    int hashCode2 = Long.hashCode(composer2.T_2);
                    e0.n0_2 localMap2 = composer2.l();
                    q0.r_2 materialized2 = q0.a_2.d(composer2, modifierCompanion);
                    P0.i_2 nodeFactory2 = P0.j_2.b;
                    composer2.e0();
                    if (composer2.S) {
                        composer2.k(nodeFactory2);
                    } else {
                        composer2.o0();
                    }
                    e0.b_2.F(P0.j_2.f, composer2, measurePolicy2);
                    e0.b_2.F(P0.j_2.e, composer2, localMap2);
                    P0.h_2 setCompositeKeyHash2 = P0.j_2.g;
                    if (composer2.S || !Intrinsics.areEqual(composer2.O(), hashCode2)) {
                        Outlines.updateCompositeKeyHash(hashCode2, composer2, hashCode2, setCompositeKeyHash2);
                    }
                    e0.b_2.F(P0.j_2.d, composer2, materialized2);
                    this.content.invoke(x.x_2.a, composer2, 6);
                    composer2.p(true);
                } else {
                    composer2.U();
                }
                return Unit.INSTANCE;
            case 2:
                e0.s_2 composer3 = (e0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.D()) {
                    q0.r_2 paddedModifier2 = androidx.compose.foundation.layout.a_2.p(q0.o_2.a, 12, 0.0f, 2);
                    // Variant 2 uses the policy from x.p_2.d with q0.c_2.d and false instead of
                    // x.u_2.a, and pads with 12 through a_2.p.
                    N0.b0_2 boxPolicy = x.p_2.d(q0.c_2.d, false);
                    int hashCode3 = Long.hashCode(composer3.T_2);
                    e0.n0_2 localMap3 = composer3.l();
                    q0.r_2 materialized3 = q0.a_2.d(composer3, paddedModifier2);
                    P0.i_2 nodeFactory3 = P0.j_2.b;
                    composer3.e0();
                    if (composer3.S) {
                        composer3.k(nodeFactory3);
                    } else {
                        composer3.o0();
                    }
                    e0.b_2.F(P0.j_2.f, composer3, boxPolicy);
                    e0.b_2.F(P0.j_2.e, composer3, localMap3);
                    P0.h_2 setCompositeKeyHash3 = P0.j_2.g;
                    if (composer3.S || !Intrinsics.areEqual(composer3.O(), hashCode3)) {
                        Outlines.updateCompositeKeyHash(hashCode3, composer3, hashCode3, setCompositeKeyHash3);
                    }
                    e0.b_2.F(P0.j_2.d, composer3, materialized3);
                    // Only this variant invokes content without a scope argument.
                    this.content.invoke(composer3, 0);
                    composer3.p(true);
                } else {
                    composer3.U();
                }
                return Unit.INSTANCE;
            default:
                e0.s_2 composer4 = (e0.s_2) obj;
                int intValue = ((Number) obj2).intValue();
                // composer.R receives the lowest flag bit and whether the flags masked with 3
                // differ from 2; flags 3 give it 1 and true, flags 2 give it 0 and false.
                if (composer4.R(intValue & 1, (intValue & 3) != 2)) {
                    this.content.invoke(x.O_2.a, composer4, 6);
                } else {
                    composer4.U();
                }
                return Unit.INSTANCE;
        }
    }
}
