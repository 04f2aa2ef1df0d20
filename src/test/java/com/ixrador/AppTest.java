package com.ixrador;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.Home.HomeScreenActivity;
import com.Models.SessionParam;
import com.RenlaDex.ApiClient;
import com.gameserver.GameServer;

import okhttp3.OkHttpClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app's screens under Robolectric against the game server stand-in in stubs/server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected GameServer server;

    @Before
    public void startServer() {
        server = GameServer.start(0);
        ApiClient.BASE_URL = "http://localhost:" + server.port() + "/";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Restarts the stand-in on a copy of its data in which the named files answer as given (name, json, ...). */
    protected Path serveVariant(String... nameAndJson) throws Exception {
        Path folder = Files.createTempDirectory("gameserver");
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get("stubs/server/data"))) {
            for (Path file : files) Files.copy(file, folder.resolve(file.getFileName()));
        }
        for (int i = 0; i < nameAndJson.length; i += 2)
            Files.write(folder.resolve(nameAndJson[i]), nameAndJson[i + 1].getBytes(StandardCharsets.UTF_8));
        server.stop();
        System.setProperty("gameserver.data", folder.toString());
        server = GameServer.start(0);
        System.clearProperty("gameserver.data");
        ApiClient.BASE_URL = "http://localhost:" + server.port() + "/";
        return folder;
    }

    /** Stores the stand-in's login answer as the session, as LoginActivity does after auth/login_signup/. */
    protected SessionParam signIn() throws Exception {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data/auth_login_signup.json")),
                StandardCharsets.UTF_8)).getJSONObject("Data");
        SessionParam session = new SessionParam(data.getJSONObject("profile_data"));
        session.setSession_key(data.getString("session_key"));
        session.persist(RuntimeEnvironment.getApplication());
        return session;
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, or fails after 10 s. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Waits until the path was requested and every answer so far has reached the app's callbacks. */
    protected void waitForRequest(final String path) throws Exception {
        waitFor(() -> server.lastBody(path) != null
                && ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens Home's sliding menu and taps a row of R.array.menu_item. */
    protected void tapMenu(Activity home, int row) throws Exception {
        SlidingDrawer drawer = (SlidingDrawer) home.findViewById(R.id.sliding_drawer);
        drawer.open();
        RecyclerView menu = (RecyclerView) drawer.findViewById(R.id.recycle_view);
        waitFor(() -> menu.findViewHolderForAdapterPosition(row) != null);
        menu.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in, opens Home and taps a menu row, as the user does. */
    protected HomeScreenActivity openFromMenu(int row) throws Exception {
        signIn();
        HomeScreenActivity home = start(HomeScreenActivity.class, new Intent());
        tapMenu(home, row);
        return home;
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen that the given one started last, as the system would. */
    protected Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing started from " + from);
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }
}
