/*
 * Loads three native libraries when the class loads and records in a static flag whether that
 * worked; each manager then runs the native class initializers only if the flag is true. A manager
 * holds at most one TransVodProxy, created lazily by newVodProxy together with a NetStatManager
 * that is given this manager so that it can call notifyNetChange. releaseVodProxy releases both,
 * so the next newVodProxy builds fresh ones. The proxy field is read and written under this
 * object's lock, while the network manager field is handled outside it.
 */
package com.yy.transvod.player.core;

import android.content.Context;
import android.util.Log;

import com.yy.transvod.player.PlayerOptions;
import com.yy.transvod.player.common.AVStream;
import com.yy.transvod.player.common.AVframe;
import com.yy.transvod.player.common.AudioSendStamp;
import com.yy.transvod.player.common.MixAudioExtraInfo;
import com.yy.transvod.player.common.MixVideoExtraInfo;
import com.yy.transvod.player.common.NetRequestStatusInfo;
import com.yy.transvod.player.common.VideoExtraInfo;
import com.yy.transvod.player.log.TLog;
import com.yy.transvod.player.mediacodec.NativeFfmpeg;
import com.yy.transvod.player.mediacodec.NativeIttiam;

public class TransVodManager {

    private static final String TAG = "TransVodManager";


    /**
     * At most one proxy per manager; it is created and cleared only while holding this object's
     * lock.
     */
    private volatile TransVodProxy mTransVodProxy = null;

    public static boolean getLoadLibSuccess() {
        return mLoadLibSuccess;
    }

    /**
     * Set to false by the static block when any load fails; only loadSoLibForAabMode sets it back
     * to true.
     */
    private static boolean mLoadLibSuccess = true;

    private NetStatManager mVodNetMgr = null;
    private Context mContext = null;

    static {
        // Loads run in this order, and a failure stops the later loads; the error is caught, so
        // the class still loads with the flag false.
        try {
            Log.i(TAG, "loadLibrary: yydec265");
            System.loadLibrary("yydec265");

            Log.i(TAG, "loadLibrary: ffmpeg-neon");
            System.loadLibrary("ffmpeg-neon");

            Log.i(TAG, "loadLibrary: transvod");
            System.loadLibrary("transvod");
        } catch (UnsatisfiedLinkError ex) {
            TLog.error(TAG, "LoadLibrary failed, UnsatisfiedLinkError " + ex.getMessage());
            mLoadLibSuccess = false;
        }
    }

    /**
     * Retries all three loads only after an earlier failure; managers constructed before a
     * successful retry have already skipped init.
     */
    public static void loadSoLibForAabMode() {
        Log.i(TAG, "loadSoLibForAabMode : mLoadLibSuccess = " + mLoadLibSuccess);
        if (!mLoadLibSuccess) {
            try {
                Log.i(TAG, "loadLibrary: yydec265");
                System.loadLibrary("yydec265");

                Log.i(TAG, "loadLibrary: ffmpeg-neon");
                System.loadLibrary("ffmpeg-neon");

                Log.i(TAG, "loadLibrary: transvod");
                System.loadLibrary("transvod");

                mLoadLibSuccess = true;
            } catch (UnsatisfiedLinkError ex) {
                TLog.error(TAG, "LoadLibrary failed, UnsatisfiedLinkError " + ex.getMessage());
            }
        }
    }


    public TransVodManager() {
        init();
    }

    /**
     * Only the context is kept; newVodProxy passes it to the NetStatManager it creates.
     */
    public TransVodManager(Context conetxt, PlayerOptions options) {
        init();
        mContext = conetxt;
    }

    private void init() {

        // Without the libraries, none of the native class initializers are called.
        if (!mLoadLibSuccess) {
            return;
        }

        Log.i(TAG, "TLog.setLevel()");

        TransVodProxy.nativeClassInit();
        AVframe.nativeClassInit();
        AVStream.nativeClassInit();
        NativeFfmpeg.nativeClassInit();
        NativeIttiam.nativeClassInit();
        VideoExtraInfo.nativeClassInit();
        MixVideoExtraInfo.nativeClassInit();
        MixAudioExtraInfo.nativeClassInit();
        NetRequestStatusInfo.nativeClassInit();
        AudioSendStamp.nativeClassInit();
    }


    /**
     * Returns the existing proxy when there is one, so proxyNumberId and options matter only on
     * the first call after construction or release.
     */
    public TransVodProxy newVodProxy(int proxyNumberId, PlayerOptions options) {
        synchronized (this) {
            if (mTransVodProxy == null) {
                mTransVodProxy = new TransVodProxy(null, proxyNumberId, options);
            }
        }
        if (mVodNetMgr == null) {
            mVodNetMgr = new NetStatManager(mContext, this);
            mVodNetMgr.init();
        }
        return mTransVodProxy;
    }

    public synchronized void stopForRelease() {
        if (mTransVodProxy != null) {
            // Stops the proxy but keeps it; releaseVodProxy is still needed to release and clear
            // it.
            mTransVodProxy.stop(true);
        }
    }

    /**
     * Clears the proxy under the lock, then deinitializes the network manager, so a later
     * newVodProxy rebuilds both.
     */
    public void releaseVodProxy() {
        synchronized (this) {
            if (mTransVodProxy != null) {
                mTransVodProxy.release();
                mTransVodProxy = null;
            }
        }
        if (mVodNetMgr != null) {
            mVodNetMgr.deInit();
            mVodNetMgr = null;
        }
    }

    public void notifyNetChange(int state) {
        // Holding the lock keeps releaseVodProxy from clearing the proxy mid-call; with no proxy,
        // the state change is dropped.
        synchronized (this) {
            if (mTransVodProxy != null) {
                mTransVodProxy.networkChanged(state);
            }
        }
        return;
    }

}
