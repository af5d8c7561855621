/*
 * Shows a full-width beauty settings sheet, anchored to the bottom, with four sliders and a
 * horizontal filter strip. When the view is created, it loads the saved effect values from the
 * video beauty service into the sliders and labels. It then attaches listeners that push each
 * slider's 0–100 progress to the service as a 0–1 value. FilterDataManager live data drives the
 * filter strip: FilterListObserver rebinds the list, FilterApplyObserver refreshes one item, and
 * FilterItemClickHandler applies or downloads a filter. On destroy, the service is asked to
 * persist the effect values.
 */
package com.dorvarex.velsanor.videobeauty.ui

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.videobeauty.IVideoBeautyService
import com.dorvarex.velsanor.videobeauty.repository.FilterDataManager
import tv.athena.core.axis.Axis

/**
 *    : 美颜设置
 */

class BeautyDialogFragment : BasePermissionDialog() {
    /**
     * Created in bindFilters. The observers and the click handler reach it through this internal
     * field and do nothing while it is null.
     */
    internal var adapter: FilterViewAdapter? = null

    override fun getTagName() : String {
        return "BeautyDialogFragment"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before the dialog is built in onCreateDialog, which uses this style and theme.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style
                .Theme_Black_NoTitleBar)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container.
        return inflater.inflate(2131428242,
                container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both steps use requireView, which succeeds only between view creation and onDestroyView.
        bindEffectValues()
        bindFilters()
    }

    /**
     * The filter strip: the filters FilterDataManager lists; a tap applies a filter on the device or
     * downloads it.
     */
    private fun bindFilters() {
        val list = requireView().findViewById<RecyclerView>(R.id.rv_filter)
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter must exist before the observers are registered, because their callbacks go
        // through fragment.adapter.
        adapter = FilterViewAdapter(list, FilterItemClickHandler(this))
        list.adapter = adapter
        // Tied to viewLifecycleOwner, so delivery stops once the view is destroyed. A value the
        // live data already holds is delivered as soon as the view is active.
        FilterDataManager.getInstance().filterListLiveData.observe(viewLifecycleOwner, FilterListObserver<Any>(this))
        FilterDataManager.getInstance().downloadLiveData.observe(viewLifecycleOwner, FilterApplyObserver<Any>(this))
        // Called after both observers are attached, so whatever this load publishes reaches the
        // adapter.
        FilterDataManager.getInstance().ensureFilterData()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Touching outside or pressing back closes the sheet.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.window?.let {
            it.setWindowAnimations(2131755251)
            // Transparent window background with no dimming, so the content behind stays visible
            // around the sheet.
            it.setBackgroundDrawable(ColorDrawable(0))
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window!!.setGravity(Gravity.BOTTOM)

        // Every key event, down or up, dismisses the dialog. Returning false leaves the event to
        // default handling.
        dialog.setOnKeyListener { di, i, keyEvent ->
            dialog.dismiss()
            false
        }
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()

        // The sliders push values to the service live, but saving happens only here, so the stored
        // values are the ones in effect at destroy.
        Axis.Companion.getService(IVideoBeautyService::class.java)?.saveEffetRenderLocalToSP()
    }

    private fun bindEffectValues()
    {
        // Progress is set before the listeners below are attached, so this initial load does not
        // call back into the service. With no service or no saved data, the sliders keep their
        // layout defaults. Stored values are 0–1 fractions truncated by toInt: 0.357 becomes
        // progress 35 and label "35".
        Axis.Companion.getService(IVideoBeautyService::class.java)?.getEffectRenderLocalData()?.let { effectRenderLocalData ->
            requireView().findViewById<SeekBar>(R.id.seekbar_whitening)
                    .setProgress((effectRenderLocalData!!.lookupTableParam * 100).toInt())
            requireView().findViewById<TextView>(R.id.tv_whitening_num).setText((effectRenderLocalData.lookupTableParam * 100).toInt().toString())

            requireView().findViewById<SeekBar>(R.id.seekbar_skin).setProgress((effectRenderLocalData!!.beauty6EffectParam * 100).toInt())
            requireView().findViewById<TextView>(R.id.tv_skin_num).setText((effectRenderLocalData.beauty6EffectParam * 100).toInt().toString())


            // Face-lift values are keyed by integer. Key 1 feeds the thin slider, key 18 the eye
            // slider, and other keys are ignored.
            effectRenderLocalData.faceLiftValueOpt?.entries?.forEach {
                when(it.key) {
                    1 ->
                    {
                        requireView().findViewById<SeekBar>(R.id.seekbar_thin).setProgress((it.value * 100).toInt())
                        requireView().findViewById<TextView>(R.id.tv_thin_num).setText((it.value * 100).toInt().toString())
                    }
                    18 ->
                    {
                        requireView().findViewById<SeekBar>(R.id.seekbar_eye).setProgress((it.value * 100).toInt())
                        requireView().findViewById<TextView>(R.id.tv_eye_num).setText((it.value * 100).toInt().toString())
                    }
                }
            }

        }


        // Each listener mirrors progress into its label and sends progress / 100 to the service,
        // so 42 becomes 0.42. fromUser is not checked, so programmatic changes send values too.
        // The service is looked up on every change, and the call is skipped if none is registered.
        requireView().findViewById<SeekBar>(R.id.seekbar_whitening).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener
        {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                requireView().findViewById<TextView>(R.id.tv_whitening_num).setText(progress.toString())
                Axis.Companion.getService(IVideoBeautyService::class.java)?.setSkinWhiteningValue(progress / 100f)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        requireView().findViewById<SeekBar>(R.id.seekbar_skin).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener
        {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                requireView().findViewById<TextView>(R.id.tv_skin_num).setText(progress.toString())
                Axis.Companion.getService(IVideoBeautyService::class.java)?.setSkinGrindingValue(progress / 100f)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        requireView().findViewById<SeekBar>(R.id.seekbar_eye).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener
        {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                requireView().findViewById<TextView>(R.id.tv_eye_num).setText(progress.toString())
                Axis.Companion.getService(IVideoBeautyService::class.java)?.setBigEyesValue(progress / 100f)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        requireView().findViewById<SeekBar>(R.id.seekbar_thin).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener
        {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                requireView().findViewById<TextView>(R.id.tv_thin_num).setText(progress.toString())
                Axis.Companion.getService(IVideoBeautyService::class.java)?.setFaceThiningValue(progress / 100f)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    companion object {
        fun newInstance(): BeautyDialogFragment {
            return BeautyDialogFragment()
        }
    }
}
