package com.norvino.queue.scene

/**
 * A scene: where a queued dialog may show. A dialog queued for a scene shows only while the top
 * activity is in that scene (see ISceneOwner); one queued for AnyScene shows in any scene.
 */
interface IScene
