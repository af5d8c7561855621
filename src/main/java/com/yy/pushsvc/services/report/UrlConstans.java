/*
 * Builds the push server endpoint URLs once, when the class loads, by adding a fixed path to a
 * base URL. The base comes from test mode, the abroad flag and httpsDNS read from AppInfo at that
 * moment.
 */
package com.yy.pushsvc.services.report;

import android.text.TextUtils;

import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.log.PushLog;

public class UrlConstans {

	/**
	 * Each constant calls getBaseUrl separately during class initialization, so the base is logged
	 * seven times. AppInfo changes made after loading do not reach these URLs.
	 */
	public static final String URL_REPORT_STATISTICS = getBaseUrl(AppInfo.isAbroad(), AppInfo.httpsDNS) + "/push/ReportStatistics";
	public static final String URL_REPORT_THIRDTOKEN = getBaseUrl(AppInfo.isAbroad(), AppInfo.httpsDNS) + "/push/ReportThirdToken";
	public static final String URL_SET_TAG = getBaseUrl(AppInfo.isAbroad(), AppInfo.httpsDNS) + "/push/SetTag";
	public static final String URL_DEL_TAG = getBaseUrl(AppInfo.isAbroad(), AppInfo.httpsDNS)  + "/push/DelTag";
	public static final String URL_REG_PUSH_APP = getBaseUrl(AppInfo.isAbroad(), AppInfo.httpsDNS) + "/push/RegPushApp";
	public static final String URL_PUSH_LOGIN = getBaseUrl(AppInfo.isAbroad(), AppInfo.httpsDNS) + "/push/PushLogin";
	public static final String URL_UNREG_PUSH_APP = getBaseUrl(AppInfo.isAbroad(), AppInfo.httpsDNS)  + "/push/UnRegPushApp";

	private static String getBaseUrl(boolean isAbroad, String httpsDNS) {

		String testUrlPrefix = "https://%s";
		String hostPrefix = "pushsdk.";

		if (AppInfo.instance().getOptConfig().optTestModle) {
			return String.format(testUrlPrefix, AppInfo.instance().getTestIP());
		}

		String baseUrl = String.format("https://%s%s", isAbroad? "global-pushsdk." : hostPrefix,TextUtils.isEmpty(httpsDNS) ? "pushsvc.example": httpsDNS);
		PushLog.inst().log("[UrlConstans] getBaseUrl:" + baseUrl);
		return baseUrl;
	}
}
