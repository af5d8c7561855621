/*
 * Builds the chat input bar and its bottom panel area. A text box shows a send button that slides
 * in only while the text is not blank, and other buttons either open one of four exclusive panels
 * (emoji, voice record, topics, game grid) or pass an action to the host. initView must run after
 * construction: it collects the panels into functionViews and wires every listener. After that,
 * toggleFuncView decides which panel shows and reset hides them all, while soft-keyboard callbacks
 * size the panel area to the keyboard height. Results leave through the IKeyBoardCallback set by
 * addKeyBoardClickListener, and most actions first pass the same teenager-mode check.
 */
package com.dorvarex.velsanor.im.ui.chat.keyboard

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.duowan.voice.videochat.api.IVideoChatService
import com.velsanor.proto.nano.VelsanorLiveplay
import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.commonresource.util.PermissionDialogUtil
import com.dorvarex.velsanor.commonresource.widget.emoji.FunViewEmoticons
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.KeyboardUtil
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewSizeUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.EmptyListRetryContent
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.game.GameType
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.ui.chat.keyboard.record.FunViewRecord
import com.dorvarex.velsanor.im.ui.chat.keyboard.topic.FunViewTopic
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.schemalaunch.VelsanorUriConstant
import com.dorvarex.velsanor.schemalaunch.IUriService
import com.dorvarex.velsanor.teenager.api.ITeenagerService
import com.opensource.svgaplayer.SVGAImageView
import com.yy.hiidostatis.defs.obj.Property
import com.yy.imagepicker.image.bean.ImageItem
import com.yy.imagepicker.image.custom.CallBackRepository
import com.yy.imagepicker.image.custom.ImagePickerUtil

import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.ToastUtils

/**
 * 底部键盘，游戏盒子总布局
 */
class EmoticonsKeyBoard(context: Context, attrs: AttributeSet?) : AutoHeightLayout(context, attrs), EmoticonsEditText.OnBackKeyClickListener {

    companion object {
        private const val TAG = "EmoticonsKeyBoard"

        const val APPS_HEIGHT = 256
    }

    /**
     * Whether the send button has been slid into view. animateOpen and animateClose return early
     * on a repeat call, so typing more text does not restart the animation.
     */
    private var open: Boolean = false //发送按钮展开状态
    /**
     * Both animators are kept so each can cancel the other, and the two never write marginEnd at
     * the same time.
     */
    private var animatorOpen: ValueAnimator? = null
    private var animatorClose: ValueAnimator? = null
    /**
     * Measured width of fl_send. Its negative is the marginEnd that parks the button just past the
     * right edge of the row.
     */
    private var flSendMeasureWidth = 0
    /**
     * Passed to the image picker on every takePhoto call; this class itself never adds to it.
     */
    private val imagelist = arrayListOf<ImageItem>()
    var isFromDialog = false;

    /**
     * The four panels that share the function area. toggleFuncView shows at most one of them, and
     * back handling and onSoftClose count a panel as open only if it is in this list and visible.
     * Filled by initView.
     */
    var functionViews: MutableList<View> = arrayListOf()
    var keyChangedCallBack: IKeyBoardCallback? = null
    /**
     * Height of ll_edit measured once at construction, while the field is empty. It is the
     * baseline for getHeightIncrement.
     */
    private var originalMeasureHeight = 0
    /**
     * Cached input field used by the emoji panel callback; the other code looks et_chat up again
     * by id.
     */
    private var editText:EmoticonsEditText?=null
    init {

        // Measures ll_edit with no constraints right after inflation, so its empty-state height is
        // recorded before any text is typed.
        val view = LayoutInflater.from(context).inflate(2131427650, this)
        view.findViewById<LinearLayout>(R.id.ll_edit).measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        originalMeasureHeight =  view.findViewById<LinearLayout>(R.id.ll_edit).measuredHeight
        editText = view.findViewById<EmoticonsEditText>(R.id.et_chat)
    }
    /**
     * Call this once per instance before using any panel or callback. Each call appends the panels
     * to functionViews again and adds two more item decorations to the game list. The panels are
     * registered before any listener can fire, because toggleFuncView only acts on views in that
     * list.
     */
    fun initView() {
        val funViewEmotions = findViewById<FunViewEmoticons>(R.id.fv_emotions)
        functionViews.add(funViewEmotions)
        val funViewRecord = findViewById<FunViewRecord>(R.id.fv_record)
        functionViews.add(funViewRecord)
        val funViewTopic = findViewById<FunViewTopic>(R.id.fv_topic)
        functionViews.add(funViewTopic)
        val recyclerView = findViewById<RecyclerView>(R.id.im_game_list)
        functionViews.add(recyclerView)

        //先把发送按钮移到右侧外，有输入时再执行动画开合
        findViewById<FrameLayout>(R.id.fl_send).measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        flSendMeasureWidth = findViewById<FrameLayout>(R.id.fl_send).measuredWidth
        // Example: with a measured width of 120 px the margin becomes -120, so the button is still
        // laid out but sits fully outside the row. It is made visible only after it has been
        // moved.
        findViewById<FrameLayout>(R.id.fl_send).layoutParams = (findViewById<FrameLayout>(R.id.fl_send).layoutParams as LinearLayout.LayoutParams).apply {
            marginEnd = -flSendMeasureWidth
        }
        findViewById<FrameLayout>(R.id.fl_send).visibility = View.VISIBLE

        KLog.i(TAG, "flSendMeasureWidth: $flSendMeasureWidth")

        findViewById<EmoticonsEditText>(R.id.et_chat).setOnBackKeyClickListener(this)

        // Gives the field focus on the first touch. Returning false lets the EditText still handle
        // the same touch normally.
        findViewById<EmoticonsEditText>(R.id.et_chat).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (!findViewById<EmoticonsEditText>(R.id.et_chat).isFocused) {
                    findViewById<EmoticonsEditText>(R.id.et_chat).isFocusable = true
                    findViewById<EmoticonsEditText>(R.id.et_chat).isFocusableInTouchMode = true
                    findViewById<EmoticonsEditText>(R.id.et_chat).requestFocus()
                }
                return false
            }
        })

        findViewById<EmoticonsEditText>(R.id.et_chat).addTextChangedListener(object : TextWatcher {

            // Whitespace-only input counts as empty, so text of only spaces hides the send button,
            // while a letter followed by a space shows it.
            override fun afterTextChanged(s: Editable?) {
                val str = findViewById<EmoticonsEditText>(R.id.et_chat).text.toString()
                if (!TextUtils.isEmpty(str.trim())) animateOpen() else animateClose()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Send runs the teenager-mode check first. It blocks with a toast only when a current user
        // exists, that user's gender field equals 1, and the teenager service reports teenager
        // mode. The same check guards audio, voice call, video call, photo and gift.
        findViewById<TextView>(R.id.tv_send).setOnClickListener {
            //青少年模式不能发送条文本消息
            val userInfo = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
            if(userInfo != null && userInfo.gender == 1){
                val teenagerService = Axis.getService(ITeenagerService::class.java)
                if (teenagerService != null && teenagerService.isTeenagerMode()){
                    ToastUtils.Toaster.show(2131691764)
                    return@setOnClickListener
                }
            }
            // Blank input is ignored. Clearing the field fires afterTextChanged, which slides the
            // send button out, and re-measuring ll_edit lets getHeightIncrement report the emptied
            // box. The host receives the text as typed, not trimmed.
            val inputMessage = findViewById<EmoticonsEditText>(R.id.et_chat).text.toString()
            if (!inputMessage.isNullOrEmpty() && !inputMessage.isBlank()) {
                findViewById<EmoticonsEditText>(R.id.et_chat).setText("")
                findViewById<LinearLayout>(R.id.ll_edit).measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
                keyChangedCallBack?.onClickSend(inputMessage)
            }
        }

        //表情按钮
        findViewById<ImageView>(R.id.iv_emoticons).setOnClickListener {
            // The host is told before the panel switch. toggleFuncView always shows the emoji
            // panel, even when it is already open; it never closes it.
            keyChangedCallBack?.onClickEmoticons()
            toggleFuncView(findViewById(R.id.fv_emotions))
        }

        //语音对话
        findViewById<ImageView>(R.id.iv_audio).setOnClickListener {
            //青少年模式不能发送语音消息
            val userInfo = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
            if(userInfo != null && userInfo.gender == 1){
                val teenagerService = Axis.getService(ITeenagerService::class.java)
                if (teenagerService != null && teenagerService.isTeenagerMode()){
                    ToastUtils.Toaster.show(2131691764)
                    return@setOnClickListener
                }
            }

            // The record panel opens only from the permission success callback inside
            // requestRecordPermission.
            requestRecordPermission()

        }
        //语音聊天
        findViewById<ImageView>(R.id.iv_voice_call).noDoubleClickNetJudge {
            //青少年模式不能发起语音聊天
            val userInfo = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
            if(userInfo != null && userInfo.gender == 1){
                val teenagerService = Axis.getService(ITeenagerService::class.java)
                if (teenagerService != null && teenagerService.isTeenagerMode()){
                    ToastUtils.Toaster.show(2131691764)
                    return@noDoubleClickNetJudge
                }
            }

            keyChangedCallBack?.onClickAudioChat()
        }
        //视频聊天
        findViewById<ImageView>(R.id.iv_video_call).noDoubleClickNetJudge {

            //青少年模式不能发起视频聊天
            val userInfo = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
            if(userInfo != null && userInfo.gender == 1){
                val teenagerService = Axis.getService(ITeenagerService::class.java)
                if (teenagerService != null && teenagerService.isTeenagerMode()){
                    ToastUtils.Toaster.show(2131691764)
                    return@noDoubleClickNetJudge
                }
            }

            keyChangedCallBack?.onClickVideoChat()
        }
        //发送礼物
        findViewById<SVGAImageView>(R.id.iv_gift).setOnClickListener {
            handleGiftClick()
        }

        //游戏盒子按钮点击
        findViewById<ImageView>(R.id.iv_more_game).setOnClickListener {
            keyChangedCallBack?.onMoreGameBoxClick()
        }
        //打开图片
        findViewById<ImageView>(R.id.iv_image).setOnClickListener {
            handlePhotoClick()
        }
        //表情  点击表情
        findViewById<FunViewEmoticons>(R.id.fv_emotions).also {
            it.setCallback(object : FunViewEmoticons.IEmoticonsCallback {
                override fun onSelect(emoji: String) {
                    // Inserts the emoji at selectionEnd. Example: text abc with selectionEnd 2 and
                    // a two-char emoji gives ab + emoji + c, with the cursor at 4. An insertion
                    // that would push the total past 2000 characters is dropped without notice.
                    val text = editText?.getText().toString()
                    val selectionIndex = editText?.selectionEnd ?:0
                    val textStart = text.substring(0, selectionIndex)
                    val textEnd = text.substring(selectionIndex)
                    Log.d(TAG, "selectionIndex = $selectionIndex,textStart = $textStart,textEnd = $textEnd")
                    if (textStart.length + emoji.length +textEnd.length> 2000){
                        return
                    }
                    editText?.setText("$textStart$emoji$textEnd")
                    editText?.setSelection(textStart.length + emoji.length)
                    // 上报表情键盘：点击表情
                    Property().also {
                        it.putString("key4",emoji)
                        Axis.getService(IHiido::class.java)?.sendEvent("20603","0004",it)
                    }

                }

                override fun onDelete() {
                    //删除处理
                    val event = KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL)
                    editText?.onKeyDown(KeyEvent.KEYCODE_DEL,event)
                }

            })
        }
        //点击录音
        findViewById<FunViewRecord>(R.id.fv_record).also {
            // Finished recordings and chosen topics are passed unchanged to the host.
            it.callback = { path, duration -> keyChangedCallBack?.onClickRecord(path, duration) }
        }
        findViewById<FunViewTopic>(R.id.fv_topic).also {
            it.setCallback { topic ->
                keyChangedCallBack?.onClickTopic(topic)
            }
        }
        initGameList()
    }

    // 申请麦克风录音权限
    private fun requestRecordPermission() {

        // The view's context must be a FragmentActivity, or this cast throws. The callback is
        // registered before the dialog is shown. Only success opens the record panel; cancel and
        // never-ask-again do nothing. The sendEvent call runs right after the dialog is shown,
        // whatever the user answers.
        val activity = context as FragmentActivity
        PermissionDialogUtil.registerPermissionCallback2(activity, object : PermissionDialogUtil.Callback {
            override fun onSuccess() {
                toggleFuncView(findViewById(R.id.fv_record))
            }
            override fun onCancel() {}
            override fun onNeverAskAgain() {}
        })

        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
        PermissionDialogUtil.showPermissionDialog(activity, permissions, 2131691129, 2131691128)
        Axis.getService(IHiido::class.java)?.sendEvent("20603", "0003", "4")
    }

    private fun initGameList() {
        // Four-column grid. The first item decoration below uses the same count when it skips the
        // top gap for positions 0 to 3.
        findViewById<RecyclerView>(R.id.im_game_list).layoutManager = GridLayoutManager(context, 4)
        val adapter = object : BaseQuickAdapter<VelsanorLiveplay.GameplayAndActivityDetail, BaseViewHolder>(2131427638) {
            override fun convert(helper: BaseViewHolder, item: VelsanorLiveplay.GameplayAndActivityDetail) {
                bindGameItem(helper, item)
            }

            protected fun bindGameItem(helper: BaseViewHolder, item: VelsanorLiveplay.GameplayAndActivityDetail) {
                helper.setText(R.id.game_name, item.name)
                GlideUtils.loadImage(helper.getView<ImageView>(R.id.game_icon), item.imageUrl);
            }
        }
        // RecyclerView clears the rect before each decoration and adds their insets together. This
        // 0 or 3dp top gap is therefore summed with the 18dp set by the second decoration:
        // positions 0 to 3 get 18dp on top and later rows get 21dp.
        findViewById<RecyclerView>(R.id.im_game_list).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val posi = parent.getChildLayoutPosition(view)

                val topSpan = 3  //间距为3dp
                if (posi < 4) {
                    outRect.top = 0
                } else {
                    outRect.top = ScreenUtil2.dpToPx(topSpan)
                }
            }
        })

        // The empty view shows while the adapter holds no games, which lasts until
        // updateGameBoxData supplies a non-empty list.
        adapter.setEmptyView(getEmptyGameView())
        findViewById<RecyclerView>(R.id.im_game_list).adapter = adapter
        findViewById<RecyclerView>(R.id.im_game_list).adapter.also {
            (it as BaseQuickAdapter<*, *>).also {
                it.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        // Clicks on positions beyond the current data are skipped. An empty
                        // jumpUrl ends the click before reset, so the panel stays open.
                        val datas = adapter.data
                        if (position < datas.size) {
                            val item = datas[position] as VelsanorLiveplay.GameplayAndActivityDetail

                            var jumpUrl = item.jumpUrl
                            if (TextUtils.isEmpty(jumpUrl)) {
                                KLog.i(TAG, "the jump url is null, ignored.")
                                return
                            }

                            // Exact matches for the two direct-start game types go to
                            // onGameItemClick; any other URL is routed through IUriService. For
                            // the SWEET_KISS_DIALOG host, ?from=im is appended to the URL string
                            // as it stands. reportSweetKissEvent and reset run in both cases.
                            var consumed = handleGameItemClick(jumpUrl)
                            val uri = Uri.parse(jumpUrl)
                            if (!consumed) {
                                if (uri.host == VelsanorUriConstant.SWEET_KISS_DIALOG.host) {
                                    jumpUrl += "?from=im"
                                }
                                Axis.getService(IUriService::class.java)?.handlerUri(jumpUrl)
                            }
                            reportSweetKissEvent(uri)

                            reset()
                        }
                    }
                }
            }
        }
        findViewById<RecyclerView>(R.id.im_game_list).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val posi = parent.getChildLayoutPosition(view)

                // Example: position 5 gives 5 % 4 = 1, so it gets the 20dp left inset; position 8
                // gives 0 and gets 12dp.
                val cols = 4
                // Positions that are multiples of 4 (0, 4, 8, …) get a 12dp left inset; all
                // others get 20dp.
                if (posi % cols == 0) {
                    outRect.left = ScreenUtil2.dpToPx(12);
                } else {
                    outRect.left = ScreenUtil2.dpToPx(20);
                }
                outRect.top = ScreenUtil2.dpToPx(18);
            }
        })
    }

    /**
     * 专门处理一些页面跳转之外的点击事件
     */
    private fun handleGameItemClick(jumpUrl: String?): Boolean {
        // Returns true for BAG_SHEAR and DICE even when no callback is set, so those URLs are
        // never passed to the URI router.
        var consumed = true
        when {
            jumpUrl == GameType.BAG_SHEAR.value -> keyChangedCallBack?.onGameItemClick(GameType.BAG_SHEAR)
            jumpUrl == GameType.DICE.value -> keyChangedCallBack?.onGameItemClick(GameType.DICE)
            else -> consumed = false
        }
        return consumed
    }

    private fun reportSweetKissEvent(uri: Uri) {
        // Only the SWEET_KISS_DIALOG host maps to an event name. Any other host leaves event
        // empty, and nothing is sent.
        var event = ""
        when (uri.host) {
            VelsanorUriConstant.SWEET_KISS_DIALOG.host -> {
                event = "sweet_kiss"
            }
        }
        if (!TextUtils.isEmpty(event)) {
            Axis.getService(IHiido::class.java)?.sendEvent("20701", "0037", event) // 上报点
        }
    }

    private fun getEmptyGameView(): View? {
        val view = EmptyListRetryContent(context, null, 0)
        view.showEmptyWithoutBtn(ContextHolder.getString(2131690800), "", -1)
        return view
    }

    private fun handlePhotoClick() {
        //青少年模式不能分享发图片
        val userInfo = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
        if(userInfo != null && userInfo.gender == 1){
            val teenagerService = Axis.getService(ITeenagerService::class.java)
            if (teenagerService != null && teenagerService.isTeenagerMode()){
                ToastUtils.Toaster.show(2131691764)
                return
            }
        }

        // The host opens the picker. The click is reported whether or not a listener is set.
        keyChangedCallBack?.onClickPhoto()
            // 2 表示PHOTO
            Property().also {
                it.putString("key1", "2")
                Axis.getService(IHiido::class.java)?.sendEvent("20603", "0003", it)
            }


    }
    private fun handleGiftClick() {
        //青少年模式不能分享发礼物
        val userInfo = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
        if(userInfo != null && userInfo.gender == 1){
            val teenagerService = Axis.getService(ITeenagerService::class.java)
            if (teenagerService != null && teenagerService.isTeenagerMode()){
                ToastUtils.Toaster.show(2131691764)
                return
            }
        }
        keyChangedCallBack?.onClickGift()

    }
    /**
     *
     * 重置底部功能区显示 直接隐藏
     */
    fun reset() {
        // Hides the soft keyboard and the whole function area, then toggleFuncView(null) hides
        // every panel and reports null to the host. It runs after a game item click, on back while
        // a panel is open, and when the keyboard closes with no panel showing.
        KeyboardUtil.hideSoftKeyboard(context)
        findViewById<RelativeLayout>(R.id.rl_function).visibility = View.GONE
        toggleFuncView(null)
    }

    /**
     * 控制要显示的View
     *
     * @param currentFuncView
     */
    fun toggleFuncView(currentFuncView: View?) {
        // Hiding the keyboard is posted, so it runs after the loop below has made the chosen panel
        // visible. When onSoftClose then fires, a panel is showing and reset is skipped. With null
        // the keyboard is left alone. A view not in functionViews hides every panel without making
        // rl_function visible.
        currentFuncView?.let {
            this.post { KeyboardUtil.hideSoftKeyboard(context) }
        }
        for (v in functionViews) {
            if (currentFuncView == v) {
                findViewById<RelativeLayout>(R.id.rl_function)?.visibility = View.VISIBLE
                v.visibility = View.VISIBLE
            } else {
                v.visibility = View.GONE
            }
        }
        keyChangedCallBack?.onFuncViewVisibleToggle(currentFuncView)
    }

    /**
     * 隐藏 IM 键盘上所有内容
     */
    fun hideKeyboard() {
        // Hides the first child of this layout; no method here makes it visible again.
        getChildAt(0)?.visibility = View.GONE
    }

    /**
     * 软键盘高度变化
     */
    override fun onSoftKeyboardHeightChanged(height: Int) {
        // Keeps the function area as tall as the last reported keyboard height, so a panel takes
        // the keyboard's place at the same height.
        ViewSizeUtil.setHeight(findViewById<RelativeLayout>(R.id.rl_function), height.toFloat())
    }

    /**
     * 软键盘弹出
     */
    override fun onSoftPop(height: Int) {
        // rl_function is shown and sized to the keyboard even when no panel is visible, which
        // reserves the space behind the keyboard.
        super.onSoftPop(height)
        findViewById<RelativeLayout>(R.id.rl_function).visibility = View.VISIBLE
        ViewSizeUtil.setHeight(findViewById<RelativeLayout>(R.id.rl_function), height.toFloat())
        keyChangedCallBack?.onKeyboardShowOrHide(true)
    }

    /**
     * 软键盘收起
     */
    override fun onSoftClose() {
        // If no panel is visible, the keyboard was simply dismissed, so reset collapses the
        // reserved area. If the user switched to a panel, that panel stays.
        super.onSoftClose()

        val flag = functionViews.filter {
            it.visibility == View.VISIBLE
        }
        if (flag.isNullOrEmpty()) {
            reset()
        }
        keyChangedCallBack?.onKeyboardShowOrHide(false)
    }

    /**
     * 点击按钮的更改
     * @param keyChangedCallBack 按钮更改的回调
     */
    fun addKeyBoardClickListener(keyChangedCallBack: IKeyBoardCallback) {
        // Replaces any earlier listener; only one is kept.
        this.keyChangedCallBack = keyChangedCallBack
    }

    /**
     * Only logs. Closing open panels on back is handled in dispatchKeyEvent.
     */
    override fun onBackKeyClick() {
        Log.d(TAG, "onBackKeyClick: ")
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {

        // Back is consumed while any panel is visible: the panels are reset and the event goes no
        // further. With no panel open, back is passed on as usual.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d(TAG, "dispatchKeyEvent: $event")
            val flag = functionViews.filter {
                it.visibility == View.VISIBLE
            }
            return if (flag.isNullOrEmpty().not()) {
                reset()
                true
            } else {
                super.dispatchKeyEvent(event)
            }
        }
        return super.dispatchKeyEvent(event)
    }

    private fun configureImagePicker() {
        // The picker's camera entry is hidden when IVideoChatService reports the 1v1 function.
        val isVideoChatting = ViewUtils.isTrue(Axis.getService(IVideoChatService::class.java)?.isIn1v1Function())
        ImagePickerUtil.initDefaultPicker(false, 9, true)
            .setFilterGif(false).setShowCamera(!isVideoChatting).setFilterVideo(false)
            .setVideoSelectSizeLimitIntercept(50 * 1024L, object : CallBackRepository.IVideoSelectSizeLimitCallback {
                override fun onLimitToastUpper(imageItem: ImageItem) {
                    ToastUtil.showToastRes(2131689962)
                }
            })
            .setSelectAmountLimitIntercept(object : CallBackRepository.ISelectAmountLimitCallback {
                override fun onLimitToast() {
                    ToastUtil.showToastRes(2131689996)
                }
            })
            .setCameraInterceptListner(object : CallBackRepository.ICameraInterceptListner {
                // Intercepts the picker's camera button. It requests CAMERA and tells the picker
                // the outcome through hasAgreePermission, which is true only on success.
                // Never-ask-again also shows a tip dialog before reporting false.
                override fun onClickCamera(activity: Activity, callback: CallBackRepository.IAgreePermissionListener) {
                    val activity = activity as FragmentActivity
                    PermissionDialogUtil.registerPermissionCallback2(activity, object : PermissionDialogUtil.Callback {
                        override fun onSuccess() {
                            KLog.i(TAG, "camera permission granted.")
                            callback.hasAgreePermission(true)
                        }

                        override fun onNeverAskAgain() {
                            KLog.i(TAG, "camera permission denied.")
                            PermissionDialogUtil.showPermissionTipDialog(context as Activity)
                            callback.hasAgreePermission(false)
                        }

                        override fun onCancel() {
                            callback.hasAgreePermission(false)
                        }
                    })

                    val permissions = arrayOf(Manifest.permission.CAMERA)
                    PermissionDialogUtil.showPermissionDialog(activity, permissions, 2131689615, 2131689613)
                }
            })
            .setCompleteText(ContextHolder.getString(2131690205))
            .setCompleteText(ContextHolder.getString(2131690205))

    }

    fun takePhoto() {
        // Requests WRITE_EXTERNAL_STORAGE first. Only on success is the picker configured and
        // opened, so configureImagePicker runs again on every call. Only a non-empty selection
        // reaches onPhoto, as a new list. Cancel does nothing, and never-ask-again shows a
        // rationale dialog.
        val activity = context as FragmentActivity
        PermissionDialogUtil.registerPermissionCallback2(activity, object : PermissionDialogUtil.Callback {
            override fun onSuccess() {
                KLog.i(TAG, "camera permission granted.")

                configureImagePicker()
                ImagePickerUtil.pickPhoto(context as FragmentActivity, imagelist, object : CallBackRepository.IImagePickerCallback {
                    override fun callback(imageList: ArrayList<ImageItem>?) {
                        if (!imageList.isNullOrEmpty()) {
                            keyChangedCallBack?.onPhoto(imageList.toList())
                        }
                    }
                })

            }

            override fun onNeverAskAgain() {
                KLog.i(TAG, "camera permission denied.")
                PermissionDialogUtil.showPermissionRationaleDialog(context as Activity)
            }

            override fun onCancel() {}
        })

        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        PermissionDialogUtil.showPermissionDialog(activity, permissions, 2131691589, 2131691588)
    }

    /**
     * 更新列表
     */
    fun updateGameBoxData(games: List<VelsanorLiveplay.GameplayAndActivityDetail>) {
        // Replaces the game list as a whole. The cast expects the adapter installed by
        // initGameList, so calling this before initView throws.
        val ad = findViewById<RecyclerView>(R.id.im_game_list).adapter as BaseQuickAdapter<VelsanorLiveplay.GameplayAndActivityDetail, BaseViewHolder>
        ad.setNewData(games)
    }

    /**
     * Host-side listener for everything this bar produces. Every call site here uses a safe call,
     * so with no listener set the clicks only change local state such as panels and the send
     * button.
     */
    interface IKeyBoardCallback {
        /**
         * 发送文本消息的回调
         */
        fun onClickSend(text: String)

        /**
         * 点击礼物
         */
        fun onClickGift()
        /**
         * 录音完成
         * @param path     录制的音频文件路径
         * @param length   录制的音频时长
         */
        fun onClickRecord(path: String?, length: Int)

        /**
         * 点击话题
         * @param topic IM话题
         */
        fun onClickTopic(topic: VelsanorNotice.CustomizeImTopicV1)

        /**
         * 和【点击表情】一样，点击这里会自动delgate到onFuncViewVisibleToggle
         */
        fun onClickEmoticons()
        /**
         * 点击图片按钮
         */
        fun onClickPhoto()
        /**
         * 发图片会走这里
         * 图片选择的集合
         */
        fun onPhoto(path: List<ImageItem>)// 多选


        /**
         * 开启/关闭键盘事件
         */
        fun onFuncViewVisibleToggle(visibleFuncView: View?)

        /**
         * 点击游戏盒
         */
        fun onMoreGameBoxClick();
        /**
         * 点击直接开局
         */
        fun onGameItemClick(gameType: GameType);

        /**
         * 点击语音聊天
         */
        fun onClickAudioChat()
        /**
         * 点击视频聊天
         */
        fun onClickVideoChat()
        /**
         * 键盘显隐状态回调
         */
        fun onKeyboardShowOrHide(isShow: Boolean)

        /**
         * 点击话题二级气泡
         */
        fun onClickTopicSecond(topic: List<VelsanorNotice.CustomizeImTopicV1>, position: Int)

    }

    /**
     * Focuses the field the same way the touch listener does, then puts the caret at the end.
     * Setting the text fires afterTextChanged, so non-blank content also slides the send button
     * in.
     */
    fun setText(content: String) {
        val editText = findViewById<EmoticonsEditText>(R.id.et_chat)
        if (!editText.isFocused) {
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
        }
        editText.setText(content)
        editText.setSelection(content.length)
    }

    private fun animateOpen() {
        if (open) return
        animatorClose?.cancel()
        // The value runs from 1 to 0 over 200 ms, and marginEnd = -value × width. With a width of
        // 120 px the margin goes from -120 to 0, sliding the button in from the right. A running
        // close animation is cancelled first.
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 200
            addUpdateListener {
                val value = it.animatedValue as Float
                findViewById<FrameLayout>(R.id.fl_send).layoutParams = (findViewById<FrameLayout>(R.id.fl_send).layoutParams as LinearLayout.LayoutParams).apply {
                    this.marginEnd = (value * flSendMeasureWidth * -1).toInt()
                }
            }
            animatorOpen = this
            start()
        }
        open = true
    }

    private fun animateClose() {
        if (!open) return
        animatorOpen?.cancel()
        open = false
        // Same 1-to-0 value, but marginEnd = (value − 1) × width: with 120 px it goes from 0 to
        // -120, pushing the button back out. open is cleared before the start, so an immediate
        // animateOpen can cancel and reverse it.
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 200
            addUpdateListener {
                val value = it.animatedValue as Float
                findViewById<FrameLayout>(R.id.fl_send).layoutParams = (findViewById<FrameLayout>(R.id.fl_send).layoutParams as LinearLayout.LayoutParams).apply {
                    this.marginEnd = ((value -1) * flSendMeasureWidth).toInt()
                }
            }
            animatorClose = this
            start()
        }
    }

    /*
     * 返回输入框高度增量
     */
    fun getHeightIncrement() : Int {
        // Uses ll_edit's last measured height. Example: if it grows to 150 against an original
        // 100, the result is 50. The send handler re-measures after clearing the field, so the
        // value drops back.
        val newMeasureHeight = findViewById<LinearLayout>(R.id.ll_edit).measuredHeight
        val increment = newMeasureHeight - originalMeasureHeight
        KLog.i(TAG, "originalMeasureHeight:$originalMeasureHeight increment:$increment")
        return increment
    }
    /**
     * Toggles the visibility of the free video time tip.
     */
    fun toggleFreeVideoTimeTipVisible(visible: Boolean) {
        findViewById<TextView>(R.id.time_limit_free_tip).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Opens the game grid panel the same way the panel buttons do, hiding the keyboard and any
     * other panel.
     */
    fun toggleGameBoxShow() {
        toggleFuncView(findViewById(R.id.im_game_list))
    }
}
