/*
 * Shows a bottom-anchored, cancelable dialog with a grid of games and activities, and routes the
 * chosen entry's jump URL. When the view is created, the grid is set up and
 * GameRepository.queryGameplayDetails is asked for data; its callback fills the adapter only while
 * the fragment is still added. Tapping an item reads its jumpUrl and checks it against GameType
 * values, which may notify the caller's listener. The URL, sometimes with an added query, then
 * goes to IUriService and the dialog closes. configure sets the wide flag and listener; the flag
 * is read in onViewCreated, so it must be set before the view is created.
 */
package com.dorvarex.velsanor.game

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.widget.EmptyListRetryContent
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.schemalaunch.VelsanorUriConstant
import com.dorvarex.velsanor.schemalaunch.IUriService
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class LiveChatGameDialog : BaseDialog() {

    /**
     * When true, 4 is passed to queryGameplayDetails; otherwise 3. The grid keeps 4 columns either
     * way.
     */
    private var wideLayout = false
    /**
     * Called only when a tapped URL exactly equals BAG_SHEAR's or DICE's value.
     */
    private var gameSelectListener: ((GameType) -> Unit)? = null

    companion object {
    }

    override fun getTagName(): String {
        return logTag
    }

    val logTag = "LiveChatGameDialog"

    /**
     * Returns this so it can be chained with show.
     */
    fun configure(wide: Boolean, onGameSelect: ((GameType) -> Unit)?): LiveChatGameDialog {
        this.wideLayout = wide
        this.gameSelectListener = onGameSelect
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131755249)
    }

    /**
     * The dialog window exists by now, so it is sized to full width and content height and
     * anchored at the bottom. Back and outside taps close it.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(true)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the window size set in onStart controls the dialog's size.
        return inflater.inflate(2131427840, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initGameList()
        // The callback may arrive after dismissal. The isAdded check keeps a detached fragment's
        // adapter untouched. An empty result shows the empty view.
        GameRepository.queryGameplayDetails(if (wideLayout) 4 else 3) {
            if (isAdded) {
                gameAdapter.setNewData(it)
            }
        }
    }

    private fun createEmptyView(): View {
        return EmptyListRetryContent(requireContext(), null, 0).apply {
            showEmptyWithoutBtn(ContextHolder.resHelper.getString(2131690800), "", -1)
        }
    }

    private fun initGameList() {
        requireView().findViewById<RecyclerView>(R.id.game_list).layoutManager = GridLayoutManager(requireContext(), 4)
        requireView().findViewById<RecyclerView>(R.id.game_list).adapter = gameAdapter
        // Every cell, including the first row, gets a 12dp top gap.
        requireView().findViewById<RecyclerView>(R.id.game_list).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.top = ScreenUtil2.dpToPx(12)
            }
        })
        gameAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                // Ignores positions past the current data, such as from a tap during a data swap.
                if (position < adapter.data.size) {
                    val data = adapter.data[position]
                    var url = (data as VelsanorLiveplay.GameplayAndActivityDetail).jumpUrl
                    // A null or empty URL is logged and the dialog stays open.
                    if (TextUtils.isEmpty(url)) {
                        KLog.info(logTag, "the jump url is null, ignored.")
                        return
                    }
                    // Runs before routing, so a matched URL both notifies the listener and still
                    // goes to IUriService. For example, a URL equal to GameType.DICE.value gives
                    // DICE to the listener and is sent on unchanged.
                    val matched = handleGameType(url)
                    val uri = Uri.parse(url)
                    // Only unmatched URLs whose host equals SWEET_KISS_DIALOG's host get
                    // "?from=1v1" appended.
                    if (!matched && uri.host == VelsanorUriConstant.SWEET_KISS_DIALOG.host) {
                        url = "$url?from=1v1"
                    }
                    // If Axis returns no service, nothing is routed, but the dialog still closes.
                    Axis.get(IUriService::class.java)?.handlerUri(url)
                    dismiss()
                }
            }
        })
        gameAdapter.setEmptyView(createEmptyView())
    }

    /** Notifies the listener when the url names an in-chat game; returns whether it did. */
    private fun handleGameType(url: String): Boolean {
        // Compares the whole URL string, so a URL with any extra query text matches neither game.
        return when (url) {
            GameType.BAG_SHEAR.value -> {
                gameSelectListener?.invoke(GameType.BAG_SHEAR)
                true
            }
            GameType.DICE.value -> {
                gameSelectListener?.invoke(GameType.DICE)
                true
            }
            else -> false
        }
    }

    /**
     * Built when the fragment is constructed, so initGameList can attach it. Each cell binds the
     * name and loads the icon through GlideUtils.
     */
    private val gameAdapter = object : BaseQuickAdapter<VelsanorLiveplay.GameplayAndActivityDetail, BaseViewHolder>(2131427839) {
        override fun convert(helper: BaseViewHolder, data: VelsanorLiveplay.GameplayAndActivityDetail) {
            helper.setText(R.id.game_name, data.name)
            GlideUtils.loadImage(helper.getView<ImageView>(R.id.game_icon), data.imageUrl)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
