/*
 * Keyboard callback for ChatFragment that turns input-panel actions into chat messages, calls and
 * panel changes. Text, voice recordings and game invitations are each wrapped in a Msg addressed
 * to the view model's targetUid and passed to sendMsg with true. Photos are sent in a background
 * coroutine. The other callbacks hide or toggle panels, open the gift bar, or start audio or video
 * calls on the fragment. Several actions also send a statistics event through IHiido.
 */
package com.dorvarex.velsanor.im.ui.chat

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewSizeUtil
import com.dorvarex.velsanor.game.GameEntrance
import com.dorvarex.velsanor.game.GameType
import com.dorvarex.velsanor.game.IGame
import com.dorvarex.velsanor.game.IGameService
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.data.entity.AudioInfo
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.TextInfo
import com.dorvarex.velsanor.im.data.entity.info.IMGameData
import com.dorvarex.velsanor.im.ui.chat.keyboard.EmoticonsKeyBoard
import com.dorvarex.velsanor.im.ui.chat.keyboard.KeyBoardOutFunctionView
import com.dorvarex.velsanor.im.ui.chat.keyboard.topic.dialog.TemplatePreviewSendDialog
import com.yy.hiidostatis.defs.obj.Property
import com.yy.imagepicker.image.bean.ImageItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.ActivityUtils
import tv.athena.util.RuntimeInfo

class ChatFragmentKeyboardListener(private val fragment: ChatFragment) : EmoticonsKeyBoard.IKeyBoardCallback {
    override fun onClickSend(text: String) {
        // Empty text returns before any layout change or send.
        if (TextUtils.isEmpty(text)) {
            return
        }

        //处理添加 智能聊天模板，发送消息后要挪随聊UI位置
        val keyBoardOutFunctionView = fragment.view?.findViewById<KeyBoardOutFunctionView?>(R.id.imKeyBoardOutFunctionView)
        // The margin adjustment runs only while the template row ll_model inside the function view
        // is visible. Its bottom margin becomes the keyboard's height increment plus 10dp; for
        // example, an increment of 200px with 10dp equal to 30px gives 230px.
        if (keyBoardOutFunctionView != null) {
            val llModel: LinearLayout? = keyBoardOutFunctionView.findViewById(R.id.ll_model)
            if (llModel?.visibility == View.VISIBLE) {
                val keyBoard: EmoticonsKeyBoard? = fragment.view?.findViewById(R.id.keyboard)
                if (keyBoard != null) {
                    val moreGameBoxIncrement: Int = keyBoard.getHeightIncrement()
                    // 10dp增加距离避免跟随聊view重叠
                    ViewSizeUtil.setBottomMargin(fragment.view
                        ?.findViewById<KeyBoardOutFunctionView?>(R.id.imKeyBoardOutFunctionView)?.findViewById(R.id.ll_model), (moreGameBoxIncrement + ScreenUtil2.instance.dpToPx(10)).toFloat())
                }
            }
        }
        // 智能聊天模板处理结束
        ChatFragment.runSafely(fragment) {
            // A missing view model gives uid 0, but sendMsg is then skipped as well, because it
            // goes through the same null view model.
            val msg = Msg(ChatFragment.viewModelOf(fragment)?.targetUid
                    ?: 0)
            msg.textInfo = TextInfo(text)
            ChatFragment.viewModelOf(fragment)?.sendMsg(msg, true)
        }
    }

    override fun onMoreGameBoxClick() {
        Axis.getService(IHiido::class.java)?.sendEvent("20701", "0036", "1")
        val emoticonsKeyboardLayout = fragment.view?.findViewById<EmoticonsKeyBoard?>(R.id.keyboard)
        emoticonsKeyboardLayout?.toggleGameBoxShow()
        fragment.hideInputPanel()
    }

    override fun onClickRecord(path: String?, length: Int) {
        // A null or empty recording path sends nothing and leaves the input panel as it is.
        if (path.isNullOrEmpty()) {
            return
        }
        ChatFragment.runSafely(fragment) {
            val msg = Msg(ChatFragment.viewModelOf(fragment)?.targetUid
                    ?: 0)
            msg.audioInfo = AudioInfo(path, length, true)
            ChatFragment.viewModelOf(fragment)?.sendMsg(msg, true)
            fragment.hideInputPanel()
        }
    }

    override fun onClickEmoticons() {
        fragment.hideInputPanel()
    }

    override fun onPhoto(path: List<ImageItem>) {
        val filter = path
        ChatFragment.runSafely(fragment) {
            // Photos are sent on Dispatchers.IO within the fragment's lifecycleScope, so the work
            // is cancelled when the fragment's lifecycle is destroyed. The statistic below is sent
            // right away, with the image count as a string, without waiting for the upload.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                ChatFragment.sendPhotos(fragment, filter)
            }

            val property = Property()
            property.putString("key4",""+path.size)
            Axis.getService(IHiido::class.java)?.sendEvent("20603","0006",property)
        }
    }

    override fun onClickAudioChat() {
        fragment.startCall(false)
    }

    override fun onClickVideoChat() {
        // Gender is sent as a string, which becomes "null" when unknown, because toString is
        // called on a nullable value. The free-video flag becomes an empty string when there is no
        // view model.
        Axis.getService(IHiido::class.java)?.sendEvent("20603", "0033",
                ChatFragment.viewModelOf(fragment)?.userLiveData?.value?.gender.toString(), ChatFragment.viewModelOf(fragment)?.hasFreeVideoTime()?.toString() ?: "")
        fragment.startCall(true)
    }

    override fun onClickGift() {
        fragment.openGiftBar("3")
    }

    override fun onClickPhoto() {
        // Without a network connection, a toast is shown and the camera is not opened.
        if (!ActivityUtils.isNetworkAvailable(RuntimeInfo.getContext())) {
            ToastUtil.showToastRes(R.string.str_network_error)
            return
        }
        fragment.view?.findViewById<EmoticonsKeyBoard?>(R.id.keyboard)?.takePhoto()
    }

    /**
     * 点击二代中 多条模板的场景
     */
    override fun onClickTopic(topic: VelsanorNotice.CustomizeImTopicV1) {
        fragment.sendTopic(topic)
    }

    /**
     * The input panel is hidden on every keyboard change. The function view is only switched on
     * when the keyboard shows and is never switched off here.
     */
    override fun onKeyboardShowOrHide(isShow: Boolean) {
        fragment.hideInputPanel()
        if (isShow) {
            fragment.toggleFuncView(true)
        }
    }

    /**
     * 二代中 单条静置模板点击的场景
     */
    override fun onClickTopicSecond(topic: List<VelsanorNotice.CustomizeImTopicV1>, position: Int) {
        // The dialog lists all topics and opens at the given position. The chosen topic goes
        // through the same sendTopic path as onClickTopic.
        TemplatePreviewSendDialog().apply {
            setTopics(topic)
            onTopicSelected = {
                fragment.sendTopic(it)
            }
        }.show(fragment.context, position)
    }

    override fun onFuncViewVisibleToggle(visibleFuncView: View?) {
        // A null view means no function panel is visible, so the fragment receives false.
        fragment.toggleFuncView(visibleFuncView != null)
    }

    override fun onGameItemClick(gameType: GameType) {
        val viewModel = ChatFragment.viewModelOf(fragment)
        if (viewModel != null) {
            val sendUid = AuthModelHolder.getUid()
            // Uid 0 means there is no signed-in sender. No game starts, and the method returns
            // before the statistics below, whereas a null view model still reaches them.
            if (sendUid == 0L) {
                KLog.i(ChatFragment.logTag(fragment), "sender uid is 0, ignored.")
                return
            }

            val toUid = viewModel.targetUid
            // A null result, from a missing service or a game that did not start, means no message
            // is sent.
            val gInfo = Axis.getService(IGameService::class.java)?.startGame(sendUid, toUid, gameType, GameEntrance.IM_ENTRANCE)
            if (gInfo != null) {
                KLog.i(ChatFragment.logTag(fragment), "ready to send game message. type = ${gameType}, toUid = $toUid.")
                val msg = Msg(toUid)
                // The payload pairs the game type's code from IGame.toCode with the content
                // returned by startGame.
                msg.imGameData = IMGameData(IGame.toCode(gameType), gInfo.content)
                ChatFragment.viewModelOf(fragment)?.sendMsg(msg, true)
            }
        }

        //数据统计
        val result = when (gameType) {
            GameType.DICE -> "2"
            GameType.BAG_SHEAR -> "3"
            else -> {
                ""
            }
        }
        if (!TextUtils.isEmpty(result)) {
            Axis.getService(IHiido::class.java)
                    ?.sendEvent("20701", "0037", result)
        }
    }

}
