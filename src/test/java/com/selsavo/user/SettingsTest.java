/*
 * Robolectric tests for the settings screen and the pages it opens. They cover the cache size and
 * clearing it behind a confirm dialog, the about page, log out with and without a user, the paged
 * help centre and sending feedback. Each test drives real activities through the AppTestBase
 * helpers (launch, click, started, waitFor) against the test server held in server. Two small
 * helpers read what a WebView was given and press confirm on the latest dialog.
 */
package com.selsavo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.selsavo.user.activity.setting.FeedbackActivity;
import com.selsavo.user.activity.setting.HelperCenterActivity;
import com.selsavo.user.activity.setting.SettingActivity;
import com.selsavo.user.activity.setting.WebContentActivity;
import com.selsavo.user.activity.user.UserLoginActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** Settings, help centre, feedback. */
public class SettingsTest extends AppTestBase {

    /**
     * Reads the HTML passed to the WebView's last loadDataWithBaseURL call, as Robolectric's
     * shadow records it. It gives null until that call happens, so waitFor lambdas can poll it
     * safely before the page has loaded.
     */
    private static String shown(WebView web) {
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(web).getLastLoadDataWithBaseURL();
        return data == null ? null : data.data;
    }

    /**
     * A dialog must already be showing. The click on its confirm button may post work, so idle()
     * runs that work before the caller asserts.
     */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_dialog_confirm).performClick();
        idle();
    }

    @Test
    public void settingsClearTheCacheAndOpenAboutUsHelpAndFeedback() throws Exception {
        Glide.tearDown(); // Glide is one per process; this test's app has its own cache folder
        // The folder is looked up after the teardown, so the file is written where the freshly
        // created Glide instance keeps its photo cache.
        File cache = Glide.getPhotoCacheDir(app);
        try (RandomAccessFile f = new RandomAccessFile(new File(cache, "old.0"), "rw")) {
            // 1024 * 1024 = 1,048,576 bytes, which the cache row must show as "1.0MB". setLength
            // grows the file without writing its contents.
            f.setLength(1024 * 1024);
        }
        SettingActivity activity = launch(SettingActivity.class);
        waitFor(() -> "1.0MB".equals(text(activity, R.id.item_cache_name)));
        // "登录" (log in) on this row shows that nobody is logged in yet.
        assertEquals("登录", text(activity, R.id.tv_login_view));
        click(activity, R.id.setting_user_clear);
        confirm();
        // The size is recomputed after the clear completes rather than at the click, so this polls
        // until it reads "0.0MB".
        waitFor(() -> "0.0MB".equals(text(activity, R.id.item_cache_name)));
        assertEquals("缓存清理干净啦", toast());

        click(activity, R.id.setting_helper);
        started(HelperCenterActivity.class);
        click(activity, R.id.setting_feedback);
        started(FeedbackActivity.class);
        click(activity, R.id.setting_about_us);
        // started returns the Intent that was fired, so the page is launched with the same extras
        // the settings screen put in it.
        WebContentActivity page = launch(WebContentActivity.class, started(WebContentActivity.class));
        assertEquals("关于我们", text(page, R.id.comm_title_tool_bar));
        WebView web = page.findViewById(R.id.webview);
        // The about page loads its HTML later, so this waits until some HTML has been loaded and
        // it contains the customer-service phone label.
        waitFor(() -> shown(web) != null && shown(web).contains("客服电话"));
    }

    @Test
    public void exitLogsOutAfterConfirmingAndOpensLogin() throws Exception {
        login();
        SettingActivity activity = launch(SettingActivity.class);
        // After login the same row reads "退出登录" (log out), which is what routes the exit click
        // through the confirm dialog.
        assertEquals("退出登录", text(activity, R.id.tv_login_view));
        click(activity, R.id.setting_exit);
        confirm();
        // The login screen must be started with FLAG_ACTIVITY_CLEAR_TASK, so the screens of the
        // logged-out user are dropped from the task.
        assertTrue((started(UserLoginActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(app.getLoginUser());
    }

    @Test
    public void exitWhenLoggedOutOpensLoginWithoutAsking() throws Exception {
        SettingActivity activity = launch(SettingActivity.class);
        click(activity, R.id.setting_exit);
        started(UserLoginActivity.class);
        // With no logged-in user the exit click goes straight to login, so no dialog may have been
        // shown at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void helpCentreIsPagedAndOpensAnEntry() throws Exception {
        HelperCenterActivity activity = launch(HelperCenterActivity.class);
        ListView list = activity.findViewById(R.id.listView);
        // The first page of the help centre holds ten entries.
        waitFor(() -> list.getAdapter().getCount() == 10);
        // A null convertView makes the adapter inflate a fresh row, whose title can be read
        // without laying out the list.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("如何发布商品？", text(row, R.id.tv_title));
        drag(list, -300);
        // The upward drag loads a second page, which adds two entries for twelve in all. The
        // downward drag then refreshes back to the first page alone.
        waitFor(() -> list.getAdapter().getCount() == 12);
        drag(list, 300);
        waitFor(() -> list.getAdapter().getCount() == 10);

        // Position 1 is the second entry. Its title travels in the "title" extra and becomes the
        // toolbar title of WebContentActivity.
        list.performItemClick(null, 1, 1);
        Intent entry = nextStarted();
        assertEquals("美美价是怎么计算的？", entry.getStringExtra("title"));
        WebContentActivity page = launch(WebContentActivity.class, entry);
        assertEquals("美美价是怎么计算的？", text(page, R.id.comm_title_tool_bar));
        assertTrue(shown(page.findViewById(R.id.webview)).contains("质检费"));
    }

    @Test
    public void feedbackIsSentAndKeptButNotWhenEmpty() throws Exception {
        login();
        FeedbackActivity activity = launch(FeedbackActivity.class);
        click(activity, R.id.btn_feedback);
        // An empty text must be refused on the device with a toast, before anything reaches the
        // server.
        assertEquals("请输入您的意见或建议", toast());
        assertTrue(server.feedbacks().isEmpty());
        type(activity, R.id.edt_feedback, "希望增加夜间模式");
        click(activity, R.id.btn_feedback);
        waitForToast("您的反馈提交成功！");
        assertTrue(activity.isFinishing());
        // Exactly one feedback is stored, equal to the typed text.
        assertEquals(Collections.singletonList("希望增加夜间模式"), server.feedbacks());
    }
}
