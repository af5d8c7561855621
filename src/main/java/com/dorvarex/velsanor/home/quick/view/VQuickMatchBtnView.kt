/*
 * Base view for quick-match buttons that inflates its subclass's layout into itself and exposes
 * no-op hooks for flows, refresh and matching state. A subclass overrides getViewId and can store
 * a collecting job in flowJob so that viewDestroy cancels it.
 */
package com.dorvarex.velsanor.home.quick.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvarex.velsanor.framework.kt.IParentFragmentHint
import com.dorvarex.velsanor.framework.kt.findLifecycleScope
import kotlinx.coroutines.Job

/**
 * <p>快速匹配按钮基类</p>
 *
 */

open class VQuickMatchBtnView : ConstraintLayout,IParentFragmentHint {
    /**
     * Every shorter constructor fills in null, 0 and 0 and ends in the four-argument super call.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    )


    /**
     * Resolved on first access rather than at construction; subclasses call it with ?. because it
     * may be null.
     */
    protected val scope by lazy {
        findLifecycleScope()
    }

    protected var flowJob: Job? = null



    /**
     * Subclasses must override getViewId first, since the default -1 names no layout; attachToRoot
     * true makes the inflated views children of this layout.
     */
    open fun initView(){
        LayoutInflater.from(context).inflate(getViewId(),this,true)
    }

    open fun initFlow(){

    }

    open fun refresh(){

    }

    open fun viewDestroy(){
        flowJob?.cancel()
    }

    open fun getViewId():Int = -1

    /**
     * Visibility hints from the parent fragment are ignored here.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean, tag: String) {

    }

    /**
     *  是否匹配
     */
    open fun matchingState(isMatching:Boolean){

    }


}
