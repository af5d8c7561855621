package com.dorvarex.velsanor.videobeauty.download

/**
 * Work run on a downloaded file before the request completes. A request may carry none; no
 * processor is set by the app's requests so far.
 */
interface Postprocessor
