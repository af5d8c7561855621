/*
 * Lists all of the user's greeting templates and opens the editor. Tapping a row edits that
 * template, and the add button creates a new one. The activity registers with SlyBus for its
 * lifetime, and each TopicRefreshEvent reaches onTopicRefreshEvent and reloads the list. Loads
 * always replace the shared topics list, then notify the adapter and toggle the empty view.
 */
package com.dorvarex.velsanor.im.ui.chat.keyboard.topic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.im.data.ChatRepository
import com.dorvarex.velsanor.im.event.TopicRefreshEvent
import com.velsanor.proto.nano.VelsanorNotice
import tv.athena.annotation.MessageBinding
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog

/**
 * 我的问候模板：列表（点击编辑），新建；模板有变动时刷新
 */
class TopicActivity : BaseActivity() {

    companion object {
        private const val KEY_FROM = "from"

        /**
         * The from value is only logged in onCreate.
         */
        fun start(context: Context, from: Int) {
            val intent = Intent(context, TopicActivity::class.java).putExtra(KEY_FROM, from)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val topics = mutableListOf<VelsanorNotice.CustomizeImTopicV1>()
    private var list: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic)
        // Registration here is paired with unregister in onDestroy. Between the two, refresh
        // events can arrive through the generated binder.
        SlyBus.register(this)
        KLog.i("TopicActivity", "from=${intent.getIntExtra(KEY_FROM, 0)}")
        findViewById<View>(R.id.iv_back)?.setOnClickListener { finish() }
        findViewById<View>(R.id.tv_add)?.setOnClickListener { AddTemplateActivity.start(this) }
        list = findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(this@TopicActivity)
            adapter = TopicAdapter()
        }
        // This is the first load. Later reloads come only from refresh events.
        loadTopics()
    }

    override fun onDestroy() {
        super.onDestroy()
        SlyBus.unregister(this)
    }

    @MessageBinding
    fun onTopicRefreshEvent(event: TopicRefreshEvent) {
        loadTopics()
    }

    private fun loadTopics() {
        ChatRepository.queryCustomizeImTopicListV1(1, 50) { resp ->
            topics.clear()
            // Unlike the keyboard panel, no audit filter is applied here, so every template is
            // listed.
            topics.addAll(resp.topics)
            list?.adapter?.notifyDataSetChanged()
            // The empty view reflects the count after the reload.
            findViewById<View>(R.id.ll_empty)?.visibility = if (topics.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private class TopicHolder(view: View) : RecyclerView.ViewHolder(view)

    private inner class TopicAdapter : RecyclerView.Adapter<TopicHolder>() {
        override fun getItemCount() = topics.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            TopicHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_topic, parent, false))

        override fun onBindViewHolder(holder: TopicHolder, position: Int) {
            val topic = topics[position]
            holder.itemView.findViewById<TextView>(R.id.tv_name)?.text = topic.topicName
            holder.itemView.findViewById<TextView>(R.id.tv_content)?.text = topic.textTopic
            // Passing the topic opens the editor in edit mode.
            holder.itemView.setOnClickListener { AddTemplateActivity.start(this@TopicActivity, topic) }
        }
    }
}
