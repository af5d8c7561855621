/*
 * A FrameLayout that inflates a StackPagerLayout and hosts a content fragment inside it. offerData
 * reuses the fragment found under the fetcher's tag or creates a new one. It passes the close
 * callback to that fragment when it is a NotifyBaseFragment and adds it to the stack_pager
 * container if it is not yet added. It also stores the fetcher and the fragment manager. When the
 * pager reports a dismissal, those stored values are used to find and remove the fragment; swipes
 * are only logged.
 */
package com.norvino.notify

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.aivacom.tcduiai.R

/**
 * 统一管理Item的View
 */
class NotifyViewHolder : FrameLayout {

    private val TAG:String = "NotifyViewHolder"

    private var mPager: StackPagerLayout? = null

    private var currentData:IContentFetcher?=null

    private var fragmentManager:FragmentManager?=null

    fun setEnableSwipe(enable: Boolean) {
        mPager?.setEnableSwipe(enable)
    }

    fun offerData(fragmentManager: FragmentManager,fetcher: IContentFetcher, block: () -> Unit) {
        // Looking up by tag first stops a repeat call, or a restored fragment, from adding a
        // second copy. The result of fetchFragment must be a Fragment, or the cast throws.
        val fragment: Fragment = fragmentManager.findFragmentByTag(fetcher.fragmentTag())
                ?:fetcher.fetchFragment(context) as Fragment
        if (fragment is NotifyBaseFragment) {
            fragment.setBlock(block)
        }
        currentData=fetcher
        this.fragmentManager=fragmentManager
        // A fragment that is already added stays in place; only its callback and the stored
        // fetcher and manager are updated.
        if (!fragment.isAdded) {
            fragmentManager.beginTransaction().add(R.id.stack_pager, fragment,fetcher.fragmentTag()).commitNowAllowingStateLoss()
        }
    }


    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, -1)

    /**
     * Each shorter constructor chains to this one with -1 for the missing style values; a null
     * context throws here through context!!.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context!!, attrs, defStyleAttr, defStyleRes) {
        initPager(context)
    }

    private fun initPager(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.sticker_pager_layout, this)
        mPager = findViewById(R.id.stack_pager)
        mPager?.addPageTransformer(DefaultTransformer(1f, 1f, 3))
        mPager?.setOnSwipeListener(object : ISwipedListener {
            override fun onSwiped(swipedView: View, swipedItemPos: Int) {
                Log.d(TAG,"onSwiped:$swipedView")
            }

            override fun onDismissed() {
                // Before any offerData call, fragmentManager is null, so the lookup returns null
                // and nothing is removed.
                val tag:String=currentData?.fragmentTag()?:""
                val fragment:Fragment?=fragmentManager?.findFragmentByTag(tag)
                Log.d(TAG,"onDismissed $tag $fragment ")
                if(fragment!=null){
                    // Removing the fragment destroys its view. A NotifyBaseFragment then runs the
                    // block from offerData, which in NotifyFragment removes the dialog fragment as
                    // well.
                    fragmentManager?.beginTransaction()?.remove(fragment!!)?.commitNowAllowingStateLoss()
                }
            }
        })
    }
}
