package com.platform.riskcontrol.sdk.core.dimen;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Facts about the device the risk-control requests carry.
 */
public class DeviceInfo {

    /** The device's first non-loopback IPv4 address, "" when it has none. */
    public static String getIp(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // no interface list: no address
        }
        return "";
    }
}
