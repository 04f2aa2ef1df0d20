/*
 * Feeds data messages straight to MyFirebaseMessagingService and follows the notification it
 * posts. tapNotification reads notification 1410, fires its content intent and builds whatever
 * activity that intent names, so each test checks where a message type leads. A deadline message
 * opens the home screen on the notified league; a match_result message opens fixtures when signed
 * in and league selection when not.
 */
package com.ixrador;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.Cyvilio.LeagueSelectionActivityNew;
import com.Home.HomeScreenActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A data message handed to the app's messaging service as Firebase would, then a tap on its notification. */
public class PushJobsTest extends AppTest {
    /**
     * Set by tapNotification so a test can check the posted text afterwards.
     */
    private Notification notification;

    /**
     * Builds the data map the service reads: type, league_id, league_name and body.
     */
    private static void deliver(String type, String league) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("league_id", league);
        data.put("league_name", "Gulf League");
        data.put("body", "Deadline in 2 hours");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
    }

    /** Delivers the message and taps the notification it shows; returns the screen that opens. */
    private Activity tapNotification(String type) throws Exception {
        deliver(type, "2");
        Context app = RuntimeEnvironment.getApplication();
        // Both messages in the second test are read back under id 1410, and the tap there must
        // lead to the second message's league.
        notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1410);
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle().toString());
        notification.contentIntent.send();
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The class comes from the tapped intent, so the test follows whichever screen the service
        // chose.
        Class<? extends Activity> screen = Class.forName(tap.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, tap).setup().get();
    }

    @Test
    public void deadlinePushOpensHomeOnNotifiedLeague() throws Exception {
        signIn();
        Activity home = tapNotification("2_hour_before_dead_line");
        assertEquals("Deadline in 2 hours", shadowOf(notification).getContentText().toString());
        assertEquals(HomeScreenActivity.class, home.getClass());
        waitForRequest("league_summary/league_summary_detail/");
        // The summary request must use league 2 from the message, not the signed-in league.
        assertEquals("{\"league_id\":\"2\",\"game_unique_id\":\"PL2025\"}", server.lastBody("league_summary/league_summary_detail/"));
    }

    @Test
    public void notificationTappedAfterASecondPushOpensTheSecondPushsLeague() throws Exception {
        signIn();
        deliver("match_result", "1");
        Activity home = tapNotification("2_hour_before_dead_line");
        // The intent carries leagueID 2 from the second message and Fragment 100, not league 1
        // from the first.
        assertEquals("2", home.getIntent().getStringExtra("leagueID"));
        assertEquals(100, home.getIntent().getIntExtra("Fragment", 0));
    }

    @Test
    public void otherPushOpensFixturesOfNotifiedLeagueOrLeagueSelectionWhenLoggedOut() throws Exception {
        // Before signIn the same message type leads to league selection.
        assertEquals(LeagueSelectionActivityNew.class, tapNotification("match_result").getClass());
        signIn();
        Activity home = tapNotification("match_result");
        waitForRequest("league_fixtures/get_master_data/");
        assertEquals("{\"league_id\":\"2\"}", server.lastBody("league_fixtures/get_master_data/"));
        // The home screen shows the league_name carried by the message.
        assertEquals("Gulf League", ((TextView) home.findViewById(R.id.leaguename_tv)).getText().toString());
    }
}
