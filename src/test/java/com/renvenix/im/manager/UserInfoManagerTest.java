/*
 * Checks that the user manager persists the login profile. setLoginUserInfo parses the login JSON,
 * the getters and setters read and change fields, and a fresh UserInfoManager must see the same
 * values from storage. The app id decides how the profile is read, so each test sets it first. The
 * After step puts 121 back and drops the token, since these statics outlive the test.
 */
package com.renvenix.im.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvenix.golo3.config.ApplicationConfig;
import com.renvenix.golo3.tools.Singlton;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stored profile reads back what was written, after a restart too (a new manager). */
@RunWith(RobolectricTestRunner.class)
public class UserInfoManagerTest {

    @After
    public void logOut() {
        ApplicationConfig.APP_ID = "121";
        Singlton.getInstance(UserInfoManager.class).cleanToken();
    }

    @Test
    public void profileWrittenIsReadBackAfterARestart() throws Exception {
        // Set before the login so the profile is read under this app id.
        ApplicationConfig.APP_ID = "141";
        JSONObject user = new JSONObject().put("user_id", "1001").put("roles", "1").put("twork", "engines").put("tage", "12");
        UserInfoManager manager = Singlton.getInstance(UserInfoManager.class);
        // Here the profile comes wrapped in a data object, while the other tests pass token, user
        // and xmpp at the top level; both shapes are read.
        manager.setLoginUserInfo(new JSONObject().put("data", new JSONObject().put("token", "tk").put("user", user)
                .put("xmpp", new JSONObject().put("domain", "localhost").put("ip", "127.0.0.1").put("port", 5222))));
        // twork reads back as the repair type and tage as the work time.
        assertEquals("engines", manager.getRepair_type());
        assertEquals("12", manager.getWork_time());
        manager.setWork_time("15");
        manager.setRepair_type("gearboxes");
        manager.setRole("2");

        // Built directly rather than through Singlton, so it holds nothing in memory and must read
        // the stored values.
        UserInfoManager restarted = new UserInfoManager();
        // read and written before the login check builds the user
        assertEquals("2", restarted.getRole());
        restarted.setRepair_type("gearboxes");
        // The token, and then the login check, rebuild the user from storage, and the values set
        // before the restart come back.
        assertTrue(restarted.getToken() != null && restarted.getToken().equals("tk"));
        assertTrue(restarted.checkIsLogin());
        assertEquals("15", restarted.getWork_time());
        assertEquals("gearboxes", restarted.getRepair_type());
        assertEquals("2", restarted.getRole());
    }

    @Test
    public void sellerLocationKeepsLatitudeAndLongitude() throws Exception {
        ApplicationConfig.APP_ID = ApplicationConfig.SELLER_APP_ID;
        // The seller's location sits in pub_info beside its own login_uid.
        JSONObject pub = new JSONObject().put("id", "7").put("login_uid", "2001").put("latitude", "22.5").put("longitude", "114.1");
        UserInfoManager manager = Singlton.getInstance(UserInfoManager.class);
        manager.setLoginUserInfo(new JSONObject().put("token", "tk")
                .put("user", new JSONObject().put("user_id", "1001").put("pub_info", pub))
                .put("xmpp", new JSONObject().put("domain", "localhost").put("ip", "127.0.0.1").put("port", 5222)));
        assertEquals("22.5", manager.getUserInfo().getLatitude());
        assertEquals("114.1", manager.getUserInfo().getLongitude());
        // Under the seller app id the program's user id is login_uid, 2001, not the user_id 1001.
        assertEquals("2001", ApplicationConfig.getUserId());
    }
}
