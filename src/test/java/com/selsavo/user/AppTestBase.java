package com.selsavo.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.selsavo.stub.server.StubServer;
import com.selsavo.user.api.ApiService;
import com.selsavo.user.app.YmmApplication;
import com.selsavo.user.bean.User;
import com.selsavo.user.net.HttpHelper;
import com.selsavo.user.net.params.RequestMapParams;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared ground of the tests: a fresh backend replacement on a free port for each test, the app
 * pointed at it, and small helpers to run the main looper until the app has answered.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;
    protected YmmApplication app;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("app.host", server.baseUrl());
        app = (YmmApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs the seeded seller in through the app's own login call. */
    protected User login() {
        RequestMapParams params = new RequestMapParams();
        params.put("PHONE", "13800000000");
        params.put("LOGIN_PASSWORD", "123456");
        User user = HttpHelper.getDefault(1).create(ApiService.class).login(params.build()).blockingFirst().getData();
        app.setLoginUser(user);
        return user;
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(app, cls));
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper until the condition holds (calls answer on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        assertTrue("timed out waiting", condition.call());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, waiting for it. */
    protected Intent nextStarted() throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Drags a pull-to-refresh layout by dy pixels: down (dy > 0) refreshes, up loads more. */
    protected static void drag(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        float y = dy > 0 ? 20 : 20 - dy;
        float[] at = {y, y + dy / 2, y + dy, y + dy};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 100, at[i], 0));
        }
        idle();
    }

    /** Grants the picture permissions, taps the view and answers the picker (Matisse) with a small PNG file. */
    protected void pickImage(Activity activity, int id) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(activity, id);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertTrue(Intent.ACTION_GET_CONTENT.equals(pick.intent.getAction()));
        File png = File.createTempFile("pick", ".png");
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
    }

    /** The list the open area picker (SelectAddressPop, tag "address") shows now. */
    protected static ListView areaList(Activity activity) {
        View pop = activity.getFragmentManager().findFragmentByTag("address").getView();
        return (ListView) ((ViewGroup) pop.findViewById(R.id.fl_address_list)).getChildAt(0);
    }

    protected static List<String> rows(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            names.add(((TextView) row.findViewById(R.id.tvTextName)).getText().toString());
        }
        return names;
    }

    /** Opens UserAddressActivity's area row and taps province, city and district by name. */
    protected static void pickArea(Activity activity, String... names) {
        click(activity, R.id.rl_user_address);
        for (String name : names) {
            ListView list = areaList(activity);
            list.performItemClick(null, rows(list).indexOf(name), 0);
            idle();
        }
    }
}
