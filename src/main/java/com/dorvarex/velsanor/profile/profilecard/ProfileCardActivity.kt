/*
 * Runs a screen for editing a profile card: a short emotion text, a contact text and an intimacy
 * level picked from a grid. onCreate builds the views, attaches LiveData observers and then asks
 * ProfileCardViewModel to fetch the card, so cardResult fills the editors, status labels and grid.
 * The upload button validates the inputs and calls the ViewModel's upload, sometimes only after a
 * confirm dialog, and uploadResult then opens a price dialog, a charge dialog or refills the
 * editors. Selection and confirmation state (selectedIndex, modified, unlockIntimacy) live in the
 * ViewModel and are shared by the grid, the upload check and the dialogs.
 */
package com.dorvarex.velsanor.profile.profilecard

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class ProfileCardActivity : BaseActivity() {

    companion object {
        val tag = "ProfileCardActivity"
        val targetUidKey = "targetUid"
        private const val maxLength: Int = 160

        /**
         * Stores the uid under targetUidKey, which fetchTargetProfile reads back with a default of
         * 0, so a missing extra is handled the same as a uid of 0.
         */
        fun start(context: Context, uid: Long) {
            Intent(context, ProfileCardActivity::class.java).run {
                putExtra(targetUidKey, uid)
                context.startActivity(this)
            }
        }
    }

    /**
     * Scoped to this activity through ViewModelProvider and created on first access.
     */
    private val viewModel: ProfileCardViewModel by lazy {
        ViewModelProvider(this)[ProfileCardViewModel::class.java]
    }

    private var textWatcher: TextWatcher? = null

    /**
     * Observers are attached before the fetch so that the fetched card reaches the views through
     * cardResult.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_profile_card_edit)
        initViews()
        observeViewModel()
        fetchTargetProfile()
    }

    /**
     * Skips the fetch when the extra is absent or 0; the uid itself is not passed on to
     * fetchProfileCardInfo.
     */
    private fun fetchTargetProfile() {
        val targetUid = intent.getLongExtra(targetUidKey, 0)
        if (targetUid == 0L) {
            KLog.i(tag, "fetch with 0 uid, ignored.")
            return
        }
        viewModel.fetchProfileCardInfo()
    }

    private fun observeViewModel() {
        // The loading dialog is dismissed after every emission, including null, whichever branch
        // runs.
        viewModel.uploadResult.observe(this, Observer {
            it?.let {
                when (it.code) {
                    // Code 2057 opens the price dialog, whose confirm retries the upload with
                    // isPriceMode set to true.
                    2057 -> {
                        showEditPriceDialog()
                    }
                    // Code 1001 opens the charge dialog through the IPayUIService found by Axis;
                    // nothing is shown if no service is returned.
                    1001 -> {
                        Axis.getService(IPayUIService::class.java)?.showChargeDialog(this)
                    }
                    else -> {
                        findViewById<AppCompatEditText>(R.id.profile_card_emotion_words_editor)
                            .setText(viewModel.emotionWords)
                        findViewById<AppCompatEditText>(R.id.profile_card_contract_editor)
                            .setText(viewModel.contactWay)
                    }
                }
            }
            LoadingDialogUtils.dismiss(this)
        })

        // Unlike uploadResult, the loading dialog is only dismissed here when the response is
        // non-null.
        viewModel.cardResult.observe(this, Observer {
            it?.let { resp ->
                findViewById<AppCompatEditText>(R.id.profile_card_emotion_words_editor)
                    .setText(resp.emotion)
                findViewById<AppCompatEditText>(R.id.profile_card_contract_editor)
                    .setText(resp.wechat)
                findViewById<TextView>(R.id.profile_card_privacy_tips).setText(resp.explanation)

                // A status of exactly 1 shows the label; any other value hides it, and the same
                // applies to wechatStatus below.
                if(resp.emotionStatus == 1){
                    findViewById<TextView>(R.id.emotion_status).visibility = View.VISIBLE
                }else{
                    findViewById<TextView>(R.id.emotion_status).visibility = View.GONE
                }
                if(resp.wechatStatus == 1){
                    findViewById<TextView>(R.id.wechat_status).visibility = View.VISIBLE
                }else{
                    findViewById<TextView>(R.id.wechat_status).visibility = View.GONE
                }
                // The grid reads viewModel.intimacyList rather than the response; a null or empty
                // list hides both the grid and its title.
                val list = viewModel.intimacyList
                if (list.isNullOrEmpty()){
                    findViewById<TextView>(R.id.profile_card_unlock_intimate).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.intimate_grid).visibility = View.GONE
                }else{
                    findViewById<TextView>(R.id.profile_card_unlock_intimate).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.intimate_grid).visibility = View.VISIBLE
                    initIntimateGrid(list)
                }
                LoadingDialogUtils.dismiss(this)
            }
        })
    }

    private fun showEditPriceDialog() {
        // Returns early so the dialog is not shown on an activity that is finishing or already
        // destroyed.
        if (isDestroyed || isFinishing) {
            KLog.i(tag, "showProfileEditPriceDialog when context is finishing, ignored.")
            return
        }
        ProfileCardEditPriceDialog().apply {
            setOnConfirmListener(object : BaseDialog.OnConfirmListener {
                override fun onConfirm() {
                    // Shows loading before the upload; uploadResult dismisses it when the result
                    // arrives.
                    this@ProfileCardActivity.showLoading()
                    // Runs through the same validation and confirm check as a button tap, only
                    // with isPriceMode true.
                    uploadProfileCardInfo(true)
                    dismiss()
                }
            })
            setPrice(viewModel.getModifyPrice())
        }.show(this)
    }

    private fun initViews() {
        initEmotionWordsInput()

        findViewById<TextView>(R.id.profile_card_upload_btn)
            .noDoubleClick {
                KLog.i(tag, "profile_card_upload_btn clicked")
                uploadProfileCardInfo()
            }

        findViewById<ImageView>(R.id.tv_back).noDoubleClick {
            KLog.i(tag, "tv_back clicked")
            finish()
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        KLog.i(tag, "onBackPressed")
    }

    /**
     * The first call builds the layout manager, adapter, click listener and decoration; later
     * calls only swap the data, so the decoration is not added a second time.
     */
    private fun initIntimateGrid(list: List<VelsanorUser.GetMyBusinessCardResp.Intimacy>) {

        if (findViewById<RecyclerView>(R.id.intimate_grid).adapter != null) {
            KLog.i(tag, "intimate grid has been initialized.")
            (findViewById<RecyclerView>(R.id.intimate_grid)?.adapter as BaseQuickAdapter<VelsanorUser.GetMyBusinessCardResp.Intimacy, BaseViewHolder>).setNewData(list)

        } else {
            // Three columns, laid out vertically.
            findViewById<RecyclerView>(R.id.intimate_grid).layoutManager =
                GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)

            val adapter = object :
                BaseQuickAdapter<VelsanorUser.GetMyBusinessCardResp.Intimacy, BaseViewHolder>(
                    R.layout.layout_item_intimate_grid
                ) {
                override fun convert(
                    helper: BaseViewHolder,
                    item: VelsanorUser.GetMyBusinessCardResp.Intimacy
                ) {


                    val gridRoot = helper.getView<View>(R.id.intimate_grid_item_root)
                    val tvIntimate = helper.getView<TextView>(R.id.intimate_value)

                    // Only the cell whose layout position equals viewModel.selectedIndex is drawn
                    // selected with white text; every other cell is unselected with grey text.
                    val position = helper.layoutPosition
                    if (position == viewModel.selectedIndex) {
                        gridRoot?.isSelected = true
                        tvIntimate?.setTextColor(Color.WHITE)
                    } else {
                        tvIntimate?.setTextColor(Color.parseColor("#999999"))
                        gridRoot?.isSelected = false
                    }
                    helper.getView<TextView>(R.id.intimate_value)?.run {
                        text = item.name
                    }
                }
            }

            adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(
                    adp: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // Clicks count only when the reported view is the item root.
                    if (view.id == R.id.intimate_grid_item_root) {
                        // Picking a different cell clears modified, so the next upload with a
                        // changed value shows the confirm dialog again.
                        if (viewModel.selectedIndex != position) {
                            viewModel.modified = false
                        }
                        viewModel.selectedIndex = position
                        // Rebinds every cell so the old selection is cleared and the new one is
                        // highlighted.
                        adapter.notifyDataSetChanged()
                    }
                }
            })

            findViewById<RecyclerView>(R.id.intimate_grid).adapter = adapter
            findViewById<RecyclerView>(R.id.intimate_grid)?.addItemDecoration(object :
                RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    itemPosition: Int,
                    parent: RecyclerView
                ) {
                    // Adds 15dp above every item, the first row included.
                    outRect.top = ScreenUtil2.instance.dpToPx(15)
                }
            })
            adapter.setNewData(list)

        }

    }

    /**
     * Checks run in order: any empty editor or an intimacy value of 0 shows the input tip; text
     * longer than maxLength shows the length tip; otherwise the upload goes ahead, directly or
     * through the confirm dialog.
     */
    private fun uploadProfileCardInfo(isPriceMode: Boolean = false) {
        KLog.i(tag, "uploadProfileCardInfo $isPriceMode")

        val emotionWords =
            findViewById<AppCompatEditText>(R.id.profile_card_emotion_words_editor).text.toString()
        val contactWay =
            findViewById<AppCompatEditText>(R.id.profile_card_contract_editor).text.toString()
        val intimateValue = viewModel.getSelectedIntimacyValue()
        if (TextUtils.isEmpty(contactWay) || TextUtils.isEmpty(emotionWords) || intimateValue == 0L) {
            KLog.i(tag, "uploadProfileCardInfo return 1")
            ToastUtil.showToastRes(R.string.profile_card_input_tips)
            return
        }

        // Example: 161 characters fails here with its own toast, while 160 passes.
        if (emotionWords.length > maxLength) {
            KLog.i(tag, "uploadProfileCardInfo return 2")
            ToastUtil.showToastRes(R.string.profile_card_emotion_error_tips)
            return
        }
        // The selection counts as changed when it differs from the unlockIntimacy value held in
        // the ViewModel.
        val isChangeIntimateValue = viewModel.unlockIntimacy != viewModel.getSelectedIntimacyValue()
        val hasShowFirstProfileCardEdit = viewModel.modified.isTrue()

        KLog.i(
            ProfileCardActivity.tag,
            "isChangeIntimateValue = $isChangeIntimateValue, hasShowFirstProfileCardEdit = " + hasShowFirstProfileCardEdit
        )
        // Changing the intimacy value for the first time asks for confirmation first
        if (!hasShowFirstProfileCardEdit && isChangeIntimateValue) {
            // The dialog text comes from the last card response; the upload is sent only from
            // onConfirm, and onCancel only logs.
            ProfileCardConfirmDialog().apply {
                val bundle = Bundle()
                bundle.putString(
                    ProfileCardConfirmDialog.contentKey,
                    this@ProfileCardActivity.viewModel.cardResult.value?.modifyIntimacyNoticeText
                )
                arguments = bundle

                setCallback(object : ProfileCardConfirmDialog.Companion.Callback2() {
                    override fun onCancel() {
                        KLog.i(ProfileCardActivity.tag, "onClickCancel")
                    }

                    override fun onConfirm() {
                        KLog.i(ProfileCardActivity.tag, "onClickSubmit")
                        this@ProfileCardActivity.viewModel.uploadProfileCardInfo(
                            emotionWords,
                            contactWay,
                            intimateValue,
                            isPriceMode
                        )
                    }

                })
            }.show(this)
            // Set as soon as the dialog is shown, whether or not it is confirmed, so the next tap
            // uploads without asking unless another cell has been picked.
            viewModel.modified = true
            return
        }

        KLog.i(tag, "uploadProfileCardInfo")
        // Reached when the value is unchanged or the change was already confirmed.
        viewModel.uploadProfileCardInfo(emotionWords, contactWay, intimateValue, isPriceMode)

    }

    private fun initEmotionWordsInput() {

        // Only onTextChanged does any work: it passes the new length to the counter.
        textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateWordCount(s.length)
            }
        }

        findViewById<AppCompatEditText>(R.id.profile_card_emotion_words_editor).addTextChangedListener(
            textWatcher
        )

        // Caps typed text at maxLength characters.
        findViewById<AppCompatEditText>(R.id.profile_card_emotion_words_editor).filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    private fun updateWordCount(curLength: Int) {
        KLog.i(ProfileCardActivity.tag, "updateWordCount curLength = $curLength.")
        // Example: 42 characters shows "(42/160)".
        findViewById<TextView>(R.id.profile_card_emotion_words_counter).text =
            "($curLength/$maxLength)"
    }

    /**
     * Removes the watcher that initEmotionWordsInput added to the same editor.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<AppCompatEditText>(R.id.profile_card_emotion_words_editor).removeTextChangedListener(
            textWatcher
        )
    }
}
