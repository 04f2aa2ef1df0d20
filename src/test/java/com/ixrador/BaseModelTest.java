package com.ixrador;

import com.Models.BaseModel;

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

        assertFalse(model.parse("{\"ResponseCode\":\"500\",\"Message\":\"\",\"Error\":{\"email\":\"Email taken\"}}"));
        assertEquals("Email taken", model.getErrorMessage());
        assertEquals(Arrays.asList("1", "Email taken"), model.getErrorLoginType());
        assertNull(model.getDataObject());

        BaseModel fresh = new BaseModel();
        assertFalse(fresh.parse("<html>502 Bad Gateway</html>"));
        assertEquals("Networ Error", fresh.getErrorMessage());
        assertEquals(Arrays.asList("6", "Network error"), fresh.getErrorLoginType());
    }
}
