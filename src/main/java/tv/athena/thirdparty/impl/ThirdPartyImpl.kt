/*
 * Coordinates third-party logins. A login request resolves a per-product handler, registers an
 * activity-result callback on the activity, and starts that handler's login with this object as
 * the listener. The handler reports back through onTPLSuccess, onTPLFailed or onCancel. Each of
 * these forwards to the app's event listener, releases the handler and reports an event to
 * HiidoReporter. At most one handler is cached in currentHandler, and activity results go to it
 * whether they come from the registered interceptor or from ActivityResultDispatcher. initProducts
 * registers this object with ThirdPartyManager and the dispatcher, and lets each product's handler
 * run init.
 */
package tv.athena.thirdparty.impl

import android.app.Activity
import android.content.Intent
import tv.athena.core.interceptor.ActivityResultCallback
import tv.athena.klog.api.KLog
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.IThirdParty
import tv.athena.thirdparty.api.IThirdPartyActivity
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.IThridPartyTakeANumberListener
import tv.athena.thirdparty.api.ThirdPartyFailResult
import tv.athena.thirdparty.api.ThirdPartyManager
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.api.ThirdPartyUserInfo
import tv.athena.thirdparty.impl.qq.QqLogin
import tv.athena.thirdparty.impl.unbind.UnbindAuthLauncher
import tv.athena.thirdparty.impl.wechat.WeChatLogin
import tv.athena.util.hiido.HiidoReporter

/**
 *  三方的具体实现类
 */
internal object ThirdPartyImpl : IThirdParty, IThirdPartyListener {

    private val tag = "ThirdPartyImpl"

    private var eventListener: IThirdPartyListener? = null

    /**
     * Passed as the first argument to every HiidoReporter.report call; setSCode overrides this
     * default.
     */
    private var sCode: Int = 50228

    private val products = mutableListOf<ThirdPartyProduct>()

    /**
     * The single handler that serves logins, logout(NONE) and activity results; it is replaced
     * whenever a different product is requested.
     */
    private var currentHandler: ThirdPartyProductHandler? = null

    fun initProducts(products: List<ThirdPartyProduct>) {
        // Products are appended, not replaced, so a second call runs init again for the earlier
        // products.
        this.products.addAll(products)

        ThirdPartyManager.setParty(this)
        ActivityResultDispatcher.setParty(this)

        for (product in this.products) {
            try {
                // With reuse set to false this gets a fresh handler only for init and leaves
                // currentHandler untouched. A throwing init is logged, so the remaining products
                // are still initialised.
                getOrCreateHandler(product, false)?.init()
            } catch (e: Throwable) {
                KLog.e(tag, "init $product product error.", e)
            }

        }
    }

    fun setSCode(sCode: Int) {
        this.sCode = sCode
    }

    override fun thirdParty(activity: AeFragmentActivity, product: ThirdPartyProduct) {
        thirdParty(activity as Activity, product)
    }

    override fun thirdParty(activity: Activity, product: ThirdPartyProduct) {
        KLog.i(tag, "start thirdParty $product")
        // wrapActivity throws IllegalArgumentException for other activity types, so the login
        // never starts; the interceptor lets results reach currentHandler.
        wrapActivity(activity).registerActivityResultInterceptor(activityResultCallback)
        // getHandler makes this product's handler the current one before login starts.
        getHandler(product)?.login(activity, this)
        HiidoReporter.report(sCode, "thirdParty${product.key}", "click", 1)

    }

    override fun <T> thirdPartyBySdkApi(activity: AeFragmentActivity, product: ThirdPartyProduct, sdkApi: T) {
        thirdPartyBySdkApi(activity as Activity, product, sdkApi)
    }

    override fun <T> thirdPartyBySdkApi(activity: Activity, product: ThirdPartyProduct, sdkApi: T) {
        wrapActivity(activity)
        wrapActivity(activity).registerActivityResultInterceptor(activityResultCallback)
        getHandler(product)?.loginBySdkApi(activity, this, sdkApi)
        HiidoReporter.report(sCode, "thirdPartyBySdkApi${product.key}", "click", 1)
    }

    override fun takeANumber(activity: Activity, product: ThirdPartyProduct, listener: IThridPartyTakeANumberListener) {
        // Can replace currentHandler when a different product was current, but registers no result
        // interceptor.
        getHandler(product)?.takeANumber(activity, listener)
    }

    override fun setEventListener(listener: IThirdPartyListener) {
        eventListener = listener
    }

    override fun removeEventListener() {
        eventListener = null
    }

    override fun takeANumber(activity: AeFragmentActivity, product: ThirdPartyProduct, listener: IThridPartyTakeANumberListener) {
        takeANumber(activity as Activity, product, listener)
    }

    override fun unBindThirdToken(activity: AeFragmentActivity, appId: String, deviceId: String, otpTicket: String, region: String, clientSys: String, product: ThirdPartyProduct, oauthUrl: String) {
        unBindThirdToken(activity as Activity, appId, deviceId, otpTicket, region, clientSys, product, oauthUrl)
    }

    override fun unBindThirdToken(activity: Activity, appId: String, deviceId: String, otpTicket: String, region: String, clientSys: String, product: ThirdPartyProduct, oauthUrl: String) {
        // Throws IllegalArgumentException unless the activity is an AeFragmentActivity or an
        // IThirdPartyActivity; no interceptor is registered for unbinding.
        wrapActivity(activity)
        // The launcher reports to the app's listener directly, not through this object, so no
        // handler is released and nothing is reported to HiidoReporter. The listener is copied at
        // launch, so a later setEventListener does not reach it.
        UnbindAuthLauncher(product, appId, deviceId, otpTicket, region, clientSys, oauthUrl).apply { listener = eventListener }.launch(activity)

    }

    override fun onTPLSuccess(product: ThirdPartyProduct, userInfo: ThirdPartyUserInfo) {
        KLog.i(tag, "onTPLSuccess product $product, userInfo $userInfo")
        eventListener?.onTPLSuccess(product, userInfo)
        // Releases the cached handler when it matches the product; otherwise a new handler is
        // created, cached and released instead.
        getHandler(product)?.release()

        HiidoReporter.report(sCode, "thirdParty${product.key}", "suc", 1)
    }

    override fun onTPLFailed(product: ThirdPartyProduct, result: ThirdPartyFailResult, throwable: Throwable) {
        KLog.i(tag, "onTPLFailed product $product, error:, $throwable")
        eventListener?.onTPLFailed(product, result, throwable)
        // Logs out, then releases. Both lookups resolve to the same cached handler, because the
        // first one caches it for this product.
        getHandler(product)?.logout()
        getHandler(product)?.release()

        HiidoReporter.report(sCode, "thirdParty${product.key}", "fail", 1)
    }

    override fun onCancel(product: ThirdPartyProduct) {
        KLog.i(tag, "onCancel product $product")
        eventListener?.onCancel(product)
        getHandler(product)?.release()

        HiidoReporter.report(sCode, "thirdParty${product.key}", "cancel", 1)
    }

    override fun logout(product: ThirdPartyProduct) {
        KLog.i(tag, "logout, $product")
        // A concrete product goes through getHandler, which may swap in a fresh handler; NONE logs
        // out whatever handler is current and clears the cache.
        if (product != ThirdPartyProduct.NONE) {
            getHandler(product)?.logout()
        } else {
            currentHandler?.logout()
            currentHandler = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        // The dispatcher route shares the interceptor's logic, so both routes end in
        // currentHandler.
        return activityResultCallback.onActivityResult(requestCode, resultCode, data)
    }

    private val activityResultCallback: ActivityResultCallback = object : ActivityResultCallback {
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
            KLog.i(tag, "mActivityResultCallback")
            // Returns false when no handler is cached.
            return currentHandler?.onActivityResult(requestCode, resultCode, data) ?: false
        }

        override fun onDestroy() {
            // Releases the handler on activity destruction but keeps it cached.
            currentHandler?.release()
        }
    }

    private fun getHandler(product: ThirdPartyProduct): ThirdPartyProductHandler? {
        return getOrCreateHandler(product, true)
    }

    /**
     * With resuseInstance true, the cached handler is returned if it serves the same product;
     * otherwise a new one replaces it. For example, with QQ cached, a WECHAT request creates and
     * caches a WeChatLogin. With false, a new handler is always returned and the cache is left as
     * is.
     */
    private fun getOrCreateHandler(product: ThirdPartyProduct, resuseInstance: Boolean): ThirdPartyProductHandler? {
        val cachedHandler = currentHandler
        if (!resuseInstance || cachedHandler == null || cachedHandler.getProduct() != product) {

            val newHandler = when (product) {
                // QQ and WECHAT get their own handlers; every other product, NONE included, gets
                // the no-op DefaultProductHandler.
                ThirdPartyProduct.QQ -> QqLogin(product)
                ThirdPartyProduct.WECHAT -> WeChatLogin(product)
                else -> DefaultProductHandler(product)
            }

            if (!resuseInstance) {
                return newHandler
            }
            currentHandler = newHandler

        }

        return currentHandler

    }

    private fun wrapActivity(activity: Activity): IThirdPartyActivity {
        // An activity that is both an AeFragmentActivity and an IThirdPartyActivity is wrapped
        // rather than used directly.
        val isAeFragmentActivity = activity is AeFragmentActivity
        if (!isAeFragmentActivity && activity !is IThirdPartyActivity) {
            throw IllegalArgumentException("activity must extends AeFragmentActivity or implements IThirdPartyActivity ")
        }

        return if (isAeFragmentActivity) {
            AeFragmentActivityWrapper(activity as AeFragmentActivity)
        } else {
            activity as IThirdPartyActivity
        }
    }

}
