// Stand-in for Compose's MutableState: a plain value holder.
package runtime;

public final class State {
    private Object value;

    public State(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
