/*
 * Callback contract for reporting the never-ask permission state and a possibly null address.
 */
package com.dorvarex.velsanor.framework.location

interface AddressCallback {

    /**
     * 是否不再询问定位权限
     */
    fun neverAskAgain(never: Boolean)

    /**
     * 获取我的地址
     */
    fun getMyAddress(address: MyAddress?)
}
