/*
 * Lifecycle contract that ComponentManager2 drives on every registered UI component.
 */
package com.duowan.voice.videochat.base

import android.view.ViewGroup

interface IComponent {

    fun initViews()

    fun initData()

    fun destroyView()

    fun changeContainerViewGroup(viewGroup: ViewGroup?)
}
