package com.yy.platform.loginlite.utils;

import android.content.Context;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The device's own address, for the failure logs.
 */
public class IpUtils {

    public static class IPAddress {
        public String address = "";
        public boolean isIPv6;
    }

    /** The first non-loopback address of the device's interfaces (an IPv4 one when there is one). */
    public static IPAddress getIPAddress(Context context) {
        IPAddress result = new IPAddress();
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address.isLoopbackAddress() || address.isLinkLocalAddress()) {
                        continue;
                    }
                    boolean v6 = address instanceof Inet6Address;
                    if (result.address.isEmpty() || (result.isIPv6 && !v6)) {
                        result.address = address.getHostAddress();
                        result.isIPv6 = v6;
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // no interface list: no address
        }
        return result;
    }
}
