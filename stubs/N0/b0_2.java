// Stand-in for Compose's MeasurePolicy: nothing is measured.
package N0;

public interface b0_2 {
}
