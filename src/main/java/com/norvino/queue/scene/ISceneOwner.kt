package com.norvino.queue.scene

/**
 * An activity as the dialog queue sees it: the scene it belongs to and whether queued dialogs may
 * show over it.
 */
interface ISceneOwner {
    fun currentScene(): Class<out IScene> = AnyScene::class.java

    fun shouldShowDialog(): Boolean = true
}
