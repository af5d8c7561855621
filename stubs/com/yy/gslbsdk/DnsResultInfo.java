// Stand-in for the YY GSLB HTTP-DNS SDK (com.yy.gslbsdk, not served): the addresses found for a host.
package com.yy.gslbsdk;

public class DnsResultInfo {
    public static final int DATA_SOURCE_LOCAL_DNS = 2;

    public String[] mIps = new String[0];
    /** 0: found; otherwise the failure. */
    public int mErrorCode;
    public int mDataSource;
}
