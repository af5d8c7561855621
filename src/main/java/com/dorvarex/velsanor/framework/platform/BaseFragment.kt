/*
 * Base fragment that logs its lifecycle steps under a tag from getLogTag, caches views looked up
 * by id, and hands itself to an ILeak service when destroyed. The view cache is built on the first
 * lookup and emptied in onDestroyView.
 */
package com.dorvarex.velsanor.framework.platform

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dorvarex.velsanor.framework.util.ILeak

import tv.athena.core.axis.Axis

/**
 * 基础的fragment
 */
open class BaseFragment : Fragment() {

    /**
     * Maps a view resource id to the view found under the fragment's root; null until the first
     * lookup.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun onDestroy() {
        super.onDestroy()
        // If no ILeak service is registered, getService yields null and nothing is watched.
        Axis.getService(ILeak::class.java)?.watch(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(getLogTag(), "XYZ onCreate")
    }

    open fun getLogTag(): String = ""

    /** True once the fragment has no activity, or its activity is finishing or destroyed. */
    val isContextDestroyed: Boolean
        get() = activity?.let { it.isFinishing || it.isDestroyed } ?: true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.i(getLogTag(), "XYZ onCreateView")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        Log.i(getLogTag(), "XYZ onResume")
    }


    /**
     * The first call for an id searches the root view and stores the result; later calls return
     * the stored view. A null entry is searched again each time, and with no root view null is
     * returned and nothing is cached.
     */
    open fun findCachedViewById(resId: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var findView = viewCache?.get(resId)
        if (findView == null) {
            findView = view ?: return findView
            findView = findView.findViewById(resId)
            viewCache?.put(resId, findView)
        }
        return findView
    }

    fun isDetachedOrRemoving(): Boolean {
        return activity == null || isRemoving || isDetached
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that lookups after a new view is created do not return views from the old
        // one.
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }
}
