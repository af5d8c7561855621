package com.dorvarex.velsanor.framework.platform

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.dorvarex.velsanor.framework.util.FragmentsUtil

import tv.athena.klog.api.KLog

abstract class AbsBaseFragment : Fragment(), IFragment, IFragmentObserver {
    /**
     * 懒加载标志
     */
    private var lazyLoaded = false

    /**
     * activity是否创建
     */
    private var activityCreated = false

    private var viewReady = false

    /**
     * Maps a view id to the view found under the current root. It is emptied in onDestroyView, so
     * views from a destroyed tree are never returned.
     */
    private var viewCache: HashMap<Int, View?>? = null

    protected lateinit var mRoot: View

    fun isViewReady(): Boolean {
        return viewReady
    }

    protected open fun getRootViewLayoutResId(): Int {
        return getLayoutId()
    }

    /** The layout of fragments that name it here instead of in getRootViewLayoutResId. */
    protected open fun getLayoutId(): Int {
        return -1
    }

    /** Called in onViewCreated, before initViews: where a fragment takes its view model. */
    protected open fun initViewModel() {
    }

    /** Called in onViewCreated, before initData: where a fragment sets up its views. */
    protected open fun initViews(savedInstanceState: Bundle?) {
    }

    /** The same step under the name other fragments give it; called right after initViews. */
    open fun initView(savedInstanceState: Bundle?) {
    }

    /** Called in onViewCreated after initData(savedInstanceState), for fragments that need no state. */
    open fun initData() {
    }

    /** Called in onViewCreated after the data: where a fragment starts observing its view model. */
    open fun initObservers() {
    }

    /** The same step under the name other fragments give it; called right after initObservers. */
    open fun initLiveData() {
    }

    /**
     * Set once the fragment has loaded its data, so a later resume does not load it again.
     */
    private var dataLoaded = false

    fun isDataLoaded(): Boolean = dataLoaded

    fun setDataLoaded(loaded: Boolean) {
        dataLoaded = loaded
    }

    protected open fun initListeners() {
    }

    fun setViewReady(ready: Boolean) {
        viewReady = ready
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KLog.i(getTags(), "AbsBaseFragment onCreate")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activityCreated = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        KLog.i(getTags(), "AbsBaseFragment onCreateView")
        // -1 means no layout. onCreateView then returns null and mRoot stays uninitialised, so
        // reading mRoot would throw.
        if (getRootViewLayoutResId() != -1) {
            // The view is inflated without a parent, so the root's XML layout params are not
            // applied against the container.
            mRoot = inflater.inflate(getRootViewLayoutResId(), null)
            return mRoot
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KLog.i(getTags(), "AbsBaseFragment onViewCreated")
        initViewModel()
        initViews(savedInstanceState)
        initView(savedInstanceState)
        initData(savedInstanceState)
        initData()
        initObservers()
        initLiveData()
        initListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewReady = false
        clearViewCache()
    }

    override fun show(fragContainerResId: Int, fm: FragmentManager) {
        KLog.i(getTags(), "fragment show")
        // An empty tag falls back to the class name, which is used as the fragment tag when
        // adding.
        val showTag = if (TextUtils.isEmpty(getTags())) javaClass.name else getTags()
        // Not added: add it. Added but hidden: show it. Already visible: only log.
        if (!isAdded) {
            FragmentsUtil.addFragment(fm, this, fragContainerResId, showTag)
        } else if (!isVisible) {
            val fragTran = fm.beginTransaction()
            fragTran.show(this)
            // State loss is allowed, so showing after onSaveInstanceState does not throw, but the
            // change may be lost on restore.
            fragTran.commitAllowingStateLoss()
        } else {
            KLog.i(getTags(), "fragment may not show.")
        }
    }

    override fun hide(fm: FragmentManager) {
        val fragTran = fm.beginTransaction()
        fragTran.hide(getSelf())
        fragTran.commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        // lazyInit runs once per instance, on the first resume. The flag is never reset, even when
        // the view is recreated.
        if (!lazyLoaded) {
            lazyInit()
            lazyLoaded = true
        }
        KLog.i(getTags(), "AbsBaseFragment onResume")
    }

    protected open fun lazyInit() {

    }

    /**
     * 在 onViewCreated 中调用，用于初始化数据
     * @param savedInstanceState 恢复时保存的状态，首次创建时为 null
     */
    protected open fun initData(savedInstanceState: Bundle?) {

    }

    override fun onTabSelect() {

    }

    override fun onTabDoubleClick() {

    }

    override fun onTabClick() {

    }

    fun isDetachedOrRemoving(): Boolean {
        return activity == null || isRemoving || isDetached
    }

    override fun getFragment(): Fragment {
        return getSelf()
    }

    open fun getSelf(): AbsBaseFragment {
        return this
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    open fun findCachedViewById(resId: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var findView = viewCache?.get(resId)
        if (findView == null) {
            // With no view yet, null is returned and nothing is cached.
            findView = view ?: return findView
            findView = findView.findViewById(resId)
            // A null lookup is stored too, but get then returns null, so that id is searched again
            // on the next call.
            viewCache?.put(resId, findView)
        }
        return findView

    }
}
