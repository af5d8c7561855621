/*
 * A dialog that cannot be cancelled shows a join-room error title and content, with one confirm
 * button that dismisses it. Callers must call setErrorDataAndCallback before the view is created,
 * because bindContent reads errorData only from onViewCreated. If no data is set, the text views
 * get null text. Every dismissal reports true to the callback.
 */
package com.duowan.voice.room.roomlink.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.DontProguardClass
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import kotlinx.android.synthetic.main.layout_dialog_join_room_error.*

class JoinRoomErrorDialog : BaseDialog() {

    private var errorData: JoinRoomErrorData? = null
    private var confirmCallback: ((isExplode : Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_RoomLink)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_dialog_join_room_error, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and touches outside do not close it, so it closes only through the confirm
        // button or a dismiss call from code.
        setCancelable(false)
        bindContent()
    }

    private fun bindContent() {
        tv_title?.text = errorData?.title
        tv_content?.text = errorData?.content
        // Confirm only dismisses the dialog; the callback fires from onDismiss.
        tv_confirm?.noDoubleClick {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on each dismissal, so the callback receives true however the dialog was closed.
        confirmCallback?.invoke(true)
    }

    @DontProguardClass
    class JoinRoomErrorData {
        var title : String = ""
        var content : String = ""
    }

    // Only stores the references. A call made after the view is shown changes the callback but not
    // the text on screen.
    fun setErrorDataAndCallback(errorData: JoinRoomErrorData, callback : ((isExplode : Boolean) -> Unit)?) {
        this.errorData = errorData
        this.confirmCallback = callback
    }

    override fun getTagName(): String {
        return "JoinRoomErrorDialog"
    }
}
