/*
 * Sets up the kinds runtime and the A/B test SDK for an Android context. build chooses a
 * KindStorage and binds it, with a KindWrapperFactory and the context, to KindArgsHandler. init2
 * fills in a default logger, applies the fields, initializes YYABTestSDK with appKey and appId,
 * and can then install a client proxy. Both optional reflective steps catch every exception: build
 * falls back to plain storage, and init2 logs the failure.
 */
package com.duowan.mobile.main.kinds.abtest

import android.content.Context
import android.util.Log
import com.duowan.mobile.main.kinds.ABTestKindStorage
import com.duowan.mobile.main.kinds.ILogger
import com.duowan.mobile.main.kinds.KindArgsHandler
import com.duowan.mobile.main.kinds.KindStorage
import com.duowan.mobile.main.kinds.KindWrapperFactory
import com.yy.abtest.YYABTestSDK

/**
 * can config abtest
 */
class AbTestInitBuilder(private val context: Context,
                        private val appKey: String,
                        private val appId: String): AbTestBuilder() {
    companion object {
        private const val TAG = "KindsInitBuilder"
    }

    override fun build(): AbTestBuilder {
        getLogger()?.i(TAG, "apply isProxy:${getProxy()}")
        // When the proxy flag is off, plain ABTestKindStorage is used and no reflection takes
        // place.
        val storage = if (getProxy()) {
            // the optional kinds-activity module wraps the storage when it is compiled in
            try {
                // This needs a public constructor taking (Context, KindStorage). A missing class
                // or constructor, or a failing constructor, lands in the catch below.
                Class.forName("com.duowan.kindsActivity.SettingActivityStorage")
                    .getConstructor(Context::class.java, KindStorage::class.java)
                    .newInstance(context, ABTestKindStorage()) as KindStorage
            } catch (e: Exception) {
                getLogger()?.i(TAG, "this project don't compile kinds-activity")
                ABTestKindStorage()
            }
        } else {
            ABTestKindStorage()
        }
        KindArgsHandler.bindStorage(storage, KindWrapperFactory())
        KindArgsHandler.setContext(context)
        return this
    }


    override fun init2() {
        // The default is set before applyConfig so that the SDK and LoggerFacade always receive a
        // logger.
        if (getLogger() == null) setLogger(AndroidLogger())
        applyConfig()
        // init runs after applyConfig so the SDK starts with the values already placed on its
        // config.
        YYABTestSDK.getInstance().init(context, appKey, appId)
        if (getProxy()) {
            try {
                // The method is invoked with a null receiver, so it must be static. Any failure is
                // logged and not rethrown.
                Class.forName("com.duowan.kindsActivity.proxy.YYABTestClientProxyHelper")
                    .getMethod("proxyABTestClientInstance", Context::class.java)
                    .also {
                        getLogger()?.i(TAG, "proxy open")
                        it.invoke(null, context)
                    }
            } catch (e: Exception) {
                getLogger()?.e(TAG, e)
            }
        }
    }

    /**
     * Forwards each ILogger level to the matching android.util.Log call.
     */
    class AndroidLogger: ILogger {
        override fun v(tag: String, s: String?) {
            Log.v(tag, s)
        }

        override fun d(tag: String, s: String?) {
            Log.d(tag, s)
        }

        override fun i(tag: String, s: String?) {
            Log.i(tag, s)
        }

        override fun w(tag: String, s: String?) {
            Log.w(tag, s)
        }

        override fun e(tag: String, s: String?) {
            Log.e(tag, s)
        }

        override fun e(tag: String, s: String?, t: Throwable) {
            Log.e(tag, s, t)
        }

        /**
         * Log has no overload taking only a throwable, so an empty message is passed.
         */
        override fun e(tag: String, t: Throwable) {
            Log.e(tag, "", t)
        }
    }
}
