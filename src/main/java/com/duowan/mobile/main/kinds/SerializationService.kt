package com.duowan.mobile.main.kinds

/**
 * Set on KindSdk through the builder; kept for the wrappers of serialized kinds.
 */
interface SerializationService
