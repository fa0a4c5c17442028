package com.selsavo.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selsavo.stub.server.StubServer;
import com.selsavo.user.api.ApiService;
import com.selsavo.user.app.YmmApplication;
import com.selsavo.user.bean.User;
import com.selsavo.user.net.HttpHelper;
import com.selsavo.user.net.params.RequestMapParams;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
}
