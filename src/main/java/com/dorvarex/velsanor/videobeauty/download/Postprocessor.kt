package com.dorvarex.velsanor.videobeauty.download

/**
 * A step a download request runs on its file once it is downloaded.
 */
interface Postprocessor
