/*
 * Returns the privacy-policy update notice as a JSON string, picked by environment and then by
 * build flavor. Each notice holds HTML in changeContent, an exitIfDisagree flag and a releaseTime.
 * Both inner when blocks test a fixed literal, so only the branch matching that literal ever runs.
 * An empty string comes back when no branch assigns content.
 */
package com.dorvarex.velsanor.login.policy

import com.dorvarex.velsanor.framework.setting.Env
import com.dorvarex.velsanor.framework.setting.EnvSetting

/**
 * <p>
 * 隐私政策更新弹框在正式环境与测试环境下的内容
 *
 */
object PolicyNoticeProvider {

    /**
     * Flavor names that the inner when blocks compare against the build's flavor literal.
     */
    private val findYouFlavor = "findyou"
    private val aiQianShouFlavor = "aiqianshou"
    private val tcQianShouFlavor = "tcqianshou"
    private val honeyLoveFlavor = "honeylove"
    private val tcDuiAiFlavor = "tcduiai"

    fun getNoticeContent(): String {
        // Stays empty unless a branch below assigns it, so flavors without a notice return "".
        var content = ""

        when (EnvSetting.getEnv()) {
            Env.TEST -> {
                // 当前构建的渠道
                when ("tcduiai") {
                    // All five flavors share this one test notice, so the literal "tcduiai" lands
                    // here.
                    findYouFlavor, aiQianShouFlavor, tcQianShouFlavor, honeyLoveFlavor, tcDuiAiFlavor -> content = "{\"changeContent\":\"<p>示例数码股份公司（以下简称&ldquo;我们&rdquo;）是轻语App（以下简称&ldquo;我们平台&rdquo;）的开发运营者，非常重视用户的隐私和个人信息保护。我们深知个人信息对您的重要性，并会尽全力保护您个人信息的安全。您在使用我们的产品或服务时，我们可能会收集和使用您的相关信息。我们希望通过《轻语隐私权保护政策》（以下简称&ldquo;<a href=\\\"https://m-test.app-one.example/voiceweb-app-pages/privacyPolicy\\\">本隐私政策</a>&rdquo;）向您说明我们在您使用我们的产品或服务时如何收集、使用、保护这些信息</p>\",\"exitIfDisagree\":false,\"releaseTime\":1645104713810}"
                }
            }

            else -> {
                // 当前构建的渠道
                when ("tcduiai") {
                    findYouFlavor -> content = "{\"changeContent\":\"<p><strong>版本更新提示：</strong></p>\\n<p>为更好的保障您的权益，我们于近日更新了<a title=\\\"《寻你隐私政策》\\\" href=\\\"https://m.app-one.example/voiceweb-app-pages/privacyPolicy\\\">《寻你隐私政策》</a>。</p>\\n<p>本次更新的内容主要包括：</p>\\n<p>1、细化了关于我们如何收集和使用您的个人信息的披露；</p>\\n<p>2、我们的个人信息保护制度、安全提示及安全事件响应；</p>\\n<p>3、《个人信息收集清单》及《共享个人信息清单》；</p>\\n<p>4、查询、修改、删除您的个人信息、获取个人信息副本，撤回同意、注销账号的操作路径；</p>\\n<p>5、我们的联系方式。</p>\\n<p>请您在使用/继续使用寻你的产品与/或服务前仔细阅读、充分理解全文，并在同意全部内容后使用/继续使用。</p>\",\"exitIfDisagree\":false,\"releaseTime\":1646660172965}"
                    // These flavors have no notice outside test, so content stays empty.
                    aiQianShouFlavor, tcQianShouFlavor -> {}
                    honeyLoveFlavor -> content = "{\"changeContent\":\"<p><strong>版本更新提示：</strong></p>\\n<p>为更好的保障您的权益，我们于近日更新了<a title=\\\"《蜜蜜爱隐私政策》\\\" href=\\\"https://m.app-two.example/voiceweb-app-pages/privacyPolicy\\\">《蜜蜜爱隐私政策》</a>。</p>\\n<p>本次更新的内容主要包括：</p>\\n<p>1、细化了关于我们如何收集和使用您的个人信息的披露；</p>\\n<p>2、我们的个人信息保护制度、安全提示及安全事件响应；</p>\\n<p>3、《个人信息收集清单》及《共享个人信息清单》；</p>\\n<p>4、查询、修改、删除您的个人信息、获取个人信息副本，撤回同意、注销账号的操作路径；</p>\\n<p>5、我们的联系方式。</p>\\n<p>请您在使用/继续使用蜜蜜爱的产品与/或服务前仔细阅读、充分理解全文，并在同意全部内容后使用/继续使用。</p>\",\"exitIfDisagree\":false,\"releaseTime\":1646660260319}"
                    // Outside test, the literal "tcduiai" matches this empty branch, so such
                    // builds return "".
                    tcDuiAiFlavor -> {}
                }
            }
        }



        // The escaped quotes and \n sequences inside the HTML are JSON escapes, so the text must
        // go through a JSON parser before the HTML can be used.
        return content
    }
}
