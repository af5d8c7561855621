/*
 * Shows the user's basic profile attributes as a three-column grid. It inflates its own layout in
 * init and connects the RecyclerView to a single adapter instance. The same setup runs again on
 * each attach. updateData turns a UserInfo into rows with parseBasisInfo and replaces the
 * adapter's items with them.
 */
package com.dorvarex.velsanor.profile.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.profile.parseBasisInfo
import com.dorvarex.velsanor.profile.adapter.ProfileBasisInfoAdapter

class ProfileBasisInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): FrameLayout(context, attrs){
    private var profileBasisAdapter = ProfileBasisInfoAdapter()
    init {
        LayoutInflater.from(context).inflate(R.layout.profile_basis_info_layout,this,true)
        initView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if(isInEditMode){
            return
        }
        // Sets the adapter and a new three-column GridLayoutManager again on every attach. The
        // decoration guard below keeps these repeated calls from piling up spacing.
        initView()
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.rv_basis_info).run {
            adapter = profileBasisAdapter
            layoutManager = GridLayoutManager(this@ProfileBasisInfoView.context, 3)
            // spacing between the three grid columns and below each row
            if (itemDecorationCount == 0) addItemDecoration(object : RecyclerView.ItemDecoration(){
                override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
                    // Takes the column from the adapter position. For example, position 4 gives
                    // column 1, which gets 3px on both sides, and position 5 satisfies (5+1)%3==0,
                    // so it is treated as the last column.
                    val column = itemPosition % 3
                    val isFirstColumn = column == 0
                    val isLastColumn = (itemPosition + 1) % 3 == 0
                    if (isFirstColumn) {
                        // These offsets are raw pixels, not dp. Every item also gets 8px below it,
                        // whatever its column.
                        outRect.right = 6
                    } else if (isLastColumn) {
                        outRect.left = 6
                    } else {
                        outRect.left = 3
                        outRect.right = 3
                    }
                    outRect.bottom = 8
                }
            })
        }
    }

    fun updateData(userInfo: VelsanorUser.UserInfo){
        profileBasisAdapter.items = userInfo.parseBasisInfo()
    }
}
