// Stand-in for Compose's Modifier: the chain of elements, each written as its name and values;
// nothing measures them.
package q0;

public class r_2 {
    public final String elements;

    protected r_2(String elements) {
        this.elements = elements;
    }

    public r_2 then(String element) {
        return new r_2(elements.isEmpty() ? element : elements + ", " + element);
    }
}
