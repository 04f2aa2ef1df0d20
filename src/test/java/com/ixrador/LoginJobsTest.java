/*
 * Drives the login screen reached from league selection through email, Facebook, Twitter and
 * password-reset flows. Each test checks two things: which inputs the client refuses before any
 * request, and the exact body the stub server records. login and logIn are the shared steps. The
 * first opens the login screen from a league grid. The second fills email and password and taps
 * done. Some tests rewrite the stub server's response file between taps, so one open screen meets
 * a sequence of different answers. Later assertions read the body last recorded for an endpoint.
 */
package com.ixrador;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.Cyvilio.ChangePasswordActivity;
import com.Cyvilio.ForgotPasswordActivity;
import com.Cyvilio.LeagueSelectionActivityNew;
import com.Home.HomeScreenActivity;
import com.Models.SessionParam;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with email, Facebook or Twitter from league selection, and reset the password. */
public class LoginJobsTest extends AccountTestBase {

    /**
     * Returns whatever next reports after the grid's login button is tapped; every test here
     * treats that result as the login screen.
     */
    Activity login(Activity grid) throws Exception {
        tap(grid, R.id.login_btn);
        return next(grid);
    }

    /**
     * Retypes both fields on each call, so a test can retry on the same screen; nothing here
     * waits, so callers wait for a request or a banner themselves.
     */
    void logIn(Activity login, String email, String password) {
        type(login, R.id.email_et, email);
        type(login, R.id.password_et, password);
        tap(login, R.id.done_tv);
    }

    @Test
    public void emailLogin() throws Exception {
        Activity login = login(leagueSelection());
        // An address without a dotted domain part is refused on the client with the
        // invalid_username banner.
        logIn(login, "sam@example", "secret1");
        assertEquals(login.getString(R.string.invalid_username), banner(login));
        // A password padded with spaces, " 12345 ", is refused with Invalid_password; the null
        // last body below shows neither refused attempt reached the login endpoint.
        logIn(login, "sam@example.com", " 12345 ");
        assertEquals(login.getString(R.string.Invalid_password), banner(login));
        assertNull(server.lastBody("auth/login_signup/"));

        logIn(login, "sam@example.com", "secret1");
        waitForRequest("auth/login_signup/");
        // The whole body is compared as a string, so key order matters as well as values: email
        // login sends the social and profile fields empty, with fixed device_type and device_id.
        assertEquals("{\"email\":\"sam@example.com\",\"password\":\"secret1\",\"device_type\":\"2\",\"device_id\":\"standin-fcm-token\","
                        + "\"social_type\":\"\",\"social_id\":\"\",\"first_name\":\"\",\"last_name\":\"\",\"dob\":\"\",\"gender\":\"\",\"image\":\"\"}",
                server.lastBody("auth/login_signup/"));
        assertEquals(HomeScreenActivity.class, nextStarted(login).getClass());
        // A SessionParam built afresh from the application context already holds the key and id
        // from the login answer.
        SessionParam session = new SessionParam(RuntimeEnvironment.getApplication());
        assertEquals("stub-session-key-12", session.session_key);
        assertEquals("12", session.user_id);
    }

    @Test
    public void loginErrorsShowInTheBannerAnd501ReturnsToLeagueSelection() throws Exception {
        Activity grid = leagueSelection();
        Activity login = login(grid);
        // The returned directory is where the response file is rewritten below, changing what the
        // next login tap gets back.
        Path data = serveVariant();
        // Each pair is a 500 reply's extra fields and the banner text expected: an Error map
        // entry, a GlobalError, then a Message, each with the other fields empty.
        String[][] answers = {
                {"\"Message\":\"\",\"GlobalError\":\"\",\"Error\":{\"email\":\"Invalid email or password\"}", "Invalid email or password"},
                {"\"Message\":\"\",\"GlobalError\":\"Account blocked\"", "Account blocked"},
                {"\"Message\":\"Please confirm your email\",\"GlobalError\":\"\"", "Please confirm your email"}};
        for (String[] answer : answers) {
            Files.write(data.resolve("auth_login_signup.json"), ("{\"ResponseCode\":\"500\"," + answer[0] + "}").getBytes(StandardCharsets.UTF_8));
            // The banner is kept from before the tap so the wait ends only when the new reply has
            // replaced it; reading right after the tap could see the previous row's text.
            String before = banner(login);
            logIn(login, "sam@example.com", "secret1");
            waitFor(() -> !banner(login).equals(before));
            assertEquals(answer[1], banner(login));
        }
        // Unlike the rows above, ResponseCode 501 is a number; this answer finishes the login
        // screen instead of showing a banner.
        Files.write(data.resolve("auth_login_signup.json"), "{\"ResponseCode\":501,\"Message\":\"\",\"GlobalError\":\"\"}".getBytes(StandardCharsets.UTF_8));
        logIn(login, "sam@example.com", "secret1");
        waitFor(login::isFinishing);
        // With the finished login's result handed back, the grid shows validation_league_and_team,
        // and the login screen starts no further activity.
        returnResult(grid, login);
        assertEquals(grid.getString(R.string.validation_league_and_team), banner(grid));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void createNewAccountLinkOpensTheLeagueGrid() throws Exception {
        Activity login = login(leagueSelection());
        tap(login, R.id.create_new_tv);
        // The link opens LeagueSelectionActivityNew and finishes the login screen.
        assertEquals(LeagueSelectionActivityNew.class, next(login).getClass());
        assertTrue(login.isFinishing());
    }

    @Test
    public void facebookAndTwitterLogin() throws Exception {
        Activity login = login(leagueSelection());
        tap(login, R.id.facebook_ll);
        waitForRequest("auth/login_signup/");
        // The Facebook button posts to the same endpoint as email login, carrying social_type, the
        // social id, the profile email and name, and an empty password.
        JSONObject sent = new JSONObject(server.lastBody("auth/login_signup/"));
        assertEquals("facebook", sent.getString("social_type"));
        assertEquals("100000000000001", sent.getString("social_id"));
        assertEquals("sam.standin@example.com", sent.getString("email"));
        assertEquals("Sam Standin", sent.getString("first_name") + " " + sent.getString("last_name"));
        assertEquals("", sent.getString("password"));
        assertEquals(HomeScreenActivity.class, nextStarted(login).getClass());

        Activity twitter = login(leagueSelection());
        tap(twitter, R.id.twitter_ll);
        // lastBody still holds the Facebook request here, so waiting for "twitter" in the body
        // makes sure the new request is the one read; Twitter sends an empty email.
        waitFor(() -> server.lastBody("auth/login_signup/").contains("twitter"));
        sent = new JSONObject(server.lastBody("auth/login_signup/"));
        assertEquals("2000000001", sent.getString("social_id"));
        assertEquals("", sent.getString("email"));
        assertEquals(HomeScreenActivity.class, nextStarted(twitter).getClass());
    }

    @Test
    public void forgotPassword() throws Exception {
        Activity login = login(leagueSelection());
        type(login, R.id.email_et, "sam@example.com");
        tap(login, R.id.forgot_tv);
        Activity forgot = next(login);
        assertEquals(ForgotPasswordActivity.class, forgot.getClass());
        // The email typed on the login screen is carried into the forgot-password form.
        assertEquals("sam@example.com", ((TextView) forgot.findViewById(R.id.email_et)).getText().toString());
        type(forgot, R.id.email_et, "sam@example");
        tap(forgot, R.id.send_btn);
        assertEquals(forgot.getString(R.string.invalid_username), banner(forgot));
        assertNull(server.lastBody("auth/forgot_password"));
        type(forgot, R.id.email_et, "sam@example.com");
        tap(forgot, R.id.send_btn);
        waitFor(forgot::isFinishing);
        assertEquals("{\"email\":\"sam@example.com\"}", server.lastBody("auth/forgot_password"));
        Activity reset = next(forgot);
        assertEquals(ChangePasswordActivity.class, reset.getClass());
        // Each row is code, new password, confirmation and expected banner: a seven-character
        // code, a three-character password, a mismatched confirmation, and one differing only in
        // letter case, which gets password_validation.
        String[][] forms = {
                {"1234567", "secret1", "secret1", reset.getString(R.string.Please_enter_codmusbe_in8char)},
                {"RESET123", "abc", "abc", reset.getString(R.string.Please_enter_paswordmusbe_in6char)},
                {"RESET123", "secret1", "abc", reset.getString(R.string.invalid_confirm_password)},
                {"RESET123", "secret1", "Secret1", reset.getString(R.string.password_validation)}};
        for (String[] form : forms) {
            type(reset, R.id.code_et, form[0]);
            type(reset, R.id.new_password_et, form[1]);
            type(reset, R.id.confirm_new_password_et, form[2]);
            tap(reset, R.id.change_password_btn);
            assertEquals(form[3], banner(reset));
        }
        assertNull(server.lastBody("auth/reset_password"));

        // After the loop the fields still hold RESET123, secret1 and Secret1, so only the
        // confirmation is retyped before the server is set to refuse the code.
        Path data = serveVariant("auth_reset_password.json", "{\"ResponseCode\":\"500\",\"Message\":\"\",\"GlobalError\":\"Invalid reset code\"}");
        type(reset, R.id.confirm_new_password_et, "secret1");
        tap(reset, R.id.change_password_btn);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("{\"reset_code\":\"RESET123\",\"password\":\"secret1\",\"confirm_password\":\"secret1\"}", server.lastBody("auth/reset_password"));
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Invalid reset code", shadowOf(refused).getMessage().toString());
        // Dismissing the refusal leaves the reset screen open for another try.
        tap(refused.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(reset.isFinishing());

        // Copying the default stub file over the variant restores the success reply; the form is
        // unchanged, so the next tap sends the same body.
        Files.copy(Paths.get("stubs/server/data/auth_reset_password.json"), data.resolve("auth_reset_password.json"), StandardCopyOption.REPLACE_EXISTING);
        tap(reset, R.id.change_password_btn);
        // Comparing against the refusal dialog makes the wait end only when a newer dialog
        // appears.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != refused);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Password changed", shadowOf(done).getMessage().toString());
        tap(done.getButton(DialogInterface.BUTTON_POSITIVE));
        // Only the success dialog's button finishes the reset screen.
        assertTrue(reset.isFinishing());
    }
}
