// Stand-in for Compose's MutableState: a plain value holder, without recomposition.
package runtime;

public class State<T> {
    private T value;

    public State(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
