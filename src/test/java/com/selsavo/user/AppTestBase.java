package com.selsavo.user;

import static org.junit.Assert.assertEquals;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selsavo.stub.server.StubServer;
import com.selsavo.user.activity.MainActivity;
import com.selsavo.user.activity.user.UserLoginActivity;
import com.selsavo.user.api.ApiService;
import com.selsavo.user.app.YmmApplication;
import com.selsavo.user.bean.User;
import com.selsavo.user.fragment.HomeGoodsFragment;
import com.selsavo.user.net.HostType;
import com.selsavo.user.net.HttpHelper;
import com.selsavo.user.net.params.RequestMapParams;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.OkHttpClient;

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
    /** What reached RxJava's last resort, which on a device ends the app. */
    private final List<Throwable> crashes = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void startServer() throws Exception {
        RxJavaPlugins.setErrorHandler(crashes::add);
        server = StubServer.start(0);
        System.setProperty("app.host", server.baseUrl());
        app = (YmmApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() throws Exception {
        // A call still running when the server goes would fail and post its error toast into the next test.
        waitFor(() -> running() == 0);
        server.stop();
        RxJavaPlugins.reset();
        assertTrue("the app crashed: " + crashes, crashes.isEmpty());
    }

    private static int running() {
        return ((OkHttpClient) HttpHelper.getDefault(HostType.TYPE_APP).callFactory()).dispatcher().runningCallsCount();
    }

    /**
     * Gives the backend a second to get the nth call of the method (a call cancelled in time never comes), then
     * lets the running calls end and their answers reach the main looper.
     */
    protected void answered(String method, int n) throws Exception {
        for (int i = 0; i < 40 && server.calls(method) < n; i++) Thread.sleep(25);
        waitFor(() -> running() == 0);
        Thread.sleep(100);
        idle();
    }

    /** Runs the step while the backend can't be reached, until the app shows the network error. */
    protected void offline(Runnable step) throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("app.host", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        ShadowToast.reset();
        step.run();
        waitForToast("网络连接超时，请检查您的网络状态！");
        System.setProperty("app.host", server.baseUrl());
    }

    protected static ApiService api() {
        return HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class);
    }

    /** Logs the seeded seller in through the app's own login call. */
    protected User login() {
        RequestMapParams params = new RequestMapParams();
        params.put("PHONE", "13800000000");
        params.put("LOGIN_PASSWORD", "123456");
        User user = api().login(params.build()).blockingFirst().getData();
        app.setLoginUser(user);
        return user;
    }

    /** Types the phone and the seeded password into the login screen and taps log in. */
    protected UserLoginActivity loginOnScreen(String phone) {
        UserLoginActivity activity = launch(UserLoginActivity.class);
        type(activity, R.id.et_phone, phone);
        type(activity, R.id.et_pwd, "123456");
        click(activity, R.id.button_login);
        return activity;
    }

    /** Adds goods (under audit, seeded stall) through the API; the seller is logged in. */
    protected void addGoods(String title, String goodsNo) {
        RequestMapParams p = new RequestMapParams();
        p.put("TITLE", title);
        p.put("GOODS_NO", goodsNo);
        p.put("FIRSTTYPE_ID", "f1");
        p.put("SECONDTYPE_ID", "f1s1");
        p.put("STALLS_ID", server.stall("小美女装A区12号").get("STALLS_ID").getAsString());
        p.put("slideImgs", server.baseUrl() + "files/g1a.png");
        p.put("PURCHASE_PRICE", "10");
        assertEquals(1, api().addGoods(p.build()).blockingFirst().getResultCode());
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

    /** The next activity the app started, which must be cls. */
    protected Intent started(Class<?> cls) throws Exception {
        Intent next = nextStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Launches the screen the parent just started for a result, which must be cls. */
    protected <T extends Activity> T launchAsked(Activity parent, Class<T> cls) {
        Intent asked = shadowOf(parent).getNextStartedActivityForResult().intent;
        assertEquals(cls.getName(), asked.getComponent().getClassName());
        return launch(cls, asked);
    }

    protected interface Step<T> {
        void run(T activity) throws Exception;
    }

    /** Launches the screen the parent just started for a result, runs the step there and hands the result back. */
    protected <T extends Activity> T pick(Activity parent, Class<T> cls, Step<T> step) throws Exception {
        T child = launchAsked(parent, cls);
        step.run(child);
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
        return child;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Drags the list's pull-to-refresh layout by dy pixels: at the top down (dy > 0) refreshes, at the end up loads more. */
    protected static void drag(ListView list, float dy) {
        list.setSelection(dy > 0 ? 0 : list.getCount() - 1);
        idle();
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        float y = dy > 0 ? 20 : 20 - dy;
        float[] at = {y, y + dy / 2, y + dy, y + dy};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 100, at[i], 0));
        }
        idle();
    }

    protected void pickImage(Activity activity, int id) throws Exception {
        pickImage(activity, () -> click(activity, id));
    }

    /** Grants the picture permissions, taps and answers the picker (Matisse) with a small PNG file. */
    protected void pickImage(Activity activity, Runnable tap) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap.run();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File png = File.createTempFile("pick", ".png");
        png.deleteOnExit();
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
    }

    /** The goods pager (on sale, under audit, taken down) of the main screen's goods tab. */
    protected static ViewPager homePager(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomeGoodsFragment) return f.getView().findViewById(R.id.viewpager);
        throw new AssertionError("no goods page");
    }

    /** The list of one tab (0 on sale, 1 under audit, 2 taken down) of a goods pager, shown first. */
    protected static ListView tab(ViewPager pager, int index) {
        pager.setCurrentItem(index, false);
        idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.listView);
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
