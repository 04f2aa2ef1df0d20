/*
 * Drives logout from Home's menu and the language switch from league selection and from settings.
 * The checks cover the requests the test server records, the stored session and the screens
 * started next. Logout must clear the session key and the "requests" cache folder before Splash
 * moves on to league selection. The language checks read the language each request carried through
 * language(path), so they show the switch reached the network calls as well as the labels.
 */
package com.ixrador;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.Cyvilio.LeagueSelectionActivityNew;
import com.Cyvilio.SplashActivity;
import com.Home.HomeScreenActivity;
import com.Models.SessionParam;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log out from the menu, and switch the app's language. */
public class AccountJobsTest extends AccountTestBase {

    @Test
    public void logoutClearsTheSessionAndCacheAndReturnsToLeagueSelection() throws Exception {
        signIn();
        Activity home = start(HomeScreenActivity.class, new Intent());
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "requests");
        // The cache folder must have content before logout; otherwise assertFalse(cache.exists())
        // would pass without logout deleting anything.
        waitFor(() -> cache.list() != null && cache.list().length > 0);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        tapMenu(home, 11);
        waitForRequest("user/user_logout");
        assertEquals("{\"device_type\":\"2\"}", server.lastBody("user/user_logout"));
        // Element 1 of a recorded request is the session key it carried, so the logout call must
        // still send the key that signIn stored.
        assertEquals("stub-session-key-12", server.requests.get(server.requests.size() - 1)[1]);
        Activity splash = nextStarted(home);
        assertEquals(SplashActivity.class, splash.getClass());
        assertTrue(home.isFinishing());
        assertEquals("", new SessionParam(RuntimeEnvironment.getApplication()).session_key);
        assertFalse(cache.exists());

        // Splash is built anew here, so its own forward to league selection must still happen once
        // the session is empty.
        assertEquals(LeagueSelectionActivityNew.class, nextStarted(splash).getClass());
    }

    @Test
    public void languageSwitchesFromLeagueSelectionAndFromSettings() throws Exception {
        Activity grid = leagueSelection();
        assertEquals("english", language("common/get_master_league/"));
        assertEquals("Log in", login(grid));
        tap(grid, R.id.arabic_tv);
        assertEquals("ar", SessionParam.getLanguageLoc(RuntimeEnvironment.getApplication()));
        assertTrue(grid.isFinishing());
        Activity arabicGrid = next(grid);
        assertEquals(LeagueSelectionActivityNew.class, arabicGrid.getClass());
        assertEquals("تسجيل الدخول", login(arabicGrid));
        // This is a wait rather than an assert because the recreated grid requests the master
        // leagues again, and that answer may arrive after the new screen is set up.
        waitFor(() -> "arabic".equals(language("common/get_master_league/")));

        signIn();
        Activity home = start(HomeScreenActivity.class, new Intent());
        assertEquals("الإعدادات", menuRow(home, 8));
        tapMenu(home, 8);
        waitForRequest("user/get_user_profile");
        assertEquals("arabic", language("user/get_user_profile"));
        tap(home, R.id.change_lang_tv);
        assertEquals("us", SessionParam.getLanguageLoc(RuntimeEnvironment.getApplication()));
        assertTrue(home.isFinishing());
        Activity restarted = next(home);
        // Extra "Fragment" 100 reopens Home's summary section, whose request is then checked for
        // the language it carries.
        assertEquals(100, restarted.getIntent().getIntExtra("Fragment", 0));
        waitFor(() -> "english".equals(language("league_summary/league_summary_detail/")));
        assertEquals("Settings", menuRow(restarted, 8));
        assertEquals("Log in", login(leagueSelection()));
    }

    static String login(Activity grid) {
        return ((TextView) grid.findViewById(R.id.login_btn)).getText().toString();
    }

    static String menuRow(Activity home, int position) {
        return texts(row((RecyclerView) home.findViewById(R.id.sliding_drawer).findViewById(R.id.recycle_view), position)).trim();
    }
}
