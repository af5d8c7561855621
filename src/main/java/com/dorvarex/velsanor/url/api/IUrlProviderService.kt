/*
 * Declares the URLs and agreement strings that a URL provider must expose.
 */
package com.dorvarex.velsanor.url.api

interface IUrlProviderService {
    val userAgreement: String
    val userTermsUrl: String
    val userTermsRuleUrl: String
    val personalInfoUrl: String
    val privacyPolicyUrl: String
    val rechargeAgreement: String
}
