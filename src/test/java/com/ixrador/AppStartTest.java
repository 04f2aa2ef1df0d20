/*
 * Launches Splash with the location and storage permissions already granted and follows it to the
 * first screen it starts. It then waits for that screen's master league request. The screen is
 * drawn to a bitmap saved as target/screen.png, and its visible texts are printed before the
 * checks.
 */
package com.ixrador;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.Cyvilio.LeagueSelectionActivityNew;
import com.Cyvilio.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start (README): Splash, then the screens it opens; prints the last one and saves target/screen.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTest {

    @Test
    public void startsOnLeagueSelection() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity splash = start(SplashActivity.class, new Intent());
        // The next screen is not started during setup, so the looper runs until Splash has queued
        // an intent.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity screen = next(splash);
        waitForRequest("common/get_master_league/");
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The native graphics mode set on the class lets draw put real pixels into the saved PNG.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String texts = texts(root);
        System.out.println("Screen: " + screen.getClass().getName() + "\n" + texts);
        assertEquals(LeagueSelectionActivityNew.class, screen.getClass());
        assertTrue(texts.contains("Gulf"));
    }
}
