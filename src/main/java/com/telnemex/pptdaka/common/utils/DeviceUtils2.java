package com.telnemex.pptdaka.common.utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device facts that the payment requests send along.
 */
public class DeviceUtils2 {

    /**
     * The device's IPv4 address on its active network (Wi-Fi or mobile), e.g. "192.168.1.23";
     * "" when the device has none. WeChat pay takes it as the payer's ip.
     */
    public static String getIpv4Address(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) continue;
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // No readable interface: no address.
        }
        return "";
    }
}
