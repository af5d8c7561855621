/*
 * Keeps one shared list of sticker effects and the state of their files, and publishes it to
 * observers through LiveData. A load fetches the list through the data loader, checks each entry's
 * zip and unpacked folder on an IO task, merges the results with the built-in empty sticker and
 * any extra stickers, then publishes the sorted list and restores a selection. Downloads run as an
 * RxJava chain that fetches or reuses the zip, unzips it and reports progress through
 * downloadLiveData. The chosen sticker, the last loader uid and the bound selector are shared
 * state that loading, downloading and selection all read and update.
 */
package com.dorvarex.velsanor.videobeauty.repository;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorvarex.velsanor.videobeauty.bean.BeautyFileComparator;
import com.dorvarex.velsanor.videobeauty.bean.BeautyFileWrapper;
import com.dorvarex.velsanor.videobeauty.common.BaseBeautySelector;
import com.dorvarex.velsanor.videobeauty.common.BeautyFile;
import com.dorvarex.velsanor.videobeauty.download.DownloadListenerAdapter;
import com.dorvarex.velsanor.videobeauty.download.DownloadManager;
import com.dorvarex.velsanor.videobeauty.download.DownloadRequest;
import com.dorvarex.velsanor.videobeauty.download.DownloadRequestBuilder;
import com.dorvarex.velsanor.videobeauty.utils.BeautyConfigManager;
import com.dorvarex.velsanor.videobeauty.utils.DirSnapshotHelper;
import com.dorvarex.velsanor.videobeauty.utils.EffectPathUtils;
import com.dorvarex.velsanor.videobeauty.utils.StickerConverter;
import com.dorvarex.velsanor.videobeauty.utils.VideoBeautyLog;
import com.dorvarex.velsanor.videobeauty.utils.ZipUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

import tv.athena.auth.api.AuthModelHolder;
import tv.athena.klog.api.KLog;
import tv.athena.util.taskexecutor.TaskChain;
import tv.athena.util.pref.PrefManager;
import tv.athena.util.hash.Md5Util;
import tv.athena.live.component.videoeffect.render.EffectRender;

/**
 * Process-wide holder of sticker state; every caller shares the one instance from getInstance, so
 * every list and the selection live as long as the process.
 */
public class StickerDataManager {

    private static StickerDataManager instance;
    /*
     * 通过API获取的贴纸列表，再执行本地检查
     * **/
    private final ArrayList<BeautyFileWrapper> stickers = new ArrayList<>();
    /*
     * 内部标记的特定的Ar临时特效
     * */
    private final List<BeautyFileWrapper> extraStickers = new ArrayList<>();

    /**
     * Static, but built in the constructor, so it exists once getInstance has run; its id of -1000
     * is what findStickerById and the comparator see for it.
     */
    private static BeautyFileWrapper emptySticker;

    /**
     * Holds the subscription of each download in progress; each chain removes its own entry when
     * it ends.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Its published value is the stickers list object itself, not a copy, so later changes to
     * stickers show through getValue.
     */
    private final MediatorLiveData<ArrayList<BeautyFileWrapper>> stickersLiveData = new MediatorLiveData<>();
    /**
     * Receives a sticker each time a download changes state (downloading, done or failed), and
     * null when the lists are cleared.
     */
    private final MutableLiveData<BeautyFileWrapper> downloadLiveData = new MutableLiveData<>();
    /*
     *  加载贴纸列表时的用户uid
     * */
    private long lastUid;
    /**
     * True from the start of loadStickers until the list has been checked or the load has failed;
     * refresh starts no second load while it is set.
     */
    private boolean loading;
    /**
     * The sticker most recently selected or started for download; a download that finishes is
     * applied only if its sticker is still this one.
     */
    private BeautyFileWrapper chosenSticker;


    /*
     * 贴纸数据加载器
     * */
    private final VideoEffectDataImpl dataLoader;

    /*
     * 宿主
     * */
    private LifecycleBoundValue<BaseBeautySelector> selector;

    /*
     * 特效引擎实例
     * */
    EffectRender effectRender = null;

    /**
     * 单例模式
     * */
    private StickerDataManager() {
        // Sets up the loader and the one placeholder sticker that heads every loaded list; the
        // placeholder is marked DONE so it counts as ready without a download.
        dataLoader = new VideoEffectDataImpl();

        emptySticker = new BeautyFileWrapper();
        emptySticker.id = -1000;
        emptySticker.name = "empty";
        emptySticker.fileState = BeautyFileWrapper.FileState.DONE;
        emptySticker.beautyFilePath = BeautyConfigManager.INSTANCE.getEmptyStickerPath();
    }

    /**
     * Lazily creates the single instance, checking again inside the class lock so two threads that
     * both saw null do not each build one.
     */
    public static StickerDataManager getInstance() {
        if (instance == null) {
            synchronized (StickerDataManager.class) {
                if (instance == null) {
                    instance = new StickerDataManager();
                }
            }
        }
        return instance;
    }

    public BeautyFileWrapper getEmptySticker(){
        return emptySticker;
    }

    /*
     * uid 变化或列表为空时重新加载
     * */

    public void refresh() {
        // A different signed-in uid makes the cached list stale, so everything is dropped first;
        // the empty list then forces a reload below.
        if (AuthModelHolder.getUid() != lastUid) {
            clearStickers();
        }
        // Reloads only when nothing has been published yet or the published list is empty, and
        // never while a load is already running.
        if ((stickersLiveData.getValue() == null || stickersLiveData.getValue().size() == 0) && !loading) {
            loadStickers();
        }
    }

    public void clearStickers() {
        // The published value is the stickers list, so this clear and the one below empty the same
        // object; no new value is set, so observers are not notified here.
        if (stickersLiveData.getValue() != null) {
            stickersLiveData.getValue().clear();
        }
        extraStickers.clear();
        stickers.clear();
        downloadLiveData.setValue(null);
        chosenSticker = null;
    }

    public MutableLiveData<BeautyFileWrapper> getDownloadLiveData() {
        return downloadLiveData;
    }

    /**
     * A sticker counts as usable for lookups and checks when it exists and has a non-empty name;
     * file readiness is judged separately by isValid.
     */
    public boolean isValidSticker(BeautyFileWrapper sticker) {
        return sticker != null && !TextUtils.isEmpty(sticker.name);
    }


    /**
     * Drops every extra sticker from the main list; stickers that were merged in by
     * publishStickers are matched with removeAll's equals comparison.
     */
    public void removeExtraStickers() {
        stickers.removeAll(extraStickers);
        extraStickers.clear();
    }

    /**
     * The new sticker is recorded as an extra, then its local files are checked in the background;
     * the check's completion republishes the list, which merges it in.
     */
    public void addExtraSticker(BeautyFileWrapper extras, boolean validate) {
        if (extras == null) {
            KLog.info("StickerDataManager", "addExtraStickers with null sticker, ignored.");
            return;
        }

        extraStickers.add(extras);
        checkLocalSticker(extras);
    }

    public MutableLiveData<ArrayList<BeautyFileWrapper>> getStickersLiveData() {
        return stickersLiveData;
    }

    //通过API获取贴纸列表
    private void loadStickers() {
        VideoBeautyLog.logDebug("StickerDataManager", "initStickerData");

        // The uid is recorded before loading so refresh can detect a later account change.
        lastUid = AuthModelHolder.getUid();
        loading = true;

        // Both lists are emptied and the placeholder is put at index 0, so even a failed or empty
        // load publishes a list with the empty sticker.
        extraStickers.clear();
        stickers.clear();
        stickers.add(0, emptySticker);
        // Selects the placeholder without storing it, so the saved last-sticker preference stays
        // as it was for restoreSelection to read.
        updateStickerUse(emptySticker, false);

        dataLoader.loadStickers(new IDataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                handleLoaded((List<BeautyFileWrapper>)data);
            }

            public void handleLoaded(List<BeautyFileWrapper> stickerList) {
                // An empty or null result ends the load right away and publishes only the
                // placeholder plus any extras; a non-empty result goes to the file check, which
                // clears loading itself.
                if (stickerList == null || stickerList.size() == 0) {
                    loading = false;
                    VideoBeautyLog.logDebug("StickerDataManager", "onDataLoaded is empty");
                    publishStickers();
                    return;
                }
                checkLocalStickers(stickerList);
            }

            @Override
            public void onDataNotAvailable(int error, @NotNull String msg) {
                // On error the list is still published, so observers get the placeholder and
                // extras instead of no value at all.
                VideoBeautyLog.logDebug("StickerDataManager", "onDataLoaded is error=" + msg);
                loading = false;
                publishStickers();
            }
        });
    }


    private void publishStickers() {
        // always to publish the local Ar fix effects after sort list each time
        for (BeautyFileWrapper beautyFile : extraStickers) {
            if (!stickers.contains(beautyFile)) {
                stickers.add(beautyFile);
                Collections.sort(stickers, new BeautyFileComparator());
            }
        }

        // Publishes the same list object each time; setValue, as in LiveData, must be called on
        // the main thread.
        stickersLiveData.setValue(stickers);
    }


    /**
     * 作用，检测本地与配置表的文件状态
     */
    private void checkLocalSticker(BeautyFileWrapper beautyFile) {
        // Runs the file check on the IO dispatcher of TaskChain, then republishes and restores the
        // selection once it ends.
        VideoBeautyLog.logDebug("StickerDataManager", "checkLocalArStickerFiles");
        new TaskChain<Unit>((CoroutineScope scope) -> checkLocalStickerState(beautyFile, scope))
                .on(TaskChain.IO)
                .then(unit -> onLocalCheckDone(unit))
                .execute();
    }


    private Unit checkLocalStickerState(BeautyFileWrapper beautyFile, CoroutineScope unit) {
        // Stickers without a name are left as they are, since their file paths are built from the
        // name.
        if (!isValidSticker(beautyFile)) {
            return null;
        }

        try {
            String stickerPackPath = EffectPathUtils.getStickerPath(beautyFile.name);
            String zipFilePath = EffectPathUtils.getStickerZipPath(beautyFile.name);

            File zipFile = new File(zipFilePath);
            // Unlike the list check, only the existence of the zip is tested here, not its MD5;
            // the unpacked folder must still match its snapshot to count as DONE.
            if (!zipFile.exists()) {
                beautyFile.fileState = BeautyFileWrapper.FileState.NONE;
                VideoBeautyLog.logDebug("StickerDataManager", "** Invalid zip-> " + beautyFile.name);
            } else {
                if (DirSnapshotHelper.checkSnapshot(stickerPackPath)) {
                    beautyFile.fileState = BeautyFileWrapper.FileState.DONE;

                    beautyFile.beautyFilePath = stickerPackPath;
                    VideoBeautyLog.logDebug("StickerDataManager", "** exist pack-> " + stickerPackPath);
                } else {
                    beautyFile.fileState = BeautyFileWrapper.FileState.NONE;
                    VideoBeautyLog.logDebug("StickerDataManager", "** Invalid pack-> " + beautyFile.name);
                }
            }
        } catch (Exception e) {
            // Any error during the check, from paths or snapshot, marks the sticker NONE so it
            // will be downloaded again when chosen.
            beautyFile.fileState = BeautyFileWrapper.FileState.NONE;
        }

        return null;
    }

    private Unit onLocalCheckDone(Unit unit) {
        publishStickers();
        restoreSelection();
        return null;
    }



    private void checkLocalStickers(List<BeautyFileWrapper> stickers) {
        VideoBeautyLog.logDebug("StickerDataManager", "checkLocalArStickerFiles");
        // Same pattern as checkLocalSticker but over the whole fetched list; the list only joins
        // this.stickers after every entry has been checked.
        new TaskChain<Unit>((CoroutineScope scope) -> checkStickerFiles(stickers, scope))
                .on(TaskChain.IO)
                .then(unit -> onStickerFilesChecked(stickers, unit))
                .execute();
    }


    private Unit checkStickerFiles(List stickers, CoroutineScope unit) {
        for (Object obj : stickers) {
            BeautyFileWrapper beautyFile = (BeautyFileWrapper)obj;
            if (!isValidSticker(beautyFile)) {
                continue;
            }

            try {
                String stickerPackPath = EffectPathUtils.getStickerPath(beautyFile.name);
                String zipFilePath = EffectPathUtils.getStickerZipPath(beautyFile.name);

                File zipFile = new File(zipFilePath);
                // A zip counts only if it exists and its MD5 equals the sticker's md5, ignoring
                // case; a stale or partly written zip therefore marks the sticker NONE.
                if (!zipFile.exists() || !Md5Util.md5(zipFile).equalsIgnoreCase(beautyFile.md5)) {
                    beautyFile.fileState = BeautyFileWrapper.FileState.NONE;
                    VideoBeautyLog.logDebug("StickerDataManager", "** Invalid zip-> " + beautyFile.name);
                } else {
                    // A good zip is still not enough: the unpacked folder must match the snapshot
                    // written after unzipping, otherwise the sticker needs a new unzip.
                    if (DirSnapshotHelper.checkSnapshot(stickerPackPath)) {
                        beautyFile.fileState = BeautyFileWrapper.FileState.DONE;

                        beautyFile.beautyFilePath = stickerPackPath;
                        VideoBeautyLog.logDebug("StickerDataManager", "** exist pack-> " + stickerPackPath);
                    } else {
                        beautyFile.fileState = BeautyFileWrapper.FileState.NONE;
                        VideoBeautyLog.logDebug("StickerDataManager", "** Invalid pack-> " + beautyFile.name);
                    }
                }
            } catch (Exception e) {
                beautyFile.fileState = BeautyFileWrapper.FileState.NONE;
            }
        }

        return null;
    }

    private Unit onStickerFilesChecked(List stickers, Unit unit) {
        // The checked entries are appended after the placeholder added by loadStickers, then
        // everything is sorted before extras are merged and published.
        this.stickers.addAll(stickers);

        Collections.sort(this.stickers, new BeautyFileComparator());
        publishStickers();
        restoreSelection();
        // Cleared only after publishing and restoring, so a refresh during those steps does not
        // start a second load.
        loading = false;

        return null;
    }

     /**
     * 恢复上次选择或默认的贴纸，必要时下载对应的资源对象
     * */
    private void restoreSelection() {
        // With no bound selector nothing is restored; the list is still published.
        if (selector == null || selector.getCallback() == null)
            return;

        boolean needRecoverLast = selector.getCallback().recoverLastEnable();

        // 是否需要默认恢复最后一次选择的贴纸
        if (!needRecoverLast)
            return;

        BeautyFileWrapper preloadSticker = null;
        // try recover last selected sticker if decided
        if (needRecoverLast) {
            // readLastSticker returns only a sticker whose files are DONE, so a remembered but
            // missing sticker falls through to the default lookup.
            preloadSticker = readLastSticker();
        }
        VideoBeautyLog.logDebug("StickerDataManager", "recoverLastSticker: " + preloadSticker);

        //如果没有可恢复的贴纸，则查找默认贴纸
        if (!isValidSticker(preloadSticker)) {
            // The selector chooses a default from the converted list; its choice is matched back
            // to a wrapper by id, and nothing is chosen if no id matches.
            List<BeautyFile> beautyFileList = StickerConverter.INSTANCE.convertList(stickers);

            BeautyFile findSticker = selector.getCallback().findDefault(beautyFileList);
            if (findSticker != null) {
                preloadSticker = findStickerById(findSticker.getId());
            }

            VideoBeautyLog.logDebug("StickerDataManager", "findDefaultSticker: " + preloadSticker);
        }

        // apply it if ready, download it otherwise.
        if (isValidSticker(preloadSticker)) {
            // A ready sticker is applied and stored as the last choice; one that is not ready is
            // downloaded, and applied when the download finishes if it is still the chosen
            // sticker.
            if (preloadSticker.isValid()) {
                VideoBeautyLog.logDebug("StickerDataManager", "Preload sticker has exist-> " + preloadSticker.name);
                updateStickerUse(preloadSticker, true);
            } else {
                VideoBeautyLog.logDebug("StickerDataManager", "Preload sticker start download-> " + preloadSticker.name);
                download(preloadSticker);
            }
        } else {
            VideoBeautyLog.logDebug("StickerDataManager", "Not found preload sticker!!!");
        }
    }

    /**
     * Downloads the first sticker whose name matches; no match does nothing.
     */
    public void downloadByName(String name) {
        BeautyFileWrapper found = null;
        for (int i = 0; i < stickers.size(); i++) {
            if (name.equals(stickers.get(i).name)) {
                found = stickers.get(i);
                break;
            }
        }

        if (found != null) {
            download(found);
        }
    }

    /**
     * 下载对应的资源对象
     * */

    public void download(BeautyFileWrapper sticker) {
        // For missing input the sticker, possibly null, is still sent to downloadLiveData so an
        // observer waiting on it gets an answer.
        if (sticker == null || TextUtils.isEmpty(sticker.url)) {
            VideoBeautyLog.logDebug("StickerDataManager", "downloadArSticker, but null params");
            downloadLiveData.setValue(sticker);
            return;
        }


        // Marked downloading and published before the work starts, so the UI can show progress at
        // once; recording it as chosen lets the completion apply it.
        sticker.fileState = BeautyFileWrapper.FileState.DOWNLAODING;
        downloadLiveData.setValue(sticker);
        chosenSticker = sticker;

        startDownload(sticker);
    }


    public void startDownload(BeautyFileWrapper sticker) {
        if (sticker == null || TextUtils.isEmpty(sticker.url)) {
            VideoBeautyLog.logDebug("StickerDataManager", "downloadFilterZipFile,  bud null params");
            return;
        }

        // The array lets doFinally reach the Disposable that subscribe returns, which does not yet
        // exist when the lambda is written; deleting it removes the entry without disposing it, so
        // finished downloads do not pile up in the composite.
        final Disposable[] holder = new Disposable[1];
        Disposable disposable = Observable.just(sticker)
                .subscribeOn(Schedulers.io())
                .flatMap(arSticker -> {
                    VideoBeautyLog.logDebug("StickerDataManager", "** check local zip file");
                    // 如果zip包不存在
                    File zipFile = new File(EffectPathUtils.getStickerZipPath(sticker.name));
                    // A zip that is present with a matching MD5 skips the network: it is marked
                    // DOWNLODED and goes straight to the unzip step below.
                    if (!zipFile.exists() || !Md5Util.md5(zipFile).equalsIgnoreCase(arSticker.md5)) {
                        VideoBeautyLog.logDebug("StickerDataManager", "** zip file not exit or md5 not match");
                        arSticker.fileState = BeautyFileWrapper.FileState.DOWNLAODING;
                        return createDownloadObservable(arSticker);
                    }

                    VideoBeautyLog.logDebug("StickerDataManager", "** zip file exit \uff0cunzip");
                    arSticker.fileState = BeautyFileWrapper.FileState.DOWNLODED;

                    return Observable.just(arSticker);
                })
                .map(arSticker -> {
                    // Only DOWNLODED reaches unzip; a FAIL from the download listener lands in the
                    // else branch and ends as NONE, so a failed download is ready to be tried
                    // again.
                    if (arSticker.fileState == BeautyFileWrapper.FileState.DOWNLODED) {
                        VideoBeautyLog.logDebug("StickerDataManager", "** unzip start: " + arSticker.name);
                        unzipSticker(arSticker);
                    } else {
                        VideoBeautyLog.logDebug("StickerDataManager", "** download failed: " + arSticker.name);
                        arSticker.fileState = BeautyFileWrapper.FileState.NONE;
                    }
                    return arSticker;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (holder[0] != null) {
                        disposables.delete(holder[0]);
                    }
                })
                .subscribe(arSticker -> {
                    VideoBeautyLog.logDebug("StickerDataManager", "** Process end: " + arSticker.name + " ->" + arSticker.fileState);
                    downloadLiveData.setValue(arSticker);

                    // 需要情况下保存当前ArSticker为下次恢复使用
                    if (arSticker != null && arSticker.isValid() && arSticker == chosenSticker) {
                        updateStickerUse(arSticker, true);
                    }
                }, throwable -> {
                    VideoBeautyLog.logDebug("StickerDataManager", "**** Process error\n" + Log.getStackTraceString(throwable));
                    // Errors from MD5, download or unzip reset the sticker so it can be downloaded
                    // again; postValue hands the value to the main thread.
                    sticker.fileState = BeautyFileWrapper.FileState.NONE;
                    downloadLiveData.postValue(sticker);
                });

        holder[0] = disposable;
        disposables.add(disposable);
    }

    private Observable<BeautyFileWrapper> createDownloadObservable(BeautyFileWrapper sticker) {
        VideoBeautyLog.logDebug("StickerDataManager", "start download-> " + sticker.url);
        // Wraps the callback-based download in an Observable that emits the sticker once and
        // completes, on success or on failure alike.
        return Observable.create(emitter -> downloadFile(sticker, emitter));
    }

    private void downloadFile(BeautyFileWrapper sticker, ObservableEmitter emitter) throws Exception {

        // The zip is written to the directory and file name that the MD5 check and unzipSticker
        // read, so a finished download is found there next time.
        DownloadRequest downloadRequest = DownloadRequestBuilder.Companion
                .fromUrl(sticker.url)
                .setDir(EffectPathUtils.getStickerZipDir())
                .setFileName(EffectPathUtils.getStickerZipName(sticker.name))
                .setListener(new DownloadListenerAdapter() {
                    @Override
                    public void onCompleted(@NotNull DownloadRequest request) {
                        sticker.fileState = BeautyFileWrapper.FileState.DOWNLODED;
                        emitter.onNext(sticker);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(@NotNull DownloadRequest request, String msg) {
                        VideoBeautyLog.logError("StickerDataManager", "Download failed: " + sticker.name + " msg=" + msg);
                        // Failure is emitted as a normal item with FAIL, not as an error, so the
                        // chain's map step turns it into NONE instead of reaching the error
                        // handler.
                        sticker.fileState = BeautyFileWrapper.FileState.FAIL;
                        emitter.onNext(sticker);
                        emitter.onComplete();
                    }
                }).build();
        DownloadManager.Companion.getInstance().enqueue(downloadRequest);
    }


    /**
     * 解压zip包
     */
    private void unzipSticker(BeautyFileWrapper sticker) {
        String srcFile = EffectPathUtils.getStickerZipPath(sticker.name);
        String dstFolder = EffectPathUtils.getStickerPath(sticker.name);

        File dstFolderFile = new File(dstFolder);
        // The destination folder is created first so the unzip has somewhere to write.
        if (!dstFolderFile.exists()) {
            dstFolderFile.mkdirs();
        }

        // unzip failed
        if (ZipUtils.unzip(srcFile, dstFolder) < 1) {
            VideoBeautyLog.logDebug("StickerDataManager", "** unzipFile error:" + sticker.name);
            sticker.fileState = BeautyFileWrapper.FileState.FAIL;
        } else {
            VideoBeautyLog.logDebug("StickerDataManager", "** unzipFile success:" + sticker.name + " ->" + dstFolder);
            sticker.fileState = BeautyFileWrapper.FileState.DONE;

            sticker.beautyFilePath = dstFolder;
            // The snapshot taken now is what checkSnapshot compares against on later loads to
            // decide the pack is intact and DONE.
            DirSnapshotHelper.createSnapshot(dstFolder);
        }
    }


    /**
     * 通过名称匹配上一个用户选择的贴纸
     */
    private BeautyFileWrapper readLastSticker() {
        long uid = AuthModelHolder.getUid();
        // The key is the uid followed by a fixed suffix, so each account keeps its own choice: uid
        // 42 reads "42pref_last_sticker".
        String lastStickerName = PrefManager.getInstance().getString(uid + "pref_last_sticker", "");

        if (!TextUtils.isEmpty(lastStickerName)) {
            for (BeautyFileWrapper beautyFile : stickers) {
                if (lastStickerName.equals(beautyFile.name)) {
                    // The first sticker with that name is returned only if its files are DONE;
                    // otherwise the search stops and null is returned.
                    if (beautyFile.fileState == BeautyFileWrapper.FileState.DONE) {
                        return beautyFile;
                    }
                    break;
                }
            }
        }

        return null;
    }

    /*
     * 最后应用的贴纸
     * */
    public void updateStickerUse(BeautyFileWrapper sticker, boolean storeWithLocal) {
        VideoBeautyLog.logDebug("StickerDataManager", "updateArStickerUse->" + sticker + " withUid=" + AuthModelHolder.getUid() + " save2Local=" + storeWithLocal);
        // 保存最后一次贴纸的选择
        chosenSticker = sticker;

        // convert action
        BeautyFile beautyFile = StickerConverter.INSTANCE.convert(sticker);

        if (selector != null && selector.getCallback() != null) {
            VideoBeautyLog.logDebug("StickerDataManager", "Notify.onSelected: " + beautyFile);
            selector.getCallback().onSelected(beautyFile);
        }

        lastUid = AuthModelHolder.getUid();

        // With storeWithLocal false nothing is written, as for the placeholder set during loading;
        // with true a ready sticker's name is saved only while a selector is bound, and a sticker
        // that is not ready clears the saved name.
        if (storeWithLocal) {
            if (sticker.isValid()) {
                // store the selected sticker if a selector is bound
                if (selector != null && selector.getCallback() != null && storeWithLocal) {
                    PrefManager.getInstance().putString(lastUid + "pref_last_sticker", sticker.name);
                }
            } else {
                // clear the stored sticker
                PrefManager.getInstance().putString(lastUid + "pref_last_sticker", "");
            }
        }
    }

    public void setChosenSticker(BeautyFileWrapper sticker) {
        chosenSticker = sticker;
    }

    public BeautyFileWrapper getChosenSticker() {
        return chosenSticker;
    }

    /**
     * Picks the first sticker with the given name as chosen; an empty name or no match leaves
     * chosenSticker as it was.
     */
    private void restoreChosenSticker(String lastShowStickerName) {
        if (lastShowStickerName.isEmpty()) {
            return;
        }

        // pick the sticker with the given name
        for (int i = 0; i < stickers.size(); i++) {
            if (lastShowStickerName.equals(stickers.get(i).name)) {
                chosenSticker = stickers.get(i);
                break;
            }
        }

    }

    public void bindSelector(LifecycleBoundValue<BaseBeautySelector> callback) {
        VideoBeautyLog.logDebug("StickerDataManager", "bindBeautySelector");

        // check sticker list, make sure available while re-enter this view.
        refresh();

        selector = callback;

        if (selector != null && selector.getCallback() != null) {
            restoreChosenSticker(selector.getCallback().getLastShowStickerName());

            // Tells the new selector about the current choice, whether it came from the name
            // lookup above or was left over from before.
            if (isValidSticker(chosenSticker)) {
                VideoBeautyLog.logDebug("StickerDataManager", "Notify.onSelected: " + chosenSticker.name);
                selector.getCallback().onSelected(StickerConverter.INSTANCE.convert(chosenSticker));
            }
        }

    }

    public void unbindSelector() {
        VideoBeautyLog.logDebug("StickerDataManager", "unBindBeautySelector");
        // After this no selection callbacks fire and no last-sticker name is saved until another
        // selector is bound.
        selector = null;
    }


    /**
     * Linear search returning the first match or null; the placeholder can be found by its id of
     * -1000.
     */
    private BeautyFileWrapper findStickerById(int id) {
        for (BeautyFileWrapper sticker : stickers) {
            if (sticker.id == id) {
                return sticker;
            }
        }

        return null;
    }




    /**
     * Logs the choice being replaced, then applies the placeholder and asks for it to be stored
     * like any other selection.
     */
    public void chooseEmptySticker() {
        KLog.info("StickerDataManager", String.format("empty chosen mChosenSticker: id=%s, name=%s"
                , chosenSticker == null ? "null" : String.valueOf(chosenSticker.id)
                , chosenSticker == null ? "null" : String.valueOf(chosenSticker.name)));
        updateStickerUse(emptySticker, true);
    }




}
