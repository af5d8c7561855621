/*
 * Shows a quick-match button for the matching state that the IVQMUserInfo service publishes. One
 * flow picks which button to show, building the male or female button the first time it is needed;
 * another flow pushes each mapped state to the child buttons. Teardown and visibility hints from
 * the host are passed on to the child buttons in the same way, and a refresh asks the service to
 * sync the state again. If the service or the lifecycle scope is missing, nothing is collected and
 * the view keeps its inflated state.
 */
package com.dorvarex.velsanor.home.quick.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.LifecycleCoroutineScope
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.kt.IParentFragmentHint
import com.dorvarex.velsanor.framework.kt.lifecycleScopeOf
import com.dorvarex.velsanor.home.quick.repo.IVQMUserInfo
import com.dorvarex.velsanor.home.quick.repo.MatchingStateChecker
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import tv.athena.core.axis.Axis

/**
 * <p> 快速匹配按钮集合view
 *
 */
class HomeMatchBtnView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
        IParentFragmentHint {
    
    /**
     * Lazy and nullable, so every launch below is skipped when no lifecycle scope can be found for
     * this view.
     */
    private val scope: LifecycleCoroutineScope? by lazy {
        lifecycleScopeOf()
    }

    init {
        initView()
    }

    private fun initView() {
        scope?.launch {
            // The shown type picks the button: 1 shows the male button, 2 the female button, and
            // any other value hides this whole container.
            getMatchingStateFlow()?.collect {
                if (it.show) {
                    visibility = View.VISIBLE
                    when (it.type) {
                        1 -> {
                            findViewById<VQuickMatchBtnView>(R.id.home_quick_match_btn_female)
                                ?.visibility = GONE
                            // The button is created once and given its fixed id, so on later
                            // emissions findViewById finds it again and does not add a duplicate.
                            var btn = findViewById<VQuickMatchBtnView>(R.id.home_quick_match_btn_male)
                            if (btn == null) {
                                btn = VQuickMatchMaleView(context).apply {
                                    id = R.id.home_quick_match_btn_male
                                }
                                addView(btn)
                                // initView and initFlow run only after addView, so the new button
                                // is already attached when it sets itself up.
                                btn.initView()
                                btn.initFlow()
                            }
                            btn.visibility = VISIBLE
                        }
                        2 -> {
                            findViewById<VQuickMatchBtnView>(R.id.home_quick_match_btn_male)
                                ?.visibility = GONE
                            var btn = findViewById<VQuickMatchBtnView>(R.id.home_quick_match_btn_female)
                            if (btn == null) {
                                btn = VQuickMatchFemaleView(context).apply {
                                    id = R.id.home_quick_match_btn_female
                                }
                                addView(btn)
                                btn.initView()
                                btn.initFlow()
                            }
                            btn.visibility = VISIBLE
                        }
                        else -> {
                            visibility = GONE
                        }
                    }
                } else {
                    visibility = GONE
                }
            }
        }

        // Each state is mapped through MatchingStateChecker.toState. It is sent only to the
        // children present at that moment, so a button added later waits for the next emission.
        scope?.launch {
            Axis.getService(IVQMUserInfo::class.java)
                ?.matchingStateFlow()
                ?.collect { state ->
                    children.forEach {
                        (it as? VQuickMatchBtnView)?.matchingState(MatchingStateChecker.toState(state))
                    }
                }
        }
    }

    private fun getMatchingStateFlow() =
        Axis.getService(IVQMUserInfo::class.java)
            ?.matchingStateFlow()

    /**
     * Only children that are VQuickMatchBtnView instances are torn down. Other children are
     * ignored.
     */
    fun viewDestroy() {
       children.forEach {
           (it as? VQuickMatchBtnView)?.viewDestroy()
       }
    }

    fun viewRefresh() {
        scope?.launch {
            Axis.getService(IVQMUserInfo::class.java)?.syncMatchingState()
        }
    }

    /**
     * Forwards the host fragment's visibility hint and tag unchanged to each quick-match button.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean, tag: String) {
        children.forEach {
            (it as? VQuickMatchBtnView)?.setUserVisibleHint(isVisibleToUser, tag)
        }
    }

}
