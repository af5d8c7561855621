package com.dorvarex.velsanor.ktv

/**
 * Ktv模块的全局配置
 */
class GlobalConfig {
    /**
     * 时钟同步
     */
    var clockProvider: (() -> Long)? = null

    /**
     * 请求代理
     */
    var requestProxy: IRequestProxy? = null

}
