package player;

/**
 * Told when a play button starts playback.
 */
public interface PlayListener {
    void onPlay();
}
