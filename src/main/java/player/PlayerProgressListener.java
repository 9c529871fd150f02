package player;

/**
 * What a {@link BarTrack} reports about its playback. Calls arrive on the main thread.
 */
public interface PlayerProgressListener {

    /** Playback position as a fraction of the track's length, 0.0 to 1.0. */
    void nowTime(double nowTime);

    /** Playback started or resumed. */
    void playing();

    /** The track reached its end: it stopped, rewound to the start and waits for play(). */
    void pause();
}
