/*
 * Tests the personal tab of MainActivity and the account screens reached from UserInfoActivity
 * (nickname, phone with an SMS code, address, identity card) under Robolectric, against the fresh
 * stub backend that AppTestBase starts for each test. Each test first logs the seeded seller in
 * through the API. It then launches a screen, drives its views by id, and checks both what the
 * screen shows and what the stub server stored. A child screen is launched from the intent its
 * parent recorded by open, and returnTo later feeds that child's OK result back so
 * UserInfoActivity shows the new values; returnTo first waits for the child to finish.
 */
package com.selsavo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.selsavo.user.activity.MainActivity;
import com.selsavo.user.activity.setting.SettingActivity;
import com.selsavo.user.activity.user.BindPhoneActivity;
import com.selsavo.user.activity.user.EditNiceNameActivity;
import com.selsavo.user.activity.user.IDInfoActivity;
import com.selsavo.user.activity.user.SaleMoneyActivity;
import com.selsavo.user.activity.user.UserAddressActivity;
import com.selsavo.user.activity.user.UserInfoActivity;
import com.selsavo.user.activity.user.UserLoginActivity;
import com.selsavo.user.activity.user.UserWalletActivity;
import com.selsavo.user.bean.User;
import com.selsavo.user.net.params.RequestMapParams;
import com.selsavo.user.util.addresspicker.AddressManagerUtils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The personal tab and the account screens launched from UserInfoActivity. */
public class AccountTest extends AppTestBase {

    /** Taps a row of UserInfoActivity and launches the screen it asked for. */
    private <T extends Activity> T open(UserInfoActivity info, int row, Class<T> cls) {
        // The row must have started an activity for a result, because launchAsked reads that
        // recorded intent from the shadow of info and launches it with the expected class checked.
        click(info, row);
        return launchAsked(info, cls);
    }

    /** Hands the finished screen's OK result back to UserInfoActivity. */
    private static void returnTo(UserInfoActivity info, Activity done) throws Exception {
        // The child only finishes once its backend call has answered on another thread, so the
        // result code is checked only after waiting for that.
        waitFor(done::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
        // The child's own intent is passed so the shadow can match it to the request
        // UserInfoActivity made, which then runs onActivityResult with the child's result data.
        shadowOf(info).receiveResult(done.getIntent(), Activity.RESULT_OK, shadowOf(done).getResultIntent());
    }

    @Test
    public void personalTabShowsTheSellerOnEveryResumeAndOpensItsScreens() throws Exception {
        // The returned seller is kept to compare its sale money with what the tab shows.
        User user = login();
        // The controller is kept so that later pause and resume calls can check that the tab
        // reloads the seller.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((RadioButton) main.findViewById(R.id.radioButton_four)).setChecked(true);
        // The name comes from a backend answer, so the looper is run until it appears rather than
        // read at once.
        waitFor(() -> "小美买手".equals(text(main, R.id.txt_home_personal_name)));
        assertEquals("1000.0", text(main, R.id.tv_money));
        assertEquals(user.getSELL_MONEY() + "", text(main, R.id.tv_sale_money));
        // A positive sale balance makes the "0.0" expected after logout a real change rather than
        // the seeded value.
        assertTrue(user.getSELL_MONEY() > 0);
        int[] rows = {R.id.rll_user_info, R.id.rll_setting, R.id.lly_wallet, R.id.lly_sale_wallet};
        Class<?>[] screens = {UserInfoActivity.class, SettingActivity.class, UserWalletActivity.class, SaleMoneyActivity.class};
        // rows[i] must open screens[i]; started takes the next started intent, so each check sees
        // only the intent from its own tap.
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            started(screens[i]);
        }

        // The nickname is changed through the API, without the screen, so only a reload on the
        // next resume can bring "别处改的名" onto the tab.
        RequestMapParams params = new RequestMapParams();
        params.put("NICKNAME", "别处改的名");
        api().updateNickName(params.build()).blockingFirst();
        controller.pause().resume();
        waitFor(() -> "别处改的名".equals(text(main, R.id.txt_home_personal_name)));

        // After logout the resume is followed by a plain idle with no wait, so the tab must show
        // the login label and zero balances without a backend answer.
        app.logout();
        controller.pause().resume();
        idle();
        assertEquals("登录", text(main, R.id.txt_home_personal_name));
        assertEquals("0.0", text(main, R.id.tv_money));
        assertEquals("0.0", text(main, R.id.tv_sale_money));
        // While logged out, the photo opens the login screen.
        click(main, R.id.img_home_personal_photo);
        started(UserLoginActivity.class);

        login();
        // The calls are counted before the lifecycle chain, whose single resume is expected to ask
        // for the buyer once more. answered waits up to a second for that call, which may never
        // come if destroy cancels it in time, then lets running calls end so that any error they
        // raise after destroy reaches the crash check at teardown.
        int asked = server.calls("getAppBuyer");
        controller.pause().resume().pause().stop().destroy();
        answered("getAppBuyer", asked + 1);
    }

    @Test
    public void userInfoShowsTheSellerAndOnlyServedRowsOpenScreens() throws Exception {
        login();
        UserInfoActivity info = launch(UserInfoActivity.class);
        // These values are the stub server's seeded seller; "未绑定" is the label for an account that
        // is not bound.
        assertEquals("B10001", text(info, R.id.tv_id_value));
        assertEquals("小美买手", text(info, R.id.tv_user_nike_value));
        assertEquals("女", text(info, R.id.tv_user_sex_value));
        assertEquals("13800000000", text(info, R.id.tv_user_phone_value));
        assertEquals("广东省广州市天河区体育西路100号", text(info, R.id.tv_user_address_value));
        assertEquals("未绑定", text(info, R.id.user_alipay_et));
        assertEquals("未绑定", text(info, R.id.user_wechat_et));
        assertEquals("未绑定", text(info, R.id.user_id_et));
        open(info, R.id.rl_user_nike, EditNiceNameActivity.class);
        open(info, R.id.rl_user_phone, BindPhoneActivity.class);
        // getBooleanExtra defaults to true here, so the check passes only if the screen was
        // started with isSelect set to false.
        assertFalse(open(info, R.id.rl_user_address, UserAddressActivity.class).getIntent().getBooleanExtra("isSelect", true));
        open(info, R.id.lly_id_img, IDInfoActivity.class);
        // The screens opened above have already consumed their recorded intents, so null here
        // means that tapping this row started nothing for a result.
        for (int row : new int[]{R.id.rl_user_avatar, R.id.rl_user_sex, R.id.lly_alipay, R.id.lly_wechat}) {
            click(info, row);
            assertNull(shadowOf(info).getNextStartedActivityForResult());
        }
    }

    @Test
    public void nicknameIsClearedCheckedSavedAndShown() throws Exception {
        login();
        UserInfoActivity info = launch(UserInfoActivity.class);
        EditNiceNameActivity edit = open(info, R.id.rl_user_nike, EditNiceNameActivity.class);
        View field = edit.findViewById(R.id.edit_nick_name);
        assertEquals("小美买手", text(edit, R.id.edit_nick_name));
        // An ACTION_UP at x = width − 1, y = 5 lands on the right end of the field, and the test
        // expects that touch to empty the text.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, field.getWidth() - 1, 5, 0));
        assertEquals("", text(edit, R.id.edit_nick_name));
        click(edit, R.id.button_save);
        // An empty name is refused at once with a toast, and the server still holds the old name.
        assertEquals("请输入昵称", toast());
        assertEquals("小美买手", server.seller().get("NICKNAME").getAsString());
        // Two spaces pass the emptiness check that gave the first toast, so this refusal is
        // awaited rather than read at once; either way the screen must stay open.
        type(edit, R.id.edit_nick_name, "  ");
        click(edit, R.id.button_save);
        waitForToast("昵称不能为空");
        assertFalse(edit.isFinishing());

        type(edit, R.id.edit_nick_name, "新昵称");
        click(edit, R.id.button_save);
        returnTo(info, edit);
        assertEquals("新昵称", server.seller().get("NICKNAME").getAsString());
        waitFor(() -> "新昵称".equals(text(info, R.id.tv_user_nike_value)));
        // The saved name must reach both the server and the app's cached login user.
        assertEquals("新昵称", app.getLoginUser().getNICKNAME());
    }

    @Test
    public void phoneChangesWithTheSmsCodeAndTheNextLoginUsesIt() throws Exception {
        login();
        UserInfoActivity info = launch(UserInfoActivity.class);
        BindPhoneActivity bind = open(info, R.id.rl_user_phone, BindPhoneActivity.class);
        type(bind, R.id.et_phone, "13900000000");
        click(bind, R.id.btn_verify_code);
        Button button = bind.findViewById(R.id.btn_verify_code);
        // Right after the tap the button is disabled and shows the full 60 s countdown.
        waitFor(() -> !button.isEnabled());
        assertEquals("60s", button.getText().toString());
        // Looper time stands in for real time: after 50 of the 60 seconds the text must still read
        // 1 followed by a digit and "s", that is 10 to 19 s. After 11 more seconds (61 in all) the
        // countdown has ended, and the button is enabled again with its get-code label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString().matches("1\\ds"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());

        // The stub server records the code it issued for each phone, so the test types that code.
        type(bind, R.id.et_code, server.lastCode("13900000000"));
        click(bind, R.id.btn_submit);
        returnTo(info, bind);
        assertEquals("13900000000", server.seller().get("PHONE").getAsString());
        waitFor(() -> "13900000000".equals(text(info, R.id.tv_user_phone_value)));

        // Intents left over from earlier in the test are dropped, so that started sees only the
        // intent from the new login.
        shadowOf(app).clearNextStartedActivities();
        // The new phone with the seeded password must log in and reach MainActivity, which shows
        // that the server now keys the seller by the new number.
        loginOnScreen("13900000000");
        started(MainActivity.class);
    }

    @Test
    public void phoneNeedsBothFieldsAndAWrongCodeKeepsTheOldPhone() throws Exception {
        login();
        BindPhoneActivity bind = launch(BindPhoneActivity.class);
        // The checks run in a fixed order: the phone is needed both to ask for a code and to
        // submit, and the code is needed only at submit.
        click(bind, R.id.btn_verify_code);
        assertEquals("请输入手机号", toast());
        click(bind, R.id.btn_submit);
        assertEquals("请输入手机号", toast());
        type(bind, R.id.et_phone, "13900000000");
        click(bind, R.id.btn_submit);
        assertEquals("请输入验证码", toast());

        click(bind, R.id.btn_verify_code);
        // The code is issued asynchronously, so the test waits until the stub server has one on
        // record for this phone.
        waitFor(() -> server.lastCode("13900000000") != null);
        // Typing whichever of the two fixed codes differs from the issued one makes the code wrong
        // on every run.
        type(bind, R.id.et_code, "000000".equals(server.lastCode("13900000000")) ? "111111" : "000000");
        click(bind, R.id.btn_submit);
        waitForToast("验证码错误");
        assertFalse(bind.isFinishing());
        assertEquals("13800000000", server.seller().get("PHONE").getAsString());
    }

    @Test
    public void addressIsPickedSavedAndShown() throws Exception {
        login();
        UserInfoActivity info = launch(UserInfoActivity.class);
        UserAddressActivity address = open(info, R.id.rl_user_address, UserAddressActivity.class);
        // The area picker's data loads asynchronously, and picking before it has loaded would find
        // no row to tap.
        waitFor(() -> AddressManagerUtils.getInstance().getProvinceCount() > 0);
        pickArea(address, "浙江省", "杭州市", "西湖区");
        type(address, R.id.edt_address, "文三路1号");
        click(address, R.id.btn_submit);
        waitForToast("地址修改成功");
        returnTo(info, address);
        JsonObject seller = server.seller();
        // The server keeps province, city, area and street as separate fields, and they joined in
        // that order must equal the line the info screen shows.
        assertEquals("浙江省杭州市西湖区文三路1号", seller.get("PROVINCE").getAsString() + seller.get("CITY").getAsString()
                + seller.get("AREA").getAsString() + seller.get("ADDRESS").getAsString());
        waitFor(() -> "浙江省杭州市西湖区文三路1号".equals(text(info, R.id.tv_user_address_value)));
    }

    @Test
    public void idCardChecksEachPartUploadsBothSidesAndIsPrefilledAfter() throws Exception {
        login();
        UserInfoActivity info = launch(UserInfoActivity.class);
        IDInfoActivity id = open(info, R.id.lly_id_img, IDInfoActivity.class);
        // Submit validates in this order: real name, ID number, front photo, back photo. Each
        // missing part gives its own toast.
        click(id, R.id.btn_submit);
        assertEquals("请输入真实姓名", toast());
        type(id, R.id.tv_name_value, "王小美");
        click(id, R.id.btn_submit);
        assertEquals("请输入身份证号码", toast());
        type(id, R.id.tv_id_value, "44010619900101123X");
        click(id, R.id.btn_submit);
        assertEquals("请上传身份证正面照", toast());
        pickImage(id, R.id.rl_id_q);
        // Once a photo is picked, its hint text is hidden; the test waits for that before the next
        // submit.
        waitFor(() -> id.findViewById(R.id.tv_face).getVisibility() == View.GONE);
        click(id, R.id.btn_submit);
        assertEquals("请上传身份证反面照", toast());
        pickImage(id, R.id.rl_id_b);
        waitFor(() -> id.findViewById(R.id.tv_back).getVisibility() == View.GONE);
        // Picking and uploading the photos saves nothing to the seller by itself.
        assertEquals("", server.seller().get("TRUE_NAME").getAsString());
        // A 10-character number passes the emptiness check but fails the format check, so the
        // screen stays open and the server still holds no name.
        type(id, R.id.tv_id_value, "4401061990");
        click(id, R.id.btn_submit);
        waitForToast("身份证号码格式不正确");
        assertFalse(id.isFinishing());
        assertEquals("", server.seller().get("TRUE_NAME").getAsString());

        type(id, R.id.tv_id_value, "44010619900101123X");
        click(id, R.id.btn_submit);
        returnTo(info, id);
        JsonObject seller = server.seller();
        assertEquals("44010619900101123X", seller.get("CARD_NO").getAsString());
        // Both photos must be stored as URLs served by the stub server, which shows they were
        // uploaded before the save.
        assertTrue(seller.get("CARD_FACE_IMG").getAsString().startsWith(server.baseUrl()));
        assertTrue(seller.get("CARD_BACK_IMG").getAsString().startsWith(server.baseUrl()));
        waitFor(() -> "王小美".equals(text(info, R.id.user_id_et)));
        // A fresh launch of the screen must be prefilled from the saved data.
        IDInfoActivity again = launch(IDInfoActivity.class);
        assertEquals("王小美", text(again, R.id.tv_name_value));
        assertEquals("44010619900101123X", text(again, R.id.tv_id_value));
    }
}
