package com.norvino.queue.scene

/**
 * Any scene: a dialog queued for it shows over whatever activity is on top.
 */
class AnyScene : IScene
