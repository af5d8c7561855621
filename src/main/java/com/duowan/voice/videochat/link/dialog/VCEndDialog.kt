/*
 * Shows the summary after a session ends: it fetches live data for a live id and fills in the
 * duration, the income amount, the income tip text and a currency icon. newInstance stores the
 * arguments in plain fields. onViewCreated sets the fonts and calls initView, which starts
 * loadData and makes the confirm button dismiss the dialog. The request's callback hands the
 * response to showLiveData, which writes the text views and passes the currency type to
 * updateCurrencyIcon and the duration to showDuration. Every view lookup is null-safe, so a
 * missing view or a detached dialog is skipped without an error.
 */
package com.duowan.voice.videochat.link.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.link.LinkRepository
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.FontCache
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.yy.liveplatform.proto.nano.LpfExtbzPayphone

class VCEndDialog : BaseDialog() {

    private var liveId = 0L
    private var mediaChatType = 4
    private var sessionId = 0L

    override fun getTagName(): String {
        return "VCEndDialog"
    }


    companion object {
        fun newInstance(liveId: Long, mediaChatType: Int, sessionId: Long): VCEndDialog {
            val dialog = VCEndDialog()
            dialog.setArgs(liveId, mediaChatType, sessionId)
            return dialog
        }
    }

    /**
     * Only newInstance calls this, and the values live in fields rather than in fragment
     * arguments. A dialog recreated by the system therefore falls back to the defaults 0L, 4 and
     * 0L.
     */
    private fun setArgs(l: Long, mediaChatType: Int, sessionId: Long) {
        this.liveId = l
        this.mediaChatType = mediaChatType
        this.sessionId = sessionId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2131755293)
    }

    override fun onStart() {
        super.onStart()
        // The window size is set after super.onStart, when the dialog window exists. 280 by 203 is
        // passed through ViewUtils.toPixelsScaled, so the size follows the screen scale.
        dialog?.window?.setLayout(ViewUtils.toPixelsScaled(280), ViewUtils.toPixelsScaled(203))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(2131427471, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fonts are applied before any data arrives, so the placeholder text already uses the
        // same face as the loaded numbers.
        view.findViewById<TextView>(R.id.tv_duration)?.setTypeface(FontCache.getTypeface("DINCond-Black.otf"))
        view.findViewById<TextView>(R.id.tv_income)?.setTypeface(FontCache.getTypeface("DINCond-Black.otf"))
        initView()
    }

    private fun initView() {
        loadData()
        // This runs from onViewCreated, so the view is present when the confirm button is looked
        // up.
        view?.findViewById<TextView>(R.id.tv_sure)?.noDoubleClickNetJudge {
            dismiss()
        }
    }

    //加载直播数据
    private fun loadData() {
        LinkRepository.getLiveData(liveId, mediaChatType, mediaChatType, object : IDataCallback<LpfExtbzPayphone.GetLiveDataResp> {
            override fun onDataLoaded(result: LpfExtbzPayphone.GetLiveDataResp) {
                // The response can arrive after the dialog has been dismissed. Returning early
                // keeps showLiveData from working on a dialog that is no longer attached. On
                // failure the views keep their inflated content.
                if (!isAdded) {
                    return
                }
                showLiveData(result)
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
            }
        })
    }
    //显示直播数据
    private fun showLiveData(resp: LpfExtbzPayphone.GetLiveDataResp) {
        view?.findViewById<TextView>(R.id.tv_income_tips)?.let {
            // A type of 1 selects one tip string, and any other value selects the other.
            if (resp.type == 1) {
                it.text = context?.getString(2131689609)
            } else {
                it.text = context?.getString(2131689610)
            }
        }
        updateCurrencyIcon(resp.currencyType)
        view?.findViewById<TextView>(R.id.tv_income)?.let {
            it.text = resp.amount.toString()
        }
        // The duration is converted to Int and read as seconds by showDuration.
        showDuration(resp.liveDuration.toInt())
    }

    private fun updateCurrencyIcon(currencyType: Int) {
        view?.findViewById<ImageView>(R.id.iv_money_type)?.apply {
            // Only 58 and 59 set an icon. Any other currency type hides the ImageView.
            when (currencyType) {
                58 -> {
                    setImageResource(2131166198)
                }
                59 -> {
                    setImageResource(2131165912)
                }
                else -> {
                    visibility = View.GONE
                }
            }
        }
    }
    /**
     * The format is h:mm:ss when there is at least one hour, otherwise mm:ss. For 3725: sec=5,
     * min=62, hr=1, mins=2, giving "1:02:05". For 75: sec=15, min=1, hr=0, giving "01:15".
     */
    private fun showDuration(duration: Int) {
        val sec: Int = duration % 60
        val min = duration / 60
        val hr = min / 60
        val mins = min - hr * 60
        var timeText = if (hr>0)"$hr:" else ""
        timeText = "$timeText${if (mins<10) "0" else ""}${mins}:"
        timeText = "$timeText${if (sec<10) "0$sec" else sec}"
        view?.findViewById<TextView>(R.id.tv_duration)?.let {
            it.text = "$timeText"
        }
    }


}
