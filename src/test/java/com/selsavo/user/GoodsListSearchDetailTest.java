/*
 * Tests the seller's goods lists on the main screen, search with its saved history, the goods
 * detail screen and the two web screens, all against the seeded stub backend. List contents are
 * read by laying a ListView out tall enough that all its rows become children. Tests change data
 * through the API, behind the screens' backs, to force a refresh, an empty tab or a refusal.
 * Results and started intents are checked through Robolectric shadows.
 */
package com.selsavo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;
import com.selsavo.user.activity.MainActivity;
import com.selsavo.user.activity.goods.CreateGoodsActivity;
import com.selsavo.user.activity.goods.EditGoodsActivity;
import com.selsavo.user.activity.goods.GoodsDetailActivity;
import com.selsavo.user.activity.goods.SearchActivity;
import com.selsavo.user.activity.goods.SearchResultActivity;
import com.selsavo.user.activity.setting.WebContentActivity;
import com.selsavo.user.activity.setting.WebViewActivity;
import com.selsavo.user.net.params.RequestMapParams;
import com.selsavo.user.util.SPCache;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** Goods lists, search with history, goods detail, web content. */
public class GoodsListSearchDetailTest extends AppTestBase {

    /**
     * Parameters naming one goods by id, for the API calls that act on a single goods.
     */
    private static RequestMapParams goods(String id) {
        RequestMapParams p = new RequestMapParams();
        p.put("GOODS_ID", id);
        return p;
    }

    /**
     * Looks the goods up by title in the stub server's data to get its current id.
     */
    private String id(String title) {
        return server.goods(title).get("GOODS_ID").getAsString();
    }

    /**
     * A 720 × 8000 layout is tall enough to make every row a child. The child index is the
     * position minus the first visible position; for example, position 10 with the first visible
     * position at 0 is child 10.
     */
    private static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 8000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String title(ListView list, int position) {
        return text(row(list, position), R.id.tv_title);
    }

    private static void waitForCount(ListView list, int count) throws Exception {
        waitFor(() -> list.getAdapter().getCount() == count);
    }

    @Test
    public void goodsListsPageRefreshAndEdit() throws Exception {
        login();
        // The nine added goods enter the under-audit tab, not the on-sale tab.
        for (int i = 1; i <= 9; i++) addGoods("新款" + i, "N" + i);
        MainActivity main = launch(MainActivity.class);
        ViewPager pager = homePager(main);
        String[] titles = {"在售", "审核中", "已下架"};
        for (int i = 0; i < 3; i++) assertEquals(titles[i], pager.getAdapter().getPageTitle(i).toString());

        ListView selling = tab(pager, 0);
        waitForCount(selling, 4);
        View first = row(selling, 0);
        assertEquals("针织开衫", title(selling, 0));
        assertEquals("库存：30", text(first, R.id.tv_stock));
        assertEquals("￥71.00", text(first, R.id.tv_mm_price));
        assertEquals(View.GONE, first.findViewById(R.id.lly_bottom_menu).getVisibility());

        ListView auditing = tab(pager, 1);
        // The audit tab holds 2 seeded goods plus the 9 added ones, 11 in all. The first load
        // shows 10 of them, and loading more brings the 11th, which is the seeded 法式方领衬衫.
        waitForCount(auditing, 10);
        View audit = row(auditing, 0);
        assertEquals(View.VISIBLE, audit.findViewById(R.id.tv_delete).getVisibility());
        assertEquals(View.VISIBLE, audit.findViewById(R.id.tv_edit).getVisibility());
        // The first pull-up runs while the backend is unreachable and must end in the network
        // error toast. The second pull-up then loads the remaining row.
        offline(() -> drag(auditing, -400));
        drag(auditing, -400);
        waitForCount(auditing, 11);
        assertEquals("法式方领衬衫", title(auditing, 10));

        ListView down = tab(pager, 2);
        waitForCount(down, 1);
        View downRow = row(down, 0);
        assertEquals(View.GONE, downRow.findViewById(R.id.tv_delete).getVisibility());
        downRow.findViewById(R.id.tv_edit).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(EditGoodsActivity.class.getName(), edit.intent.getComponent().getClassName());
        String g7 = id("冬季加厚羽绒服");
        assertEquals(g7, edit.intent.getStringExtra(EditGoodsActivity.GOODSID));
        // The goods is put on sale through the API before the edit screen's OK result is
        // delivered, so the refresh that follows the result finds the taken-down tab empty.
        api().buyerUp(goods(g7).build()).blockingFirst();
        shadowOf(main).receiveResult(edit.intent, Activity.RESULT_OK, new Intent());
        waitForCount(down, 0);

        selling = tab(pager, 0);
        // The pull-down refresh must bring the moved goods onto the on-sale tab as the fifth row:
        // the 4 seeded rows plus this one.
        drag(selling, 400);
        waitForCount(selling, 5);
        assertEquals("冬季加厚羽绒服", title(selling, 4));

        click(main, R.id.image_create);
        started(CreateGoodsActivity.class);
        click(main, R.id.tv_search);
        started(SearchActivity.class);
    }

    @Test
    public void deleteAsksThenRemovesOrShowsTheRefusal() throws Exception {
        login();
        MainActivity main = launch(MainActivity.class);
        ListView auditing = tab(homePager(main), 1);
        waitForCount(auditing, 2);
        assertEquals("百褶半身裙", title(auditing, 0));
        row(auditing, 0).findViewById(R.id.tv_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定删除该商品吗？", ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_confirm).performClick();
        waitForToast("删除成功");
        waitForCount(auditing, 1);
        // A confirmed delete removes the goods from the server as well as from the list.
        assertNull(server.goods("百褶半身裙"));

        // The remaining row is deleted through the API, so the screen's list still shows it. The
        // delete tap then gets the server's not-found refusal, and the row stays.
        api().buyerDelete(goods(id("法式方领衬衫")).build()).blockingFirst();
        row(auditing, 0).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        waitForToast("商品不存在");
        assertEquals(1, auditing.getAdapter().getCount());
    }

    /**
     * The search history saved by the app in SPCache under "history"; it is null until something
     * has been saved there.
     */
    private List<String> history() {
        return SPCache.getObject(app, "history", new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    @Test
    public void searchKeepsTheHistoryAndFiltersTheTabs() throws Exception {
        login();
        SearchActivity search = launch(SearchActivity.class);
        click(search, R.id.tv_search);
        // An empty search only shows a toast: it saves no history and starts no screen.
        assertEquals("请输入商品名称", toast());
        assertNull(history());
        assertNull(shadowOf(app).getNextStartedActivity());

        for (String word : new String[]{"裙", "T恤"}) {
            type(search, R.id.edit_search, word);
            click(search, R.id.tv_search);
            assertEquals(word, started(SearchResultActivity.class).getStringExtra(SearchResultActivity.KEYWORD));
        }
        // Each search puts its word first, so searching 裙 and then T恤 leaves T恤 first.
        assertEquals(Arrays.asList("T恤", "裙"), history());
        search = launch(SearchActivity.class);
        ListView list = search.findViewById(R.id.listView);
        assertEquals("裙", ((TextView) row(list, 1)).getText().toString());
        // Tapping a history row searches that word again and moves it to the front, which turns
        // the history into 裙, T恤.
        list.performItemClick(row(list, 1), 1, 1);
        assertEquals("裙", nextStarted().getStringExtra(SearchResultActivity.KEYWORD));
        assertEquals(Arrays.asList("裙", "T恤"), history());

        SearchResultActivity result = launch(SearchResultActivity.class,
                new Intent(app, SearchResultActivity.class).putExtra(SearchResultActivity.KEYWORD, "裙"));
        assertEquals("裙", text(result, R.id.edit_search));
        ViewPager pager = result.findViewById(R.id.viewpager);
        ListView selling = tab(pager, 0);
        waitFor(() -> selling.getAdapter().getCount() == 1 && "春季碎花连衣裙".equals(title(selling, 0)));
        EditText box = result.findViewById(R.id.edit_search);
        box.setText("T恤");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> selling.getAdapter().getCount() == 1 && "纯棉宽松T恤".equals(title(selling, 0)));
        assertEquals(Arrays.asList("T恤", "裙"), history());
        // An empty search shows all 4 goods on sale and leaves the history as it was.
        box.setText("");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForCount(selling, 4);
        assertEquals(Arrays.asList("T恤", "裙"), history());

        ListView auditing = tab(pager, 1);
        // The keyword filters the under-audit tab as well as the on-sale tab.
        waitFor(() -> auditing.getAdapter().getCount() == 1 && "百褶半身裙".equals(title(auditing, 0)));
        click(result, R.id.tv_back);
        assertTrue(result.isFinishing());
    }

    @Test
    public void detailShowsTheGoodsAndOpensTheNotices() throws Exception {
        login();
        MainActivity main = launch(MainActivity.class);
        ListView selling = tab(homePager(main), 0);
        waitForCount(selling, 4);
        selling.performItemClick(row(selling, 3), 3, 3);
        Intent open = nextStarted();
        assertEquals(id("春季碎花连衣裙"), open.getStringExtra(GoodsDetailActivity.GOODSID));
        // A row on the on-sale tab opens the detail with the sale flag set, and that flag decides
        // whether the open-in-app button is visible.
        assertTrue(open.getBooleanExtra(GoodsDetailActivity.ISSALE, false));
        GoodsDetailActivity d = launch(GoodsDetailActivity.class, open);
        waitFor(() -> "春季碎花连衣裙".equals(text(d, R.id.tv_goods_title)));

        // The sold count is read from the server so that the group-buy line is checked against
        // live data.
        int sold = server.goods("春季碎花连衣裙").get("sellCount").getAsInt();
        // The banner's second child holds the page indicator, which shows the first of two images.
        assertEquals("1/2", ((TextView) ((ViewGroup) d.findViewById(R.id.banner)).getChildAt(1)).getText().toString());
        assertEquals("￥115.00", text(d, R.id.tv_goods_price));
        assertEquals("￥199.00", text(d, R.id.tv_goods_old_price));
        assertEquals("3件成团，已拼" + sold + "件", text(d, R.id.tv_group_count));
        assertEquals("小美女装A区12号", text(d, R.id.tv_stalls_title));
        assertTrue(text(d, R.id.tv_stalls_market).contains("南城服装批发市场"));
        // The rate is shown as Java's default string for the double.
        assertEquals(server.stall("小美女装A区12号").get("stallsDefectiveRate").getAsDouble() + "", text(d, R.id.tv_ci_pin_lv));
        assertEquals("A字裙", text(d, R.id.tv_type));
        assertEquals("粉色,白色", text(d, R.id.tv_color));
        assertEquals("S,M", text(d, R.id.tv_size));
        assertEquals("合身", text(d, R.id.tv_xiao_guo));
        assertEquals("雪纺面料，收腰显瘦，春夏两穿。", text(d, R.id.tv_introduce));
        assertEquals(1, ((ViewGroup) d.findViewById(R.id.layout_container)).getChildCount());

        // Each row gives the string array of that attribute's three choices and the ids of its
        // three chips.
        int[][] rows = {{R.array.goods_info_long_value, R.id.tv_long_l, R.id.tv_long_n, R.id.tv_long_r},
                {R.array.goods_info_size_value, R.id.tv_size_l, R.id.tv_size_n, R.id.tv_size_r},
                {R.array.goods_info_style_value, R.id.tv_style_l, R.id.tv_style_n, R.id.tv_style_r},
                {R.array.goods_info_hou_value, R.id.tv_hou_l, R.id.tv_hou_n, R.id.tv_hou_r},
                {R.array.goods_info_tx_value, R.id.tv_tan_l, R.id.tv_tan_n, R.id.tv_tan_r}};
        String[] chosen = {"标准", "标准", "时尚", "偏薄", "无弹"};
        int white = d.getResources().getColor(R.color.color_white);
        for (int r = 0; r < rows.length; r++) {
            String[] items = d.getResources().getStringArray(rows[r][0]);
            for (int i = 0; i < 3; i++) {
                TextView chip = d.findViewById(rows[r][i + 1]);
                assertEquals(items[i], chip.getText().toString());
                // A chip's text is white exactly when its value is the goods' chosen value for
                // that row; the chip's value serves as the assert message.
                assertEquals(items[i], items[i].equals(chosen[r]), chip.getCurrentTextColor() == white);
            }
        }

        assertEquals("正品保障，质检后发货", text(d, R.id.tv_one_content));
        click(d, R.id.tv_one_content);
        Intent notice = started(WebContentActivity.class);
        assertEquals("正品保障，质检后发货", notice.getStringExtra("title"));
        assertEquals("<p>每件商品出库前都经过平台质检。</p>", notice.getStringExtra("content"));
        click(d, R.id.tv_three_content);
        assertEquals(server.baseUrl() + "files/w3.png", started(WebViewActivity.class).getStringExtra("url"));

        click(d, R.id.ll_street_tab);
        // One second of looper time lets the scroll started by the tab tap finish before the
        // position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(d.getResources().getColor(R.color.red_text_color), ((TextView) d.findViewById(R.id.tv_street_tab)).getCurrentTextColor());
        View scroll = d.findViewById(R.id.tv_myScrollView);
        scroll.computeScroll();
        // The expected scroll position is the section's top minus the height of ll_good_detail.
        assertEquals(d.findViewById(R.id.ll_tv_DealWithTitle).getTop() - d.findViewById(R.id.ll_good_detail).getHeight(), scroll.getScrollY());

        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_jump_other_app).getVisibility());
        click(d, R.id.tv_jump_other_app);
        // With the other app not installed, the tap only shows a toast.
        assertEquals("您未安装衣美美用户端App", toast());
        GoodsDetailActivity audit = launch(GoodsDetailActivity.class, new Intent(app, GoodsDetailActivity.class)
                .putExtra(GoodsDetailActivity.GOODSID, id("法式方领衬衫")));
        // This detail is launched without the sale flag, so the button is hidden.
        assertEquals(View.GONE, audit.findViewById(R.id.tv_jump_other_app).getVisibility());

        int asked = server.calls("getBuyerGoodsDetail");
        // Destroying right after create may cancel the detail request, which is why answered waits
        // only a bounded time for the call to arrive.
        Robolectric.buildActivity(GoodsDetailActivity.class, open).create().destroy();
        answered("getBuyerGoodsDetail", asked + 1);
    }

    @Test
    public void webScreensShowTheTitleAndLoadContentOrUrl() {
        WebContentActivity content = launch(WebContentActivity.class, new Intent(app, WebContentActivity.class)
                .putExtra("title", "七天无理由退换").putExtra("content", "<p>退换</p>"));
        assertEquals("七天无理由退换", text(content, R.id.comm_title_tool_bar));
        WebView web = content.findViewById(R.id.webview);
        // WebContentActivity loads the content extra as HTML data rather than as a URL.
        assertEquals("<p>退换</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        ProgressBar bar = content.findViewById(R.id.pb_web_base);
        // The bar follows the page's progress, and it stays visible until progress reaches 100.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());

        WebViewActivity page = launch(WebViewActivity.class, new Intent(app, WebViewActivity.class)
                .putExtra("title", "满两件包邮").putExtra("url", "http://127.0.0.1/x.html"));
        assertEquals("满两件包邮", text(page, R.id.comm_title_tool_bar));
        // WebViewActivity loads the url extra directly.
        assertEquals("http://127.0.0.1/x.html", ((ShadowWebView) shadowOf((WebView) page.findViewById(R.id.webview))).getLastLoadedUrl());
    }
}
