/*
 * Shows one row per account binding record of the current user and turns taps into calls on a
 * listener. The adapter holds the bound list and the optional listener. Each AccountViewHolder
 * reads its record from the adapter's data by position and picks a title by the record's platform
 * code. It then resets every optional view and the click handler before showing only what fits
 * that platform and status.
 */
package com.dorvarex.velsanor.personal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.framework.util.ResourceUtils
import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.util.RuntimeInfo

class AccountManageAdapter : BaseRecycleAdapter<VelsanorUser.UserBindInfo>() {

    companion object

    /**
     * Read at tap time, not at bind time, so setting or replacing it after rows are bound still
     * takes effect; while it is null, taps do nothing.
     */
    var listener: OnViewClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The holder keeps this adapter so it can reach both the data list and whatever listener
        // is current when a row is tapped.
        return AccountViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.personal_manage_account_main_item, parent, false), this);
    }

    private class AccountViewHolder(itemView: View?, private val mAdapter: AccountManageAdapter) : BaseViewHolder(itemView) {

        override fun initializeData(position: Int) {
            val bean = mAdapter.data[position]
            // Only the WeChat case sets this, so for any other platform it stays null and the
            // unbind click further down does nothing.
            var product: ThirdPartyProduct? = null
            // A platform code not listed here leaves the title text as it was from the last record
            // this reused view showed.
            when (bean.platform) {
                // account password
                -2 -> {
                    // Status 1 picks the plain account label; any other status picks the label
                    // that mentions a password.
                    itemView.findViewById<TextView>(R.id.tv_platform).text =
                            if (bean.status == 1) ResourceUtils.getString(R.string.personal_gir_account) else  ResourceUtils.getString(R.string.personal_gir_account_password)

                }
                // WeChat
                5 -> {
                    product = ThirdPartyProduct.WECHAT
                     itemView.findViewById<TextView>(R.id.tv_platform).text = RuntimeInfo.getAppContext().getString(R.string.personal_wechat)
                }
                // phone
                0 -> {
                    itemView.findViewById<TextView>(R.id.tv_platform).text = RuntimeInfo.getAppContext().getString(R.string.personal_phone_account_title)
                }
                // account cancellation
                -1 -> {
                    itemView.findViewById<TextView>(R.id.tv_platform).text = RuntimeInfo.getAppContext().getString(2131690668)
                }
            }

            // Hide every optional view and drop the old click handler first, because holders are
            // reused across rows and would otherwise keep state from a previous record.
            itemView.findViewById<TextView>(R.id.tv_phone).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tv_binding).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tv_disconnect).visibility = View.GONE
            itemView.setOnClickListener(null)
            if (bean.platform == 0) {
                // Status 0 offers binding and status 1 shows the masked number; any other status
                // shows neither, but the row stays tappable.
                if (bean.status == 0) {
                    itemView.findViewById<TextView>(R.id.tv_binding).visibility = View.VISIBLE
                } else if (bean.status == 1) {
                    itemView.findViewById<TextView>(R.id.tv_phone).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_phone).text = maskPhone(bean.content)
                }

                itemView.setOnClickListener {
                    mAdapter.listener?.onPhoneBinding()
                }

            }else if (bean.platform == -1) {
                itemView.setOnClickListener {
                    mAdapter.listener?.onAccountCancel()
                }
            }else if (bean.platform == -2) {
                itemView.setOnClickListener {
                    // The status is read from the record captured at bind time, so the callback
                    // chosen matches the data this row was bound with.
                    if (bean.status == 1) {
                        mAdapter.listener?.onChangePassword()
                    } else {
                        mAdapter.listener?.onInitPassword()
                    }
                }
            } else {
                // Rows for other platforms get a click handler only when the status is 1; with any
                // other status the row does nothing on tap.
                if (bean.status == 1) {
                    // unbind label is only shown in the velsanor flavor
                    if ("tcduiai" == "velsanor") {
                        itemView.findViewById<TextView>(R.id.tv_disconnect).visibility = View.VISIBLE
                    }

                    itemView.setOnClickListener {
                        product?.let { mAdapter.listener?.onThirdPartUnBind(it) }
                    }

                }
            }

        }

        /**
         * Keeps the last four characters and replaces the rest with asterisks, so "12345678"
         * becomes "****5678"; a string of four or fewer characters, including an empty one, comes
         * back unchanged.
         */
        private fun maskPhone(s: String): String {
            if (s.length > 4) {
                var result = ""
                for (i in 0 until s.length - 4) result += "*"
                return result + s.substring(s.length - 4)
            }
            return s;
        }


    }

    /**
     * Implemented by the host screen; each method matches one kind of row tap dispatched by the
     * view holder.
     */
    interface OnViewClickListener {
        fun onThirdPartUnBind(thirdPartyProduct: ThirdPartyProduct)

        fun onPhoneBinding()

        fun onInitPassword()

        fun onChangePassword()

        fun onAccountCancel()
    }
}
