/*
 * Robolectric tests for the launch path (splash, then guide, login or main), the login form, the
 * main screen's tabs and back handling, and the guard that sends a logged-out user to login.
 * startFromLauncher starts StartActivity with a launcher Intent, checks which screen follows and
 * how long the splash stayed, then waits for the splash to finish. Whether the guide or main
 * follows depends on state kept in SPCache and on whether a user is logged in.
 */
package com.selsavo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.selsavo.user.activity.GuildActivity;
import com.selsavo.user.activity.MainActivity;
import com.selsavo.user.activity.StartActivity;
import com.selsavo.user.activity.user.UserLoginActivity;
import com.selsavo.user.util.Constant;
import com.selsavo.user.util.SPCache;
import com.selsavo.user.widget.MainActivityViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Start (splash, guide, main or login), log in, the main screen. */
public class StartLoginMainTest extends AppTestBase {

    /** Starts the app as the launcher does; after the splash it must open the given screen. */
    private void startFromLauncher(Class<?> next) throws Exception {
        // ACTION_MAIN with CATEGORY_LAUNCHER is the Intent a launcher uses to open the app.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        long begin = System.currentTimeMillis();
        StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        started(next);
        // The lower bound of 1.5 s leaves room for timing noise around the splash's wait of about
        // two seconds.
        assertTrue("splash stays about two seconds", System.currentTimeMillis() - begin >= 1500);
        waitFor(start::isFinishing);
    }

    @Test
    public void firstRunShowsTheGuideOnceThenLoginOrMain() throws Exception {
        startFromLauncher(GuildActivity.class);
        // Once the guide has been shown, the Boolean kept under APP_VERSION is true, so the next
        // start skips the guide.
        assertTrue(SPCache.getObject(app, Constant.Appinfo.APP_VERSION, Boolean.class, false));
        GuildActivity guide = launch(GuildActivity.class);
        click(guide, R.id.btn_enter);
        started(UserLoginActivity.class);

        // A second start goes to login because nobody is logged in yet. After login() the same
        // start goes to main.
        startFromLauncher(UserLoginActivity.class);
        login();
        startFromLauncher(MainActivity.class);
    }

    @Test
    public void loginKeepsTheUserAndThePhone() throws Exception {
        loginOnScreen("13800000000");
        started(MainActivity.class);
        assertTrue(app.isLogined());
        assertEquals("13800000000", app.getLoginUser().getPHONE());
        assertNotNull(app.getLoginUser().getSESSION_ID());
        // The phone is stored in SPCache under LOGIN_USERNAME, which is why a new login screen
        // comes up with it filled in.
        assertEquals("13800000000", SPCache.getObject(app, UserLoginActivity.LOGIN_USERNAME, String.class));

        UserLoginActivity again = launch(UserLoginActivity.class);
        assertEquals("13800000000", text(again, R.id.et_phone));
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() throws Exception {
        UserLoginActivity activity = launch(UserLoginActivity.class);
        click(activity, R.id.button_login);
        // Each empty-field toast is the field's own hint text, phone checked before password.
        assertEquals(activity.<android.widget.EditText>findViewById(R.id.et_phone).getHint().toString(), toast());
        type(activity, R.id.et_phone, "13800000000");
        click(activity, R.id.button_login);
        assertEquals(activity.<android.widget.EditText>findViewById(R.id.et_pwd).getHint().toString(), toast());

        type(activity, R.id.et_pwd, "wrong");
        click(activity, R.id.button_login);
        // The refusal arrives later, so this polls for a toast containing "密码" (password). The
        // user must stay logged out.
        waitFor(() -> toast() != null && toast().contains("密码"));
        assertFalse(app.isLogined());
    }

    @Test
    public void showPasswordSwapsTheFieldsAndKeepsTheText() {
        UserLoginActivity activity = launch(UserLoginActivity.class);
        type(activity, R.id.et_pwd, "secret");
        ((CheckBox) activity.findViewById(R.id.check_login_password)).setChecked(true);
        assertEquals("secret", text(activity, R.id.et_pwd_light));
        type(activity, R.id.et_pwd_light, "secret2");
        ((CheckBox) activity.findViewById(R.id.check_login_password)).setChecked(false);
        assertEquals("secret2", text(activity, R.id.et_pwd));
    }

    @Test
    public void mainTabsSwitchThePagerAndBackTwiceExits() throws Exception {
        login();
        MainActivity main = launch(MainActivity.class);
        MainActivityViewPager pager = main.findViewById(R.id.viewpager);
        int[] tabs = {R.id.radioButton_one, R.id.radioButton_two, R.id.radioButton_three, R.id.radioButton_four};
        // The tabs are checked from last to first, so every step changes the selection. Tab i must
        // show pager page i.
        for (int i = 3; i >= 0; i--) {
            ((RadioButton) main.findViewById(tabs[i])).setChecked(true);
            assertEquals(i, pager.getCurrentItem());
        }
        main.onBackPressed();
        // The first back press only toasts and leaves the screen open; the second press finishes
        // it.
        assertEquals("再点一下退出应用", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainWithoutLoginOpensLogin() throws Exception {
        MainActivity main = launch(MainActivity.class);
        // Without a logged-in user MainActivity finishes itself as soon as it is launched and
        // opens login.
        assertTrue(main.isFinishing());
        started(UserLoginActivity.class);
        assertNull(app.getLoginUser());
    }
}
