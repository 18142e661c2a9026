// Stand-in for media3's Player: only stop, which ends playback.
package playback;

public final class Player {
    public boolean playing = true;

    public void stop() {
        playing = false;
    }
}
