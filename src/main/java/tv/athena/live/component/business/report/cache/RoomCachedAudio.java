package tv.athena.live.component.business.report.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * One room's cached audio, per user. Each frame ends when it is cached; audio older than
 * AudioCacheConfig.MAX_CACHED_DURATION is dropped as new audio comes in.
 */
public class RoomCachedAudio {

    private final HashMap<Long, UserCachedAudio> mUserAudio = new HashMap<>();

    public synchronized void cacheAudioData(Long uid, byte[] audioData, long duration) {
        UserCachedAudio userCachedAudio = mUserAudio.get(uid);
        if (null == userCachedAudio) {
            userCachedAudio = new UserCachedAudio();
            mUserAudio.put(uid, userCachedAudio);
        }
        final long now = System.currentTimeMillis();
        userCachedAudio.addData(audioData, now, duration);
        for (UserCachedAudio cached : mUserAudio.values()) {
            cached.discardExpiredData(now - AudioCacheConfig.MAX_CACHED_DURATION);
        }
    }

    public synchronized byte[] getUserCachedAudio(long uid, long curTimestamp) {
        UserCachedAudio userCachedAudio = mUserAudio.get(uid);
        return null == userCachedAudio ? null : userCachedAudio.getCachedAudio(curTimestamp);
    }

    /**
     * The audio of each user that has some after curTimestamp.
     */
    public synchronized HashMap<Long, byte[]> getCachedAudio(long curTimestamp) {
        HashMap<Long, byte[]> ret = new HashMap<>();
        for (Map.Entry<Long, UserCachedAudio> entry : mUserAudio.entrySet()) {
            byte[] audio = entry.getValue().getCachedAudio(curTimestamp);
            if (null != audio) {
                ret.put(entry.getKey(), audio);
            }
        }
        return ret;
    }

    /**
     * Drops all of the room's audio.
     */
    public synchronized void reset() {
        for (UserCachedAudio cached : mUserAudio.values()) {
            cached.discardExpiredData(Long.MAX_VALUE);
        }
        mUserAudio.clear();
    }
}
