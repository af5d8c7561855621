package com.dorvarex.velsanor.framework.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

object ViewModelUtil {

    /**
     * The activity-scoped view model of the class.
     */
    @JvmStatic
    fun <T : ViewModel> getContextViewModel(activity: FragmentActivity, clazz: Class<T>): T =
        ViewModelProvider(activity).get(clazz)

    /**
     * The fragment-scoped view model of the class.
     */
    @JvmStatic
    fun <T : ViewModel> getFragmentViewModel(fragment: Fragment, clazz: Class<T>): T =
        ViewModelProvider(fragment).get(clazz)
}
