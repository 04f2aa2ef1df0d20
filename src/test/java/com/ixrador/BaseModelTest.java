/*
 * Feeds BaseModel raw response strings and checks what it exposes: the success flag, the data
 * object, the error message, the error pair and the paging fields. It also checks PlayerModel's
 * first name and CreateLeagueModel's access-type list. One model is reused across several parses,
 * so each later parse must replace the earlier result.
 */
package com.ixrador;

import com.Models.BaseModel;
import com.Models.CreateLeagueModel;
import com.Models.PlayerModel;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** How every screen reads the server's envelope {ResponseCode, Message, GlobalError, Error, Data}. */
@RunWith(RobolectricTestRunner.class)
public class BaseModelTest {

    @Test
    public void readsSuccessErrorAndNonJson() {
        BaseModel model = new BaseModel();
        assertTrue(model.parse("{\"ResponseCode\":200,\"Message\":\"ok\",\"Data\":{\"session_key\":\"k\"}}"));
        assertEquals("k", model.getDataObject().optString("session_key"));

        // A ResponseCode given as the string "500" still counts as failure. With Message empty,
        // the text comes from the Error object's field, and getErrorLoginType pairs it with type
        // "1".
        assertFalse(model.parse("{\"ResponseCode\":\"500\",\"Message\":\"\",\"Error\":{\"email\":\"Email taken\"}}"));
        assertEquals("Email taken", model.getErrorMessage());
        assertEquals(Arrays.asList("1", "Email taken"), model.getErrorLoginType());
        assertNull(model.getDataObject());

        BaseModel fresh = new BaseModel();
        // A body that is not JSON makes parse return false with a network error rather than throw.
        assertFalse(fresh.parse("<html>502 Bad Gateway</html>"));
        assertEquals("Networ Error", fresh.getErrorMessage());
        assertEquals(Arrays.asList("6", "Network error"), fresh.getErrorLoginType());
    }

    @Test
    public void readsRefusalWithoutErrorAndDataThatIsNoObject() {
        BaseModel model = new BaseModel();
        assertFalse(model.parse("{\"ResponseCode\":\"500\",\"Message\":\"Team name taken\"}"));
        assertEquals("Team name taken", model.getErrorMessage());
        // An empty Error object falls back to Message, just as a missing Error does.
        assertFalse(model.parse("{\"ResponseCode\":\"500\",\"Message\":\"Try later\",\"Error\":{}}"));
        assertEquals("Try later", model.getErrorMessage());

        assertTrue(model.parse("{\"ResponseCode\":200,\"Data\":{\"next_offset\":20,\"offset\":10,\"is_load_more\":true}}"));
        model.parseOtherTag();
        assertEquals(20, model.next_offset);
        // Data given as an array, or left out, resets the paging to zero and false and getList to
        // null, even after the earlier parse set next_offset to 20.
        for (String data : new String[]{",\"Data\":[]", ""}) {
            assertTrue(model.parse("{\"ResponseCode\":200" + data + "}"));
            model.parseOtherTag();
            assertEquals(0, model.next_offset + model.offset);
            assertFalse(model.is_load_more);
            assertNull(model.getList(PlayerModel.class, "players"));
        }
    }

    @Test
    public void playerFirstNameAndLeagueAccessTypes() throws Exception {
        PlayerModel player = new PlayerModel();
        player.full_name = "Ann Lee";
        assertEquals("Ann", player.getFirstName());
        player.full_name = "Pele";
        assertEquals("Pele", player.getFirstName());

        CreateLeagueModel league = new CreateLeagueModel();
        league.parseLeagueTypeList(new JSONObject("{\"league_access_type\":\"public\"}"));
        // A string or missing league_access_type leaves the list unchanged; only an object's
        // values, in order, become the list.
        league.parseLeagueTypeList(new JSONObject("{}"));
        league.parseLeagueTypeList(new JSONObject("{\"league_access_type\":{\"1\":\"Public\",\"2\":\"Private\"}}"));
        assertEquals(Arrays.asList("Public", "Private"), league.getLeagueTypeList());
    }
}
