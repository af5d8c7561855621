/*
 * Wraps the Kinds A/B test SDK behind IABTestService. init() builds and starts the SDK with the
 * Hiido app key and channel, registers the module names, sets a shared flag and emits
 * ABTestInitedEvent. Each query checks that flag through isServiceInited: before init it returns a
 * fixed fallback, and after init it reads the chosen variant of one Kind layer through
 * KindArgsHandler.getKind and logs it. The flag lives in the companion, so one init() serves every
 * instance the binder creates.
 */
package com.dorvarex.velsanor.abtest

import android.util.Log
import com.duowan.mobile.main.kinds.KindArgsHandler
import com.duowan.mobile.main.kinds.KindSdk
import com.dorvarex.velsanor.abtest.api.IABTestService
import com.dorvarex.velsanor.abtest.api.MainTab
import com.dorvarex.velsanor.abtest.api.event.ABTestInitedEvent
import com.dorvarex.velsanor.abtest.chargedialog.ChargeDialogPricePositionStyle
import com.dorvarex.velsanor.abtest.mainheartbeat.MainRecomStyleText
import com.dorvarex.velsanor.abtest.mainrecomdirectchat.MainRecomDirectChatText
import com.dorvarex.velsanor.abtest.mainstyle.TCDuiAiMainStyleABText
import com.dorvarex.velsanor.abtest.maintab.MainTabABTest
import com.dorvarex.velsanor.abtest.shortvideo.ShortVideoTab
import com.dorvarex.velsanor.framework.hugo.DebugLog
import com.dorvarex.velsanor.framework.setting.Env
import com.dorvarex.velsanor.framework.setting.EnvSetting
import com.dorvarex.velsanor.hiido.api.IHiido
import tv.athena.annotation.ServiceRegister
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo

/**
 * Registered as the IABTestService implementation. The binder builds a new instance on each
 * request, and all instances share one inited flag.
 */
@ServiceRegister(serviceInterface = IABTestService::class)
class ABTestServiceImpl : IABTestService {

    /**
     * Static state shared by all instances; only init() writes it, and only ever to true.
     */
    companion object {
        /**
         * Volatile so a true written by init() on one thread is seen by queries on other threads.
         */
        @Volatile
        private var inited: Boolean = false
    }

    @DebugLog
    override fun init() {
        // If the Hiido service or its app key is missing, init() returns here: the flag stays
        // false, no event is sent and every query keeps its fallback.
        val mHiidoHelper = Axis.getService(IHiido::class.java) ?: return
        val appKey = mHiidoHelper.getHiidoAppKey() ?: return
        Log.i("ABTestService", "appkey:$appKey appid:YOUR_KINDS_APP_ID")
        // Debug mode is on for every environment other than PRODUCT.
        KindSdk.createBuilder(RuntimeInfo.getContext(), appKey, "YOUR_KINDS_APP_ID")
            .setAbTestType(2)
            .setChannel(Axis.getService(IHiido::class.java)?.getChannel() ?: "")
            .setLogger(KlogLogger())
            .setDebugEnv(EnvSetting.env != Env.PRODUCT)
            .build()
            .init2()

        KindSdk.handleArgs(AbtestModuleNames.moduleNames)
        KLog.i("ABTestService", "kinds init success")
        // Set only after build, init2 and handleArgs have run, so queries never reach
        // KindArgsHandler before the layers are registered.
        inited = true
        // Sent only on this success path, always carrying true.
        SlyBus.emit(ABTestInitedEvent(true))
    }

    /**
     * 记录并返回是否已完成初始化
     */
    private val isServiceInited: Boolean
        get() {
            // Every query passes through here, so this line is logged on every call, whatever the
            // method.
            KLog.i("ABTestService", "getMainPageShowTabEvent() isInited: ${inited}")
            return inited
        }

    /**
     * 主页显示tab的AbTest
     */
    override fun getMainPageShowTabEvent(): MainTab? = if (!isServiceInited) null else {
        // Returns null before init.
        KindArgsHandler.getKind(MainTabABTest::class.java).value
    }

    /**
     * 首页推荐中用户ui样式
     * true 显示心动值样式
     */
    override fun showRecomHeartBeatStyle(): Boolean = if (!isServiceInited) false else {
        KindArgsHandler.getKind(MainRecomStyleText::class.java).isHeartBeatStyle()
            .also { KLog.i("ABTestService", "main recom is show heart beat style：$it") }
    }

    /**
     * 首页推荐中点击用户跳转逻辑
     * true 进入聊天, false 进入推荐资料页
     */
    override fun isRecomDirectChat(): Boolean = if (!isServiceInited) false else {
        // Before init this returns false, which sends the click to the profile page.
        KindArgsHandler.getKind(MainRecomDirectChatText::class.java).isDirectChat()
            .also { KLog.i("ABTestService", "main recom click is direct chat：$it") }
    }

    /**
     * Before init this returns diamondAbovePosition, without consulting the layer.
     */
    override fun getChargeDialogPricePosition(): Int {
        return if (!isServiceInited) {
            ChargeDialogPricePositionStyle.diamondAbovePosition
        } else {
            KindArgsHandler.getKind(ChargeDialogPricePositionStyle::class.java)
                .getPosition().also { KLog.i("ABTestService", "getChargeDialogPricePosition = $it.") }
        }
    }

    /**
     * Before init this returns TCDuiAiStyleA, while the layer's declared defaultTest is
     * TCDuiAiStyleB.
     */
    override fun getMainTCDuiAiStyle(): Int {
        return if (!isServiceInited) {
            IABTestService.TCDuiAiStyleA
        } else {
            KindArgsHandler.getKind(TCDuiAiMainStyleABText::class.java)
                .getStyle().also { KLog.i("ABTestService", "getTcDuiAiMainStyle = $it.") }
        }
    }


    /**
     * Before init the short-video tab shows the list, its layer's default.
     */
    override val isShortVideoPlayTab: Boolean
        get() = if (!isServiceInited) false else {
            KindArgsHandler.getKind(ShortVideoTab::class.java).isPlayPage()
                .also { KLog.i("ABTestService", "isShortVideoPlayTab = $it.") }
        }
}
