package app.content;

/**
 * One item that fades in, its fade starting delayMillis after the item was added.
 */
public final class FadeInItem {
    public final int id;
    public final long delayMillis;

    public FadeInItem(int id, long delayMillis) {
        this.id = id;
        this.delayMillis = delayMillis;
    }
}
