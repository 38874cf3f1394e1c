package com.evrerix.evrerix;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.Socket;

/** Runs the app as Android does, against the parking stand-in, which it starts when none runs. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** 56, 143 and 220 m from lots 3, 1 and 2; 395 m from lot 4. */
    static final BDLocation FIX = new BDLocation(39.914, 116.41, "东城区");

    /**
     * This runs once per test class and reuses any server already listening on 8765.
     */
    @BeforeClass
    public static void startParkingServer() throws Exception {
        if (serverUp()) {
            return;
        }
        // The path is relative to the working directory. The shutdown hook kills the server when
        // the JVM exits.
        Process server = new ProcessBuilder("python3", "stubs/parking_server.py").inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // This waits at most 100 × 100 ms = 10 s. If the server is still down, startApp's
        // assertion fails.
        for (int i = 0; i < 100 && !serverUp(); i++) {
            Thread.sleep(100);
        }
    }

    private static boolean serverUp() {
        // Any successful connect counts as up.
        try (Socket socket = new Socket("localhost", 8765)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Starts the launcher with the given fix and waits until the lots are loaded. */
    static MainActivity startApp(BDLocation fix) throws InterruptedException {
        // The fix must be set before the build, because AroundActivity starts locating in
        // onCreate. A null fix gives the "定位失败" toast.
        LocationClient.setFix(fix);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list is posted from a worker thread, so only idle() delivers it. This waits at most
        // 100 × 50 ms = 5 s.
        for (int i = 0; i < 100 && Application.getInstance().getParkingList() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull("no lots from the parking stand-in", Application.getInstance().getParkingList());
        return main;
    }

    /** Runs what is queued on the main thread: location fixes, search results, loaded lots. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MapView map() {
        return (MapView) AroundActivity.getInstance().findViewById(R.id.mapView);
    }

    static PopBoxView popBox() {
        return (PopBoxView) map().getChildAt(0);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String popBoxText(int id) {
        return ((TextView) popBox().findViewById(id)).getText().toString();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
