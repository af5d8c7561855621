/*
 * Provides web page addresses for the personal module through IUrlProviderService. Every getter
 * runs again on each access, so personalInfoUrl and privacyPolicyUrl follow the current
 * EnvSetting.env: the test host for Env.TEST and the production host otherwise. The agreement and
 * terms getters return fixed addresses that do not depend on the environment.
 */
package com.dorvarex.velsanor.personal.impl

import com.dorvarex.velsanor.framework.setting.Env
import com.dorvarex.velsanor.framework.setting.EnvSetting
import com.dorvarex.velsanor.url.api.IUrlProviderService

import tv.athena.annotation.ServiceRegister

@ServiceRegister(serviceInterface = IUrlProviderService::class)
class PersonalUrlProvider : IUrlProviderService {

    override val personalInfoUrl: String
        get() {
            // Any env value other than Env.TEST falls through to the production address.
            return when (EnvSetting.env) {
                Env.TEST -> "https://m-test.appweb.example/voiceweb-app-pages/personalInfo"
                else -> "https://m.appweb.example/voiceweb-app-pages/personalInfo"
            }
        }

    override val privacyPolicyUrl: String
        get() {
            return when (EnvSetting.env) {
                Env.TEST -> "https://m-test.appweb.example/voiceweb-app-pages/privacyPolicy"
                else -> "https://m.appweb.example/voiceweb-app-pages/privacyPolicy"
            }
        }

    override val userAgreement: String
        get() {
            return "https://act.appweb.example/bricks/6225a05a07c53f01e32b002a"
        }

    override val userTermsUrl: String
        get() {
            return "https://act.appweb.example/bricks/6225ace207c53f01e32b003c"
        }

    override val userTermsRuleUrl: String
        get() {
            return "https://act.appweb.example/bricks/6225a9f507c53f01e32b0034"
        }

    override val rechargeAgreement: String
        get() {
            return "https://act.appweb.example/bricks/62258056f1c83f01fdc9692c"
        }
}
