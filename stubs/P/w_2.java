// Stand-in for a library piece that takes items: a keeps each one it is given.
package P;

import java.util.ArrayList;
import java.util.List;

public final class w_2 {
    public final List<f1.g_2> items = new ArrayList<>();

    public void a(f1.g_2 item) {
        items.add(item);
    }
}
