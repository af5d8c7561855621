/*
 * A clickable profile strip that shows up to four dynamic-post thumbnails for one user and opens
 * that user's dynamic list on tap. init must be called first, because it inflates the layout and
 * records the uid that the click handler and the analytics event use. updateData stores the image
 * list and redraws the slots.
 */
package com.dorvarex.velsanor.profile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.show
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.api.IDynamicService
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.util.view.onClick

/**
 * <p> ProfileDynamicView. </p>
 */
class ProfileDynamicView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG = "ProfileDynamicView"
    }

    private var mUid: Long = 0L
    private val data = ArrayList<String>()

    fun init(uid: Long) {
        mUid = uid
        LayoutInflater.from(context).inflate(R.layout.item_profile_dynamic, this)
        initClickListener()
    }

    private fun initClickListener() {
        this.onClick {
            Axis.getService(IDynamicService::class.java)?.toDynamicListActivity(context, mUid, "")
            // The last argument is empty when viewing one's own profile, and otherwise is the
            // profile uid as a string.
            Axis.getService(IHiido::class.java)?.sendEvent("20203","0004","12",if ( isSelfProfile()) "" else mUid.toString())
        }
    }
    /**
     * 更新Dynamic内容
     */
    fun updateData(it: List<String>) {
        data.clear()
        data.addAll(it)
        refreshImages()
    }

    private fun refreshImages() {
        // While detached, the slots are left untouched; the stored list is only drawn by a later
        // updateData call.
        if(!isAttachedToWindow){
            return
        }
        val viewList = arrayOf<DynamicView>(
                findViewById(R.id.cv_image0),
                findViewById(R.id.cv_image1),
                findViewById(R.id.cv_image2),
                findViewById(R.id.cv_image3)
        )
        viewList.forEach { it.visibility = View.INVISIBLE }
        if (data.isEmpty()) return
        // At most four entries fit, one per slot; for example, two entries fill cv_image0 and
        // cv_image1 and leave the other slots invisible.
        for (index in 0 until data.size) {
            viewList[index].setSrc(data[index])
            viewList[index].show()
        }
        findViewById<DynamicView>(R.id.cv_image3).showAllTip(true)
    }

    private fun isSelfProfile() = mUid == AuthModelHolder.getUid()

}
