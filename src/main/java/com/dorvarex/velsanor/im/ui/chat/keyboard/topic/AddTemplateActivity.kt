/*
 * Edits one greeting template through AddTemplateViewModel, which holds a MediaItem LiveData for
 * each part. start() serializes an existing topic into the intent. onCreate parses it and seeds
 * the view model before initViews reads it. From then on, the click handlers choose between
 * preview and pick based on whether each LiveData is null, and observers redraw the thumbnails.
 * Saving checks the content first, asks for a name, then submits or edits depending on whether a
 * topic id exists. The screen finishes when saveSuccess becomes true.
 */
package com.dorvarex.velsanor.im.ui.chat.keyboard.topic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.aivacom.tcduiai.R
import com.bumptech.glide.Glide
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.im.ui.chat.keyboard.topic.dialog.RecordVoiceDialog
import com.dorvarex.velsanor.im.ui.chat.keyboard.topic.dialog.SetTemplateNameDialog
import com.velsanor.proto.nano.VelsanorNotice

/**
 * 新建/编辑问候模板：文字、语音、图片、视频任选，保存前起名
 */
class AddTemplateActivity : BaseActivity() {

    companion object {
        /**
         * The extra carries the topic's nano-proto byte encoding, which onCreate parses back.
         */
        private const val KEY_TOPIC = "topic"

        fun start(context: Context) {
            start(context, null)
        }

        /** Opens the editor; with a topic, that template is edited. */
        fun start(context: Context, topic: VelsanorNotice.CustomizeImTopicV1?) {
            val intent = Intent(context, AddTemplateActivity::class.java)
            topic?.let { intent.putExtra(KEY_TOPIC, VelsanorNotice.CustomizeImTopicV1.toByteArray(it)) }
            // A non-Activity context has no task to start into, so Android requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private lateinit var viewModel: AddTemplateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_template)
        viewModel = ViewModelProvider(this)[AddTemplateViewModel::class.java]
        // A missing extra means a new template, and the view model keeps its defaults.
        intent.getByteArrayExtra(KEY_TOPIC)?.let { bytes ->
            val topic = VelsanorNotice.CustomizeImTopicV1.parseFrom(bytes)
            viewModel.topicId = topic.id
            viewModel.topicName = topic.topicName
            // Text is always seeded, even when empty. url and remote both get the server value, so
            // the part counts as already uploaded.
            viewModel.textTopic.value = MediaItem(1).apply { url = topic.textTopic; remote = topic.textTopic }
            // Audio, picture and video are set only when non-empty. Their LiveData stays null
            // otherwise, and the click handlers read null as "nothing added yet".
            if (topic.audioTopic.isNotEmpty()) viewModel.audioTopic.value = MediaItem(2).apply {
                url = topic.audioTopic; remote = topic.audioTopic; duration = topic.audioDuration
            }
            if (topic.picTopic.isNotEmpty()) viewModel.picTopic.value = MediaItem(3).apply {
                url = topic.picTopic; remote = topic.picTopic; width = topic.picWidth; height = topic.picHeight
            }
            if (topic.videoTopic.isNotEmpty()) viewModel.videoTopic.value = MediaItem(4).apply {
                url = topic.videoTopic; remote = topic.videoTopic; coverUrl = topic.videoCover
                duration = topic.videoDuration; width = topic.videoWidth; height = topic.videoHeight
            }
        }
        // This must run after seeding, because initViews reads the seeded values into the views.
        initViews()
    }

    private fun initViews() {
        val text = findViewById<EditText>(R.id.et_text)
        // The text is filled before the change watcher is attached, so the prefill does not mark
        // the template dirty.
        text.setText(viewModel.textTopic.value?.url ?: "")
        text.doAfterTextChanged {
            // Each edit replaces the text item with a fresh one whose remote is empty.
            viewModel.textTopic.value = MediaItem(1).apply { url = it?.toString() ?: "" }
            viewModel.setDirty(true)
        }
        findViewById<View>(R.id.iv_back)?.setOnClickListener { finish() }
        findViewById<View>(R.id.iv_pic)?.setOnClickListener {
            // A picture that is already set opens the preview. Without one, the album opens in
            // picture mode.
            if (viewModel.picTopic.value != null) viewModel.previewPictures(this) else viewModel.pickMedia(this, AddTemplateViewModel.OpenAlbumType.PICTURE)
        }
        // Any mode other than PICTURE picks a video.
        findViewById<View>(R.id.iv_video)?.setOnClickListener {
            // An existing video opens the preview. Otherwise mode 2 opens the picker.
            if (viewModel.videoTopic.value != null) viewModel.previewVideo(this) else viewModel.pickMedia(this, 2)
        }
        findViewById<View>(R.id.tv_audio)?.setOnClickListener {
            if (viewModel.audioTopic.value != null) {
                // The play call receives the audio icon and duration views so it can update them.
                viewModel.playAudio(this, findViewById(R.id.iv_audio), findViewById(R.id.tv_audio_time))
            } else {
                RecordVoiceDialog().apply {
                    setUploadCallback { result ->
                        viewModel.audioTopic.value = MediaItem(2).apply { url = result.localPath; duration = result.duration }
                        viewModel.setDirty(true)
                    }
                }.show(this)
            }
        }
        findViewById<View>(R.id.tv_delete)?.apply {
            // Delete is shown only when editing a template that already has an id.
            visibility = if (viewModel.hasTopicId()) View.VISIBLE else View.GONE
            setOnClickListener { viewModel.delTopic() }
        }
        findViewById<View>(R.id.tv_save)?.setOnClickListener { save() }

        viewModel.picTopic.observe(this) { item ->
            findViewById<ImageView>(R.id.iv_pic)?.let { if (item != null) Glide.with(it).load(item.url).into(it) }
        }
        viewModel.videoTopic.observe(this) { item ->
            findViewById<ImageView>(R.id.iv_video)?.let { if (item != null) Glide.with(it).load(item.url).into(it) }
        }
        viewModel.audioTopic.observe(this) { item ->
            findViewById<TextView>(R.id.tv_audio_time)?.text = item?.let { String.format("%ds", it.duration) } ?: ""
        }
        viewModel.saveSuccess.observe(this) { if (it == true) finish() }
    }

    private fun save() {
        // Below the view model's minimum content, only a toast is shown and no dialog opens.
        if (!viewModel.hasMinItems()) {
            ToastUtil.showToastRes(R.string.template_need_content)
            return
        }
        SetTemplateNameDialog().apply {
            // When editing, the dialog opens with the existing name already filled in.
            if (viewModel.topicName.isNotEmpty()) templateName = viewModel.topicName
            nameCallback = { name ->
                viewModel.topicName = name
                if (viewModel.hasTopicId()) viewModel.editTopicUnCheck() else viewModel.submitTopicUnCheck()
            }
        }.show(this)
    }
}
