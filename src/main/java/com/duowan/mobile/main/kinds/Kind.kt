package com.duowan.mobile.main.kinds

/**
 * One variant of an A/B layer; KindArgsHandler.getKind returns the variant the layer's value selects.
 */
interface Kind {
    fun getName(): String
}
