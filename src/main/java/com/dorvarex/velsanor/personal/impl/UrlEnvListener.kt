/*
 * Receives environment-change callbacks once addUrlProvider registers it with EnvSetting; being a
 * Kotlin object it has one shared instance, and each of the test, product and develop callbacks
 * only writes an info log under the UrlProvider tag.
 */
package com.dorvarex.velsanor.personal.impl

import com.dorvarex.velsanor.framework.setting.OnEnvChangeListener

import tv.athena.klog.api.KLog

object UrlEnvListener : OnEnvChangeListener {

    private var topicUrlFirst = "https://topic.appweb.example/et/topic?pageId=5dd241e4bdd0e997cea30c96&defaultLang=en&projectName=DemoApp"

    private var topicUrlSecond = "https://topic.appweb.example/et/topic?pageId=5dd245b9bdd0e997cea30d8c&defaultLang=en&projectName=DemoApp"

    private var topicUrlThird = "https://topic.appweb.example/et/topic?pageId=5dd245d0bdd0e997cea30d92&defaultLang=en&projectName=DemoApp"

    override fun onTest() {
        KLog.i("UrlProvider", "onTest")
    }

    override fun onProduct() {
        KLog.i("UrlProvider", "onProduct")
    }

    override fun onDevelop() {
        KLog.i("UrlProvider", "onDevelop")
    }
}
