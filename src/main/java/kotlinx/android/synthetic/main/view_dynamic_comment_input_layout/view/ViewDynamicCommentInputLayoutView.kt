// View accessors for layout view_dynamic_comment_input_layout (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.view_dynamic_comment_input_layout.view

import com.aivacom.tcduiai.R

/**
 * Each getter searches the receiver's subtree again, and the !! throws if the id is absent there.
 */
val android.view.View.iv_emoji: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_emoji)!!

/**
 * The FunViewEmoticons type gives callers that widget's own members without a cast.
 */
val android.view.View.fv_emotions: com.dorvarex.velsanor.commonresource.widget.emoji.FunViewEmoticons
    get() = findViewById<com.dorvarex.velsanor.commonresource.widget.emoji.FunViewEmoticons>(R.id.fv_emotions)!!

val android.view.View.tv_send: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_send)!!

/**
 * et_chat is typed as EditText, so its editable-text members are reachable directly.
 */
val android.view.View.et_chat: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_chat)!!
