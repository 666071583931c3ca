package com.calvonor.customer;

import android.os.Looper;

import backend.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the backend stand-in on a free loopback port (one per JVM, named to the app
 * through the "api.host" setting), and waiting for the app's asynchronous work.
 */
public class Backend {

    private static StubServer server;

    public static synchronized StubServer start() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("api.host", "127.0.0.1:" + server.port());
        }
        return server;
    }

    public interface Condition {
        boolean met();
    }

    /**
     * Runs the main looper until the condition holds (10 s at most).
     */
    public static void waitFor(Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.met()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
