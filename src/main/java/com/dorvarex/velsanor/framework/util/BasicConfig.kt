/*
 * Holds process-wide state for the app: the application context, cache and log directories,
 * flavor, debug and initialized flags, and a list of live activities. Callers register each
 * activity with addActivity and drop it with removeActivity. The top, not-destroyed and main
 * activity lookups then read that list from its end, so the most recently added entry counts as
 * the top. The Kotlin properties with JvmName getters delegate to the matching get functions, so
 * both access styles read the same fields.
 */
package com.dorvarex.velsanor.framework.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import java.io.File
import tv.athena.klog.api.KLog
import tv.athena.util.FileUtils

/**
 * BAsic config holder. Holding from init.
 */
@SuppressLint("StaticFieldLeak")
object BasicConfig {

    private var initialized = false
    private var context: Context? = null
    private var cacheDir: File? = null
    private var logDir: File? = null
    private var debug:Boolean = false
    @get:JvmName("topActivityNameValue")
    @set:JvmName("topActivityNameValue")
    var topActivityName = ""
    private var flavorName = "findyou"
    @get:JvmName("activityStackValue")
    var activityStack: MutableList<Activity> = mutableListOf()
        private set

    @JvmStatic
    val instance: BasicConfig
        get() = this

    val appContext: Context
        @JvmName("appContextValue") get() = getAppContext()

    val flavor: String
        @JvmName("flavorValue") get() = getFlavor()

    val topActivity: Activity?
        @JvmName("topActivityValue") get() = getTopActivity()

    val notDestroyedTopActivity: Activity?
        @JvmName("notDestroyedTopActivityValue") get() = getNotDestroyedTopActivity()

    val mainActivity: Activity?
        @JvmName("mainActivityValue") get() = getMainActivity()

    @get:JvmName("isInitializedValue")
    @set:JvmName("isInitializedValue")
    var isInitialized: Boolean
        get() = initialized
        set(value) {
            initialized = value
        }

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    fun getFlavor(): String {
        return flavorName
    }

    fun setFlavor(flavor: String) {
        this.flavorName = flavor
    }

    /**
     * An activity already in the list is ignored, so it keeps its original position.
     */
    fun addActivity(activity: Activity) {
        if (!activityStack.contains(activity)) {
            KLog.i("BasicConfig", "addActivity $activity")
            activityStack.add(activity)
        }
    }

    fun removeActivity(activity: Activity?) {
        if (activityStack.contains(activity)) {
            KLog.i("BasicConfig", "removeActivity $activity")
            activityStack.remove(activity)
        }
    }

    /**
     * Returns null when the list is empty. It does not check whether that activity is finishing.
     */
    fun getTopActivity(): Activity? {
        KLog.i("BasicConfig", "getTopActivity ${activityStack.lastOrNull()}")
        return activityStack.lastOrNull()
    }

    fun getNotDestroyedTopActivity(): Activity? {
        KLog.i("BasicConfig", activityStack.toString())
        var activity: Activity? = null
        // Walks from the top down and takes the first activity that is neither finishing nor
        // destroyed. It returns null if every entry is.
        for (i in activityStack.size - 1 downTo 0) {
            if (!activityStack[i].isFinishing && !activityStack[i].isDestroyed) {
                activity = activityStack[i]
                break
            }
        }
        KLog.i("BasicConfig", "getNotDestroyedTopActivity $activity")
        return activity
    }

    fun getMainActivity(): Activity? {
        KLog.i("BasicConfig", activityStack.toString())
        var activity: Activity
        for (i in activityStack.size - 1 downTo 0) {
            activity = activityStack[i]
            // Matches by the activity's toString text, so any live activity whose string contains
            // "MainActivity" qualifies. The topmost match wins.
            if (!activity.isFinishing && !activity.isDestroyed && activity.toString().contains("MainActivity")) {
                return activity
            }
        }
        return null
    }

    fun getActivityStack(): List<Activity> {
        return activityStack
    }

    /**
     * Creates the directory when it is missing. The result of mkdirs is not checked.
     */
    fun setCacheDir(context: Context, rootDir: String) {
        val dir = FileUtils.getDiskCacheDir(context, rootDir)
        if (null != dir && !dir.exists()) {
            dir.mkdirs()
        }
        this.cacheDir = dir
    }

    fun setAppContext(context: Context) {
        this.context = context
    }

    /**
     * Falls back to ContextHolder's context when none was set here. If both are null, the !!
     * throws a NullPointerException.
     */
    fun getAppContext(): Context = context ?: ContextHolder.getContext()!!

    /**
     * When the directory cannot be created, the failure is only logged. logDir still holds the
     * uncreated path.
     */
    fun setLogDir(context: Context, dir: String) {
        try {
            logDir = FileUtils.getDiskCacheDir(context, dir)
            if (!logDir!!.exists()) {
                if (!logDir!!.mkdirs()) {
                    KLog.i("BasicConfig", "Can't create log dir " + logDir!!)
                    return
                }
            }
        } catch (e: Exception) {
            KLog.e("BasicConfig", "Set log dir error", e)
        }
    }

    fun getTopActivityName(): String  = if (!topActivityName.isNullOrEmpty()) {
        topActivityName
    } else {
        ""
    }

    fun setTopActivityName(topActivityName: String) {
        this.topActivityName = topActivityName
    }

    /**
     * The app's lifecycle callbacks keep isInitialized true while no activity is started, so it
     * reads as "in background".
     */
    fun isBackground(): Boolean {
        // Reads the same flag as isInitialized.
        return initialized
    }

    fun isInitialized(): Boolean {
        return initialized
    }

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }
}
