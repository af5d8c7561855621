// Stand-in for the YY GSLB HTTP-DNS SDK (com.yy.gslbsdk, not served): the addresses found for a host (resolve API).
package com.yy.gslbsdk;

public class HttpDnsResult {
    public String[] ipList = new String[0];
    public int errorCode;
    public int dataSource;
}
