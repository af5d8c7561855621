/*
 * Pop-up window that lists selectable users through SelectUsersAdapter. The init block inflates
 * the content view and wires up the list before initData can be called. Tapping a row dismisses
 * the window and then passes the position and user to the listener given to the constructor.
 * initData fills the list only once, using the first non-empty list it receives.
 */
package com.dorvarex.velsanor.revenue.gift.giftbar.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.BasePopupWindow
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService.IRevenueCallback
import com.dorvarex.velsanor.revenue.gift.giftbar.adapter.SelectUsersAdapter
import com.yy.liveplatform.proto.nano.LpfUser.UserInfo

class UserSelectWindow(
    context: Context,
    revenueCallback: IRevenueCallback?,
    onClickListener: ((Int, UserInfo) -> Unit)? = null
) : BasePopupWindow(context) {

    private var mRevenueCallback: IRevenueCallback? = null
    private var onClickListener: ((Int, UserInfo) -> Unit)? = null
    private var adapter: SelectUsersAdapter? = null
    /**
     * Set once the first non-empty list is applied; any later initData call is ignored, even with
     * different users.
     */
    private var allReadyLoaded = false

    init {
        mRevenueCallback = revenueCallback
        this.onClickListener = onClickListener

        // contentView has to be set before initView, because initView looks up the RecyclerView
        // inside it.
        contentView = LayoutInflater.from(context).inflate(R.layout.navigation_pop_users, null)
        initView()
    }

    fun initData(users: MutableList<UserInfo>?) {
        if (!users.isNullOrEmpty() && !allReadyLoaded) {
            adapter?.setData(users)
            allReadyLoaded = true
        }
    }

    private fun initView() {
        contentView.findViewById<RecyclerView>(R.id.rv_users).addItemDecoration(SimpleDividerItemDecoration())
        adapter = SelectUsersAdapter(context)
        contentView.findViewById<RecyclerView>(R.id.rv_users).adapter = adapter
        // The list starts empty and shows no rows until initData supplies users.
        adapter?.setData(mutableListOf())

        // The window is dismissed before the tap is forwarded, so the owner's listener runs after
        // dismiss has been called.
        adapter?.onClickListener = { position, user ->
            this.dismiss()
            onClickListener?.invoke(position, user)
        }
    }

    companion object {
        private const val TAG = "UserSelectWindow"
    }
}
