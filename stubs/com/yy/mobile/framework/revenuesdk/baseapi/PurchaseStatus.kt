// Stand-in for the YY revenue SDK (not served): the stages a purchase reports through onPayStatus.
package com.yy.mobile.framework.revenuesdk.baseapi

enum class PurchaseStatus {
    ORDER_SUCCESS, ORDER_FAIL, PAY_START, PAY_PAGE_SUCCESS, PAY_SUCCESS, PAY_FAIL, PAY_CANCEL
}
