package com.syroren.im._internals.utility;

import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.Trace;

import java.util.UUID;

@SuppressWarnings("unused")
public final class LogId {
    private static final long MAX_10BIT_NUM = 1024L;
    private static final long MAX_18BIT_NUM = 262144L;
    public static long generate() {
        return instance.makeId();
    }

    private long mBeginTime;
    private long mDeviceHashID; // HashNum(18Bits)

    private long mCurrLoopCnt; // Free loop counter (10Bits)

    /**
     * The start second comes from the wall clock. If hashing fails, the failure is logged and the
     * hash part stays 0.
     */
    private LogId() {
        mBeginTime = System.currentTimeMillis() / 1000;
        mDeviceHashID = 0;
        mCurrLoopCnt = 0;

        // Hash a random UUID as the device part of the id.
        try {
            mDeviceHashID = genHashNum(UUID.randomUUID().toString().getBytes());
        } catch (Throwable e) {
            Log.e("LogId", Trace.method("LogId")
                    .msg("Failed constructing IDGenerator")
                    .info("exception", e.getMessage()));
        }
    }
    /**
     * Layout: bit 28 is 1, bits 32..62 hold the start second, bits 10..27 the hash, and bits 0..9
     * the counter. The counter resets at 1023 and takes a fresh start second, so it runs 0..1022.
     * For example, second 100, hash 3 and count 5 give 429765168133.
     */
    private long makeId() {
        long id = 0;

        if (mCurrLoopCnt >= 1023L) {
            // Reset begin time when free timestamp expired.
            long now = System.currentTimeMillis() / 1000;
            mBeginTime = now > mBeginTime ? now : mBeginTime + 1;
            mCurrLoopCnt = 0;
        }

        id |= 1 << 28; // get 1Bit -> based environment (Android Phone)
        id |= ((mBeginTime << 32) & 0x7FFFFFFF00000000L); // get 31Bits -> free timestamp
        id |= ((mDeviceHashID << 10) & 0x000000000FFFFC00L); // get 18Bits
        id |= (mCurrLoopCnt & 0x3FFL); // get 10Bits

        mCurrLoopCnt++;

        return id;
    }
    /**
     * Computes hash*33 xor byte; long overflow wraps. The remainder keeps the sign of hash, so the
     * result lies strictly between -262144 and 262144. makeId's mask keeps 18 bits either way.
     */
    private long genHashNum(byte[] byString) {
        if (byString == null || byString[0] == 0) return 0;
        long hash = 5381;
        for (byte c : byString){
            hash = ((hash << 5) + hash) ^ c; // hash * 33 ^ c
        }
        hash = hash % MAX_18BIT_NUM;
        return hash;
    }

    private final class Terminal {
        static final int ANDROID = 1;
    }

    private static final LogId instance = new LogId();
}
