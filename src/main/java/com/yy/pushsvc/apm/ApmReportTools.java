/*
 * Sends timing and result records for push SDK operations to a host-supplied IReporter, all under
 * one fixed service code, with metric paths shaped like appId/android/operation. Each report
 * method builds its path and hands it to reportApm. reportApm drops the record when the register
 * manager is in biz-platform mode or no reporter has been set, rewrites the result code, and logs
 * what was sent. The reporter is static state shared by every caller, so setApmReporter must run
 * before reports take effect.
 */
package com.yy.pushsvc.apm;

import com.norvino.apm.reporter.api.IReporter;
import com.yy.pushsvc.YYPushManager;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.newregist.RegisterManager;
import com.yy.pushsvc.util.AppRuntimeUtil;

import java.util.HashMap;

public class ApmReportTools {
    
	private static final int SCODE=50599;
	private static final String DEFAULT_APPID = "PUSH";//appKey为0时用此值作为appId
	
	/**
	 * Null until setApmReporter is called, and every report made before then is silently dropped.
	 */
	private static IReporter mApmReporter;
	
	public static void setApmReporter(IReporter reporter) {
		mApmReporter = reporter;
	}
	
	public static void reportLogin(long consumeTime,String errorCode) {
		reportApm(getAppid() + "/android/pushLogin", consumeTime, errorCode, null);
	}
	
	public static void reportRegToken(long consumeTime,String errorCode) {
		reportApm(getAppid() + "/android/registerChannel", consumeTime, errorCode, null);
	}
	
	public static void reportPushShow(String pushId) {
	}

	public static void reportPushClick(String pushId) {
	}
	
	public static void reportPushArrival(String pushId) {
	}
	
	public static void reportPermission(long consumeTime,String errorCode) {
	}

	public static void reportTemplate(long consumeTime,String errorCode) {
		reportApm(getAppid() + "/android/template", consumeTime, errorCode, null);
	}

	public static void reportBindUid(long consumeTime,String errorCode) {
		reportApm(getAppid() + "/android/bindUid", consumeTime, errorCode, null);
	}

	public static void reportUnBindUid(long consumeTime,String errorCode) {
		reportApm(getAppid() + "/android/unbindUid", consumeTime, errorCode, null);
	}
	
	public static void reportOutLine(long consumeTime,String errorCode) {
		reportApm(getAppid() + "/android/outLine", consumeTime, errorCode, null);
	}
	
	private static void reportApm(String url, long consumeTime, String errorCode, HashMap<String,String> map) {
			// Catching Throwable keeps failures in the register manager or the reporter from ever
			// reaching the SDK code that asked for the report.
			try {
				
	            if (RegisterManager.getInstance().isBizPlatformType()) {
	            	//业务平台模式下不上报apm
	                return;
	            }
	            
	            if (mApmReporter != null) {           
		            // The code is rewritten before sending and before logging, so the log shows
		            // the value the reporter actually received.
		            String errorCodeNew = changeCode(errorCode);
		             mApmReporter.reportReturnCode(SCODE, 
		            		 url, consumeTime, errorCodeNew, map);  
		             
		            PushLog.inst().log("ApmReportTools,url = " + url + ",code=" + errorCodeNew);
	             }
			} catch (Throwable e) {
				e.printStackTrace();
			}
	}
	
	/**
	 * The app key is read from the push manager's context on each call. An app key of 1234 gives
	 * paths such as "1234/android/pushLogin".
	 */
	private static String getAppid() {
      int id = AppRuntimeUtil.getAppKey(YYPushManager.getInstance().getContext());
      return id != 0 ? String.valueOf(id) : DEFAULT_APPID;
    }
	
	//"0"转为"-1"，"200"转为"0"，其余原样返回
	private static String changeCode(String oldCode) {
		String normal="0";
		String bad="-1";
		// A null code makes equals throw; the catch then returns the null unchanged rather than
		// failing the report.
		try {
			if (oldCode.equals(normal)) {
				return bad;
			} else if (oldCode.equals("200")) {
				return normal;
			} else {
				return oldCode;
			}
		} catch (Throwable e) {
			return oldCode;
		}
	}
}
