package com.dorvarex.velsanor.lifecyclecomponent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager
import com.dorvarex.velsanor.framework.platform.BaseFragment
import com.dorvarex.velsanor.lifecyclecomponent.contracts.IComponentContextProxy
import com.dorvarex.velsanor.lifecyclecomponent.contracts.IComponentHelper
import com.dorvarex.velsanor.lifecyclecomponent.contracts.IComponentManager
import com.dorvarex.velsanor.lifecyclecomponent.contracts.ILifecycleComponent

/**
 * @Description 标准的 Fragment 基类，提供了组件绑定能力
 * @property viewCache HashMap<Int, View?> Fragment view cache. uses to cache views of an indicate tag.（用来缓存当前
 * fragment 的 view，需要使用 may be obtain many times through out the fragment's lifecycle.）
 */
abstract class LifecycleBaseFragment<SERVICE : IComponentContextProxy>: BaseFragment(), IComponentContextProxy, IComponentHelper<SERVICE> {
    protected var rootView: View? = null
        private set
    protected val componentManager: IComponentManager = ComponentManager2()
    private var viewCache: HashMap<Int, View?>? = null

    abstract val layoutId: Int

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(layoutId, container, false)
        return rootView
    }

    /**
     * attach all registered components.
     */
    @CallSuper
    override fun attachAllComponents() {
        // Components are bound to the fragment's own lifecycle, not its view lifecycle.
        componentManager.startBuildComponents(lifecycle)
    }

    override fun findCachedViewById(resId : Int) : View? {
        // The cache is created on first lookup.
        if (viewCache == null){
            viewCache = HashMap()
        }

        var view : View? = viewCache!![resId]

        // A null entry is looked up again on every call. Before the view exists it returns null
        // and caches nothing.
        if (view == null) {
            view = (getView() ?: return null).findViewById(resId)
            viewCache!![resId] = view
        }

        return view
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so that views from a destroyed hierarchy are not returned after the view is
        // recreated.
        clearViewCache()
    }

    override fun getContext(): Context? {
        return super.getContext()
    }

    override fun startActivityForResult(intent: Intent) {
        startActivityForResult(intent, 0)
    }

    override fun finishActivity(requestCode: Int) {
        activity?.finishActivity(requestCode)
    }

    /**
     * get the status of context is running or not.(e.g. the activity is running or not! or the fragment is running or
     * not!)
     * @return Boolean true is running, false is destroyed.
     */
    override fun isContextRunning(): Boolean {
        return !isContextDestroyed
    }

    override fun getSupportFragmentManager(): FragmentManager? {
        return activity?.supportFragmentManager
    }

    override fun <T : View?> findViewByIdOnFragment(id: Int): T {
        // Throws if called before onCreateView has set rootView.
        return (rootView!!.findViewById<T>(id))
    }

    /**
     * An already loaded instance is preferred. Otherwise the registered one is attached, and an
     * unknown class does nothing.
     */
    override fun <T : ILifecycleComponent> attachComponent(clazz: Class<T>) {
        (componentManager.findLoadedComponent(clazz)
            ?: componentManager.findRegisteredComponent(clazz))
            ?.attach(lifecycle)
    }

    override fun <T : ILifecycleComponent> detachComponent(clazz: Class<T>) {
        // Only loaded components can be detached. A merely registered one is left alone.
        componentManager.findLoadedComponent(clazz)?.detach()
    }

    override fun getComponentMngr(): IComponentManager {
        return componentManager
    }
}
