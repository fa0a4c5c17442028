/*
 * Drives the main screen's live-goods and add-goods popups under Robolectric, then checks the
 * sign-in data held by the live room and its kick-out dialog. Each popup is taken as the latest
 * PopupWindow recorded by the application shadow, so it must be read straight after the click that
 * opens it. Goods state is set and checked through the base class's server and api helpers. The
 * live room's login info is read by reflection from a private field.
 */
package com.selsavo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selsavo.user.activity.MainActivity;
import com.selsavo.user.activity.live.widget.MLVBLiveRoom;
import com.selsavo.user.activity.live.widget.bean.LoginInfo;
import com.selsavo.user.activity.user.UserLoginActivity;
import com.selsavo.user.bean.User;
import com.selsavo.user.net.params.RequestMapParams;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The live tab's goods popups and the live-room sign-in with its kick-out. */
public class LiveTest extends AppTestBase {

    /**
     * If the click opens no popup, this returns whichever popup was recorded last before it.
     */
    private PopupWindow open(MainActivity main, int entry) {
        click(main, entry);
        return shadowOf(app).getLatestPopupWindow();
    }

    private static String title(PopupWindow popup) {
        return text(popup.getContentView(), R.id.tv_title);
    }

    /** The shown row of the goods with this title. */
    private static View row(PopupWindow popup, String goods) throws Exception {
        // Only the ListView's attached child views are scanned, not its adapter, so a row that is
        // not laid out is never found.
        ListView list = popup.getContentView().findViewById(R.id.listView);
        // A one-element array lets the lambda hand back the row, since it can only capture
        // effectively final locals.
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(R.id.tv_title);
                // There is no break, so when two shown rows carry the same title the later one is
                // returned.
                if (goods.equals(t.getText().toString())) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String button(PopupWindow popup, String goods) throws Exception {
        return text(row(popup, goods), R.id.tv_btn);
    }

    /**
     * Sends a down and an up event 50 ms apart at x = 10 and the given y to the view itself; the
     * tests tap a popup's content view at y = 10 and then expect the popup to be closed.
     */
    private static void tap(View view, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        idle();
    }

    @Test
    public void addGoodsToTheLiveThenListIt() throws Exception {
        login();
        MainActivity main = launch(MainActivity.class);
        WindowManager.LayoutParams window = main.getWindow().getAttributes();

        PopupWindow live = open(main, R.id.tv_live_goods);
        // The live list starts empty, so its title counts zero goods.
        waitFor(() -> "全部商品(0)".equals(title(live)));
        tap(live.getContentView(), 10);
        assertFalse(live.isShowing());

        PopupWindow add = open(main, R.id.tv_add_goods);
        assertTrue(add.isShowing());
        assertEquals(0.5f, main.getWindow().getAttributes().alpha, 0);
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);
        waitFor(() -> "全部商品(4)".equals(title(add)));
        assertEquals("添加到直播", button(add, "纯棉宽松T恤"));
        row(add, "纯棉宽松T恤").findViewById(R.id.tv_btn).performClick();
        // Only the tapped goods switches to "已添加"; the next assertion shows the other goods keep
        // their add button.
        waitFor(() -> "已添加".equals(button(add, "纯棉宽松T恤")));
        assertEquals("添加到直播", button(add, "针织开衫"));
        // The first live popup, already dismissed, still has its title updated to one goods.
        waitFor(() -> "全部商品(1)".equals(title(live)));
        tap(add.getContentView(), 10);
        assertFalse(add.isShowing());
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0);

        PopupWindow list = open(main, R.id.tv_live_goods);
        // Reopening the live goods entry builds a new PopupWindow rather than reshowing the first
        // one.
        assertNotSame(live, list);
        waitFor(() -> "全部商品(1)".equals(title(list)));
        assertEquals("查看详情", button(list, "纯棉宽松T恤"));
        View r = row(list, "纯棉宽松T恤");
        ListView lv = list.getContentView().findViewById(R.id.listView);
        // Clicking a listed goods shows its title as a toast and closes the list.
        lv.performItemClick(r, lv.getPositionForView(r), 0);
        idle();
        assertEquals("纯棉宽松T恤", toast());
        assertFalse(list.isShowing());
    }

    @Test
    public void goodsAlreadyOnTheLiveSendsNothing() throws Exception {
        User user = login();
        RequestMapParams params = new RequestMapParams();
        params.put("LIVE_ID", user.getBUYER_ID());
        params.put("GOODS_ID", server.goods("针织开衫").get("GOODS_ID").getAsString());
        // The goods is put on the live through the API before the screen opens, so the add popup
        // shows it as already added.
        api().addLiveGoods(params.build()).blockingFirst();
        MainActivity main = launch(MainActivity.class);
        PopupWindow add = open(main, R.id.tv_add_goods);
        assertEquals("已添加", button(add, "针织开衫"));
        row(add, "针织开衫").findViewById(R.id.tv_btn).performClick();
        // The pause leaves time for any request the tap might send to reach the server before it
        // is counted.
        Thread.sleep(200);
        idle();
        // Only the setup call above was received, so tapping "已添加" sent no second request and left
        // the popup open.
        assertEquals(1, server.calls("addLiveGoods"));
        assertTrue(add.isShowing());
    }

    @Test
    public void liveSignInAndKickOutLogsOut() throws Exception {
        // Signs in through the login screen; nextStarted takes the activity started after sign-in.
        loginOnScreen("13800000000");
        nextStarted();
        User user = app.getLoginUser();
        LoginInfo info = signedIn();
        assertEquals(user.getBUYER_ID(), info.userID);
        // The live room's user name is the account nickname here.
        assertEquals("小美买手", info.userName);
        assertEquals(user.getLOGO_IMG(), info.userAvatar);
        assertEquals(user.getUsersig(), info.userSig);

        // With an empty nickname, the next launch signs in to the live room with the buyer ID as
        // the user name.
        user.setNICKNAME("");
        MainActivity main = launch(MainActivity.class);
        assertEquals(user.getBUYER_ID(), signedIn().userName);
        // Raising the kick-out directly shows a dialog; its positive button logs out, finishes the
        // main screen and starts the login screen.
        MLVBLiveRoom.sharedInstance(main).onKickedOut();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("您的账号已在其他设备登录，请重新登录", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(app.isLogined());
        assertTrue(main.isFinishing());
        started(UserLoginActivity.class);
    }

    /**
     * Reads the private mLoginInfo field from the instance sharedInstance returns for the
     * application.
     */
    private LoginInfo signedIn() throws Exception {
        Field f = MLVBLiveRoom.class.getDeclaredField("mLoginInfo");
        f.setAccessible(true);
        return (LoginInfo) f.get(MLVBLiveRoom.sharedInstance(app));
    }
}
