package ui;

import playback.Player;

/**
 * Owns the audio player now in use, if any.
 */
public final class PlayerHost {
    public Player player;
}
