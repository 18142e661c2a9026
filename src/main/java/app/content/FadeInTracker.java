package app.content;

/**
 * The items still fading in, each with the frame time (nanoseconds) it was added at in the parallel
 * startTimes, and every item's current alpha, from 0 to 1, by its id.
 */
public final class FadeInTracker {
    public final o0.r_2<FadeInItem> items = new o0.r_2<>();
    public final o0.u_2<Integer, Float> progress = new o0.u_2<>();
    public final kotlin.collections.ArrayDeque<Long> startTimes = new kotlin.collections.ArrayDeque<>();
}
