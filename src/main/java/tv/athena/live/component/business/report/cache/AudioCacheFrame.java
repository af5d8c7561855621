/*
 * Holds one cached audio chunk with its duration and end timestamp, and reuses instances through a
 * static free list. obtain pops a frame from the list or creates a new one. recycle clears the
 * fields and pushes the frame back while fewer than 10 are pooled; frames beyond that are left for
 * garbage collection.
 */
package tv.athena.live.component.business.report.cache;

public class AudioCacheFrame {
    /**
     * 音频数据
     */
    public byte[] mData;

    /**
     * 音频时长
     */
    public long mDuration;

    /**
     * 结束时的时间戳
     */
    public long mEndTime;

    /**
     * Link to the next free frame, used only while this frame sits in the pool.
     */
    private AudioCacheFrame next;

    private static final Object sPoolSync = new Object();

    private static AudioCacheFrame sPool;

    private static int sPoolSize = 0;

    private static final int MAX_POOL_SIZE = 10;

    public static AudioCacheFrame obtain() {
        synchronized (sPoolSync) {
            if(null != sPool) {
                AudioCacheFrame frame = sPool;
                sPool = frame.next;
                frame.next = null;
                sPoolSize -- ;
                return frame;
            }
        }
        return new AudioCacheFrame();
    }

    public static AudioCacheFrame obtain(byte[] data, long endTime, long duration) {
        AudioCacheFrame frame = obtain();
        frame.mData = data;
        frame.mEndTime = endTime;
        frame.mDuration = duration;
        return frame;
    }

    /**
     * Do not use the frame after recycling it, since obtain may hand it out again.
     */
    public void recycle() {
        mData = null;
        mEndTime = 0;
        mDuration = 0;
        synchronized (sPoolSync) {
         if(sPoolSize < MAX_POOL_SIZE) {
             this.next = sPool;
             sPool = this;
             sPoolSize++;
         }
        }
    }
}
