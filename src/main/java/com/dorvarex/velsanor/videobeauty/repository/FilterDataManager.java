/*
 * Keeps the list of video filters, finds which ones are already unpacked on disk, downloads and
 * unzips missing ones, and tracks the chosen one. A lazily created singleton starts a load through
 * VideoEffectDataImpl when it is constructed. It puts a no-filter entry with id 0 first, scans
 * local folders in a coroutine, sorts by id, restores the filter saved in preferences, and
 * publishes the list through LiveData. downloadFilter runs an RxJava chain on the io scheduler:
 * reuse a local zip whose MD5 matches or download a new one, unzip it, then on the main thread
 * publish the result and select the filter if it is still currentFilter.
 */
package com.dorvarex.velsanor.videobeauty.repository;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorvarex.velsanor.videobeauty.bean.BeautyFileComparator;
import com.dorvarex.velsanor.videobeauty.bean.BeautyFileWrapper;
import com.dorvarex.velsanor.videobeauty.bean.BeautyFileWrapper.FileState;
import com.dorvarex.velsanor.videobeauty.bean.filter.LutConfig;
import com.dorvarex.velsanor.videobeauty.common.BeautyFile;
import com.dorvarex.velsanor.videobeauty.download.DownloadListenerAdapter;
import com.dorvarex.velsanor.videobeauty.download.DownloadManager;
import com.dorvarex.velsanor.videobeauty.download.DownloadRequest;
import com.dorvarex.velsanor.videobeauty.download.DownloadRequestBuilder;
import com.dorvarex.velsanor.videobeauty.utils.DirSnapshotHelper;
import com.dorvarex.velsanor.videobeauty.utils.EffectPathUtils;
import com.dorvarex.velsanor.videobeauty.utils.VideoBeautyLog;
import com.dorvarex.velsanor.videobeauty.utils.ZipUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

import tv.athena.util.file.Md5Utils;
import tv.athena.util.pref.PrefManager;
import tv.athena.util.taskexecutor.CoroutineTask;

import static com.dorvarex.velsanor.videobeauty.bean.BeautyFileWrapper.FileState.DONE;
import static com.dorvarex.velsanor.videobeauty.bean.BeautyFileWrapper.FileState.DOWNLAODING;
import static com.dorvarex.velsanor.videobeauty.bean.BeautyFileWrapper.FileState.DOWNLODED;
import static com.dorvarex.velsanor.videobeauty.bean.BeautyFileWrapper.FileState.FAIL;

/**
 * 滤镜管理
 */
public class FilterDataManager {

    private static final String TAG = "FilterDataManager";
    /**
     * Preference key holding the name of the last used installed filter; an empty string means
     * none is saved.
     */
    private static final String PREF_LAST_FILTER_NAME = "pref_last_filter";

    private static FilterDataManager instance;
    private VideoEffectDataImpl dataSource;
    /**
     * True from the start of initFilterData until the list is published, so ensureFilterData
     * cannot start a second load in between.
     */
    private boolean loading;
    /**
     * Receives a BeautyFile on every updateFilterUse call; id 0 named "Empty" stands for no
     * selection.
     */
    private MutableLiveData<BeautyFile> selectedFilter = new MutableLiveData<>();
    /**
     * Backing list: the no-filter entry plus the loaded filters, sorted by id. The same instance
     * is published each time.
     */
    private ArrayList<BeautyFileWrapper> filterList = new ArrayList<>();
    /**
     * A null or empty value means no load has finished yet, which is what ensureFilterData checks.
     */
    private MediatorLiveData<ArrayList<BeautyFileWrapper>> filterListLiveData = new MediatorLiveData<>();
    /**
     * Receives the wrapper when a download starts, ends or fails, and also on a rejected request.
     */
    private MutableLiveData<BeautyFileWrapper> downloadLiveData = new MutableLiveData<>();
    /**
     * The filter most recently selected or requested for download; a finished download is applied
     * only if it is still this exact object.
     */
    private BeautyFileWrapper currentFilter;
    /**
     * Holds running download chains; each one removes itself in doFinally.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private FilterDataManager() {
        this.dataSource = new VideoEffectDataImpl();
        ensureFilterData();
    }

    /**
     * Uses double-checked lazy creation; the first call also starts loading the filter list
     * through the constructor.
     */
    public static FilterDataManager getInstance() {
        if (instance == null) {
            synchronized (FilterDataManager.class) {
                if (instance == null) {
                    instance = new FilterDataManager();
                }
            }
        }
        return instance;
    }

    public void ensureFilterData() {
        // A failed or empty load still publishes a one-item list, so after that this never
        // reloads.
        if ((filterListLiveData.getValue() == null || filterListLiveData.getValue().size() == 0) && !loading) {
            initFilterData();
        }
    }

    /**
     * Checks only for non-null and a name; file state is not considered here, but
     * findLastUsedFilter only returns DONE entries.
     */
    public boolean isValidFilter(BeautyFileWrapper wrapper) {
        return wrapper != null
                && wrapper.name != null;
    }


    /**
     * 1.get list of filter data
     * 2.check list if all files exits in storage
     * 3.update UI
     */
    private void initFilterData() {
        VideoBeautyLog.logDebug(TAG, "initFilterData");
        loading = true;
        //get filters
        // 创建一个空的选项，用于取消滤镜的使用
        final BeautyFileWrapper none = new BeautyFileWrapper();
        // The placeholder needs no files, so it is marked DONE, and id 0 sorts it ahead of any
        // positive ids.
        none.id = 0;
        none.name = "无滤镜";
        none.fileState = DONE;
        // Clearing first stops a repeated load from duplicating the placeholder or earlier
        // results.
        filterList.clear();
        filterList.add(0, none);
        dataSource.loadFilters(new IDataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                // This is an unchecked cast, so non-wrapper elements only fail later when they are
                // cast in scanLocalFiles.
                List<BeautyFileWrapper> list = (List) data;
                handleFilters(list);
            }

            public void handleFilters(List<BeautyFileWrapper> list) {
                if (list == null || list.size() == 0) {
                    //没有拿到数据
                    loading = false;
                    // With no data, observers get a list holding only the no-filter entry.
                    filterListLiveData.setValue(filterList);
                    return;
                }
                // loading stays true until onLocalFilesChecked publishes the list.
                checkLocalFiles(list);
            }

            @Override
            public void onDataNotAvailable(int errCode, @NotNull String errMsg) {
                loading = false;
                filterListLiveData.setValue(filterList);
            }
        });

    }

    /**
     * 1.check local files
     * 2.sort files
     * 3.update UI
     */
    private void checkLocalFiles(List list) {
        VideoBeautyLog.logDebug(TAG, "checkLocalFilterFiles");
        // scanLocalFiles runs in the coroutine and updates the wrappers in place;
        // onLocalFilesChecked then receives the same list on the main thread.
        new CoroutineTask<>(
                scope -> scanLocalFiles(list, scope))
                .callbackOn(CoroutineTask.MAIN)
                .onResult(things -> onLocalFilesChecked(list, things))
                .run();
    }

    private Unit scanLocalFiles(List list, CoroutineScope scope) {
        BeautyFileWrapper wrapper;
        String expPath;
        File expFile;

        for (Object item : list) {
            wrapper = (BeautyFileWrapper) item;
            // Entries without a url are skipped and keep whatever state they arrived with.
            if (wrapper.url == null) {
                continue;
            }

            try {
                expPath = EffectPathUtils.getFilterPath(wrapper.name);
                expFile = new File(expPath);
                // Installed state depends on DirSnapshotHelper.checkSnapshot for this folder;
                // unzipFilter calls createSnapshot on the same path after a successful unzip.
                if (DirSnapshotHelper.checkSnapshot(expPath)) {
                    wrapper.fileState = DONE;
                    readFilterParams(expFile, wrapper);
                    VideoBeautyLog.logDebug(TAG, "** exist expression pack-> " + expPath);
                } else {
                    wrapper.fileState = FileState.NONE;
                }
            } catch (Exception e) {
                // Any exception only marks this entry as not installed, so the scan carries on
                // with the remaining entries.
                wrapper.fileState = FileState.NONE;
            }
        }
        // The Kotlin-typed task expects a Unit; null is returned and ignored by
        // onLocalFilesChecked.
        return null;
    }

    private Unit onLocalFilesChecked(List list, Unit things) {
        // The loaded filters are appended after the no-filter entry, and the sort then orders
        // everything by id.
        filterList.addAll(list);
        //sort
        Collections.sort(filterList, new BeautyFileComparator());
        //recover last filter
        BeautyFileWrapper wrapper = findLastUsedFilter();
        if (isValidFilter(wrapper)) {
            VideoBeautyLog.logDebug(TAG, "recoverLastFilter-> filterName=" + wrapper.name);
            // updateFilterUse also sets currentFilter and writes the preference again.
            updateFilterUse(wrapper);
        }

        // The list is published before loading is cleared, so ensureFilterData cannot see an empty
        // list with loading false.
        filterListLiveData.setValue(filterList);
        loading = false;
        return null;
    }

    public void downloadFilter(BeautyFileWrapper wrapper) {
        if (wrapper != null
                && wrapper.name != null
                && !TextUtils.isEmpty(wrapper.url)) {
            // The wrapper is marked and published before any work starts, so the UI can show
            // progress at once.
            wrapper.fileState = DOWNLAODING;
            downloadLiveData.setValue(wrapper);
            // Records the target so that onProcessEnd selects it only if no later request has
            // replaced it.
            currentFilter = wrapper;
            downloadFilterZip(wrapper);
        } else {
            VideoBeautyLog.logDebug(TAG, "downloadFilter, but null params");
            // Invalid input is passed through unchanged, which may be null, so observers still
            // receive a notice.
            downloadLiveData.setValue(wrapper);
        }
    }

    public void downloadFilterZip(BeautyFileWrapper wrapper) {
        if (wrapper.name != null
                && (!TextUtils.isEmpty(wrapper.url))) {
            // A one-slot array lets doFinally reach the Disposable, which only exists after
            // subscribe returns.
            final Disposable[] holder = new Disposable[1];
            Disposable disposable = Observable.just(wrapper)
                    .subscribeOn(Schedulers.io())
                    .flatMap((Function) ((Function<BeautyFileWrapper, ObservableSource>) item -> checkLocalZip(wrapper, item)))
                    .map((Function<BeautyFileWrapper, BeautyFileWrapper>) item -> processDownloaded(item))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        if (holder[0] != null) {
                            disposables.delete(holder[0]);
                        }
                    })
                    .subscribe((Consumer<BeautyFileWrapper>) item -> onProcessEnd(item),
                            (Consumer<Throwable>) e -> onProcessError(wrapper, (Throwable) e));
            holder[0] = disposable;
            disposables.add(disposable);
        } else {
            // Unlike downloadFilter, this path neither changes the state nor notifies observers.
            VideoBeautyLog.logDebug(TAG, "downloadFilterZipFile,  bud null params");
        }
    }

    /**
     * 1.check the existence of local zip
     * 2.if zip not exits, start download
     * 3.if zip exist, but md5 not match, start download
     * 4.if zip exist, return
     */
    private ObservableSource checkLocalZip(BeautyFileWrapper wrapper, BeautyFileWrapper item) throws Exception {
        VideoBeautyLog.logDebug(TAG, "** check local zip file");
        String zipFilePath = EffectPathUtils.getFilterZipPath(wrapper.name);
        File zipFile = new File(zipFilePath);
        // wrapper and item are the same object in this chain. The MD5 comparison ignores case, and
        // a null md5 never matches, so the zip is downloaded again.
        if (zipFile.exists() && Md5Utils.getFileMd5(zipFile).equalsIgnoreCase(item.md5)) {
            item.fileState = FileState.DOWNLODED;
            VideoBeautyLog.logDebug(TAG, "** zip file exist, unzip: " + item.name + " state=" + item.fileState);
            return Observable.just(item);
        } else {
            VideoBeautyLog.logDebug(TAG, "** zip file not exit or md5 not match");
            item.fileState = FileState.DOWNLAODING;
            return createDownloadObservable(item);
        }
    }

    private BeautyFileWrapper processDownloaded(BeautyFileWrapper wrapper) throws Exception {
        // Only DOWNLODED goes on to unzip; a FAIL from downloadZip is turned into NONE here, so
        // observers never see FAIL after a failed download.
        if (wrapper.fileState == FileState.DOWNLODED) {
            VideoBeautyLog.logDebug(TAG, "** unzip start: " + wrapper.name);
            unzipFilter(wrapper);
        } else {
            wrapper.fileState = FileState.NONE;
        }
        return wrapper;
    }

    private void onProcessEnd(BeautyFileWrapper wrapper) throws Exception {
        VideoBeautyLog.logDebug(TAG, "** Process end: " + wrapper.name + " ->" + wrapper.fileState);
        // This runs on the main thread (observeOn above), where updateFilterUse may call setValue.
        downloadLiveData.postValue(wrapper);

        if (wrapper != null && wrapper.isValid()) {
            // This is an identity comparison, not equals: a download finished after the user
            // picked another filter does not take over the selection.
            if (currentFilter == wrapper) {
                updateFilterUse(wrapper);
            }

        }
    }

    private void onProcessError(BeautyFileWrapper wrapper, Throwable e) throws Exception {
        VideoBeautyLog.logDebug(TAG, "**** Process error ****\n" + Log.getStackTraceString((Throwable) e));
        // Resetting to NONE lets the same filter be requested again.
        wrapper.fileState = FileState.NONE;
        downloadLiveData.postValue(wrapper);
    }

    /**
     * read specific filter params
     */
    private void readFilterParams(File unzipDir, BeautyFileWrapper wrapper) {
        //解压后的滤镜文件夹
        File[] files = unzipDir.listFiles();
        // listFiles returns null when the path is not a readable directory, leaving the wrapper's
        // paths unchanged.
        if (files == null) {
            return;
        }

        VideoBeautyLog.logDebug(TAG, "readFilterParam: " + unzipDir.getName());
        for (File file : files) {
            VideoBeautyLog.logDebug(TAG, "->" + file.getName());
            // If the folder holds several .png files, the last one listed wins, and File.listFiles
            // gives no guaranteed order.
            if (file.getAbsolutePath().endsWith(".png")) {
                wrapper.beautyFilePath = file.getAbsolutePath();
            }

            //read lutIntensity
            if (file.getAbsolutePath().endsWith(".config")) {
                LutConfig lutConfig = parseLutConfig(file.getAbsolutePath());
                wrapper.lutIntensity = lutConfig.lutIntensity;
            }
        }
    }

    /**
     * Ignores the file content and always returns an intensity of "0.75".
     */
    private LutConfig parseLutConfig(String absolutePath) {
        LutConfig lutConfig = new LutConfig();
        lutConfig.lutIntensity = "0.75";
        return lutConfig;
    }

    private Observable<BeautyFileWrapper> createDownloadObservable(BeautyFileWrapper wrapper) {
        VideoBeautyLog.logDebug(TAG, "start download-> " + wrapper.url);
        // The download is enqueued only on subscription. Both success and failure emit onNext, then
        // onComplete, never onError, so the next step reads fileState.
        return Observable.create(emitter -> {
            downloadZip(wrapper, emitter);
        });
    }

    private void downloadZip(final BeautyFileWrapper wrapper, final ObservableEmitter emitter) throws Exception {
        // The zip is saved under getFilterZipDir with the name from getFilterZipName for this
        // filter.
        DownloadRequest request = DownloadRequestBuilder.Companion.fromUrl(wrapper.url)
                .setDir(EffectPathUtils.getFilterZipDir())
                .setFileName(EffectPathUtils.getFilterZipName(wrapper.name))
                .setListener(new DownloadListenerAdapter() {
                    @Override
                    public void onCompleted(DownloadRequest request) {
                        // Success and failure both emit one item and then complete, so
                        // processDownloaded decides what happens from fileState.
                        wrapper.fileState = DOWNLODED;
                        emitter.onNext(wrapper);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(DownloadRequest request, String msg) {
                        wrapper.fileState = FileState.FAIL;
                        emitter.onNext(wrapper);
                        emitter.onComplete();
                    }
                })
                .build();

        // Enqueueing happens only when the observable is subscribed to, inside the flatMap on the
        // io thread.
        DownloadManager.Companion.getInstance().enqueue(request);
    }

    /**
     * unzip filter to target dir
     */
    private void unzipFilter(BeautyFileWrapper wrapper) {
        String zipPath = EffectPathUtils.getFilterZipPath(wrapper.name);
        String unzipPath = EffectPathUtils.getFilterPath(wrapper.name);

        File dirFile = new File(unzipPath);
        // The target folder must exist before ZipUtils extracts into it.
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        int unzipCount = ZipUtils.unzip(zipPath, unzipPath);
        // A count below one is treated as a failed unzip, and that result reaches observers as
        // FAIL.
        if (unzipCount < 1) {
            VideoBeautyLog.logDebug(TAG, "** unzipFile error:" + wrapper.name);
            wrapper.fileState = FAIL;
        } else {
            // The parameters are read and DONE is set before the snapshot, and the snapshot is
            // written only on success.
            readFilterParams(dirFile, wrapper);
            VideoBeautyLog.logDebug(TAG, "** unzipFile success:" + wrapper.name + " ->" + unzipPath);
            wrapper.fileState = DONE;
            DirSnapshotHelper.createSnapshot(unzipPath);
        }
    }

    private BeautyFileWrapper findLastUsedFilter() {
        // An empty default means nothing has been saved yet, which also means no saved filter is
        // restored.
        String name = PrefManager.getInstance().getString(PREF_LAST_FILTER_NAME, "");
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        for (BeautyFileWrapper wrapper : filterList) {
            // The first entry whose name matches wins, but it counts only if it is installed
            // (DONE).
            if (name.equals(wrapper.name)) {
                //find
                return wrapper.fileState == DONE ? wrapper : null;
            }
        }
        return null;
    }

    /**
     * update filter
     *
     * @param wrapper filter wrapper
     */
    public void updateFilterUse(BeautyFileWrapper wrapper) {
        VideoBeautyLog.logDebug(TAG, "updateFilterUse->" + wrapper);
        BeautyFile beautyFile;
        if (wrapper == null) {
            // Passing null clears the selection with a placeholder BeautyFile that has an empty
            // path.
            beautyFile = new BeautyFile(0, "Empty", 0, "");
        } else {
            beautyFile = new BeautyFile(wrapper.id, wrapper.name, 0, wrapper.beautyFilePath);
        }
        // setValue must run on the main thread; the internal callers reach this point through the
        // main callback or the main scheduler.
        selectedFilter.setValue(beautyFile);
        //更新当前的滤镜
        currentFilter = wrapper;

        // The no-filter entry is DONE and has a name, so choosing it also saves that name;
        // anything not installed clears the saved name.
        if (wrapper != null && wrapper.fileState == DONE) {
            PrefManager.getInstance().putString(PREF_LAST_FILTER_NAME, wrapper.name);
        } else {
            PrefManager.getInstance().putString(PREF_LAST_FILTER_NAME, "");
        }
    }

    /** The filters to choose from, the no-filter entry first. */
    public MediatorLiveData<ArrayList<BeautyFileWrapper>> getFilterListLiveData() {
        return filterListLiveData;
    }

    /** A filter whose download started, progressed or ended. */
    public MutableLiveData<BeautyFileWrapper> getDownloadLiveData() {
        return downloadLiveData;
    }

    /**
     * Emits the BeautyFile built by each updateFilterUse call.
     */
    public MutableLiveData<BeautyFile> getSelectedFilter() {
        return selectedFilter;
    }

    /**
     * This is the last selected or requested filter and may be null, or a filter still
     * downloading.
     */
    public BeautyFileWrapper getCurrentFilter() {
        return currentFilter;
    }
}
