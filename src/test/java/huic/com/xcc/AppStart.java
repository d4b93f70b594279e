package huic.com.xcc;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import backend.BackendServer;

/**
 * The start command: starts the backend stand-in (stubs/server) on 127.0.0.1, points the app at
 * it (xcc.base.url, and the face service's xcc.face.url) and runs the app under Robolectric from
 * its launcher (StartScreens), printing what each screen shows. Optional: -Dxcc.server.port=PORT
 * (default any free port), -Dxcc.start.phone=NUMBER (who signs in when the app asks for it).
 */
public class AppStart {

    public static void main(String[] args) {
        BackendServer.start(Integer.getInteger("xcc.server.port", 0));
        System.setProperty("xcc.base.url", BackendServer.baseUrl());
        System.setProperty("xcc.face.url", BackendServer.baseUrl().replace("api/", ""));
        System.out.println("backend stand-in: " + BackendServer.baseUrl());

        Result result = new JUnitCore().run(Request.method(StartScreens.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        BackendServer.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
