/*
 * Declares a contract for a dialog-like state, with title and content strings, an Int bottom
 * style, and callbacks for return, item clicks and cancel.
 */
package com.dorvarex.velsanor.login.api

interface IThirdLoginState {

    companion object {
        /**
         * The five constants share one Int range, 0 to 4, so no two are equal.
         */
        const val STYLE_THIRD_LOGIN = 0

        const val STYLE_BACK = 1

        const val CLICK_WECHAT = 2

        const val CLICK_QQ = 3

        const val CLICK_PASSWORD = 4
    }

    fun getTitleDialog(): String

    fun getContentDialog(): String

    fun getBottomStyle(): Int

    fun onReturnClick()

    fun clickItem(type: Int)

    fun cancel()
}
