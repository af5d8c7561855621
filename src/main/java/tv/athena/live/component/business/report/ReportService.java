/*
 * Caches recently played remote audio per room and uses it to back user reports sent to the audit
 * service. init registers this object for audio engine events and enables audio data indication;
 * from then on, each played chunk is cached in AudioCacheService under the current room id and
 * sender uid. report chooses a path by content type. A report without audio goes straight to
 * sendReport; otherwise the reported user's last twenty seconds of audio are written to a file and
 * uploaded, and the resulting URL is attached. close unregisters the listener and drops the room's
 * cache.
 */
package tv.athena.live.component.business.report;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.yy.liveplatform.proto.nano.LpfAudit;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import tv.athena.live.api.report.ReportApi;
import tv.athena.live.base.arch.IComponentViewModel;
import tv.athena.live.base.manager.ComponentContext;
import tv.athena.live.basesdk.liveroom.LivePlatformSdk;
import tv.athena.live.basesdk.thunderblotwrapper.AbscThunderEventListener;
import tv.athena.live.basesdk.thunderblotwrapper.ThunderHandle;
import tv.athena.live.component.business.report.cache.AudioCacheService;
import tv.athena.live.component.business.report.repository.ReportRepository;
import tv.athena.live.utils.ALog;
import tv.athena.live.utils.UploadUtil;
import tv.athena.service.api.IMessageCallback;
import tv.athena.service.api.NanoMessageResult;
import tv.athena.service.api.ServiceFailResult;
import tv.athena.util.common.FileUtils;

public class ReportService extends AbscThunderEventListener implements IComponentViewModel {

    private static final String TAG = "ReportService";

    private final ComponentContext mComponentContext;
    private final ThunderHandle mThunderHandle;

    private final ReportRepository mRepository = new ReportRepository();

    /**
     * Folder under the external storage root where report audio is written before upload.
     */
    private static final String DIR_NAME = ".audioOutput";


    public ReportService(ComponentContext componentContext) {
        this.mComponentContext = componentContext;
        this.mThunderHandle = mComponentContext.getThunderHandle();
    }

    /**
     * Returns the current channel sid as a decimal string, or an empty string when the context or
     * its common view model is missing. onAudioPlayData treats the empty string as no room.
     */
    private String getRoomId() {
        if (mComponentContext != null && mComponentContext.getCommonViewModel() != null) {
            long sid = mComponentContext.getCommonViewModel().getSid();
            return "" + sid;
        }

        return "";
    }

    @Override
    public void init() {
        ALog.i(TAG, "init");
        // close unregisters this listener but does not turn audio data indication back off.
        mThunderHandle.registerThunderEventListener(this);
        mThunderHandle.enableAudioDataIndication(true);
    }

    @Override
    public void onJoinRoomSuccess(String channel, String uid, int elapsed) {
        ALog.i(TAG, "onJoinRoomSuccess");
        super.onJoinRoomSuccess(channel, uid, elapsed);
    }

    @Override
    public void onAudioPlayData(byte[] audioData, long sampleRate, long channels, String uid, long duration) {
        super.onAudioPlayData(audioData, sampleRate, channels, uid, duration);
        // Chunks that arrive while no room id is known are dropped. Otherwise the uid string must
        // parse as a long.
        if (TextUtils.isEmpty(getRoomId())) {
           ALog.i(TAG, "onAudioPlayData roomId is empty! ");
            return;
        }
        AudioCacheService.INSTANCE.cacheAudioData(getRoomId(), Long.parseLong(uid), audioData, duration);
    }

    /**
     * contentType 2 means a report with no audio; any other value tries to attach recent audio
     * first. Outcomes are reported through listener, which may be null.
     */
    public void report(Context context, final long uid, final int type, final int contentType, final ReportApi.OnReportListener listener, final String reason) {
        if (2 == contentType) {
            sendReport("", uid, type, contentType, listener, reason);
        } else {
            // The cutoff is now minus 20000 ms, so frames ending at or before that time are left
            // out. For example, at now = 100000, a frame ending at 80000 is skipped and one ending
            // at 80001 is kept.
            final byte[] audioData = AudioCacheService.INSTANCE.getCachedUserAudio(getRoomId(), uid,
                    System.currentTimeMillis() - 20 * 1000);
            if (null != audioData && audioData.length > 0) {
                // A missing storage permission or an I/O error gives an empty path. That ends the
                // report with error -1 and no server request.
                final String savePath = writeAudioToFile(audioData);
                if (TextUtils.isEmpty(savePath)) {
                    ALog.i(TAG, "failed to save audio file");
                    if (null != listener) {
                        listener.onFailed(-1, "failed to save audio file");
                    }
                    return;
                }

                // The temporary file is deleted on both upload success and failure. On success the
                // report is sent with the uploaded URL and the original contentType.
                UploadUtil.getInstance().upload(context, savePath, new UploadUtil.UploadCallBack() {
                    @Override
                    public void onSuccess(String url) {
                        ALog.i(TAG, "upload success url = " + url);
                        sendReport(url, uid, type, contentType, listener, reason);
                        FileUtils.deleteFile(savePath);
                    }

                    @Override
                    public void onFail() {
                        if (null != listener) {
                            listener.onFailed(-1, "failed to upload");
                        }

                        ALog.i(TAG, "upload failed url");
                        FileUtils.deleteFile(savePath);
                    }
                });
            } else {
                ALog.w(TAG, "audioData is empty");
                // With no cached audio, the report falls back to contentType 2, which also makes
                // sendReport pass reportAnchor as false.
                sendReport("", uid, type, 2, listener, reason);
            }
        }
    }

    /**
     * Returns the absolute path of a new file holding audioData. It returns null for empty data,
     * missing write permission, or a failed open or write.
     */
    private String writeAudioToFile(final byte[] audioData) {
        FileOutputStream fileOutputStream = null;
        if (null == audioData || audioData.length == 0) {
            return null;
        }

        if (!hasWriteExternalStoragePermission()) {
            // 没有权限
            return null;
        }

        String path = "";
        String dirName = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + DIR_NAME;
        // The result of creating the folder is not checked. If the folder is missing, opening the
        // stream below throws FileNotFoundException, which also returns null.
        FileUtils.createOrExistsDir(dirName);

        try {
            path = dirName + File.separator + "report_" + System.currentTimeMillis();
            fileOutputStream = new FileOutputStream(path);
            fileOutputStream.write(audioData);
            fileOutputStream.flush();
            return path;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Once the stream has been opened, it is closed on every path, including after a write
            // error.
            if (null != fileOutputStream) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private boolean hasWriteExternalStoragePermission() {
        int permissionGranted = ContextCompat.checkSelfPermission(LivePlatformSdk.getInstance().getApplication(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissionGranted == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Sends the audit report for the current room, reporting uid on behalf of the local user.
     * reportAnchor is true for every contentType except 2. The room id string is parsed as a long.
     */
    private void sendReport(String url, final long uid, final int type, final int contentType,
                            final ReportApi.OnReportListener listener, final String reason) {
        boolean reportAnchor = contentType != 2;
        mRepository.reportContent(Long.parseLong(getRoomId()), uid,
                mComponentContext.getCommonViewModel().getMyUid(), 8, contentType, url, type,
                reportAnchor, reason, new IMessageCallback<LpfAudit.AuditReportResp>() {
                    @Override
                    public void onMessageSuccess(NanoMessageResult<LpfAudit.AuditReportResp> data) {
                        // A response code of 0 passes the response data to onSuccess. Any other
                        // code goes to onFailed, with the server message when present. A null
                        // result or message leaves the code at -1.
                        int reasonCode = -1;
                        if (null != data && null != data.getMessage()) {
                            reasonCode = data.getMessage().code;
                        }
                        ALog.i(TAG, "senReport success reason code = " + reasonCode);
                        if (reasonCode != 0) {
                            if (null != listener) {
                                listener.onFailed(reasonCode,
                                        null != data && null != data.getMessage() ? data.getMessage().message : "");
                            }
                        } else if (null != listener) {
                            listener.onSuccess(null != data ? data.getMessage().data : "");
                        }
                    }

                    @Override
                    public void onMessageFail(ServiceFailResult failResult, Exception e) {
                        ALog.i(TAG, "senReport failed reason = " + (null != failResult ? failResult.toString() : ""));
                        if (null != listener) {

                            // Transport failures forward the fail result's code and description,
                            // or -1 and an empty string when there is no fail result.
                            listener.onFailed(null != failResult ? failResult.getResultCode() : -1,
                                    null != failResult ? failResult.getDescription() : "");
                        }
                    }

                    @NotNull
                    @Override
                    public LpfAudit.AuditReportResp get() {
                        return new LpfAudit.AuditReportResp();
                    }
                });
    }


    /**
     * Reads the current room's cached audio for uid, skipping frames that end at or before
     * curByteTimestamp.
     */
    private synchronized byte[] getCachedUserAudio(final long uid, final long curByteTimestamp) {
        return AudioCacheService.INSTANCE.getCachedUserAudio(getRoomId(), uid, curByteTimestamp);
    }

    @Override
    public void close() {
        ALog.i(TAG, "close");
        // The cache is cleared under the room id current at close time. That id must match the one
        // used while caching for those frames to be released.
        mThunderHandle.unRegisterRtcEventListener(this);
        AudioCacheService.INSTANCE.clearRoomCache(getRoomId());
    }
}
