package com.duowan.mobile.main.kinds

/**
 * Generated injector (`<class>KINDSInject`) that fills a target's kind fields.
 */
interface IKindInject {
    fun inject(target: Any)
}
