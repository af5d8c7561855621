/*
 * Sets up the face detection wrapper that watches captured frames. It loads the face models either
 * from a path list in VideoEffectConfig or from a zip in the app assets. The assets route copies
 * and unzips the zip into a versioned cache directory on an IO task, then initializes detection on
 * the main thread once exactly seven .vnmodel files are found. start() and stop() register and
 * unregister the wrapper as the engine's frame observer. destroy() also releases the wrapper,
 * after which start() only logs and the observe methods do nothing. The wrapper also serves as the
 * FaceDetectionProducer that FaceBeautyConsumer hands to its filter.
 */
package tv.athena.live.component.videoeffect.thunderbolt;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import java.io.File;

import tv.athena.live.basesdk.thunderblotwrapper.ThunderHandleManager;
import tv.athena.live.component.videoeffect.render.FaceDetectionResult;
import tv.athena.live.component.videoeffect.render.VideoEffectConfig;
import tv.athena.live.component.videoeffect.thunderbolt.beauty.AssetsFileHelper;
import tv.athena.live.component.videoeffect.thunderbolt.beauty.FileSnapshotHelper;
import tv.athena.live.component.videoeffect.thunderbolt.face.FaceDetectionProducer;
import tv.athena.live.component.videoeffect.thunderbolt.face.VenusMobileFaceDetectionWrapper;
import tv.athena.live.component.videoeffect.thunderbolt.util.LogWrapper;
import tv.athena.live.component.videoeffect.thunderbolt.util.UnzipFileUtil;
import tv.athena.util.RuntimeInfo;
import tv.athena.util.taskexecutor.CoroutinesTask;

public class FaceDetectionConsumer {

    protected static final String TAG = "FaceDetectionConsumer";
    private VenusMobileFaceDetectionWrapper mFaceDetection;
    private Context mContext;
    private VideoEffectConfig mVideoEffectConfig;

    public FaceDetectionConsumer(Context context, VideoEffectConfig videoEffectConfig) {
        // The application context is stored, so a passed Activity is not the context the wrapper
        // receives.
        mContext = context.getApplicationContext();
        mVideoEffectConfig = videoEffectConfig;
        mFaceDetection = new VenusMobileFaceDetectionWrapper(mContext);
        // A given model array takes priority. With no array and an empty assets path, the wrapper
        // is created but init() is never called.
        if (videoEffectConfig.getFaceModeArray() != null) {
            initFaceModelFromGiving(videoEffectConfig);
        } else {
            if (!TextUtils.isEmpty(mVideoEffectConfig.getFaceModelInitFromAssetsPath())) {
                initFaceModelFromAssetsIfNeed(videoEffectConfig);
            }
        }
    }

    /**
     * Runs on the caller's thread. It logs each path, then sets the model paths and the open-mouth
     * value before calling init().
     */
    private void initFaceModelFromGiving(VideoEffectConfig videoEffectConfig) {
        String[] faceModeArray = videoEffectConfig.getFaceModeArray();
        int i = 0;
        int length = faceModeArray.length;
        while (i < length) {
            String path = faceModeArray[i];
            LogWrapper.i(TAG, "->" + path);
            i++;
        }
        final float openMouthValue = videoEffectConfig.getOpenMouthValue();
        mFaceDetection.setFaceModelPathOption(faceModeArray);
        LogWrapper.i(TAG, "setFaceModelSize: " + faceModeArray.length + "setOpenMouthValue:" + openMouthValue + ", FaceDetection.init()");
        mFaceDetection.setOpenMouthValue(openMouthValue);
        mFaceDetection.init();
    }

    private void initFaceModelFromAssetsIfNeed(VideoEffectConfig videoEffectConfig) {
        // With the default version v1.1, this is the app cache directory plus /venusFaceData_v1.1.
        // The cache directory comes from RuntimeInfo.appContext, not mContext.
        final String faceModeDataPath = RuntimeInfo.appContext.getCacheDir().getPath() + "/venusFaceData_" + mVideoEffectConfig.getFaceModelInitVersion();
        // 在后台复制并解压模型文件，完成后初始化人脸检测
        new CoroutinesTask<>(scope -> {
            // When checkSnapshot reports true, copying and unzipping are skipped and the existing
            // directory is scanned for models.
            boolean isExist = FileSnapshotHelper.checkSnapshot(faceModeDataPath);
            if (isExist) {
                LogWrapper.i(TAG, "faceModeData {" + faceModeDataPath + "} is exist, ignore copy");
            } else {
                try {
                    // The directory is wiped first, so leftover files from an earlier copy do not
                    // mix with the new ones.
                    deleteAllFiles(new File(faceModeDataPath));
                    final String originFilePath = mVideoEffectConfig.getFaceModelInitFromAssetsPath();
                    AssetsFileHelper.copyFilesFromAssets(mContext, originFilePath, faceModeDataPath);
                    // The zip is looked up by its last path segment. facemodel/facemodel.zip gives
                    // the cache directory plus /facemodel.zip. A path with no slash gives
                    // lastIndexOf of -1, so the whole name is kept.
                    String anEzip = faceModeDataPath + "/" + originFilePath.substring(originFilePath.lastIndexOf("/") + 1);
                    boolean isExistZip = new File(anEzip).exists();
                    if (!isExistZip) {
                        LogWrapper.e(TAG, "FaceMode zip not exist: " + anEzip);
                        return null;
                    }
                    boolean result = UnzipFileUtil.unZip(anEzip, faceModeDataPath);
                    if (!result) {
                        LogWrapper.e(TAG, "FaceMode unzip failed: " + anEzip);
                        return null;
                    }
                    LogWrapper.i(TAG, "faceModeData copy end\n" + FileSnapshotHelper.createFileSnapshot(faceModeDataPath));
                } catch (Exception e) {
                    LogWrapper.i(TAG, "faceModeData copy error\n" + Log.getStackTraceString(e));
                    return null;
                }
            }
            // Only files ending in .vnmodel are listed. listFiles returns null when the path is
            // not a readable directory, and that null reaches the main-thread step below.
            return new File(faceModeDataPath).listFiles((File dir, String name) -> name != null && name.endsWith(".vnmodel"));
        }).taskIn(CoroutinesTask.IO).resultIn(CoroutinesTask.MAIN).onResult(files -> {
            // mFaceDetection is checked because destroy() may have run while the IO work was in
            // progress.
            if (mFaceDetection == null || files == null || files.length <= 0) {
                LogWrapper.i(TAG, "Face model copy failed, Ignore initVenus");
                return null;
            }
            // Exactly seven files are required, because the paths below are the fixed names model0
            // to model6.
            if (files.length != 7) {
                LogWrapper.i(TAG, "Face model count < 7, Ignore initVenus");
                return null;
            }

            String model0 = faceModeDataPath + "/model0.vnmodel";
            String model1 = faceModeDataPath + "/model1.vnmodel";
            String model2 = faceModeDataPath + "/model2.vnmodel";
            String model3 = faceModeDataPath + "/model3.vnmodel";
            String model4 = faceModeDataPath + "/model4.vnmodel";
            String model5 = faceModeDataPath + "/model5.vnmodel";
            String model6 = faceModeDataPath + "/model6.vnmodel";
            String[] faceModelArray = new String[]{model0, model1, model2, model3, model4, model5, model6};
            for (String path : faceModelArray) {
                LogWrapper.i(TAG, "->" + path);
            }
            float openMouthValue = videoEffectConfig.getOpenMouthValue();
            mFaceDetection.setFaceModelPathOption(faceModelArray);
            LogWrapper.i(TAG, "setFaceModelSize: " + faceModelArray.length + "setOpenMouthValue:" + openMouthValue + ", FaceDetection.init()");
            mFaceDetection.setOpenMouthValue(openMouthValue);
            mFaceDetection.init();
            return null;
        }).runDelay(1000L);
    }

    /**
     * Keeps only the digits and parses them. model12.vnmodel gives 12. A name with no digits
     * leaves an empty string and returns 0, and so does a digit run too long for an int.
     */
    private static int extractNumber(final String str) {
        int count = 0;
        try {
            String i = str.replaceAll("[^\\d]", "");
            count = Integer.parseInt(i);
        } catch (Exception e) {
        }
        return count;
    }

    /**
     * 删除所有文件
     *
     * @param delFile 要删除的文件或目录
     */
    private static void deleteAllFiles(File delFile) {
        // Null or missing input returns quietly, so this can be called on a cache directory that
        // was never created.
        if (delFile == null) {
            return;
        }
        if (!delFile.exists()) {
            return;
        }
        // Children are removed first because File.delete() fails on a non-empty directory. For a
        // plain file, listFiles() returns null, so the file is deleted directly at the end.
        File[] fileList = delFile.listFiles();
        if (fileList != null) {
            for (File file : fileList) {
                if (file.isDirectory()) {
                    deleteAllFiles(file);
                } else {
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        }
        delFile.delete();
    }

    public void start() {
        if (mFaceDetection != null) {
            // start() does not wait for the asynchronous model load, so frames may reach the
            // wrapper before init() has run.
            ThunderHandleManager.INSTANCE.getMYYLiveRtcEngine().registerVideoCaptureFrameObserver(mFaceDetection);
            LogWrapper.i(TAG, "*** FaceDetection.start() ***");
        } else {
            LogWrapper.w(TAG, "Ignore start, mFaceDetection is released");
        }
    }

    public void stop() {
        if (mFaceDetection != null) {
            // Registering null detaches the wrapper from the engine.
            ThunderHandleManager.INSTANCE.getMYYLiveRtcEngine().registerVideoCaptureFrameObserver(null);
            LogWrapper.i(TAG, "*** FaceDetection.stop() ***");
        }
    }

    /**
     * stop() runs before deInit() so the engine stops sending frames to a released wrapper.
     * Setting the field to null turns start(), the observe methods and a pending model load into
     * no-ops.
     */
    public void destroy() {
        if (mFaceDetection != null) {
            LogWrapper.i(TAG, "FaceDetection release");
            stop();
            mFaceDetection.deInit();
            mFaceDetection = null;
        }
    }

    /**
     * Returns null after destroy().
     */
    public FaceDetectionProducer getFaceDetectionProducer() {
        return mFaceDetection;
    }

    public void observeFaceFrameData(Observer<FaceDetectionResult> observer) {
        if (mFaceDetection != null) {
            mFaceDetection.observeFaceFrameData(observer);
        }
    }

    public void removeObserveFaceFrameData(Observer<FaceDetectionResult> observer) {
        if (mFaceDetection != null) {
            mFaceDetection.removeObserveFaceFrameData(observer);
        }
    }
}
