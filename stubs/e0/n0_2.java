// Stand-in for Compose's CompositionLocalMap: the provided values by their local.
package e0;

import java.util.HashMap;

public final class n0_2 extends HashMap<Object, Object> {
}
