/*
 * Sets up app-wide services when the process starts and picks the work by process: the main
 * process (its name equals the package name) gets debug privacy hooks, log settings, activity
 * lifecycle tracking, three init jobs on one background thread and a dependency graph of launch
 * tasks, while any other process only gets a WebView data suffix and push setup. The lifecycle
 * callbacks count started activities in finalCount to post background and foreground events, and
 * they toggle FLAG_SECURE on each resumed activity. Class loading runs the companion block, which
 * loads a native library and registers default SmartRefreshLayout header and footer creators.
 */
package com.dorvarex.velsanor

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import android.webkit.WebView
import com.dorvarex.velsanor.commonresource.util.TimeCatchType
import com.dorvarex.velsanor.commonresource.util.TimeCatchUtil
import com.dorvarex.velsanor.commonresource.widget.AnimationRefreshHeader
import com.dorvarex.velsanor.commonresource.widget.LoadMoreFooter
import com.dorvarex.velsanor.framework.bean.AppBackgroundForegroundEvent
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.hugo.DebugLog
import com.dorvarex.velsanor.framework.setting.EnvSetting
import com.dorvarex.velsanor.framework.util.ILeak
import com.dorvarex.velsanor.framework.util.ApkUtils
import com.dorvarex.velsanor.framework.util.AppVersionUtil
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.DeviceUtil
import com.dorvarex.velsanor.framework.util.TimeLogUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.launchtasks.BaseLaunchTask
import com.dorvarex.velsanor.launchtasks.IAnchorTaskCreator
import com.dorvarex.velsanor.launchtasks.LaunchManager
import com.dorvarex.velsanor.launchtasks.ProjectListener
import com.dorvarex.velsanor.launchtasks.log.LogUtils
import com.dorvarex.velsanor.launchtasks.tasks.AppLaunchTask
import com.dorvarex.velsanor.launchtasks.tasks.AsyncLaunchFourTask
import com.dorvarex.velsanor.launchtasks.tasks.AsyncLaunchMainTask
import com.dorvarex.velsanor.launchtasks.tasks.AsyncLaunchThreeTask
import com.dorvarex.velsanor.launchtasks.tasks.AsyncLaunchTwoTask
import com.dorvarex.velsanor.launchtasks.tasks.KlogSLogCallback
import com.dorvarex.velsanor.login.activity.LoginActivity
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.push.api.IPushService
import com.dorvarex.velsanor.setting.api.ISettingService
import com.dorvarex.velsanor.update.api.IUpdateCallBack
import com.dorvarex.velsanor.update.api.IUpdateService
import com.dorvarex.velsanor.update.api.UpdateConfig
import com.taltaro.meta.privacy.PrivacyHookManager
import com.taltaro.meta.privacy.callback.HookCallback
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yy.simpleui.log.SLog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.ILogService
import tv.athena.klog.api.KLog
import tv.athena.klog.api.KLogLevels
import tv.athena.platform.BaseApplication
import tv.athena.util.RuntimeInfo
import tv.athena.util.VersionHelper
import tv.athena.util.file.DirUtils

/**
 * Every Axis.getService result here is used through a null-safe call, so a service that isn't
 * registered turns its step into a no-op instead of throwing.
 */
class VelsaNorApplication : BaseApplication() {

    /**
     * Counts activities between onActivityStarted and onActivityStopped. A 0 to 1 change means the
     * app came to the foreground and 1 to 0 means it went to the background; for example, A
     * started (1), B started (2), A stopped (1) posts no event.
     */
    private var finalCount = 0
    /**
     * Filled by resolveProcessName; stays null when the process list can't be read, so the next
     * call queries the system again.
     */
    private var mProcessName: String? = null

    /**
     * Handed to UpdateConfig as its directory name.
     */
    val APP_DIR_NAME = "velsanor"

    /**
     * Reports false on every call, logging the answer to stdout, Logcat and KLog.
     */
    override fun isDebugger(): Boolean {
        System.out.println("lalalalaa  false")
        Log.i(TAG, "lalaaa false")
        KLog.info(TAG, "isDebugger false")

        return false
    }

    @DebugLog
    override fun onCreate() {
        TimeLogUtil.log("application onCreate")
        // Below API 21 the method returns before super.onCreate, so neither the base class nor any
        // init in this class runs on those devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return
        }
        super.onCreate()
        if (isMainProcess()) {
            // The trace section brackets all main-process init so its cost shows as one block in a
            // system trace.
            Trace.beginSection("LGQ_application_onCreate_start")
            initMainProcess()
            Trace.endSection()
        } else {
            initInOtherProcess()
        }
    }

    @DebugLog
    private fun initMainProcess() {
        initPrivacy()
        // Log settings are applied before the first KLog.info below, so that line already goes to
        // the configured path.
        initLogConfig()
        ContextHolder.init(this)
        KLog.info(TAG, "isDebugEnv: ${EnvSetting.isNonProduction()}, versionCode:${AppVersionUtil.getVersionLabel(this@VelsaNorApplication)},apk:${ApkUtils.getCpuAbi()} cpu:${DeviceUtil.getSupportedAbis()}")
        registerLifecycleCallbacks()
        initTransfer()
        // All three jobs share this one thread, so they run one after another in the order
        // launched; none of them suspends, so each finishes before the next starts.
        val dispatcher = newSingleThreadContext("LaunchAppThread")
        arrayOf<() -> Unit>( {
            initAppUpdate()
        }, {
            initSLog()
        }, {
            initLeak()
        }).map {
            // The Jobs returned by launch are discarded, so nothing waits for them and
            // startLaunchTasks runs on the main thread at the same time.
            GlobalScope.launch(dispatcher) { it() }
        }
        // Queued after the three jobs on the same thread, so the dispatcher is closed and its
        // thread released only once they have run.
        GlobalScope.launch(dispatcher) { dispatcher.close() }

        startLaunchTasks()

        TimeLogUtil.log("block end")
    }

    private fun initPrivacy() {
        // Only debug runtimes enable mocked hooks and a callback that logs each grant and ungrant;
        // release runtimes leave the hook manager untouched.
        if (RuntimeInfo.debug) {
            PrivacyHookManager.setMocked(true);
            //控制台输出hook点
            PrivacyHookManager.setHookCallback(object : HookCallback {
                override fun onGrant(name: String) {
                    KLog.debug("privacyCheck", "onGrant:$name")
                }

                override fun onUnGrant(name: String) {
                    KLog.debug("privacyCheck", "onUnGrant:$name")
                }
            })
        }
    }

    private fun initLogConfig() {
        // Sets log directory, default level and a cache cap of 500L * 1024 * 1024 = 524,288,000
        // bytes; the Long literal keeps the product from overflowing Int.
        Axis.getService(ILogService::class.java)?.config()?.logPath(DirUtils.getDir(this, false, "com.aivacom.tcduiai").absolutePath)
                ?.logLevel(KLogLevels.defaultLevel())?.logCacheMaxSiz(500L * 1024 * 1024)?.apply()
    }

    @DebugLog
    private fun startLaunchTasks() {
        // Read in chain order, each addDependencies applies to the addTask before it: Main and
        // Four wait for AppLaunchTask, Three waits for Main, and Two is added without a
        // dependency.
        val launcherManager = LaunchManager.Builder()
                .setContext(this)
                .setLogLevel(LogUtils.LogLevel.DEBUG)
                .setAnchorTaskCreator(object : IAnchorTaskCreator {
                    // Maps each name passed to addTask to a fresh task instance; a name not listed
                    // here yields null, so every new addTask needs a matching branch.
                    override fun createTask(taskName: String): BaseLaunchTask? {
                        return when (taskName) {
                            AsyncLaunchMainTask.taskName -> {
                                AsyncLaunchMainTask()
                            }

                            AsyncLaunchThreeTask.taskName -> {
                                AsyncLaunchThreeTask()
                            }

                            AsyncLaunchTwoTask.taskName -> {
                                AsyncLaunchTwoTask()
                            }

                            AsyncLaunchFourTask.taskName -> {
                                AsyncLaunchFourTask()
                            }

                            AppLaunchTask.TAG -> {
                                AppLaunchTask()
                            }

                            else -> {
                                null
                            }
                        }
                    }
                })
                .addTask(AppLaunchTask.TAG)
                .addTask(AsyncLaunchMainTask.taskName)
                .addDependencies(AppLaunchTask.TAG)
                .addTask(AsyncLaunchFourTask.taskName)
                .addDependencies(AppLaunchTask.TAG)
                .addTask(AsyncLaunchThreeTask.taskName)
                .addDependencies(AsyncLaunchMainTask.taskName)
                .addTask(AsyncLaunchTwoTask.taskName)
                .build()
        // The listener only logs; it is attached before start so onProjectStart isn't missed.
        launcherManager.setProjectListener(object : ProjectListener {
            override fun onProjectStart() {
                KLog.info(TAG, "async project onProjectStart")
            }

            override fun onTaskFinish(taskName: String) {
                KLog.info(TAG, "async project $taskName finished.")
            }

            override fun onProjectFinish() {
                KLog.info(TAG, "async project onProjectFinish")
            }
        })
        launcherManager.start()
    }

    @DebugLog
    private fun initTransfer() {
        Trace.beginSection("initTransfer")
        Trace.endSection()
        TimeLogUtil.log("initTransfer end")
    }

    @DebugLog
    private fun initInOtherProcess() {
        KLog.info(TAG, "initInOtherProcess: ${getProcessName(this)}")
        setWebViewDataSuffix()
        initPush()
    }

    @DebugLog
    private fun setWebViewDataSuffix() {
        // From Android P a WebView data directory can't be shared between processes, and the
        // suffix has to be set before the process creates its first WebView; using the process
        // name gives each process its own directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 每个进程的处理
            val processName = getProcessName(this)
            KLog.info(TAG, "setDataDirectorySuffix: $processName")
            WebView.setDataDirectorySuffix(processName)
        }
    }

    @DebugLog
    private fun isMainProcess(): Boolean {
        // If the process name can't be found, the comparison fails and the process is treated as a
        // secondary one.
        return packageName == resolveProcessName()
    }

    @DebugLog
    private fun resolveProcessName(): String {
        if (mProcessName != null) {
            return mProcessName as String
        }
        var processName = ""
        val pid = Process.myPid()
        val manager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list returns at once without filling the cache; otherwise the entry whose
        // pid matches this process supplies the name.
        for (process in manager.runningAppProcesses ?: return processName) {
            if (process.pid == pid) {
                processName = process.processName
                break
            }
        }
        mProcessName = processName
        return processName
    }

    @DebugLog
    fun getProcessName(context: Context): String? {
        val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        mActivityManager.runningAppProcesses?.let {
            for (appProcess in it) {
                if (appProcess.pid == Process.myPid()) {
                    return appProcess.processName
                }
            }
        }

        return ""
    }

    @DebugLog
    override fun attachBaseContext(base: Context?) {
        TimeLogUtil.log("application attachBaseContext")
        Trace.beginSection("LGQ_application_attachBaseContext_start")
        TimeCatchUtil.start(TimeCatchType.Splash)
        super.attachBaseContext(base)
        Trace.endSection()
    }

    @DebugLog
    private fun initLeak() {
        Axis.getService(ILeak::class.java)?.config()
    }

    @DebugLog
    private fun initPush() {
        // Any exception from push init is logged with its throwable instead of ending the process.
        TryCatchUtils.tryCatch({
            Trace.beginSection("initPush")
            Axis.getService(IPushService::class.java)?.init(this@VelsaNorApplication, 2131492867)
            Log.i(TAG, "initPush inMainProcess${isMainProcess()}")
            Trace.endSection()
            TimeLogUtil.log("initPush end")
        },
        {
            KLog.errorWithThrowable(TAG, "init push fail", it)
        })
    }

    @DebugLog
    private fun initAppUpdate() {
        Trace.beginSection("initAppUpdate")
        // Builds the update config with the device id from IHiido when that service exists, the
        // version from VersionHelper, the directory name and the environment flag.
        if (!TextUtils.isEmpty("YOUR_APP_ID")) {
            UpdateConfig(this@VelsaNorApplication, "YOUR_APP_ID",
                    Axis.getService(IHiido::class.java)?.getHdid() ?: "",
                    2131492867,
                    VersionHelper.of(this).version,
                    APP_DIR_NAME,
                    EnvSetting.isNonProduction(),
                    object : IUpdateCallBack {
                        // Gives the update module the current top activity to show UI on and a way
                        // to log the user out.
                        override fun getCurrentActivity(): Activity? {
                            return BasicConfig.topActivity
                        }

                        override fun onLogout() {
                            AuthFacade.logout()
                        }
                    }).also {
                // Passes the new config to the update service once it is built.
                Axis.getService(IUpdateService::class.java)?.setUpdateConfig(it)
            }
        }
        Trace.endSection()
    }

    override fun enableMultiDex(): Boolean {
        return true
    }

    @DebugLog
    private fun initSLog() {
        // Routes SLog output through KlogSLogCallback.
        SLog.init(KlogSLogCallback())
    }

    @DebugLog
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        KLog.info(TAG, "onTrimMery level =${level}")
        // Passes the trim level on so Glide can release cache in proportion to memory pressure.
        GlideUtils.trimGlideMemory(this, level)
    }

    @DebugLog
    override fun onLowMemory() {
        super.onLowMemory()
        KLog.info(TAG, "onLowMemory")
        // Under low memory the whole Glide memory cache is cleared, not trimmed.
        GlideUtils.clearGlideMemory(this)
    }

    override fun userLogDefaultConfig(): Boolean {
        // Same path and level as initLogConfig but without the cache cap; returning true tells the
        // base class this override applied its own config.
        Axis.getService(ILogService::class.java)?.config()
                ?.logPath(DirUtils.getDir(this, false, "com.aivacom.tcduiai").absolutePath)
                ?.logLevel(KLogLevels.defaultLevel())?.apply()
        return true
    }

    override fun delayTask() {

    }

    override fun crashAppId(): String {
        // Returns the same id string that initAppUpdate passes to UpdateConfig.
        return "YOUR_APP_ID"
    }

    @DebugLog
    private fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity?) {
                // Removing the shake setting on pause and installing it on resume keeps it only on
                // the activity in the foreground.
                Axis.getService(ISettingService::class.java)?.unInstallShakeSetting(activity)
                KLog.info(TAG, "onActivityPaused $activity")
            }

            override fun onActivityResumed(activity: Activity?) {
                KLog.info(TAG, "onActivityResumed $activity")
                Axis.getService(ISettingService::class.java)?.installShakeSetting(activity)
                // Protection is worked out again on every resume, so a change in user data or the
                // home flag takes effect the next time an activity resumes.
                activity?.let {
                    applyScreenProtection(it)
                }
            }

            override fun onActivityStarted(activity: Activity) {
                KLog.info(TAG, "onActivityStarted $activity")
                // Splash activities never become topActivityName, so it keeps the last non-splash
                // screen.
                if (!activity.javaClass.name.contains("SplashActivity")) {
                    BasicConfig.topActivityName = activity.javaClass.name
                }
                BasicConfig.addActivity(activity)
                finalCount++
                if (finalCount == 1) {
                    KLog.info(TAG, "app from background to foreground")
                    BasicConfig.isInitialized = false
                    SlyBus.post(AppBackgroundForegroundEvent(false))
                    if (AuthModelHolder.getUid() > 0) Axis.getService(IUserService::class.java)?.getUserInfo(AuthModelHolder.getUid(), null)
                }
            }

            override fun onActivityStopped(activity: Activity?) {
                KLog.info(TAG, "onActivityStopped $activity")
                finalCount--
                if (finalCount == 0) {
                    BasicConfig.isInitialized = true
                    SlyBus.post(AppBackgroundForegroundEvent(true))
                    KLog.info(TAG, "app from foreground to background:$finalCount")
                }
            }
            override fun onActivityDestroyed(activity: Activity?) {
                KLog.info(TAG, "onActivityDestroyed $activity")
                BasicConfig.removeActivity(activity)
            }

            override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
                KLog.info(TAG, "onActivitySaveInstanceState $activity")
            }

            override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
                KLog.info(TAG, "onActivityCreated $activity")
            }
        })
        TimeLogUtil.log("registerAppLifeRecycle end")
    }

    private fun applyScreenProtection(activity: Activity) {
        // A splash activity always has FLAG_SECURE cleared; setFlags with value 0 and mask
        // FLAG_SECURE clears only that bit.
        if (activity is SplashActivity) {
            activity.window?.setFlags(0, WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            val userService = Axis.getService(IUserService::class.java)
            val currentUserInfo = userService?.getCurrentUserInfo()
            // True only when the user service and its current user exist and gender equals 1; a
            // missing service or user counts as false.
            val isMale = userService != null && currentUserInfo != null && currentUserInfo.gender == 1
            val screenCaptureEnable = enableScreenProtection()
            // FLAG_SECURE is set only when all three hold; for example, a user with gender 1 and
            // the home flag on gets it on a home screen, but the same user on LoginActivity has it
            // cleared.
            if (activity !is LoginActivity && isMale && screenCaptureEnable) {
                activity?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            } else {
                activity?.window?.setFlags(0, WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    /**
     * 获取是否需要开启截屏保护。
     */
    fun enableScreenProtection(): Boolean {
        val homeService = Axis.getService(IHomeService::class.java)
        // Falls back to false when the home service isn't registered, and logs the answer on each
        // call.
        val enableScreenProtection = homeService?.isScreenProtectionEnable() ?: false
        KLog.info("VelsaNorApplication", "enableScreenProtection = $enableScreenProtection.")
        return enableScreenProtection
    }

/**
 * The companion's init runs once when the class is loaded, before onCreate, so the native library
 * and refresh defaults are in place for any code that follows.
 */
companion object {
    private const val TAG = "VelsaNorApplication"

    init {
        // If the library can't be found, this throws UnsatisfiedLinkError while the class loads.
        System.loadLibrary("yyshellv2")

        // These are process-wide defaults, used by every SmartRefreshLayout that doesn't set its
        // own header or footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            AnimationRefreshHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            LoadMoreFooter(context)
        }
    }
}
}
