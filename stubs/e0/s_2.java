// Stand-in for Compose's Composer: it keeps no slot table and lays nothing out; it runs what it is
// given, records the nodes, texts and spacers put out, and keeps the restart lambdas to run again.
package e0;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class s_2 {
    public final Context context;
    public final n0_2 locals = new n0_2();
    public final List<Map<Object, Object>> nodes = new ArrayList<>();
    public final List<String> texts = new ArrayList<>();
    public final List<q0.r_2> spacers = new ArrayList<>();
    public final List<Function2> restartScopes = new ArrayList<>();
    /** Inserting: with no slot table every node is new. */
    public boolean S = true;
    public long T_2;
    private Object remembered;

    public s_2(Context context) {
        this.context = context;
    }

    /** Skipping: only a composition that inserts nothing may skip. */
    public boolean D() {
        return !S;
    }

    /** Skip to the group's end: nothing is kept to skip over. */
    public void U() {
    }

    /** A composition local's value: the one provided, else its default. */
    public Object j(Object local) {
        return locals.containsKey(local) ? locals.get(local) : ((Function0) local).invoke();
    }

    public n0_2 l() {
        return locals;
    }

    /** Start of a reusable node: nothing to reuse. */
    public void e0() {
    }

    public void k(P0.i_2 factory) {
        nodes.add(new HashMap<>());
    }

    /** Use the node in place: the last one made. */
    public void o0() {
    }

    public void p(boolean isNode) {
    }

    public Object O() {
        return remembered;
    }

    public void updateRememberedValue(Object value) {
        remembered = value;
    }

    /** Sets a property of the current node. */
    public void apply(Object value, P0.h_2 setter) {
        nodes.get(nodes.size() - 1).put(setter, value);
    }

    /** Bit 0 of the flags forces the body, as a restart does. */
    public boolean R(int flags, boolean parametersChanged) {
        return (flags & 1) != 0 || parametersChanged || !D();
    }

    public ScopeUpdateScope endRestartGroup() {
        return restartScopes::add;
    }

    /** Runs the restart lambdas kept by the last composition. */
    public void recompose() {
        List<Function2> scopes = new ArrayList<>(restartScopes);
        restartScopes.clear();
        for (Function2 scope : scopes) {
            scope.invoke(this, 1);
        }
    }
}
