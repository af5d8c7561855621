/*
 * A lighter builder: build does nothing, and init2 applies the fields and then calls the config's
 * apply without initializing the SDK.
 */
package com.duowan.mobile.main.kinds.abtest

/**
 * can config abtest
 */
class SimpleAbTestBuilder: AbTestBuilder() {
    override fun build(): AbTestBuilder {
        return this
    }

    override fun init2() {
        applyConfig()
        getConfig().apply()
    }
}
