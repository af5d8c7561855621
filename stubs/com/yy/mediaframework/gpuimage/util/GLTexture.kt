// Stand-in for the YY media framework (com.yy.mediaframework, not served): a GL texture by id.
package com.yy.mediaframework.gpuimage.util

class GLTexture(var textureId: Int = 0)
