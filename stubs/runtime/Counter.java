// Stand-in for Compose's MutableIntState: a plain int holder.
package runtime;

public final class Counter {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
