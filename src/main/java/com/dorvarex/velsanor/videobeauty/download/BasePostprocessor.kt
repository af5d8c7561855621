package com.dorvarex.velsanor.videobeauty.download

/**
 * 实现 [Postprocessor] 接口的基类
 *
 */
abstract class BasePostprocessor : Postprocessor
