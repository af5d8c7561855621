// Stand-in for the YY revenue SDK (not served): supplies the sign-in token of a revenue request.
package com.yy.mobile.framework.revenuesdk.baseapi

interface IToken {
    fun onUpdateToken(): String?
}
