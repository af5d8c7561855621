/*
 * Hosts the teenager mode control screen and swaps between an activated fragment and a
 * not-activated fragment whenever the view model's mode state changes. The observer is registered
 * with this activity as its lifecycle owner. The fragment shown therefore follows the latest state
 * delivered while the activity is active.
 */
package com.dorvarex.velsanor.personal.usermode.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.personal.usermode.vm.ControlTeenagerModeViewModel
import tv.athena.klog.api.KLog

class ControlTeenagerModeActivity : BaseActivity() {

    companion object {

        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ControlTeenagerModeActivity::class.java))
        }
    }

    /**
     * This view model is scoped to the activity, so it lasts across configuration changes.
     */
    private val viewModel: ControlTeenagerModeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.personal_teenager_mode_activity_control)
        viewModel.teenagerModeState.observe(this, object : Observer<Boolean> {
            override fun onChanged(isOn: Boolean) {
                updateFragment(isOn)
            }

            private fun updateFragment(isOn: Boolean) {
                // True picks the activated fragment and false the not-activated one, and a
                // repeated value still builds and swaps in a fresh fragment.
                val fragment: Fragment =
                    if (isOn) TeenagerModeActivatedFragment() else TeenagerModeNotActivatedFragment()

                supportFragmentManager.beginTransaction().apply {
                    KLog.d("ControlTeenagerModeActivity", "replace fragment: $fragment")
                    replace(R.id.personal_teenager_mode_container, fragment)
                    // commit() schedules the replacement instead of running it at once.
                    commit()
                }
            }
        })
    }
}
