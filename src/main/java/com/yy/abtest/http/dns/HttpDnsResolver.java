/*
 * The DNS hook OkHttp uses for DefaultHttpClient. It asks HttpDnsManager first and uses system DNS
 * when that returns nothing.
 */
package com.yy.abtest.http.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class HttpDnsResolver implements Dns {

    private static HttpDnsResolver instance;

    private HttpDnsResolver(){

    }

    /**
     * The lazy creation is unlocked, but the class keeps no per-instance state, so any instance
     * that gets created behaves the same.
     */
    public static HttpDnsResolver getInstance() {
        if (instance == null) {
            instance = new HttpDnsResolver();
        }
        return instance;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        long start = System.currentTimeMillis(); //请求解析域名的起始时间
        try {
            HttpDnsManager httpDnsManager = HttpDnsManager.getInstance();
            List<String> ips = httpDnsManager.getIpsByHost(hostname);
            if (ips != null && ips.size() > 0) {
                List<InetAddress> inetAddressList = new ArrayList<>();
                for (int i = 0; i < ips.size(); i++) {
                    // For an IP literal, getByName only parses the text and does not perform a
                    // network lookup.
                    InetAddress inetAddress = InetAddress.getByName(ips.get(i));
                    inetAddressList.add(inetAddress);
                }
                return inetAddressList;

            }
            return Dns.SYSTEM.lookup(hostname);
        } catch (IllegalArgumentException e) {
            // OkHttp treats an UnknownHostException as a failed resolution, which ends in
            // onFailure and then STATE3_HTTP_FAIL.
            throw new UnknownHostException(e.getMessage());
        }
    }
}
