// Stand-in for Compose's draw node: what a node draws as its content.
package P0;

public interface p_2 {
    void draw(z0.d_2 scope);
}
