/*
 * Builds a plain vertical layout holding a step prompt and a countdown, then binds it to the
 * activity-scoped FaceIdentifyViewModel. The view model's identify result picks the prompt for the
 * current state, the countdown shows the seconds left, and the uploading flag overrides the
 * prompt. setIdentifying is switched on when the view is created and off when it is destroyed,
 * which brackets the view's lifetime.
 */
package com.dorvarex.velsanor.faceidentify.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dorvarex.velsanor.faceidentify.FaceIdentifyViewModel
import com.dorvarex.velsanor.faceidentify.FaceIdentifyViewModel.IdentifyState
import com.dorvarex.velsanor.faceidentify.FaceIdentifyViewModel.IdentifyingResult
import com.dorvarex.velsanor.framework.platform.BaseFragment

/**
 * The live check step: tells the user which action to do (shake the head, open the mouth), how
 * many seconds are left, and that the captured pictures are being uploaded. The face frames reach
 * the activity's FaceIdentifyViewModel from the face detection engine.
 */
class FaceIdentifyingFragment : BaseFragment() {

    /**
     * Kept so that onDestroyView can switch identifying off; it is not cleared there.
     */
    private var viewModel: FaceIdentifyViewModel? = null
    private var stepView: TextView? = null
    private var countDownView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 24dp of padding in pixels, e.g. 72px at density 3.
        val pad = (24 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            stepView = TextView(context).apply {
                textSize = 18f
                gravity = Gravity.CENTER
                text = "请正对屏幕"
            }
            countDownView = TextView(context).apply { gravity = Gravity.CENTER }
            addView(stepView)
            addView(countDownView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this fragment gets the same view model instance as anything
        // else in that activity.
        val vm = ViewModelProvider(requireActivity()).get(FaceIdentifyViewModel::class.java)
        viewModel = vm
        vm.setIdentifying(true)
        // Observing with viewLifecycleOwner stops updates after onDestroyView, when stepView is
        // nulled; a null value is ignored.
        vm.getIdentifyResultLiveData().observe(viewLifecycleOwner, Observer { identify ->
            identify ?: return@Observer
            // The when covers every IdentifyState, and in each action step an ERROR result swaps
            // in that step's retry prompt.
            stepView?.text = when (identify.state) {
                IdentifyState.PREPARE -> "请正对屏幕"
                IdentifyState.ING_SHAKE_HEAD ->
                    if (identify.result == IdentifyingResult.ERROR) "请重新缓慢摇头" else "请缓慢摇头"
                IdentifyState.ING_OPEN_MOUTH ->
                    if (identify.result == IdentifyingResult.ERROR) "请重新张张嘴" else "请张张嘴"
            }
        })
        // The text is empty when there is no info or the countdown has finished; otherwise
        // timeLeft 5, for example, shows as 5s.
        vm.getCountDownLiveData().observe(viewLifecycleOwner, Observer { info ->
            countDownView?.text = if (info == null || info.isFinish) "" else "${info.timeLeft}s"
        })
        // Only true changes the prompt; false leaves whatever the last identify result set until
        // the next result replaces it.
        vm.getUploadingLiveData().observe(viewLifecycleOwner, Observer { uploading ->
            if (uploading == true) {
                stepView?.text = "正在上传，请稍候"
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Switches identifying off before dropping the views; the LiveData observers end with the
        // view lifecycle on their own.
        viewModel?.setIdentifying(false)
        stepView = null
        countDownView = null
    }
}
