package com.dorvarex.velsanor.abtest.api

interface IABTestService {
    /**
     * These values double as KindsItemTest ids for the main-style layer. Changing them changes
     * which variant class is matched.
     */
    companion object {

        /**
         * TC Dui Ai主站A样式
         */
        const val TCDuiAiStyleA = 1

        /**
         * TC Dui Ai主站B样式
         */
        const val TCDuiAiStyleB = 2
    }

    /**
     * 初始化
     */
    fun init()

    /**
     * 首页显示的tab
     */
    fun getMainPageShowTabEvent(): MainTab?

    /**
     * 首页推荐中用户ui样式
     * true 显示心动值样式
     */
    fun showRecomHeartBeatStyle(): Boolean

    /**
     * 首页推荐中点击用户跳转逻辑
     * true 进入聊天, false 进入推荐资料页
     */
    fun isRecomDirectChat(): Boolean

    /**
     * Returns a ChargeDialogPricePos position value.
     */
    fun getChargeDialogPricePosition(): Int

    /**
     * 主站样式，TCDuiAiStyleA 或 TCDuiAiStyleB
     */
    fun getMainTCDuiAiStyle(): Int

    /**
     * 短视频默认tab是否为播放页 (false: the list) 
     */
    val isShortVideoPlayTab: Boolean

}
