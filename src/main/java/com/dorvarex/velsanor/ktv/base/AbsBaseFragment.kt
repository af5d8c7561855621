/*
 * Base fragment that inflates its root from a layout id given by a subclass. After the view is
 * created it runs initWithState and then initViews. It calls onFirstResume once, on the fragment's
 * first resume, and caches findViewById lookups until the view is destroyed. The tab callbacks do
 * nothing, so subclasses can override only the ones they need.
 */
package com.dorvarex.velsanor.ktv.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorvarex.velsanor.framework.platform.IFragmentObserver
import tv.athena.klog.api.KLog

abstract class AbsBaseFragment : Fragment(),IFragmentObserver{

    /**
     * Set only when getRootViewLayoutResId returns something other than -1, and reading it before
     * that throws.
     */
    protected lateinit var mRoot: View

    /**
     * Created on first use in findCachedView, keyed by view id, and emptied in onDestroyView.
     */
    private var viewCache: HashMap<Int, View?>? = null


    private var activityCreated:Boolean = false

    /**
     * Not reset in onDestroyView, so onFirstResume does not run again when the view is recreated.
     */
    private var lazyLoaded: Boolean = false

    private var viewActive: Boolean = false

    override fun getFragment():Fragment {
        return this.asBaseFragment()
    }

    override fun onTabClick() {

    }

    override fun onTabSelect() {

    }

    override fun onTabDoubleClick() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KLog.info(getTags(),"AbsBaseFragment onCreate")
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activityCreated = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        KLog.info(getTags(),"AbsBaseFragment onCreateView")
        // -1 means no layout, and the null view returned then means onViewCreated and its init
        // hooks never run.
        return if (getRootViewLayoutResId() != -1) {
            mRoot = inflater.inflate(getRootViewLayoutResId(),null)
            mRoot
        } else {
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KLog.info(getTags(),"AbsBaseFragment onViewCreated")
        initWithState(savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewActive = false
        // Cached views belong to the destroyed hierarchy, so a recreated view must not be served
        // from the old cache.
        clearViewCache()
    }

    open fun clearViewCache() {
        this.viewCache?.clear()
    }

    protected open fun getRootViewLayoutResId(): Int {
        return -1
    }

    protected open fun initWithState(savedInstanceState: Bundle?) {
    }

    protected open fun initViews() {
    }

    override fun onResume() {
        super.onResume()
        if (!this.lazyLoaded) {
            this.onFirstResume()
            this.lazyLoaded = true
        }
        KLog.info(getTags(),"AbsBaseFragment onResume")
    }

    protected open fun onFirstResume() {
    }

    open fun asBaseFragment(): AbsBaseFragment {
        return this
    }

    open fun findCachedView(resid: Int): View? {
        if (this.viewCache == null) {
            this.viewCache = HashMap()
        }

        // A null entry counts as a miss, so an id that is not in the view is looked up again on
        // every call.
        var cachedView = this.viewCache!![resid]
        if (cachedView == null) {
            // Before onCreateView or after onDestroyView there is no view, so the method returns
            // null and caches nothing.
            val view = this.getView()?:return null
            cachedView =  view.findViewById<View>(resid)
            this.viewCache!![resid] = cachedView
        }
        return cachedView
    }
}
