package com.norvino.queue.scene

/**
 * The quick-match pages.
 */
class QuickMatchScene : IScene
