/*
 * Shows the account's bindings and account actions in a list. onCreate builds the adapter, whose
 * callbacks route to IAccountService pages and send IHiido events. It then observes bind infos
 * from UserRepository and registers with SlyBus; onDestroy unregisters. Password actions for an
 * account without a bound phone detour through phone binding with request code 6, and
 * onBindPhoneSuccessEvent resumes on the change-password page when that code comes back.
 */
package com.dorvarex.velsanor.personal.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.login.IAccountService
import com.dorvarex.velsanor.login.been.BindPhoneSuccessEvent
import com.dorvarex.velsanor.personal.adapter.AccountManageAdapter
import com.dorvarex.velsanor.repository.UserRepository
import kotlinx.android.synthetic.main.activity_account_manage.*
import tv.athena.annotation.MessageBinding
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.thirdparty.api.ThirdPartyProduct

public class AccountManageActivity : BaseActivity() {
    companion object {
    }

    /**
     * Assigned in setupRecyclerView. The observer calls it with ?., so an update arriving while it
     * is null is skipped.
     */
    private var adapter: AccountManageAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_manage)
        setupRecyclerView()
        observeBindInfo()
        SlyBus.register(this)
    }

    private fun setupRecyclerView() {
        ll_back.setOnClickListener {
            finish()
        }
        adapter = AccountManageAdapter().apply {
            listener = object : AccountManageAdapter.OnViewClickListener {
                override fun onPhoneBinding() {
                    Axis.getService(IAccountService::class.java)?.toBindPhonePage(this@AccountManageActivity)
                }

                // The product's key is passed as the unbind channel.
                override fun onThirdPartUnBind(product: ThirdPartyProduct) {
                    Axis.getService(IAccountService::class.java)?.toThirdPartUnBindPage(
                        context = this@AccountManageActivity,
                        channel = product.key
                    )
                }

                // The analytics event is sent before clearAccount.
                override fun onAccountCancel() {
                    Axis.getService(IHiido::class.java)?.let {
                        it.sendEvent("30801","0003")
                    }
                    Axis.getService(IAccountService::class.java)?.clearAccount(this@AccountManageActivity)
                }

                // onChangePassword and onInitPassword route identically and differ only in the
                // event code they send.
                override fun onChangePassword() {
                    if (UserRepository.isPhoneBound()) {
                        Axis.getService(IAccountService::class.java)?.toChangePasswordPage(this@AccountManageActivity)
                    } else {
                        Axis.getService(IAccountService::class.java)?.toBindPhonePage(this@AccountManageActivity, 6)
                    }
                    Axis.getService(IHiido::class.java)?.let{
                        it.sendEvent("30801","0005","")
                    }

                }

                override fun onInitPassword() {
                    if (UserRepository.isPhoneBound()) {
                        Axis.getService(IAccountService::class.java)?.toChangePasswordPage(this@AccountManageActivity)
                    } else {
                        Axis.getService(IAccountService::class.java)?.toBindPhonePage(this@AccountManageActivity, 6)
                    }
                    Axis.getService(IHiido::class.java)?.let{
                        it.sendEvent("30801","0004","")
                    }
                }
            }
        }
        recycleView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recycleView.adapter = adapter
    }

    private fun observeBindInfo() {
        // The observer is bound to this activity's lifecycle. A null update is ignored and the
        // displayed list stays as it was.
        UserRepository.observeUserBindInfos(this, Observer {
            if (it != null) {
                val list = mutableListOf<VelsanorUser.UserBindInfo>()
                // Only entries with platform 0 are kept. For example, input platforms [0, 1, 0]
                // give two rows, and with the phone and cancel rows the list has four.
                val google = it.filter { it.platform == 0 }
                list.addAll(google.toMutableList())
                // This synthetic row's status reflects UserRepository.firstLoginHandled (1 or 0),
                // not the fetched bind infos.
                val phone = VelsanorUser.UserBindInfo().apply {
                    platform = -2
                    val firstLoginHandled = UserRepository.firstLoginHandled
                    status = if (firstLoginHandled){
                        1
                    }else{
                        0
                    }
                }
                list.add(phone)
                // The cancel row is always appended last, with platform -1 and default status.
                val cancel = VelsanorUser.UserBindInfo().apply {
                    platform = -1
                }
                list.add(cancel)
                adapter?.setData(list)
            }
        })
    }


    /**
     * Delivered through the generated SlyBinder. Only request code 6, the one passed to
     * toBindPhonePage above, continues to change password; other codes are only logged.
     */
    @MessageBinding
    fun onBindPhoneSuccessEvent(event: BindPhoneSuccessEvent) {
        KLog.info("AccountManageActivity", "onBindPhoneSuccessEvent() event: ${event.requestCode}")
        if (event.requestCode == 6) {
            ToastUtil.showToast("绑定成功，正前往设置密码")
            Axis.getService(IAccountService::class.java)?.toChangePasswordPage(this)
        }
    }

    /**
     * Unregistering here pairs with the register call in onCreate.
     */
    override fun onDestroy() {
        SlyBus.unregister(this)
        super.onDestroy()
    }
}
