// Stand-in for the YY media framework (com.yy.mediaframework, not served): texture bookkeeping around an OrangeFilter
// pass: the output needs a texture of its own, and after the pass the two swap so the next stage
// reads the result.
package com.yy.mediaframework.gpuimage.custom

import android.opengl.GLES20
import com.yy.mediaframework.gpuimage.util.GLTexture

object OrangeFilterWrapper {
    /** Gives the output a texture of its own when it has none or shares the input's. */
    @JvmStatic
    fun checkTextureId(input: GLTexture, output: GLTexture) {
        if (output.textureId == 0 || output.textureId == input.textureId) {
            val ids = IntArray(1)
            GLES20.glGenTextures(1, ids, 0)
            output.textureId = ids[0]
        }
    }

    @JvmStatic
    fun swap(input: GLTexture, output: GLTexture) {
        val id = input.textureId
        input.textureId = output.textureId
        output.textureId = id
    }
}
