package com.dorvarex.velsanor.faceidentify.api

import com.dorvarex.velsanor.faceidentify.FaceIdentifyService
import tv.athena.core.axis.AxisProvider

class `IFaceIdentifyService$$AxisBinder` : AxisProvider<IFaceIdentifyService> {
    /**
     * Each call returns a new FaceIdentifyService; Axis keeps the one it builds first.
     */
    override fun buildAxisPoint(clazz: Class<IFaceIdentifyService>): IFaceIdentifyService {
        return FaceIdentifyService()
    }
}
