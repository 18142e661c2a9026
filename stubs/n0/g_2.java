// Stand-in for Compose's SaveableStateRegistry: d tells whether a value can be saved.
package n0;

public interface g_2 {
    boolean d(Object value);
}
