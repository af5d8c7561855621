/*
 * Declares route handling for raw uri strings, for jumps built from enum templates, and for
 * checking whether a uri is the video match page.
 */
package com.dorvarex.velsanor.schemalaunch

interface IUriService {
    fun handlerUri(uri : String?)

    /**
     * 处理本地路由跳转
     */
    fun handlerUri(uri : String?, jumpHomeWhenNoExit : Boolean)

    /**
     * 去处理girgir://格式的路由，本地跳转
     * @param uri 跳转地址 VelsanorUriConstant枚举
     * @param params 按uri中的占位符传入参数
     */
    fun handlerVelsanorRouterJump(uri: VelsanorUriConstant? = null, jumpHomeWhenNoExit : Boolean = true, vararg params : Any?)

    /**
     * This is the same jump without the jumpHomeWhenNoExit flag; like the other overload, it lets
     * uri default to null.
     */
    fun handlerVelsanorRouterJump(uri: VelsanorUriConstant? = null, vararg params : Any?)
    /**
     * 是否为视频匹配界面
     */

    fun isVideoMatchUri(uri : String) : Boolean
}
