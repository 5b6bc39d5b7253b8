/*
 * Robolectric tests of account flows from the main menu, run against the server's UserService
 * area. They cover input checks on login, the stored login, logout, registration leading to
 * connector activation, serial checks, two ways to recover a password, and a zip-code prompt.
 * Before each test the server holds the account ann with password secret, and after each test
 * Logout runs so that no login carries into the next. Screens are Dialogs or Activities; root, set
 * and click hide the difference, and open builds the next activity from the intent the previous
 * screen started.
 */
package com.renvenix.x431pro.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.golo3.config.ApplicationConfig;
import com.renvenix.im.manager.UserInfoManager;
import com.renvenix.padII.Await;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.MainActivity;
import com.renvenix.x431pro.activity.MainMenuTestBase;
import com.renvenix.x431pro.module.rtu.BaseSelectFragment;
import com.renvenix.x431pro.module.rtu.RTUSelectActivity;
import com.renvenix.x431pro.module.user.model.User;
import com.renvenix.x431pro.utils.db.base.DBManager;
import com.renvenix.x431pro.widget.dialog.InputDialog;
import com.renvenix.x431pro.widget.dialog.LoginDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.web.UserService;

/** Log in, stay logged in, log out, register, activate a connector and find a password, from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends MainMenuTestBase {
    /**
     * The app's preference store, through which tests check what a login or logout left behind.
     */
    private final PreferencesManager prefs = PreferencesManager.getInstance(context);
    private UserService users;

    @Before
    public void start() throws Exception {
        users = web.server.area(UserService.class);
        users.account("ann", "secret", "ann@example.com");
    }

    /** The user logged in here logs out, as the main menu's "Log out" does. */
    @After
    public void end() {
        // Runs after every test, including tests that never logged in.
        new LoginFunction(context).Logout();
    }

    /**
     * Dialogs and activities are both reached through their window's decor view; an object of any
     * other type would fail the Activity cast.
     */
    private static View root(Object screen) {
        return screen instanceof Dialog ? ((Dialog) screen).getWindow().getDecorView()
                : ((Activity) screen).getWindow().getDecorView();
    }

    private static void set(Object screen, int id, String text) {
        ((TextView) root(screen).findViewById(id)).setText(text);
    }

    private static void click(Object screen, int id) {
        root(screen).findViewById(id).performClick();
    }

    private static String toast() {
        // Idling lets toasts posted to the main looper appear; this only works for toasts raised
        // without waiting on the server, and it returns null if none was shown.
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    private void awaitToast(int id) throws Exception {
        final String text = context.getString(id);
        // For toasts raised after a server reply, this polls until the latest toast equals the
        // given string.
        Await.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // The intent is consumed, its target class is asserted, and the activity is built from it
        // so that extras such as the registered name carry over. If nothing was started the intent
        // is null and the call fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Dialog loginDialog() {
        // While logged out, this entry shows the login dialog; while logged in, the same entry
        // shows the logout confirmation that logOutLeavesNothingOfTheUser uses.
        main.showActivity(R.id.btn_mine);
        return ShadowDialog.getLatestDialog();
    }

    private void logIn(String name, String password) throws Exception {
        final Dialog dialog = loginDialog();
        set(dialog, R.id.edit_username, name);
        set(dialog, R.id.edit_password, password);
        click(dialog, R.id.btn_login);
        // The dialog closing is the sign that the login succeeded.
        Await.until(() -> !dialog.isShowing());
    }

    private String entry() {
        // The label of the entry reflects the login state: "Log out" when logged in and "Log in"
        // otherwise.
        return ((RadioButton) main.findViewById(R.id.btn_mine)).getText().toString();
    }

    @Test
    public void logInFromTheMainMenuAndStayLoggedIn() throws Exception {
        final Dialog dialog = loginDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof LoginDialog);
        set(dialog, R.id.edit_username, "ann");
        click(dialog, R.id.btn_login);
        // A missing password and a missing username are both rejected right away, so toast() can
        // read them without waiting.
        assertEquals(context.getString(R.string.login_input_password), toast());
        set(dialog, R.id.edit_username, "");
        set(dialog, R.id.edit_password, "secret");
        click(dialog, R.id.btn_login);
        assertEquals(context.getString(R.string.login_input_username), toast());
        set(dialog, R.id.edit_username, "ann");
        set(dialog, R.id.edit_password, "wrong");
        click(dialog, R.id.btn_login);
        // A wrong password is refused by the server with the 100002 prompt, and the dialog stays
        // open for another try.
        awaitToast(R.string.login_fail_prompt_100002);
        assertTrue(dialog.isShowing());

        set(dialog, R.id.edit_password, "secret");
        click(dialog, R.id.btn_login);
        Await.until(() -> !dialog.isShowing());
        // The id the server gave ann; both the stored token and the stored User must belong to it.
        String id = users.accounts.get("ann").id;
        assertEquals("Log out", entry());
        assertEquals(users.tokens.get(id), prefs.get("token"));
        assertEquals(id, ((User) prefs.get(User.class)).getUser_id());
        // The list of names entered is kept as one string and parsed back by String2StringList.
        assertTrue(LoginDialog.String2StringList(prefs.get("username_list")).contains("ann"));

        // A restart reads the stored login back.
        UserInfoManager restarted = new UserInfoManager();
        assertTrue(restarted.checkIsLogin());
        assertEquals(id, restarted.getUserId());
        assertEquals(users.tokens.get(id), restarted.getToken());
    }

    @Test
    public void logOutLeavesNothingOfTheUser() throws Exception {
        logIn("ann", "secret");
        main.showActivity(R.id.btn_mine);
        // button1 confirms the logout.
        click(ShadowDialog.getLatestDialog(), R.id.button1);
        awaitToast(R.string.logout_ok);
        Await.until(() -> "Log in".equals(entry()));
        assertFalse(new UserInfoManager().checkIsLogin());
        assertNull(ApplicationConfig.getUserId());
        assertNull(prefs.get(User.class));
        assertEquals("0", prefs.get("login_state"));
        assertEquals("", prefs.get("token"));
        Dialog next = loginDialog();
        // The next login dialog fills in the last name used but not the password.
        assertEquals("ann", ((TextView) root(next).findViewById(R.id.edit_username)).getText().toString());
        assertEquals("", ((TextView) root(next).findViewById(R.id.edit_password)).getText().toString());
    }

    @Test
    public void registerFromTheLoginDialogThenActivateTheConnector() throws Exception {
        click(loginDialog(), R.id.tv_regist);
        RegistActivity regist = open(main, RegistActivity.class);
        set(regist, R.id.edit_username, "bob");
        set(regist, R.id.edit_password, "pw1");
        set(regist, R.id.edit_confirm_password, "pw2");
        // A confirmation that differs from the password (pw1 against pw2) is rejected before any
        // request.
        click(regist, R.id.btn_regist);
        assertEquals(context.getString(R.string.mine_pwd_wrong), toast());
        set(regist, R.id.edit_username, "ann");
        set(regist, R.id.edit_confirm_password, "pw1");
        click(regist, R.id.btn_regist);
        // The name ann already exists on the server, which refuses it with the 110001 prompt.
        awaitToast(R.string.get_identify_code_fail_prompt_110001);

        set(regist, R.id.edit_username, "bob");
        click(regist, R.id.btn_regist);
        Await.until(regist::isFinishing);
        // peekNextStartedActivity leaves the intent in the queue, so open() below can still
        // consume it and check it targets ActivateJointActivity.
        Intent activate = shadowOf(regist).peekNextStartedActivity();
        assertEquals("bob", activate.getStringExtra("UserName"));
        assertEquals("pw1", activate.getStringExtra("PassWord"));
        assertEquals("pw1", users.accounts.get("bob").password);
        // A successful registration stores the name and password locally, creates the account on
        // the server and leaves the user logged in.
        assertEquals("pw1", new RegisterInfoRecord().getUsernamePassword().get("bob"));
        assertEquals("1", prefs.get("login_state"));
        open(regist, ActivateJointActivity.class);
    }

    @Test
    public void activationChecksTheSerialAndShowsTheServersRefusal() throws Exception {
        main.showActivity(R.id.btn_connector_activate);
        ActivateJointActivity screen = open(main, ActivateJointActivity.class);
        set(screen, R.id.edit_serianumber, "986100000001");
        set(screen, R.id.edit_verify_dcode, "4321");
        // Activation while logged out is stopped with the login prompt.
        click(screen, R.id.bt_activate);
        assertEquals(context.getString(R.string.login_tip), toast());

        logIn("ann", "secret");
        // 12 digits, starting with a car or heavy-duty prefix of app.properties.
        for (String wrong : new String[] {"98610000001", "123456789012", "98610000000a"}) {
            set(screen, R.id.edit_serianumber, wrong);
            click(screen, R.id.bt_activate);
            // The serial is passed as the assertion message so that a failure names it.
            assertEquals(wrong, context.getString(R.string.connector_serialno_wrong), toast());
        }
        set(screen, R.id.edit_serianumber, "986200000001");
        click(screen, R.id.bt_activate);
        // This serial passes the local checks but the server has no sales record for it. No screen
        // opens, the activity stays, and no serial is saved to the database or to the serialNo
        // preference.
        awaitToast(R.string.connector_no_sales_record);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertTrue(DBManager.getInstance(context).getDaoSession().getSerialNumberDao().loadAll().isEmpty());
        assertEquals("", prefs.get("serialNo"));

        click(screen, R.id.tv_veryficode);
        open(screen, HowToGetJointVerifyCodeActivity.class);
    }

    @Test
    public void findALostPasswordFromTheLoginDialog() throws Exception {
        Dialog dialog = loginDialog();
        set(dialog, R.id.edit_username, "nobody");
        click(dialog, R.id.tv_forget);
        FindPasswordActivity find = open(main, FindPasswordActivity.class);
        click(find, R.id.btn_findpass);
        // The first request is refused with the 110002 prompt; the account's email is then
        // accepted and a code is sent.
        awaitToast(R.string.get_identify_code_fail_prompt_110002);
        set(find, R.id.edit_usernameormail, "ann@example.com");
        click(find, R.id.btn_findpass);
        awaitToast(R.string.identify_send_to_email);

        ResetPasswordActivity reset = open(find, ResetPasswordActivity.class);
        set(reset, R.id.edit_verify_dcode, "x");
        set(reset, R.id.edit_password, "new1");
        set(reset, R.id.edit_confirm_password, "new1");
        click(reset, R.id.btn_submit_password);
        // A wrong code is refused. users.codes holds the code the server issued for ann, and once
        // it succeeds the new password works for logging in.
        awaitToast(R.string.mine_bind_verification_code_erroe);
        set(reset, R.id.edit_verify_dcode, users.codes.get("ann"));
        click(reset, R.id.btn_submit_password);
        awaitToast(R.string.mine_modipass_success);
        assertTrue(reset.isFinishing());
        logIn("ann", "new1");
        assertEquals("1", prefs.get("login_state"));
    }

    @Test
    public void existingCustomerOfTheFirstRunGuideLogsInOnTheLoginScreen() throws Exception {
        RTUSelectActivity guide = Robolectric.buildActivity(RTUSelectActivity.class).setup().get();
        // Choosing the existing-customer path of the first-run guide opens the standalone
        // LoginActivity rather than the login dialog.
        guide.OnBaseSelectFragmentInteractiond(BaseSelectFragment.CONFIRM_EXISTING_CUSTOMER);
        LoginActivity login = open(guide, LoginActivity.class);
        click(login, R.id.tv_forget);
        FindPassActivity findPass = open(login, FindPassActivity.class);
        click(findPass, R.id.btn_findpass);
        // An empty name is rejected at once; for ann the server's reply is shown as the toast text
        // "success".
        assertEquals(context.getString(R.string.find_password_prompt_input), toast());
        set(findPass, R.id.edit_username, "ann");
        click(findPass, R.id.btn_findpass);
        Await.until(() -> "success".equals(ShadowToast.getTextOfLatestToast()));

        set(login, R.id.edit_username, "ann");
        set(login, R.id.edit_password, "secret");
        click(login, R.id.btn_login);
        // A successful login finishes the login screen and starts MainActivity.
        Await.until(login::isFinishing);
        open(login, MainActivity.class);
    }

    @Test
    public void aLoggedInUserIsAskedForTheMissingZipCode() throws Exception {
        logIn("ann", "secret");
        // The prompt appears only after a wait. Confirming the input with button1 sends the zip
        // code, which the test then reads from ann's record on the server.
        new LoginFunction(main).RequestZipcode();
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof InputDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        set(dialog, R.id.et_input, "90210");
        click(dialog, R.id.button1);
        Await.until(() -> "90210".equals(users.accounts.get("ann").zipcode));
    }
}
