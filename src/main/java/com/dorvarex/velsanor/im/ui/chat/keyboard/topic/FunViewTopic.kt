/*
 * Shows the keyboard's template panel as a FrameLayout, with a RecyclerView and an empty-state
 * text stacked on top of each other. Each time the panel itself becomes visible, it reloads the
 * user's templates from ChatRepository and keeps only those with auditType 2 in the shared topics
 * list. The inner adapter renders that list. A tapped row is handed to the callback set by the
 * host, and the empty text opens AddTemplateActivity.
 */
package com.dorvarex.velsanor.im.ui.chat.keyboard.topic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.bumptech.glide.Glide
import com.dorvarex.velsanor.im.data.ChatRepository
import com.velsanor.proto.nano.VelsanorNotice

/**
 * 键盘里的“模板”面板：列出自己的问候模板，点一条即发送；无模板时点击去添加
 */
class FunViewTopic @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This stays null until setCallback is called, and taps are ignored until then.
     */
    private var callback: ((VelsanorNotice.CustomizeImTopicV1) -> Unit)? = null
    /**
     * The list is the adapter's only data. It is cleared and refilled on every load.
     */
    private val topics = mutableListOf<VelsanorNotice.CustomizeImTopicV1>()
    private val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
    /**
     * The empty text is added after the list, so it draws above it and is centered.
     */
    private val empty = TextView(context).apply {
        text = "还没有模板，点击添加"
        setOnClickListener { AddTemplateActivity.start(context) }
    }

    init {
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(empty, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        list.adapter = TopicListAdapter()
    }

    fun setCallback(callback: (VelsanorNotice.CustomizeImTopicV1) -> Unit) {
        this.callback = callback
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The changedView check ignores visibility changes of ancestors. The list reloads only
        // when this panel is shown.
        if (visibility == View.VISIBLE && changedView == this) loadTopics()
    }

    private fun loadTopics() {
        // Only page 1 is requested, with up to 50 templates.
        ChatRepository.queryCustomizeImTopicListV1(1, 50) { resp ->
            topics.clear()
            // Only templates that passed review (auditType 2) can be sent.
            topics.addAll(resp.topics.filter { it.auditType == 2 })
            // The empty state shows even when the server returned templates but none passed the
            // auditType filter.
            empty.visibility = if (topics.isEmpty()) View.VISIBLE else View.GONE
            list.adapter?.notifyDataSetChanged()
        }
    }

    private class TopicHolder(view: View) : RecyclerView.ViewHolder(view)

    private inner class TopicListAdapter : RecyclerView.Adapter<TopicHolder>() {
        override fun getItemCount() = topics.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            TopicHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_fun_view_topic, parent, false))

        override fun onBindViewHolder(holder: TopicHolder, position: Int) {
            val topic = topics[position]
            holder.itemView.findViewById<TextView>(R.id.tv_topic)?.text =
                topic.textTopic.ifEmpty { topic.topicName }
            holder.itemView.findViewById<ImageView>(R.id.iv_pic)?.let {
                if (topic.picTopic.isNotEmpty()) {
                    it.visibility = View.VISIBLE
                    Glide.with(it).load(topic.picTopic).into(it)
                } else {
                    it.visibility = View.GONE
                }
            }
            // The row hands over the whole topic, and nothing is sent here.
            holder.itemView.setOnClickListener { callback?.invoke(topic) }
        }
    }
}
