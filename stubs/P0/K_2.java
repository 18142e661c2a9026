// Stand-in for Compose's Remeasurement: k forces a remeasure of the layout.
package P0;

public interface K_2 {
    void k();
}
