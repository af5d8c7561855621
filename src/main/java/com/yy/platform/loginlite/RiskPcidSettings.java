package com.yy.platform.loginlite;

/**
 * Where the anti-cheat code and the pcid are asked for, and the local code (base64, run by the
 * itna library) that reads a pcid kept on the device.
 */
public class RiskPcidSettings {
    public String serviceNameAnti;
    public String funNameAnti;
    public String serviceNamePcid;
    public String funNamePcid;
    /** The SDK's bundled local code; this build bundles none. */
    public String enjson = "";

    public static RiskPcidSettings getCnSettings() {
        RiskPcidSettings settings = new RiskPcidSettings();
        settings.serviceNameAnti = "svc_anti_codegetverify";
        settings.funNameAnti = "AntiGetSdkCodeReq";
        settings.serviceNamePcid = "svc_anti_codegetverify_service_hw";
        settings.funNamePcid = "AntiGetPcidProxyHwRequest";
        return settings;
    }
}
