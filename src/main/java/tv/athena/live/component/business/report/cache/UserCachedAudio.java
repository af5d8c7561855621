/*
 * Stores one user's audio as a queue of pooled frames, appended at the tail and discarded from the
 * head. Running tallies of bytes and duration are kept in step with the list. The byte tally is
 * also mirrored into the shared AudioCacheConfig total on every add and discard.
 */
package tv.athena.live.component.business.report.cache;

import java.util.LinkedList;
import java.util.ListIterator;

public class UserCachedAudio {

    private final LinkedList<AudioCacheFrame> mDataList = new LinkedList<>();

    private int mCurCachedSize;

    private long mCurCachedDuration;

    /**
     * Cap, in bytes, on the buffer built by getCachedAudio: 1048576.
     */
    private final static int MAX_CHCHED_SIZE = 1 * 1024 * 1024;

    public synchronized void addData(final byte[] data,  final long endTime, final long duration) {
        if (null == data || 0 == data.length) {
            return;
        }
        AudioCacheFrame audioCacheFrame = AudioCacheFrame.obtain(data, endTime, duration);
        mDataList.addLast(audioCacheFrame);
        mCurCachedSize += data.length;
        mCurCachedDuration += duration;

        // 更新服务内的总缓存大小
        AudioCacheConfig.mCurCachedSize += data.length;
    }

    /**
     * Drops frames from the head while their end time is at or before endTime, and stops at the
     * first newer frame. An old frame that sits behind a newer one therefore stays in the list.
     */
    public synchronized void discardExpiredData(final long endTime) {
        while (true) {
            AudioCacheFrame audioCacheFrame = mDataList.peekFirst();
            if (null == audioCacheFrame) {
                break;
            }
            if (audioCacheFrame.mEndTime <= endTime) {
                discardFirstFrame();
            } else {
                break;
            }
        }
    }

    public synchronized byte[] getCachedAudio(final long endTime) {

        // Returns null until the cached durations add up to at least 1000, in the units of the
        // duration passed to addData.
        if (mDataList.isEmpty() || mCurCachedDuration < 1 * 1000) {
            return null;
        }

        // 这里按需返回, 最大 1M
        byte[] ret = new byte[mCurCachedSize > MAX_CHCHED_SIZE ? MAX_CHCHED_SIZE : mCurCachedSize];
        // The buffer is sized from all cached bytes, capped at 1 MiB. That total includes frames
        // that are skipped below as too old.
        final ListIterator<AudioCacheFrame> listIterator = mDataList.listIterator();
        int copyIndex = 0;
        while (listIterator.hasNext()) {
            final AudioCacheFrame frame = listIterator.next();
            if (frame != null) {
                if (frame.mEndTime <= endTime) {
                    continue;
                }
                byte[] data = frame.mData;
                if (data == null || data.length <= 0) {
                    continue;
                }
                // Copying stops at the first frame that does not fully fit, so the oldest data is
                // kept. For example, with three new 409600-byte frames, two fill 819200 of the
                // 1048576 bytes. The third needs more than the 229376 bytes left, so only two are
                // copied.
                if (ret.length - copyIndex < data.length) {
                    break;
                }
                System.arraycopy(data, 0, ret, copyIndex, data.length);
                copyIndex += data.length;
            }
        }

        // Null when every frame was too old or empty.
        if (copyIndex == 0) {
            return null;
        }

        // Trims the result to the bytes actually copied. Reading never removes frames from the
        // list.
        if (copyIndex < ret.length) {
            final byte[] transformData = new byte[copyIndex];
            System.arraycopy(ret, 0, transformData, 0, copyIndex);
            return transformData;
        }
        return ret;
    }

    /**
     * Removes the head frame and subtracts its bytes from both tallies and its duration from the
     * local one. The frame then goes back to the pool.
     */
    private synchronized void discardFirstFrame() {
        AudioCacheFrame frame = mDataList.removeFirst();
        if (frame != null) {
            if (frame.mData != null) {
                mCurCachedSize -= frame.mData.length;
                AudioCacheConfig.mCurCachedSize -= frame.mData.length;
            }
            mCurCachedDuration -= frame.mDuration;
            frame.recycle();
        }
    }
}
