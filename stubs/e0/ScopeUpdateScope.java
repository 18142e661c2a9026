// Stand-in for Compose's ScopeUpdateScope: takes the lambda that runs a restart group again.
package e0;

import kotlin.jvm.functions.Function2;

public interface ScopeUpdateScope {
    void updateScope(Function2 block);
}
