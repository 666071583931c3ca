// Stand-in for the MeiQia customer-service SDK, written for this project (no chat service).
package com.meiqia.core;

public class MQManager {

    public static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }
}
