package tv.athena.live.component.videoeffect.thunderbolt.beauty

/**
 * Callbacks of the beauty pre-processing: a status code (1 a face is found, 2 the face is lost)
 * and an effect animation's progress.
 */
interface IPreProcessListener {

    fun onPreProcessStatus(code: Int)

    fun animationCallbackBlock(name: String, iCount: Int, succ: Int)
}
