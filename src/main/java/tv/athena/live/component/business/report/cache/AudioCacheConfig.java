package tv.athena.live.component.business.report.cache;

/**
 * Limits of the audio cache, and the bytes it holds over all rooms and users.
 */
public class AudioCacheConfig {

    /**
     * How long each user's audio is kept: a report takes the last 20 seconds.
     */
    public static final long MAX_CACHED_DURATION = 20 * 1000;

    public static int mCurCachedSize;
}
