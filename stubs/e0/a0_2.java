// Stand-in for Compose's MutableState: a value holder, without recomposition.
package e0;

public final class a0_2<T> {
    private T value;

    public a0_2(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
