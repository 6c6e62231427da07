package cc.elrolio.damascus.utilities.host;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Finds the address this host is reached at from outside, which the license check sends along with
 * the key.
 */
public final class HostIpResolver {

    private HostIpResolver() {
    }

    /**
     * Returns the first public IPv4 address held by an interface of this host, or null when the host
     * has none (only loopback, link-local or private-range addresses).
     */
    public static String resolvePublicIp() throws Exception {
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                continue;
            }

            for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                if (address instanceof Inet4Address && isPublic(address)) {
                    return address.getHostAddress();
                }
            }
        }

        return null;
    }

    private static boolean isPublic(InetAddress address) {
        return !address.isLoopbackAddress()
                && !address.isLinkLocalAddress()
                && !address.isSiteLocalAddress()
                && !address.isAnyLocalAddress()
                && !address.isMulticastAddress()
                // 100.64.0.0/10, the carrier-grade NAT range, is not reachable from outside either.
                && !((address.getAddress()[0] & 0xFF) == 100 && (address.getAddress()[1] & 0xC0) == 64);
    }
}
