/*
 * Drives one OrangeFilter beauty filter over GL textures. setOfContextId creates the filter in a
 * context and applies the strength stored earlier. setFilterBeauty6Param stores the strength and,
 * once the context, filter and handler thread are ready, maps it onto the filter's parameter
 * range. applyFrame runs the filter only when all of that is in place and the strength is
 * positive. destroy frees the filter and clears both ids.
 */
package tv.athena.live.component.videoeffect.thunderbolt.beauty

import android.opengl.GLES20
import android.os.Handler
import android.os.Looper

import com.orangefilter.OrangeFilter
import com.orangefilter.OrangeFilter.OF_FrameData
import com.orangefilter.OrangeFilter.OF_Paramf
import com.orangefilter.OrangeFilter.OF_Texture
import com.yy.mediaframework.gpuimage.custom.OrangeFilterWrapper
import com.yy.mediaframework.gpuimage.util.GLTexture

import tv.athena.live.utils.ALog

class Beauty6EffectRender {

    private val TAG: String = "Beauty6EffectRender"
    private var mFilterBeauty6: Int = 0
    private var mOfContextId: Int = 0
    private var mParam: Float = 0f
    var isUseBeauty6EffectRender: Boolean = false
    private var mHandler: Handler? = null


    private val mOFParamf: OF_Paramf = OF_Paramf()
    private val inputTextures = arrayOf(OF_Texture())
    private val outputTextures = arrayOf(OF_Texture())


    /**
     * A zero context is ignored. The handler binds to the calling thread's looper, so this must
     * run on a looper thread, or the !! throws.
     */
    fun setOfContextId(ofContext: Int) {
        if (ofContext != 0) {
            mOfContextId = ofContext
            mHandler = Handler(Looper.myLooper()!!)
            mFilterBeauty6 = OrangeFilter.createFilter(mOfContextId, "BeautyFilter6")
            // Applies a strength that was set before the filter existed, which could only be
            // stored at that time.
            setFilterBeauty6Param(mParam)

            mHandler = Handler(Looper.myLooper()!!)
            ALog.i(
                TAG,
                "setOfContextId [mOfContextId : $mOfContextId ] " + "[ mFilterBeauty6 : $mFilterBeauty6] " + "[thread status : ${mHandler?.looper?.thread?.isAlive}]"
            )
        }
    }

    fun applyFrame(
        inputTexture: GLTexture,
        outputTexture: GLTexture,
        width: Int,
        height: Int,
        ofFrameData: OF_FrameData?,
        hasFace: Boolean,
    ) {
        // Returns early unless the context and filter exist and the strength is positive, so a
        // zero or negative strength leaves the textures untouched.
        if (mOfContextId == 0) return

        if (mFilterBeauty6 == 0) return

        if (mParam == 0F) return

        if (!isUseBeauty6EffectRender) return


        // The one-element texture arrays are reused every frame and refilled in place, both as
        // RGBA 2D textures of the given size.
        inputTextures[0].textureID = inputTexture.textureId
        inputTextures[0].format = GLES20.GL_RGBA
        inputTextures[0].width = width
        inputTextures[0].height = height
        inputTextures[0].target = GLES20.GL_TEXTURE_2D

        outputTextures[0].textureID = outputTexture.textureId
        outputTextures[0].format = GLES20.GL_RGBA
        outputTextures[0].width = width
        outputTextures[0].height = height
        outputTextures[0].target = GLES20.GL_TEXTURE_2D

        OrangeFilterWrapper.checkTextureId(inputTexture, outputTexture)

        OrangeFilter.applyFrame(mOfContextId, mFilterBeauty6, inputTextures, outputTextures)
        OrangeFilterWrapper.swap(inputTexture, outputTexture)
    }

    fun destroy() {
        // Does nothing unless both ids are set. Afterwards applyFrame returns early until
        // setOfContextId runs again.
        if (mOfContextId == 0 || mFilterBeauty6 == 0) return
        OrangeFilter.destroyFilter(mOfContextId, mFilterBeauty6)
        mFilterBeauty6 = 0
        mOfContextId = 0
    }

    fun setFilterBeauty6Param(param: Float) {

        isUseBeauty6EffectRender = param > 0F

        // Each early return below still stores the strength, so a later setOfContextId can apply
        // it.
        if (mOfContextId == 0) {
            ALog.i(TAG, "setFilterBeauty6Param mOfContextId is INVALID")
            this.mParam = param
            return
        }

        if (mFilterBeauty6 == 0) {
            ALog.i(TAG, "setFilterBeauty6Param mFilterBeauty6 is INVALID")
            this.mParam = param
            return
        }

        if (mHandler == null) {
            ALog.i(TAG, "setFilterBeauty6Param mHandler is INVALID")
            this.mParam = param
            return
        }
        if (mHandler?.looper?.thread?.isAlive == false) {
            ALog.i(TAG, "setFilterBeauty6Param mHandler looper thread isAlive == false")
            this.mParam = param
            return
        }

        ALog.i(TAG, "setFilterBeauty6Param [param : $param]")

        this.mParam = param
        OrangeFilter.getFilterParamfData(mOfContextId, mFilterBeauty6, 0, mOFParamf)
        // map param onto the filter's [minVal, maxVal] range
        val nEffectValue = mOFParamf.minVal + (mOFParamf.maxVal - mOFParamf.minVal) * param
        // For example, minVal 0, maxVal 100 and param 0.3 give 30, and param 1 gives maxVal.
        OrangeFilter.setFilterParamf(mOfContextId, mFilterBeauty6, 0, nEffectValue)
    }
}
