/*
 * Gives the app its gift features through IGiftUIService: it opens gift bar, IM lock-gift and
 * guard screens, installs stream-light, combo and SVGA animation views into a host's fragment
 * manager, and loads and sends gifts through the revenue SDK gift service that it reaches via
 * Axis. Every single-user send builds a SendGiftParam whose expand field comes from
 * createExtendJson. SDK failure codes are turned into frozen, not-enough or charge dialogs, or
 * into toasts through getErrorMessage, and only after that does the caller's callback get the
 * result. In the IM path, showGiftInIM opens a dialog, the dialog calls sendIMGift, and sendIMGift
 * goes to sendGift or BatchGiftSender. The instance state is a Handler with one delayed
 * network-error toast, the broadcast group type that registerRevenueBroadcast stores for
 * unRegisterRevenueBroadcast, and the send-all-mic flag.
 */
package com.dorvarex.velsanor.revenue.gift

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.bean.ApiUrls
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.bean.DataResult
import com.dorvarex.velsanor.framework.location.LocationService
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.hiido.api.IReportCode
import com.dorvarex.velsanor.hiido.api.ReportCodeURI
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.api.charge.IPaySource
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import com.dorvarex.velsanor.revenue.api.gift.IMGiftSvgaInfo
import com.dorvarex.velsanor.revenue.api.gift.IRevenueConfigService
import com.dorvarex.velsanor.revenue.gift.combo.ComboFragment
import com.dorvarex.velsanor.revenue.gift.giftbar.FreeGiftUtil
import com.dorvarex.velsanor.revenue.gift.giftbar.GiftBarDialog
import com.dorvarex.velsanor.revenue.gift.giftbar.IMLockGiftDialog
import com.dorvarex.velsanor.revenue.gift.guard.GuardActivity
import com.dorvarex.velsanor.revenue.gift.guard.GuardDialog
import com.dorvarex.velsanor.revenue.gift.streamlight.StreamLightFragment
import com.dorvarex.velsanor.revenue.gift.svgagift.CustomSVGAAllScreenGuardView
import com.dorvarex.velsanor.revenue.gift.svgagift.CustomSVGAEntranceView
import com.dorvarex.velsanor.revenue.gift.svgagift.CustomSVGATopGuardView
import com.dorvarex.velsanor.revenue.gift.svgagift.SVGAViewModel
import com.dorvarex.velsanor.revenue.giftbar.widget.GiftRecordHelper
import com.dorvarex.velsanor.revenue.svgagift.SVGAManager
import com.dorvarex.velsanor.revenue.svgagift.widget.IMGiftView
import com.dorvarex.velsanor.revenue.svgagift.widget.SVGAGiftView
import com.dorvarex.velsanor.revenue.util.RevenueDialogHelper
import com.dorvarex.velsanor.teenager.api.ITeenagerService
import com.yy.mobile.framework.revenuesdk.baseapi.IResult
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.gift.IGiftRequestCallback
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import com.yy.mobile.framework.revenuesdk.gift.bean.ReceiveGiftAmountInfo
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.LoadAllGiftResult
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.LoadReceiveGiftAmountResult
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.SendGiftResult
import com.yy.mobile.framework.revenuesdk.gift.requestparam.LoadAllGiftParam
import com.yy.mobile.framework.revenuesdk.gift.requestparam.LoadReceiveGiftAmountParam
import com.yy.mobile.framework.revenuesdk.gift.requestparam.SendGiftParam
import com.yy.mobile.framework.revenuesdk.gift.requestparam.SendGiftParamV2
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject
import tv.athena.annotation.ServiceRegister
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.http.api.IHttpService
import tv.athena.klog.api.KLog
import tv.athena.revenue.api.IRevenueService
import tv.athena.util.ActivityUtils
import tv.athena.util.RuntimeInfo
import tv.athena.util.ToastUtils.Toaster
import tv.athena.util.sign.SignUtils

/**
 * Bound to IGiftUIService by the ServiceRegister annotation, so the fields below are instance
 * state shared by every call made through that service instance.
 */
@ServiceRegister(serviceInterface = IGiftUIService::class)
class GiftUIService : IGiftUIService {

    companion object {
        private const val TAG = "GiftUIService"
        /**
         * Fragment tag that installStreamLightView uses to find and remove an earlier stream-light
         * fragment, which keeps one per fragment manager.
         */
        private const val TAG_STREAM_LIGHT = "TAG_STREAM_LIGHT"
        /**
         * Fragment tag that installComboView uses in the same way for the combo fragment.
         */
        private const val TAG_COMBO = "TAG_COMBO"
    }

    /**
     * Written by registerRevenueBroadcast and read by unRegisterRevenueBroadcast. While it is
     * still 0, for example when unregistering before any register, the unsubscribe call is
     * skipped.
     */
    private var mBroadcastGroupType: Long = 0
    /**
     * Public property that also backs the interface getter and setter below; nothing else in this
     * class reads it.
     */
    var isSelectSendAllMic: Boolean = false     //是否选中了全麦送礼标签
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this service, so
     * the timeout toast runs on that thread.
     */
    private val mHandler = Handler()
    /**
     * One shared timeout task. The send methods post it 3000 ms ahead and remove it when the SDK
     * answers, so the toast appears only if no answer arrives within 3 s. Because every post uses
     * this same Runnable, one removeCallbacks call cancels all pending copies.
     */
    private val mNetWorkErrorTask = Runnable { ToastUtil.showToastRes(R.string.netdata_error_tip) }

    override fun init() {
        // Registers this instance with SlyBus; it has to run before the bus can deliver anything
        // to it.
        SlyBus.subscribe(this)
    }

    override fun getIsSelectSendAllMic(): Boolean {
        return isSelectSendAllMic
    }

    override fun setIsSelectSendAllMic(isSelect: Boolean) {
        isSelectSendAllMic = isSelect
    }

    override fun recordGiftResult(category: Int, giftInfo: GiftInfo?, lastGiftCount: Int) {
        // Hands the record straight to the GiftRecordHelper singleton.
        GiftRecordHelper.getInstance().recordGiftResult(category, giftInfo, lastGiftCount)
    }

    /**
     * Reuses getGiftList and keeps only the gifts whose type the config service marks as
     * confession gifts, in their original order. A failed load or an empty list reaches
     * onDataNotAvailable, because getGiftList reports an empty list as code 0.
     */
    override fun queryConfessionGifts(sid: Long, anchorUid: Long, giftChannelId: Int, callback: IDataCallback<List<GiftInfo>>?) {
        getGiftList(sid, anchorUid, giftChannelId, object : IDataCallback<List<GiftInfo>> {
            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                callback?.onDataNotAvailable(errorCode, desc)
            }

            override fun onDataLoaded(result: List<GiftInfo>) {
                val revenueConfigService = Axis.getService(IRevenueConfigService::class.java)
                // Filtering needs IRevenueConfigService; the result is passed on only when that
                // service resolves.
                if (revenueConfigService != null) {
                    val confessionGifts = arrayListOf<GiftInfo>()
                    result.forEach {
                        if (revenueConfigService.isConfessionGift(it.type)) {
                            confessionGifts.add(it)
                        }
                    }
                    KLog.i(TAG, "queryConfessionGifts get total gift size = ${result.size}, filter gift size = ${confessionGifts.size}")
                    callback?.onDataLoaded(confessionGifts)
                }
            }
        })
    }


    override fun showGift(context: Context, toUser: VelsanorUser.UserInfo?, giftChennelId: Int,
                          sid: Long?, anchorUid: Long?, users: List<VelsanorUser.UserInfo>?,
                          onlyShowToUser: Boolean,
                          showSelectUserDialog: Boolean,
                          showSendAllPackage: Boolean,
                          showSendAllMic: Boolean,
                          isFromLiveRoom: Boolean,
                          showUserCardCallback: ((Long) -> Unit)?,
                          sendResultCallback: ((VelsanorUser.UserInfo?, GiftInfo?, Int, Boolean, Boolean) -> Unit)?,
                          clickPackageSendAllCallback: ((VelsanorUser.UserInfo?, List<GiftInfo>?) -> Unit)?,
                          revenueCallback: IGiftUIService.IRevenueCallback?
                          ) {
        // Each call builds a new GiftBarDialog, sets every caller option and callback on it, and
        // shows it on the given context.
        val dialog = GiftBarDialog()
        if (!dialog.isShowing) {
            dialog.setArgs(toUser, giftChennelId, sid, anchorUid, users,
                    true, onlyShowToUser, showSelectUserDialog,
                    showSendAllPackage, showSendAllMic, showUserCardCallback,
                    sendResultCallback, clickPackageSendAllCallback,
                    revenueCallback = revenueCallback, isFromLiveRoom = isFromLiveRoom)
            dialog.show(context)
        }
    }

    override fun showGiftInIM(context: Context, toUser: VelsanorUser.UserInfo?, isLock: Boolean,
                              sendResultCallback: ((user: VelsanorUser.UserInfo?, giftInfo: GiftInfo?, giftCount: Int, autoBuy: Boolean, failCode: Int) -> Unit)?) {
        val teenageService = Axis.getService(ITeenagerService::class.java)
        // In teenager mode gifting is refused with a toast and no dialog opens.
        if (teenageService != null && teenageService.isTeenagerMode()) {
            Toaster.toast(R.string.str_toast_hint)
        } else {
            // The lock flag picks the channel id, 2032 when locked and 2031 otherwise; sendIMGift
            // repeats the same mapping.
            val channelId = if (isLock) 2032 else 2031
            // 始终发给当前私聊对象，忽略弹窗回传的用户
            val sendImGiftCallback: (toUser: VelsanorUser.UserInfo?, giftInfo: GiftInfo?, giftCount: Int, autoBuy: Boolean, isSelectSendAllMic: Boolean) -> Unit = { _, giftInfo, giftCount, autoBuy, _ ->
                sendIMGift(context, toUser, giftInfo, giftCount, isLock, autoBuy, sendResultCallback)
            }
            // With a null toUser nothing is shown and no toast appears.
            if (toUser != null) {
                // Locked gifts use IMLockGiftDialog. Otherwise a GiftBarDialog opens with the
                // receiver info hidden, and its send click goes through sendImGiftCallback.
                if (isLock) {
                    val dialog = IMLockGiftDialog()
                    dialog.setArgs(toUser, channelId, sendImGiftCallback)
                    dialog.show(context)
                } else {
                    val dialog = GiftBarDialog()
                    if (!dialog.isShowing) {
                        dialog.setArgs(toUser, channelId,
                                showReceiveUserInfo = false,
                                clickSendCallback = sendImGiftCallback)
                        dialog.show(context)
                    }
                }
            }
        }
    }


    /**
     * Sends one IM gift to toUser and reports back through sendResultCallback, with failCode 0 on
     * success and -1 on failure. On success it also posts an IMGiftSvgaInfo on SlyBus and records
     * a hiido event on both outcomes. The teenager-mode check is repeated here because dialogs can
     * call this method directly.
     */
    override fun sendIMGift(context: Context, toUser: VelsanorUser.UserInfo?, giftInfo: GiftInfo?, sendCount: Int, isLock: Boolean, autoBuy: Boolean,
                            sendResultCallback: ((user: VelsanorUser.UserInfo?, giftInfo: GiftInfo?, giftCount: Int, autoBuy: Boolean, failCode: Int) -> Unit)?) {
        val teenageService = Axis.getService(ITeenagerService::class.java)
        if (teenageService != null && teenageService.isTeenagerMode()) {
            Toaster.toast(R.string.str_toast_hint)
        } else {
            val channelId = if (isLock) 2032 else 2031
            // Example: a type 15 gift with sendCount 5 takes the batch path and is reported to
            // callers with count 1. With sendCount 1, or with any other type, it goes through
            // sendGift with the real count.
            val isBatchSendSurpriseGift = giftInfo != null && giftInfo.type == 15 && sendCount > 1
            val sendResultCb = object : IDataCallback<SendGiftResult> {
                override fun onDataLoaded(result: SendGiftResult) {
                    val count = if (isBatchSendSurpriseGift) 1 else sendCount
                    sendResultCallback?.invoke(toUser, giftInfo, count, autoBuy, 0)
                    // The non-null assertion holds because both send paths only reach onDataLoaded
                    // with a non-null giftInfo: sendGift returns early on null, and the batch path
                    // is only taken when giftInfo is not null. After the assertion the compiler
                    // treats giftInfo as non-null, so the next lines use it directly.
                    val svgaGiftInfo = IMGiftSvgaInfo(count, giftInfo!!, null, null, null, AuthModelHolder.getCurrentUid(), toUser?.uid ?: 0L)
                    // Publishes the animation info, carrying the current uid as sender and the
                    // receiver uid (0 when toUser is null), to SlyBus subscribers.
                    SlyBus.sendMessage(svgaGiftInfo)
                    val hiido = Axis.getService(IHiido::class.java)
                    // The third argument is "1" for success, and the last is "1" for type 15 gifts
                    // and "2" for the rest. The failure branch below sends "0" with the same type
                    // rule.
                    hiido?.sendEvent("10401", "0002", "1", "0", "5", if (giftInfo.type == 15) "1" else "2")

                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    val count = if (isBatchSendSurpriseGift) 1 else sendCount
                    sendResultCallback?.invoke(toUser, giftInfo, count, autoBuy, -1)
                    val hiido = Axis.getService(IHiido::class.java)
                    hiido?.sendEvent("10401", "0002", "0", "0", "5", if (giftInfo != null && giftInfo.type == 15) "1" else "2")
                }
            }
            // Passed on as showGiftDialogCallback. When sendGift fails with code -3 it goes to the
            // charge dialog, which lets the same IM gift dialog be opened again with the original
            // arguments.
            val sendGiftFail = Runnable { showGiftInIM(context, toUser, isLock, sendResultCallback) }
            if (giftInfo != null && giftInfo.type == 15 && sendCount > 1) {
                BatchGiftSender.getInstance().batchSendSurpriseGift2SingleUser(context, channelId, toUser, giftInfo, sendCount,
                        autoBuy = autoBuy, showGiftDialogCallback = sendGiftFail, sendResultCallback = sendResultCb)
            } else {
                sendGift(context, channelId, giftInfo, toUser, sendCount,
                        autoBuy = autoBuy, showGiftDialogCallback = sendGiftFail, sendResultCallback = sendResultCb)
            }
        }
    }

    /**
     * Sends a gift by id to one user with sid and ssid 0 and auto-buy forced on. The expand JSON
     * carries no gift data, only the sender fields plus fixed playType 1, target 0 and roomType 1.
     * On failure, code -5 shows the frozen dialog, -3 opens the charge dialog with the caller's
     * payCallback and source, and other codes show a toast.
     */
    override fun sendGiftById(context: Context, toUser: VelsanorUser.UserInfo?, giftId: Int, channelId: Int, sendCount: Int,
                              sendResultCallback: IDataCallback<SendGiftResult>?, payCallback: IPayCallback<String>?, source: IPaySource) {
        // No network: a toast only, and neither callback runs.
        if (!ActivityUtils.isNetworkAvailable(context)) {
            ToastUtil.showToastRes(R.string.netdata_error_tip)
            return
        }
        if (toUser == null) {
            ToastUtil.showToastRes(R.string.params_error)
            return
        }
        // Starts the 3 s timeout. If no revenue service or gift service resolves, the send below
        // is skipped, so this toast eventually shows and no callback runs.
        mHandler.postDelayed(mNetWorkErrorTask, 3000L)
        val userService = Axis.getService(IUserService::class.java)
        val senderUser = userService?.getCurrentUserInfo()
        val sendGiftParam = SendGiftParam()
        sendGiftParam.propsId = giftId
        sendGiftParam.senderuid = AuthModelHolder.getCurrentUid()
        sendGiftParam.sendernickname = senderUser?.nickName ?: ""
        sendGiftParam.sid = 0
        sendGiftParam.ssid = 0
        sendGiftParam.recveruid = toUser.uid
        sendGiftParam.realRecveruid = toUser.uid
        sendGiftParam.recvernickname = toUser.nickName
        sendGiftParam.realRecvernickname = toUser.nickName
        sendGiftParam.count = sendCount
        sendGiftParam.isAutoBuy = true
        val params = HashMap<String, Long>()
        params["playType"] = 1L
        params["target"] = 0L
        params["roomType"] = 1L
        // With a null gift, createExtendJson writes sendGiftName "", sendGiftType 0 and charmValue
        // 0, and msgSource 0 because autoBuy is true.
        sendGiftParam.expand = createExtendJson(null, true, senderUser, params)
        sendGiftParam.channelId = channelId
        sendGiftParam.retry = arrayListOf()
        Axis.getService(IRevenueService::class.java)?.getMiddleRevenue()?.getGiftService()?.sendGiftToUser(sendGiftParam, object : IGiftRequestCallback<SendGiftResult> {
            override fun onSuccess(t: SendGiftResult) {
                mHandler.removeCallbacks(mNetWorkErrorTask)
                KLog.i(TAG, "sendGiftById sendGiftToUser success,result:$t")
                sendResultCallback?.onDataLoaded(t)
            }

            override fun onFail(errorCode: Int, failReason: String?) {
                mHandler.removeCallbacks(mNetWorkErrorTask)
                KLog.i(TAG, "sendGiftById sendGiftToUser fail,code:$errorCode,failReason:$failReason")
                // The dialogs need a live activity. When there is none, the user sees nothing, but
                // the caller's callback below still runs.
                BasicConfig.notDestroyedTopActivity?.run {
                    when (errorCode) {
                        -5 -> {
                            RevenueDialogHelper.showFrozenDialog(this)
                        }
                        -3 -> {
                            //余额不足
                            Axis.getService(IPayUIService::class.java)?.showChargeDialog(this, payCallback, source = source, attachUid = toUser.uid)
                        }
                        else -> ToastUtil.showToast(getErrorMessage(errorCode, failReason))
                    }
                }
                // The caller always hears about the failure, with a null reason turned into "".
                sendResultCallback?.onDataNotAvailable(errorCode, failReason ?: "")
            }
        })
    }

    /**
     * 调用发送礼物到服务器的逻辑代码
     */
    override fun sendAccostGift(context: Context?, toUser: VelsanorUser.UserInfo?, giftId: Int, sendCount: Int,
                                sendResultCallback: IDataCallback<SendGiftResult>?) {
        // Same request shape as sendGiftById but always on channel 2031. Its failure handling
        // differs: code -5 casts the given context to Activity for the frozen dialog, and every
        // other code shows a toast only when the message is non-empty.
        if (!ActivityUtils.isNetworkAvailable(context)) {
            ToastUtil.showToastRes(R.string.netdata_error_tip)
            return
        }
        if (toUser == null) {
            ToastUtil.showToastRes(R.string.params_error)
            return
        }
        mHandler.postDelayed(mNetWorkErrorTask, 3000L)
        val userService = Axis.getService(IUserService::class.java)
        val senderUser = userService?.getCurrentUserInfo()
        val sendGiftParam = SendGiftParam()
        sendGiftParam.propsId = giftId
        sendGiftParam.senderuid = AuthModelHolder.getCurrentUid()
        sendGiftParam.sendernickname = senderUser?.nickName ?: ""
        sendGiftParam.sid = 0
        sendGiftParam.ssid = 0
        sendGiftParam.recveruid = toUser.uid
        sendGiftParam.realRecveruid = toUser.uid
        sendGiftParam.recvernickname = toUser.nickName
        sendGiftParam.realRecvernickname = toUser.nickName
        sendGiftParam.count = sendCount
        sendGiftParam.isAutoBuy = true
        val params = HashMap<String, Long>()
        params["playType"] = 1L
        params["target"] = 0L
        params["roomType"] = 1L
        sendGiftParam.expand = createExtendJson(null, true, senderUser, params)
        // Fixed to 2031, the same channel id that showGiftInIM uses for unlocked gifts.
        sendGiftParam.channelId = 2031
        sendGiftParam.retry = arrayListOf()
        Axis.getService(IRevenueService::class.java)?.getMiddleRevenue()?.getGiftService()?.sendGiftToUser(sendGiftParam, object : IGiftRequestCallback<SendGiftResult> {
            override fun onSuccess(t: SendGiftResult) {
                mHandler.removeCallbacks(mNetWorkErrorTask)
                KLog.i(TAG, "sendAccostGift sendGiftToUser success,result:$t")
                sendResultCallback?.onDataLoaded(t)
            }

            override fun onFail(errorCode: Int, failReason: String?) {
                mHandler.removeCallbacks(mNetWorkErrorTask)
                KLog.i(TAG, "sendAccostGift sendGiftToUser fail,code:$errorCode,failReason:$failReason")
                when (errorCode) {
                    -5 -> RevenueDialogHelper.showFrozenDialog(context as Activity)
                    else -> {
                        val errorMsg = getErrorMessage(errorCode, failReason)
                        // For unmapped codes getErrorMessage returns the raw failReason, which may
                        // be null or empty; this check keeps a blank toast from showing.
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtil.showToast(errorMsg)
                        }
                    }
                }
                sendResultCallback?.onDataNotAvailable(errorCode, failReason ?: "")
            }
        })
    }


    /**
     * 安装流光控件
     */
    override fun installStreamLightView(context: Context, viewId: Int, topMargin: Int): IGiftUIService {
        // Any exception while installing is caught and logged, and the method still returns this
        // for chaining.
        try {
            // 首先判断是否已经存在流光组件，如果存在则将它移除
            val existedStreamLightComponent = getFragmentManager(context)?.findFragmentByTag(TAG_STREAM_LIGHT)
            if (null != existedStreamLightComponent) {
                KLog.i(TAG, "remove StreamLineComponent")
                // commitNow finishes the removal synchronously, before the replace below is
                // queued, so the old instance under the same tag is gone first.
                getFragmentManager(context)?.beginTransaction()?.remove(existedStreamLightComponent)?.commitNow()
            }
            val streamLineFrag = StreamLightFragment()

            val bunder = Bundle()
            // The top margin reaches the fragment through its arguments under the key "topMargin".
            bunder.putInt("topMargin", topMargin)
            streamLineFrag.arguments = bunder

            getFragmentManager(context)?.beginTransaction()?.apply {
                // A freshly constructed fragment is neither detached nor added, so the replace
                // branch runs and puts it into viewId under TAG_STREAM_LIGHT.
                when {
                    streamLineFrag.isDetached -> attach(streamLineFrag)
                    streamLineFrag.isAdded -> with(streamLineFrag) {
                        if (isHidden) show(this)
                    }
                    else -> replace(viewId, streamLineFrag, TAG_STREAM_LIGHT)
                }
            }?.commitAllowingStateLoss()
            KLog.i(TAG, "installStreamLightView,fragment:$streamLineFrag")
        } catch (e: Exception) {
            KLog.e(TAG, "installStreamLightView fail", e)
        }
        return this
    }

    override fun installSVGAView(context: Context,
                                 data: IGiftUIService.SVGAData?,
                                 giftViewId: Int?,
                                 vipViewId: Int?,
                                 guardTopViewId: Int?,
                                 guardAllScreenViewId: Int?,
                                 imGiftViewId: Int?): IGiftUIService {
        // The context must also be a LifecycleOwner, such as a FragmentActivity; otherwise this
        // cast throws, and nothing here catches it.
        val viewModel = SVGAViewModel((context as LifecycleOwner))
        val manager = SVGAManager()
        // One SVGAManager is shared by the view model and by every view installed below. Each view
        // is installed only when its id is non-null.
        viewModel.addManager(manager)
        viewModel.init(data)
        if(giftViewId!=null){
            SVGAGiftView(manager).installView(context,giftViewId)
        }
        if(vipViewId!=null){
            CustomSVGAEntranceView(manager).installView(context,vipViewId)
        }
        if(guardAllScreenViewId!=null){
            CustomSVGAAllScreenGuardView(manager).installView(context,guardAllScreenViewId)
        }
        if(guardTopViewId!=null){
            CustomSVGATopGuardView(manager).installView(context,guardTopViewId)
        }
        if(imGiftViewId!=null){
            IMGiftView(manager).installView(context,imGiftViewId)
        }
        return this
    }

    /**
     * Removes any fragment tagged TAG_COMBO, then places a new ComboFragment in viewId. It follows
     * the same removal, replace and commit rules as installStreamLightView.
     */
    override fun installComboView(context: Context, giftChannelId: Int, viewId: Int, sid: Long?, showGiftDialogCallback: Runnable?): IGiftUIService {
        try {
            // 首先判断是否已经存在连击组件，如果存在则将它移除
            val existedStreamLightComponent = getFragmentManager(context)?.findFragmentByTag(TAG_COMBO)
            if (null != existedStreamLightComponent) {
                KLog.i(TAG, "remove StreamLineComponent")
                getFragmentManager(context)?.beginTransaction()?.remove(existedStreamLightComponent)?.commitNow()
            }

            val comboComponent = ComboFragment()
            // A null sid is passed as 0. The dialog callback is stored so the combo fragment can
            // use it.
            comboComponent.setArgs(sid ?: 0L, giftChannelId, showGiftDialogCallback)

            getFragmentManager(context)?.beginTransaction()?.apply {
                when {
                    comboComponent.isDetached -> attach(comboComponent)
                    comboComponent.isAdded -> with(comboComponent) {
                        if (isHidden) show(this)
                    }
                    else -> replace(viewId, comboComponent, TAG_COMBO)
                }
            }?.commitAllowingStateLoss()
            KLog.i(TAG, "installComboView,fragment:$comboComponent")
        } catch (e: Exception) {
            KLog.e(TAG, "installComboView fail", e)
        }
        return this
    }

    /**
     * A FragmentActivity gives its support manager. Contexts that match no branch give null, and
     * then the install methods skip their transactions through the safe calls.
     */
    private fun getFragmentManager(context: Context): FragmentManager? {
        return when (context) {
            is FragmentActivity -> context.supportFragmentManager
            is Fragment -> context.childFragmentManager
            else -> null
        }
    }

    /**
     * Reads broadcastGroupType from the server config, with 0 when the service or config is
     * missing, and stores it even when no subscription is made. It subscribes only when both sid
     * and type are positive. Example: sid 123 with type 0 stores 0 and subscribes nothing.
     */
    override fun registerRevenueBroadcast(sid: Long): IGiftUIService {
        val revenueConfigService = Axis.getService(IRevenueConfigService::class.java)
        val config = revenueConfigService?.getServerConfig()
        mBroadcastGroupType = config?.broadcastGroupType ?: 0
        KLog.i(TAG, "subscribe $sid,mBroadcastGroupType:$mBroadcastGroupType")
        if (sid > 0 && mBroadcastGroupType > 0) {
            Axis.getService(IRevenueService::class.java)?.subscribeBroadcast(mBroadcastGroupType, sid)
        }
        return this
    }

    /**
     * Loads every gift for the receiver on the channel, with sid used as both sid and ssid. A
     * non-empty list goes to onDataLoaded. A null or empty list goes to onDataNotAvailable(0,
     * "Empty result"), and an SDK failure goes there with its code after the code is reported
     * under GIFT_LOAD.
     */
    override fun getGiftList(sid: Long, anchorUid: Long, giftChannelId: Int, callback: IDataCallback<List<GiftInfo>>?) {
        val param = LoadAllGiftParam()
        param.uid = AuthModelHolder.getCurrentUid()
        param.sid = sid
        param.ssid = sid
        param.recvUid = anchorUid
        param.channelId = giftChannelId
        Axis.getService(IRevenueService::class.java)?.getMiddleRevenue()?.getGiftService()?.loadAllGift(param, object : IGiftRequestCallback<LoadAllGiftResult> {
            override fun onSuccess(result: LoadAllGiftResult?) {
                KLog.i(TAG, "loadAllGift success,result:${result?.giftList?.size}")
                val giftList = result?.giftList
                if (giftList != null && giftList.size > 0) {
                    callback?.onDataLoaded(giftList)

                } else {
                    callback?.onDataNotAvailable(0, "Empty result")
                }
            }

            override fun onFail(errorCode: Int, failReason: String?) {
                KLog.i(TAG, "loadAllGift fail,code:$errorCode,failReason:$failReason")
                Axis.getService(IReportCode::class.java)?.putValue(ReportCodeURI.GIFT_LOAD, errorCode.toString())
                callback?.onDataNotAvailable(errorCode, failReason ?: "")
            }
        }, true)

    }

    override fun getGiftListFromCache(giftChannelId: Int): List<GiftInfo>? {
        // Returns what the SDK gift service already holds for the channel, or null when any
        // service in the chain is missing.
        return Axis.getService(IRevenueService::class.java)?.getMiddleRevenue()?.getGiftService()?.getAllGift(giftChannelId)
    }

    override fun findGift(propsId: Int, useChannel: Int): GiftInfo? {
        return Axis.getService(IRevenueService::class.java)?.getMiddleRevenue()?.getGiftService()?.findGiftById(propsId, useChannel)
    }

    /**
     * Uses the type stored by registerRevenueBroadcast and does not read the config again, so it
     * unsubscribes from the same group that was subscribed.
     */
    override fun unRegisterRevenueBroadcast(sid: Long): IGiftUIService {
        KLog.i(TAG, "unSubscribe $sid,mBroadcastGroupType:$mBroadcastGroupType")
        if (sid > 0 && mBroadcastGroupType > 0) {
            Axis.getService(IRevenueService::class.java)?.unSubscribeBroadcast(mBroadcastGroupType, sid)
        }
        return this
    }


    /**
     * Loads like getGiftList but with false as the final flag, and keeps only gifts whose type
     * equals the given type. A null or empty result still goes to onDataLoaded, as an empty list.
     */
    override fun queryGiftsByType(giftChannelId: Int, sid: Long, recvUid: Long, type: Int, callback: IDataCallback<List<GiftInfo>>) {
        val param = LoadAllGiftParam()
        param.uid = AuthModelHolder.getCurrentUid()
        param.sid = sid
        param.ssid = sid
        param.recvUid = recvUid
        param.channelId = giftChannelId
        Axis.getService(IRevenueService::class.java)?.getMiddleRevenue()?.getGiftService()?.loadAllGift(param, object : IGiftRequestCallback<LoadAllGiftResult> {
            override fun onSuccess(result: LoadAllGiftResult?) {
                val quickGifts = arrayListOf<GiftInfo>()
                result?.giftList?.run {
                    for (item in this) {
                        if (item.type == type) {
                            quickGifts.add(item)
                        }
                    }
                }
                KLog.i(TAG, "queryQuickGifts,quickGifts:${quickGifts.size}")
                callback.onDataLoaded(quickGifts)
            }

            override fun onFail(errorCode: Int, failReason: String?) {
                KLog.i(TAG, "queryQuickGifts fail,code:$errorCode,failReason:$failReason")
                callback.onDataNotAvailable(errorCode, failReason ?: "")
            }
        }, false)
    }

    /**
     * 调用发送礼物到服务器的逻辑代码
     */
    override fun sendGift(context: Context, giftChennelId: Int, giftInfo: GiftInfo?,
                          toUser: VelsanorUser.UserInfo?, sendCount: Int, sid: Long?,
                          autoBuy: Boolean?, extenndMap: HashMap<String, Long>?,
                          showGiftDialogCallback: Runnable?, sendResultCallback: IDataCallback<SendGiftResult>?) {
        // Sends giftInfo to a single user with no network or null-argument checks beyond the two
        // below. On success it shows a direct-buy toast when nothing was bought and auto-buy was
        // requested. On failure, code -5 shows the frozen dialog, -6 shows the not-enough dialog
        // with the gift name, -3 opens the charge dialog, and other codes show a toast.
        if (!ActivityUtils.isNetworkAvailable(context)) {
            ToastUtil.showToastRes(R.string.netdata_error_tip)
            return
        }
        if (giftInfo == null || toUser == null) {
            ToastUtil.showToastRes(R.string.params_error)
            return
        }
        // Cancels any pending timeout before posting a new one, so a quick second send restarts
        // the 3 s window instead of keeping the earlier deadline.
        mHandler.removeCallbacks(mNetWorkErrorTask)
        mHandler.postDelayed(mNetWorkErrorTask, 3000L)
        val userService = Axis.getService(IUserService::class.java)
        val senderUser = userService?.getCurrentUserInfo()
        val param = SendGiftParam()
        param.propsId = giftInfo.propsId
        param.senderuid = AuthModelHolder.getCurrentUid()
        param.sendernickname = senderUser?.nickName ?: ""
        param.sid = sid ?: 0L
        param.ssid = sid ?: 0L
        param.recveruid = toUser.uid
        param.realRecveruid = toUser.uid
        param.recvernickname = toUser.nickName
        param.realRecvernickname = toUser.nickName
        param.count = sendCount
        // A null autoBuy counts as true both here and in the extension JSON.
        param.isAutoBuy = autoBuy ?: true
        // The caller's map is modified in place by adding surprisePropCount. A null map adds
        // nothing, so that key is then left out of expand.
        extenndMap?.put("surprisePropCount", sendCount.toLong())
        // Built after the put above, so surprisePropCount appears in the expand JSON.
        param.expand = createExtendJson(giftInfo, autoBuy ?: true, senderUser, extenndMap)
        param.channelId = giftChennelId
        param.retry = arrayListOf()
        Axis.getService(IRevenueService::class.java)?.getMiddleRevenue()?.getGiftService()?.sendGiftToUser(param, object : IGiftRequestCallback<SendGiftResult> {
            override fun onSuccess(result: SendGiftResult) {
                mHandler.removeCallbacks(mNetWorkErrorTask)
                KLog.i(TAG, "giftbardialog sendGiftToUser success,result:$result")
                if (result != null) {
                    result.resInfo?.buyCount?.run {
                        // Example: buyCount 0 with autoBuy true shows the direct-buy toast. With
                        // autoBuy null no toast shows, even though the request went out with
                        // auto-buy on.
                        val isDirect = this == 0
                        if (isDirect && autoBuy == true) {
                            ToastUtil.showToast(context.getString(R.string.str_gift_direct_buy_tip))
                        }
                    }
                }
                sendResultCallback?.onDataLoaded(result)
            }

            override fun onFail(errorCode: Int, failReason: String?) {
                mHandler.removeCallbacks(mNetWorkErrorTask)
                KLog.i(TAG, "giftbardialog sendGiftToUser fail,code:$errorCode,failReason:$failReason")
                BasicConfig.notDestroyedTopActivity?.run {
                    when (errorCode) {
                        -5 -> {
                            //封禁
                            RevenueDialogHelper.showFrozenDialog(this)
                        }
                        -6 -> {
                            //礼物数量不足
                            RevenueDialogHelper.showGiftNoEnough(this, giftInfo.name ?: "")
                        }
                        -3 -> {
                            //余额不足
                            Axis.getService(IPayUIService::class.java)?.showChargeDialog(this, source = if (giftChennelId == 2028) IPaySource.ROOMSENDGIFTFAIL else IPaySource.IMSENDGIFTFAIL, showGiftDialogCallback = showGiftDialogCallback, attachUid = toUser.uid)
                        }
                        else -> ToastUtil.showToast(getErrorMessage(errorCode, failReason))
                    }
                }
                // Runs whether or not an activity was available for the dialogs above.
                sendResultCallback?.onDataNotAvailable(errorCode, failReason ?: "")
            }
        })
    }

    /**
     * Sends one gift to several users through SendGiftParamV2. Unlike sendGift, it has no network
     * check, posts no timeout toast and does not add surprisePropCount to the map.
     */
    @SuppressLint("MissingPermission")
    override fun sendGiftToMultiUser(toUsers: List<VelsanorUser.UserInfo>, giftChennelId: Int, giftInfo: GiftInfo,
                                     sendCount: Int, sid: Long?,
                                     autoBuy: Boolean?, extenndMap: HashMap<String, Long>?,
                                     showGiftDialogCallback: Runnable?, sendResultCallback: IDataCallback<SendGiftResult>?) {
        val param = SendGiftParamV2()
        val userService = Axis.getService(IUserService::class.java)
        val senderUser = userService?.getCurrentUserInfo()
        param.propsId = giftInfo.propsId
        param.senderuid = AuthModelHolder.getCurrentUid()
        param.sendernickname = senderUser?.nickName ?: ""
        param.sid = sid ?: 0L
        param.ssid = sid ?: 0L
        param.count = sendCount
        param.isAutoBuy = autoBuy ?: true
        param.expand = createExtendJson(giftInfo, autoBuy ?: true, senderUser, extenndMap)
        param.channelId = giftChennelId
        param.retry = arrayListOf()
        // Each receiver becomes a TargetUser built from its uid and nickname, with the fixed
        // values "0" and "" in the other two positions.
        val recvUsers = ArrayList<SendGiftParamV2.TargetUser>(toUsers.size)
        for (user: VelsanorUser.UserInfo in toUsers) {
            val tmpUser = SendGiftParamV2.TargetUser(user.uid, "0", user.nickName, "")
            recvUsers.add(tmpUser)
        }
        param.targetUsers = recvUsers
        Axis.getService(IRevenueService::class.java)?.getMiddleRevenue()?.getGiftService()?.sendGiftToMultiUser(param, object : IGiftRequestCallback<SendGiftResult> {
            override fun onSuccess(result: SendGiftResult) {
                KLog.i(TAG, "sendGiftToMultiUser success,result:$result")
                sendResultCallback?.onDataLoaded(result)
            }

            override fun onFail(errorCode: Int, failReason: String?) {
                KLog.i(TAG, "sendGiftToMultiUser fail,code:$errorCode,failReason:$failReason")
                BasicConfig.notDestroyedTopActivity?.run {
                    when (errorCode) {
                        -5 -> {
                            BasicConfig.notDestroyedTopActivity?.run { RevenueDialogHelper.showFrozenDialog(this) }
                        }
                        -6 -> {
                            //礼物数量不足
                            RevenueDialogHelper.showGiftNoEnough(this, giftInfo.name ?: "")
                        }
                        -3 -> {
                            //余额不足
                            Axis.getService(IPayUIService::class.java)?.showChargeDialog(this, source = IPaySource.ROOMSENDGIFTFAIL, showGiftDialogCallback = showGiftDialogCallback)
                        }
                        else -> ToastUtil.showToast(getErrorMessage(errorCode, failReason))
                    }
                }
                sendResultCallback?.onDataNotAvailable(errorCode, failReason ?: "")
            }
        })
    }

    /**
     * Maps known SDK failure codes to localized strings and otherwise passes failReason through,
     * which may be null. Example: -2 gives the receiver-not-found text, 110003 and 200408 give the
     * network tip, and 42 with reason "x" gives "x".
     */
    private fun getErrorMessage(errorCode: Int, failReason: String?): String? {
        return when (errorCode) {
            -66 -> getResouceString(R.string.broadcast_gift_no_online)
            -3 -> getResouceString(R.string.gift_balance_not_enough)
            -2 -> getResouceString(R.string.gift_receiver_not_found)
            -4 -> getResouceString(R.string.gift_receiver_not_in_chat)
            -1 -> getResouceString(R.string.gift_sender_not_found)
            110003, 200408 -> getResouceString(R.string.netdata_error_tip)
            else -> failReason
        }
    }

    private fun getResouceString(res: Int): String {
        // Reads from the RuntimeInfo context, so it works inside SDK callbacks that have no
        // activity at hand.
        return RuntimeInfo.getContext().getString(res)
    }


    /**
     * Builds the expand JSON from the sender's avatar, first avatar frame, VIP medal and VIP flag,
     * then msgSource and the gift's charm value, name and type. After those it adds every map
     * entry, so a map key with the same name overwrites a built-in one. On a JSONException the
     * keys already written are kept and the partial object is returned.
     */
    private fun createExtendJson(giftInfo: GiftInfo?, autoBuy: Boolean, user: VelsanorUser.UserInfo?, extenndMap: HashMap<String, Long>? = null): String {
        KLog.i(TAG, "createExtendJson,autoBuy:${autoBuy},user:${user}")
        val obj = JSONObject()
        try {
            obj.put("senderAvatar", user?.oldAvatarUrl ?: "")
            // Uses the first frame's frameUrl. An empty or missing frame list, or a null first
            // frame or URL, gives "".
            obj.put("senderAvatarFrame", if (user?.avatarFrames?.isNotEmpty() == true) user.avatarFrames[0]?.frameUrl ?: "" else "")
            obj.put("senderMedalUrl", user?.vipLevelInfo?.vipMedal ?: "")
            // True whenever vipLevelInfo is present, whatever level it holds.
            obj.put("senderIsVIP", user?.vipLevelInfo != null)
            // 0 是自动 1 是手动
            obj.put("msgSource", if (autoBuy) 0 else 1)
            // charmValue is read from the gift's desc JSON and becomes 0 when the key, desc or
            // gift is missing.
            obj.put("charmValue", giftInfo?.desc?.optInt("charmValue", 0) ?: 0)
            obj.put("sendGiftName", giftInfo?.name ?: "")
            val type = giftInfo?.type ?: 0
            obj.put("sendGiftType", type)

            val entrySet = extenndMap?.entries
            if (entrySet != null && entrySet.isNotEmpty()) {
                for (entry in entrySet) {
                    KLog.i(TAG, "createExtendJson,extenndMap key:${entry.key},value:${entry.value}")
                    obj.put(entry.key, entry.value)
                }
            }

        } catch (why: JSONException) {
            KLog.e(TAG, "createExtendJson error", why)
        }
        KLog.i(TAG, "createExtendJson,json:${obj}")
        return obj.toString()
    }

    /**
     * Asks the server how many quick props are available. The body carries the default country
     * code twice, and the request is signed over "turnover" followed by the body. The request runs
     * on the io scheduler and the result is delivered on the main thread. Only code 1 with
     * non-null data reaches onSuccess with the count; every other outcome, including a thrown
     * error, calls onFail with code 0.
     */
    override fun queryQuickPropsCount(callback: IResult<Int>?) {
        val url = ApiUrls.getQuickPropsCountUrl()
        KLog.i(TAG, "queryQuickPropsCount,url:$url")

        val contentData = JSONObject()
        try {
            contentData.put("countryCode", LocationService.getDefaultCountryCode())
            contentData.put("simCountryCode", LocationService.getDefaultCountryCode())
        } catch (exception: JSONException) {
            exception.printStackTrace()
        }
        val data = contentData.toString()
        val tunStr: String = SignUtils.sign("turnover$data")
        KLog.i(TAG, "queryQuickPropsCount data=$data")

        // When IHttpService or the created api is missing, no request is made and the callback is
        // never called.
        Axis.getService(IHttpService::class.java)?.run {
            val api = create(IGiftHttpService::class.java)
            api?.queryQuickPropsCount(url, "36", tunStr, data, AuthFacade.getOTP(""), "1")
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(Consumer { result: DataResult<IGiftHttpService.QuickPropsInfo>? ->
                        KLog.i(TAG, " queryQuickPropsCount result=$result data=$data")
                        if (result != null && result.code == 1) {
                            // A code of 1 with null data is still a failure, handled by the elvis
                            // branch.
                            result.data?.run {
                                callback?.onSuccess(this.count, PayCallBackBean())
                            } ?: run {
                                callback?.onFail(0, "queryQuickPropsCount error", PayCallBackBean())
                            }
                        } else {
                            callback?.onFail(0, "queryQuickPropsCount error", PayCallBackBean())
                        }
                    }, Consumer { throwable: Throwable? ->
                        KLog.e(TAG, "queryQuickPropsCount error", throwable)
                        if (throwable != null) {
                            KLog.i(TAG, "queryQuickPropsCount error=" + throwable.localizedMessage)
                        }
                        callback?.onFail(0, "queryQuickPropsCount error", PayCallBackBean())
                    })
        }
    }

    /**
     * The same uid is used as both uid and anchorUid, so the result lists gifts received by that
     * user. result.giftList is passed on unchanged.
     */
    override fun getGiftWallList(uid: Long, callback: IDataCallback<List<ReceiveGiftAmountInfo>>?) {
        val param = LoadReceiveGiftAmountParam()
        param.uid = uid
        param.anchorUid = uid
        Axis.getService(IRevenueService::class.java)?.getMiddleRevenue()?.getGiftService()?.loadReceiveGiftAmount(param, object : IGiftRequestCallback<LoadReceiveGiftAmountResult> {
            override fun onSuccess(result: LoadReceiveGiftAmountResult) {
                KLog.i(TAG, "getGiftWallList success,result:$result")
                callback?.onDataLoaded(result.giftList)
            }

            override fun onFail(errorCode: Int, failReason: String?) {
                KLog.i(TAG, "getGiftWallList fail,code:$errorCode,failReason:$failReason")
                callback?.onDataNotAvailable(errorCode, failReason ?: "")
            }
        })
    }

    /**
     * Checks with isNetworkConnected rather than the isNetworkAvailable used by the send methods,
     * shows the network toast when offline, and otherwise opens GuardActivity with every argument
     * passed straight through.
     */
    override fun toGuardPage(activity: FragmentActivity, uid: Long, sid: Long, playType: Int, target: Long, realAnchorUid: Long, roomType: Int) {
        if (!ActivityUtils.isNetworkConnected(activity)) {
            ToastUtil.showToastRes(R.string.netdata_error_tip)
            return
        }
        GuardActivity.startActivity(activity, uid, sid, playType, target, realAnchorUid, roomType)
    }

    override fun showGuardDialog(activity: FragmentActivity, uid: Long, sid: Long, playType: Int, target: Long, realAnchorUid: Long, roomType: Int, dismissCallback: (() -> Unit)?) {
        if (!ActivityUtils.isNetworkConnected(activity)) {
            ToastUtil.showToastRes(R.string.netdata_error_tip)
            return
        }
        // Same network check as toGuardPage. The dialog gets all values and the dismiss callback
        // through setData before it is shown on the activity.
        GuardDialog()
                .setData(uid, sid, playType, target, realAnchorUid, roomType, dismissCallback)
                .show(activity)
    }

    override fun initFreeGift(activity: FragmentActivity) {
        // Delegates the free-gift setup for this activity to FreeGiftUtil.
        FreeGiftUtil.init(activity)
    }

    private fun processSendGiftFail(failCode: Int) {}
}
