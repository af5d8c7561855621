/*
 * Shows a grid of emoji with a delete button. The grid is filled once, on first attach, from the
 * bundled EmojiList.json asset. Tapping a cell passes its emoji string to
 * IEmoticonsCallback.onSelect, and the delete icon calls onDelete. Both look the callback up at
 * click time, so setCallback may come before or after attach.
 */
package com.dorvarex.velsanor.commonresource.widget.emoji

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.FileUtil
import com.dorvarex.velsanor.framework.widget.GridItemDecoration
import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder
import kotlinx.android.synthetic.main.fun_emoji_view.view.*
import org.json.JSONException
import org.json.JSONObject
import tv.athena.util.common.SizeUtils

class FunViewEmoticons @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var emotionViewCallback: IEmoticonsCallback? = null

    // Reads the "emoji_list" array and skips entries that are not objects; a missing name becomes
    // "" and a missing unicode becomes 0. A JSONException is caught and whatever was parsed so far
    // is returned, which is an empty list if the root is malformed. The shown paths always return
    // a list, never null.
    fun parseEmojiList(json: String?): List<EmojiEntity>? {
        val list: MutableList<EmojiEntity> = ArrayList()
        try {
            val jo = JSONObject(json)
            val emojiListJsonArray = jo.optJSONArray("emoji_list")
            emojiListJsonArray?.let {
                val length = it.length()
                for (i in 0 until length) {
                    val emojiJsonEntity = it.optJSONObject(i)
                    emojiJsonEntity?.let { jsonObject ->
                        val entity = EmojiEntity()
                        entity.name = jsonObject.optString("name", "")
                        entity.setUnicode(jsonObject.optInt("unicode", 0))
                        list.add(entity)
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return list
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.fun_emoji_view, this)
    }

    fun setCallback(emotionViewCallback: IEmoticonsCallback) {
        this.emotionViewCallback = emotionViewCallback
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The null-adapter check makes setup run only on the first attach, not on later
        // reattachments. Skipping edit mode keeps the layout preview from reading assets.
        if (!isInEditMode && rv_emoji_list.adapter == null) setupViews()
    }

    private fun setupViews() {
        val adapter = EmojiAdapter(context)
        rv_emoji_list.setAdapter(adapter)
        // The column count of 8 must match the span count passed to GridItemDecoration below.
        rv_emoji_list.layoutManager = GridLayoutManager(context, 8)
        val content = FileUtil.readAsset(context, "EmojiList.json")
        adapter.setData(parseEmojiList(content))
        val spacePx = SizeUtils.dpToPx(5f)
        rv_emoji_list.addItemDecoration(
            GridItemDecoration(spacePx, 8)
        )

        iv_delete_emoji.setOnClickListener {
            emotionViewCallback?.onDelete()
        }
        fl_container?.setBackgroundColor(Color.parseColor("#F7F4F8"))
    }

    inner class EmojiAdapter(context: Context) :
        BaseRecycleAdapter<EmojiEntity>(context) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Each cell is a plain TextView built in code, so no item layout is inflated.
            return EmojiViewHoler(TextView(context).apply {
                textSize = 30f
                setTextColor(Color.BLACK)
                gravity = Gravity.CENTER
            })
        }

        inner class EmojiViewHoler constructor(itemView: View) : BaseViewHolder(itemView) {
            override fun initializeData(position: Int) {
                val emoji = data[position]
                val view = itemView as TextView
                view.text = emoji.emoji
                // The listener is replaced on every bind, capturing this position's emoji, so a
                // recycled view reports the emoji it currently shows.
                itemView.setOnClickListener {
                    emotionViewCallback?.onSelect(emoji.emoji)
                }
            }
        }
    }

    interface IEmoticonsCallback {
        fun onSelect(emoji: String)
        fun onDelete()
    }
}
