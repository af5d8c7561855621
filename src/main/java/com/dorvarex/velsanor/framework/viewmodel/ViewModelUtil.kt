package com.dorvarex.velsanor.framework.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

object ViewModelUtil {

    /**
     * The activity-scoped view model of the class; a BaseViewModel is initialized (on the bus, its
     * onInitialize run) once.
     */
    @JvmStatic
    fun <T : ViewModel> getContextViewModel(activity: FragmentActivity, clazz: Class<T>): T =
        ViewModelProvider(activity).get(clazz).also { (it as? BaseViewModel)?.initialize<BaseViewModel>() }

    /**
     * The fragment-scoped view model of the class, initialized as getContextViewModel's.
     */
    @JvmStatic
    fun <T : ViewModel> getFragmentViewModel(fragment: Fragment, clazz: Class<T>): T =
        ViewModelProvider(fragment).get(clazz).also { (it as? BaseViewModel)?.initialize<BaseViewModel>() }
}
