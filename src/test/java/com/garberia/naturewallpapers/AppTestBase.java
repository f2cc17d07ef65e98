/*
 * Sets up every Robolectric test in the subclasses. Before each test, a BackendServer is started
 * on a free port and its URL is written to the system property APIClient reads. The device is then
 * prepared through Launcher, and the static ad and dialog counters are reset so no test sees
 * another's state. After each test, every server is stopped. The helpers wait on conditions, swap
 * in a server that answers with a status only, and search a view tree for shown text.
 */
package com.garberia.naturewallpapers;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garberia.naturewallpapers.APIs.APIClient;
import com.garberia.naturewallpapers.utils.Constants;
import com.garberia.naturewallpapers.utils.DialogAsync;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.BackendServer;
import stubs.Launcher;

/**
 * Each test gets a fresh backend stand-in and a device prepared as the start does it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendServer backend;
    /**
     * Servers made by backendAnswering, kept only so stopServers can shut them down.
     */
    private final List<HttpServer> plainServers = new ArrayList<>();

    @Before
    public void prepareDevice() throws Exception {
        // Port 0 asks for any free port.
        backend = new BackendServer(0, Path.of("stubs/data.txt"));
        backend.start();
        System.setProperty(APIClient.BASE_URL_SETTING, backend.baseUrl());
        Launcher.prepareDevice();
        Constants.adCount = 0;
        Constants.adShow = 3;
        DialogAsync.dialogAsync = null;
        // showCounter is reached by reflection because it is not public; it is set back to 0 along
        // with clearing the shared instance.
        Field counter = DialogAsync.class.getDeclaredField("showCounter");
        counter.setAccessible(true);
        counter.setInt(null, 0);
    }

    @After
    public void stopServers() {
        backend.stop();
        plainServers.forEach(server -> server.stop(0));
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void await(BooleanSupplier condition) {
        assertTrue("condition not met in time", Launcher.idleUntil(condition));
    }

    /** Points the app at a server on this machine that answers every request with status alone. */
    protected void backendAnswering(int status) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 sends the status with no body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        plainServers.add(server);
        // Replaces the URL set in prepareDevice for the rest of the test.
        System.setProperty(APIClient.BASE_URL_SETTING, "http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** True when a visible TextView under root shows the text. */
    protected static boolean shows(View root, String text) {
        // An invisible or gone view hides its whole subtree, so the search stops there.
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        // contentEquals compares characters only, so styled or spanned text still matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
