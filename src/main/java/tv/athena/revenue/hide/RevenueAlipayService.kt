/*
 * Runs an Alipay payment by wrapping the SDK's blocking PayTask.payV2 call in an RxJava Single and
 * reporting the outcome to an IPayCallback. The Single does its work on Schedulers.io() and
 * delivers results on the Android main thread. transToAliPayInfo checks the order string before
 * the SDK call. toPayResult turns the SDK's key-value map into a PayResult, falling back to
 * failure defaults. Every call to pay builds and subscribes a new Single, and the object keeps no
 * state between calls.
 */
package tv.athena.revenue.hide

import android.app.Activity
import android.text.TextUtils
import androidx.annotation.Keep
import com.alipay.sdk.app.PayTask
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus
import com.yy.mobile.framework.revenuesdk.baseapi.log.RLog
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import com.yy.mobile.framework.revenuesdk.payapi.PaymentException
import com.yy.mobile.framework.revenuesdk.payapi.bean.PurchaseInfo
import com.yy.mobile.framework.revenuesdk.payapi.payservice.IPayMethod
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object RevenueAlipayService {

    /**
     * The fields are mutable so that toPayResult can start from default values and overwrite them
     * one key at a time from the SDK map.
     */
    @Keep
    data class PayResult(var resultStatus: String?, var result: String?, var memo: String?)

    @Keep
    enum class PayStatus {
        GET_PAY_INFO_SUCCESS, GET_PAY_INFO_FAIL, PAY_SUCCESS, PAY_FAIL, PAY_CANCEL
    }

    fun pay(
        payId: Long,
        activity: Activity?,
        alipayUrl: String?,
        callback: IPayCallback<PurchaseInfo>?
    ) {
        // Runs the blocking Alipay PayTask off the main thread and reports the outcome to the callback
        val single = SingleOnSubscribe<PayStatus?> { emitter ->
            val aliPayInfo = transToAliPayInfo(alipayUrl)
            // PayTask is built from the Activity, so both a non-empty order string and an Activity
            // are needed; otherwise the else branch raises a PaymentException with no status code.
            if (!TextUtils.isEmpty(aliPayInfo) && activity != null) {
                val payManager = PayTask(activity)
                // payV2 blocks until the Alipay flow returns, which is why the Single is
                // subscribed on Schedulers.io() instead of the calling thread.
                val result = toPayResult(payManager.payV2(aliPayInfo, false))
                // Only "9000" and "6001" end the Single with a value. Every other status,
                // including the "-1" default from toPayResult, falls through to the error path.
                when (result.resultStatus) {
                    "9000" -> {
                        //支付成功
                        emitter.onSuccess(PayStatus.PAY_SUCCESS)
                        return@SingleOnSubscribe
                    }
                    "6001" -> {
                        //用户取消
                        emitter.onSuccess(PayStatus.PAY_CANCEL)
                        return@SingleOnSubscribe
                    }
                }
                var code = 0
                // The status string becomes the exception's code. For example, "4000" gives 4000,
                // "-1" gives -1, and a null or non-numeric status gives 0.
                code = try {
                    result.resultStatus?.toInt() ?: 0
                } catch (e: NumberFormatException) {
                    0
                }
                emitter.onError(
                    PaymentException(
                        "pay fail: resultStatus=${result.resultStatus}, result=${result.result}",
                        code
                    )
                )
            } else {
                // The error is emitted only while the subscriber is still attached.
                if (!emitter.isDisposed) {
                    emitter.onError(PaymentException("alipayUrl is empty or activity == null"))
                }
            }
        }
        Single.create<PayStatus?>(single)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Consumer<Disposable?> {
                // doOnSubscribe runs when subscribe is called, on the thread that called pay and
                // before the io work starts. So the callback always sees onPayStart and
                // PAY_PAGE_SUCCESS before any result.
                callback?.onPayStart()
                callback?.onPayStatus(
                    PurchaseStatus.PAY_PAGE_SUCCESS, null
                )
            })
            .subscribe(
                Consumer<PayStatus?> { payStatus ->
                    when (payStatus) {
                        // On success the callback receives a PurchaseInfo built from two empty
                        // strings and no PayCallBackBean.
                        PayStatus.PAY_SUCCESS -> callback?.onSuccess(
                            PurchaseInfo("", ""), null
                        )
                        PayStatus.PAY_CANCEL -> callback?.onFail(
                            IPayMethod.Status.PAY_CANCEL.code,
                            IPayMethod.Status.PAY_CANCEL.message, null
                        )
                        else -> callback?.onFail(
                            IPayMethod.Status.PAY_FAIL.code,
                            IPayMethod.Status.PAY_FAIL.message, null
                        )
                    }
                },
                Consumer { th->
                    val payCallBackBean = PayCallBackBean()
                    // Only a PaymentException carries a resultCode. Any other throwable reaches
                    // onFail with a bean whose resultCode was never set.
                    if (th is PaymentException) {
                        payCallBackBean.resultCode = th.resultCode
                    }
                    RLog.error(TAG, "pay exception: ${th.message}", th)
                    callback?.onFail(
                       IPayMethod.Status.PAY_FAIL.code,
                        IPayMethod.Status.PAY_FAIL.message, payCallBackBean
                    )
                }
            )
    }

    @kotlin.jvm.JvmStatic
    fun transToAliPayInfo(payload: String?): String? {
        // Any Exception from logging or the emptiness check is caught and turned into null, which
        // pay handles the same way as an empty input.
        return try {
            RLog.debug(
                TAG, "transToAliPayInfo: payload=$payload"
            )
            if (!TextUtils.isEmpty(payload)) {
                payload
            } else {
                null
            }
        } catch (t: Exception) {
            RLog.error(TAG, "transToAliPayInfo exception: ${t.message}", t)
            null
        }
    }

    @kotlin.jvm.JvmStatic
    fun toPayResult(payInfo: Map<String, String>?): PayResult {
        // These defaults remain when the map is null or lacks a key. A missing resultStatus
        // therefore sends pay down the failure path with code -1.
        val vPayCode = PayResult("-1", "失败", "")
        RLog.debug(TAG, "pay result: $payInfo")
        if (payInfo != null) {
            // Keys other than resultStatus, result and memo are ignored.
            for (key in payInfo.keys) {
                if (TextUtils.equals(key, "resultStatus")) {
                    vPayCode.resultStatus = payInfo[key]
                } else if (TextUtils.equals(key, "result")) {
                    vPayCode.result = payInfo[key]
                } else if (TextUtils.equals(key, "memo")) {
                    vPayCode.memo = payInfo[key]
                }
            }
        }
        return vPayCode
    }

    private const val TAG = "Revenue.AlipayService"


}
