/*
 * Runs a step-by-step face identification flow inside one container, swapping fragments whenever
 * the view model publishes a FragmentBundle. setupViewModel fills fragmentMap from tags to
 * fragment classes, observes the view model's fragment LiveData and then asks it to query the
 * current state. Each non-null bundle goes through showFragment, which sends a stat event, records
 * currentTag and replaces the container contents. The toolbar back button and system back both
 * pass through handleBackPress first, and activity results are forwarded down to every hosted
 * fragment and its children.
 */
package com.dorvarex.velsanor.faceidentify

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.faceidentify.FaceIdentifyViewModel.FragmentBundle
import com.dorvarex.velsanor.faceidentify.FaceIdentifyViewModel.FragmentTag
import com.dorvarex.velsanor.faceidentify.api.IFaceIdentifyService
import com.dorvarex.velsanor.faceidentify.fragment.FaceIdentifyReviewFailFragment
import com.dorvarex.velsanor.faceidentify.fragment.FaceIdentifyReviewSuccessFragment
import com.dorvarex.velsanor.faceidentify.fragment.FaceIdentifyReviewingFragment
import com.dorvarex.velsanor.faceidentify.fragment.FaceIdentifyStartFragment
import com.dorvarex.velsanor.faceidentify.fragment.FaceIdentifyingFragment
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.home.api.TabNames
import com.dorvarex.velsanor.personal.api.IPersonalService
import kotlinx.android.synthetic.main.faceidentify_activity.*
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import java.util.concurrent.ConcurrentHashMap

class FaceIdentifyActivity : BaseActivity() {
    companion object {
        private const val TAG = "FaceIdentifyActivity"

        /**
         * The from value is stored under ARGS_FROM and read again in initView and showFragment,
         * and canSkip defaults to false; startActivity is skipped when context is null.
         */
        fun start(context: Context?, from: Int, canSkip: Boolean = false) {
            val intent = Intent(context, FaceIdentifyActivity::class.java)
            intent.putExtra("ARGS_FROM", from)
            intent.putExtra("ARGS_CAN_SKIP", canSkip)
            context?.startActivity(intent)
        }
    }

    private var viewModel: FaceIdentifyViewModel? = null
    /**
     * Classes are built with newInstance in showFragment, so each mapped fragment needs a public
     * no-argument constructor.
     */
    private val fragmentMap = ConcurrentHashMap<FragmentTag, Class<out Fragment>>()

    /**
     * Changes only when showFragment actually creates a fragment; handleBackPress uses it to
     * decide whether to consume back.
     */
    private var currentTag = FragmentTag.START

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.faceidentify_activity)
        initView()
    }

    private fun initView() {
        //展示真人认证跳过按钮
        if (intent.getIntExtra("ARGS_FROM", 0) == IFaceIdentifyService.From.REGISTER_USER_INFO_CONFIRM.value ||
            intent.getBooleanExtra("ARGS_CAN_SKIP", false)) {
            Axis.getService(IPersonalService::class.java)?.getPersonalDataMissionInfoReq()
            // Tapping skip opens home with switchLive and the home tab, then closes this screen.
            faceidentify_jump.visibility = View.VISIBLE
            faceidentify_jump.noDoubleClickNetJudge {
                Axis.getService(IHomeService::class.java)?.toHome(this, switchLive = true, subTab = TabNames.homeTab)
                finish()
            }
        }
        // When handleBackPress has already redirected the flow the screen stays open; otherwise
        // home is opened first if BasicConfig.mainActivity is null, and then the activity
        // finishes.
        ll_back.setOnClickListener {
            if (handleBackPress()) {
                KLog.info(TAG, "has already handle back,just return")
                return@setOnClickListener
            }
            if (BasicConfig.mainActivity == null) {
                Axis.getService(IHomeService::class.java)?.toHome(this)
            }
            finish()
        }
        // The view model is scoped to this activity and must exist before setupViewModel registers
        // its observer.
        viewModel = ViewModelProviders.of(this)?.get(FaceIdentifyViewModel::class.java)
        setupViewModel()
    }

    private fun setupViewModel() {
        fragmentMap[FragmentTag.START] = FaceIdentifyStartFragment::class.java
        fragmentMap[FragmentTag.IDENTIFYING] = FaceIdentifyingFragment::class.java
        fragmentMap[FragmentTag.REVIEWING] = FaceIdentifyReviewingFragment::class.java
        fragmentMap[FragmentTag.REVIEWFAIL] = FaceIdentifyReviewFailFragment::class.java
        fragmentMap[FragmentTag.REVIEWSUCCESS] = FaceIdentifyReviewSuccessFragment::class.java
        viewModel?.getFragmentLiveData()?.observe(this, Observer<FragmentBundle?> {
            if (it != null) {
                showFragment(it)
            }
        })
        viewModel?.queryFaceIdentifyState()
    }

    private fun showFragment(bundle: FragmentBundle) {
        // Each tag maps to a stat key from "1" to "5", for example REVIEWFAIL gives "5"; reaching
        // REVIEWSUCCESS also hides the skip button.
        val key1 = when (bundle.tag) {
            FragmentTag.START -> "1"
            FragmentTag.IDENTIFYING -> "2"
            FragmentTag.REVIEWING -> "3"
            FragmentTag.REVIEWSUCCESS -> {
                faceidentify_jump?.visibility = View.GONE
                "4"
            }
            FragmentTag.REVIEWFAIL -> "5"
        }
        // Here a missing ARGS_FROM defaults to 1, while initView's check uses 0.
        val key3 = intent.getIntExtra("ARGS_FROM", 1).toString()
        KLog.info(TAG, "showFragment,key1:$key1,key3:$key3")
        // The success step ("4") sends no show event.
        if (key1 != "4") {
            Axis.getService(IHiido::class.java)?.sendEvent("21301", "0001", key1, "", key3)
        }
        KLog.info(TAG, "showFragment,showTag:$bundle")
        // A tag with no mapped class leaves the current fragment and currentTag unchanged.
        // commitAllowingStateLoss lets the replace run even after state has been saved.
        fragmentMap[bundle.tag]?.newInstance()?.let {
            currentTag = bundle.tag
            it.arguments = bundle.args
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fl_container, it)
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onBackPressed() {
        if (handleBackPress()) {
            KLog.info(TAG, "has already handle back,just return")
            return
        }
        super.onBackPressed()
    }

    /**
     * Sends a back event keyed by the view model's latest tag ("1" when there is none), then
     * consumes back only during IDENTIFYING. It moves to REVIEWFAIL with type UNKNOW when
     * getIdentifying is true, or returns to START otherwise. It returns true when the press was
     * handled here, so callers must not also finish.
     */
    private fun handleBackPress(): Boolean {
        val key = when (viewModel?.getFragmentLiveData()?.value?.tag) {
            FragmentTag.START -> "1"
            FragmentTag.IDENTIFYING -> "2"
            FragmentTag.REVIEWING -> "3"
            FragmentTag.REVIEWSUCCESS -> "4"
            FragmentTag.REVIEWFAIL -> "5"
            else -> "1"
        }
        Axis.getService(IHiido::class.java)?.sendEvent("21301", "0002", key, "5")
        if (currentTag == FragmentTag.IDENTIFYING) {
            if (viewModel?.getIdentifying() == true) {
                val bundle = Bundle()
                bundle.putInt("ARGS_TYPE_REVIEW", FaceIdentifyReviewFailFragment.Type.UNKNOW.value)
                viewModel?.showFragment(FragmentTag.REVIEWFAIL, bundle)
            } else {
                viewModel?.showFragment(FragmentTag.START)
            }
            return true
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (fragment in supportFragmentManager.fragments) {
            dispatchActivityResult(fragment, requestCode, resultCode, data)
        }
    }

    /**
     * Depth-first: each fragment gets the result before its children, recursing through every
     * nested childFragmentManager.
     */
    private fun dispatchActivityResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        fragment.onActivityResult(requestCode, resultCode, data)
        for (child in fragment.childFragmentManager.fragments) {
            dispatchActivityResult(child, requestCode, resultCode, data)
        }
    }
}
