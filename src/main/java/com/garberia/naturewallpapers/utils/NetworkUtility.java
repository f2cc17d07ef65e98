/*
 * Treats a failure as network-caused when it is an IOException, which covers socket time-outs,
 * unknown hosts and refused connections.
 */
package com.garberia.naturewallpapers.utils;

import java.io.IOException;

public class NetworkUtility {

    /**
     * True for the failures a network can cause (time-outs, unknown hosts, refused connections).
     */
    public static boolean isKnownException(Throwable t) {
        return t instanceof IOException;
    }
}
