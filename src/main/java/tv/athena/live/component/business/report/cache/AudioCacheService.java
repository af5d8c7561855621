/*
 * Keeps a process-wide map from room id to that room's cached audio. Each room entry is created on
 * its first write and removed on clear. Every public method is synchronized on the single enum
 * instance, so caching from the audio callback and reads for reports never run at the same time.
 */
package tv.athena.live.component.business.report.cache;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import tv.athena.live.utils.ALog;

public enum AudioCacheService {
    INSTANCE;

    private static final String TAG = "AudioCacheService";
    private final HashMap<String, RoomCachedAudio> mAudioData = new HashMap<>();

    private final AtomicInteger mLogAtomicInteger = new AtomicInteger();

    public synchronized void cacheAudioData(String roomId, Long uid, byte[] audioData, long duration) {
        // Logs once per 500 calls. The counter resets to 0 when it reaches 500, so a line appears
        // on calls 500, 1000, and so on.
        if(mLogAtomicInteger.incrementAndGet() >= 500) {
            mLogAtomicInteger.set(0);
            ALog.i(TAG, "cacheAudioData roomId: " + roomId + ", uid: " + uid + ", duration: " + duration);

        }
        // Empty room ids are ignored, so nothing is cached before a room is known.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        RoomCachedAudio roomCachedAudio = mAudioData.get(roomId);
        if (null == roomCachedAudio) {
            roomCachedAudio = new RoomCachedAudio();
            mAudioData.put(roomId, roomCachedAudio);
        }

        roomCachedAudio.cacheAudioData(uid,  audioData, duration);

    }

    /**
     * Returns null when the room has no cache yet.
     */
    public synchronized byte[] getCachedUserAudio(final String roomId, final long uid, final long curTimestamp) {
        RoomCachedAudio roomCachedAudio = mAudioData.get(roomId);
        if (null != roomCachedAudio) {
            final byte[] ret = roomCachedAudio.getUserCachedAudio(uid, curTimestamp);
            ALog.i(TAG, "after getusercache, cached size: " + AudioCacheConfig.mCurCachedSize);
            return ret;
        }
        return null;
    }


    /**
     * Removes the room entry before resetting it, so a later write for the same room starts a new,
     * empty cache.
     */
    public synchronized void clearRoomCache(final String roomId) {
        ALog.i(TAG, "clear room cahce, roomId: " + roomId);
        RoomCachedAudio roomCachedAudio = mAudioData.remove(roomId);
        if (null != roomCachedAudio) {
            roomCachedAudio.reset();
        }
    }


    public synchronized HashMap<Long, byte[]> getRoomCachedAudio(final String roomId, final long curTimeStamp) {
        RoomCachedAudio roomCachedAudio = mAudioData.get(roomId);
        if (null != roomCachedAudio) {
            final HashMap<Long, byte[]> ret = roomCachedAudio.getCachedAudio(curTimeStamp);
            ALog.i(TAG, "after getroomcache, cached size: " + AudioCacheConfig.mCurCachedSize);
            return ret;
        }
        return null;
    }

}
