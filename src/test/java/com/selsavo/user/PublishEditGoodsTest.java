/*
 * Drives the publish-goods and edit-goods screens end to end under Robolectric, together with the
 * market, stall, category, goods info, try-wear, colour and size pickers they start, and then
 * checks the goods records held by the test server. fill walks the publish form in the order the
 * screen validates it; it can press submit before each part and expect the toast that names the
 * missing part. Rows are matched by joining the texts of views built by each adapter. Pickers are
 * opened from the intent the form starts, through the base class's launch and pick helpers. Two
 * tests empty a picked picture file so its upload fails, then write the bytes back.
 */
package com.selsavo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selsavo.user.activity.MainActivity;
import com.selsavo.user.activity.goods.CategoryActivity;
import com.selsavo.user.activity.goods.ChooseColorActivity;
import com.selsavo.user.activity.goods.ChooseMarketActivity;
import com.selsavo.user.activity.goods.ChooseSizeActivity;
import com.selsavo.user.activity.goods.ChooseStallsActivity;
import com.selsavo.user.activity.goods.CreateGoodsActivity;
import com.selsavo.user.activity.goods.CreateStallsActivity;
import com.selsavo.user.activity.goods.EditGoodsActivity;
import com.selsavo.user.activity.goods.GoodsInfoInputActivity;
import com.selsavo.user.activity.goods.TryWearReportActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Publish goods, edit goods, and the pickers they open. */
public class PublishEditGoodsTest extends AppTestBase {
    /**
     * TITLE is the goods the tests publish and look up on the server; MARKET is the id the stall
     * picker must receive after "南城服装批发市场" is chosen.
     */
    private static final String TITLE = "新款男士夹克", MARKET = "d8200f45420141a39b12f509b86783df";
    private static final String STALL = "小美女装A区12号";

    private void addPicture(Activity a, int grid) throws Exception {
        GridView g = a.findViewById(grid);
        // Taps the grid's last cell, inside pickImage, to add a picture.
        pickImage(a, () -> g.performItemClick(null, g.getAdapter().getCount() - 1, 0));
    }

    /**
     * Walks the view tree depth first and joins every TextView's text, each followed by "|"; a
     * spec row showing 白色, S and 10 gives "白色|S|10|". Other leaf views add nothing.
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    private static int rowOf(AdapterView<?> list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (("|" + texts(list.getAdapter().getView(i, null, list))).contains("|" + text + "|")) return i;
        }
        return -1;
    }

    /** Waits until the list shows a row with this text and taps it. */
    private static void tapRow(AdapterView<?> list, String text) throws Exception {
        int[] at = {-1};
        waitFor(() -> (at[0] = rowOf(list, text)) >= 0);
        // The click passes no view and uses the position as the item id.
        list.performItemClick(null, at[0], at[0]);
        idle();
    }

    /**
     * Opens the field's popup, taps the item in its list, and expects the popup closed and the
     * field showing the item.
     */
    private void choose(Activity a, int id, String item) throws Exception {
        click(a, id);
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        tapRow(pop.getContentView().findViewById(R.id.lv_pop_items), item);
        assertFalse(pop.isShowing());
        assertEquals(item, text(a, id));
    }

    private static View row(Activity a, int i) {
        // getChildAt gives null for an index past the last spec row.
        return ((ViewGroup) a.findViewById(R.id.layout_child_view_container)).getChildAt(i);
    }

    /** Sets a spec row's colour through its picker, adding the colour there first when new. */
    private void color(Activity a, int i, String color, boolean newColor) throws Exception {
        row(a, i).findViewById(R.id.tv_goods_color).performClick();
        Intent asked = nextStarted();
        // The picker is started with the row index, so its result goes back to that spec row.
        assertEquals(i, asked.getIntExtra("index", -1));
        ChooseColorActivity c = launch(ChooseColorActivity.class, asked);
        if (newColor) {
            click(c, R.id.right_btn);
            ShadowDialog.getLatestDialog().<TextView>findViewById(R.id.et_dialog_content).setText(color);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_submit).performClick();
            // A new colour is added through the picker's dialog and must be confirmed by toast
            // before it can be tapped in the list.
            waitForToast("添加成功");
        }
        tapRow(c.findViewById(R.id.listView), color);
        click(c, R.id.btn_choose);
        assertTrue(c.isFinishing());
        assertEquals(color, text(row(a, i), R.id.tv_goods_color));
    }

    private void size(Activity a, int i, String size) throws Exception {
        row(a, i).findViewById(R.id.tv_goods_size).performClick();
        ChooseSizeActivity s = launch(ChooseSizeActivity.class, nextStarted());
        // Tapping a size closes the picker at once, with no confirm button.
        tapRow(s.findViewById(R.id.listView), size);
        assertTrue(s.isFinishing());
        assertEquals(size, text(row(a, i), R.id.tv_goods_size));
    }

    /**
     * With check set, the submit must be refused with this toast and no goods titled TITLE may
     * reach the server; without it nothing happens.
     */
    private void refuses(Activity a, boolean check, String message) {
        if (check) {
            click(a, R.id.btn_submit);
            assertEquals(message, toast());
            assertNull(server.goods(TITLE));
        }
    }

    /** Fills the publish form part by part; with check, submit is pressed before each part and must name it. */
    private void fill(CreateGoodsActivity a, boolean check) throws Exception {
        // The parts are filled in the order the screen checks them, so each refusal names the
        // first part still missing; moving a step would change which message appears.
        refuses(a, check, "请填输入商品标题");
        type(a, R.id.et_name, TITLE);
        refuses(a, check, "请填档口");
        click(a, R.id.tv_stalls);
        pick(a, ChooseMarketActivity.class, m -> {
            tapRow(m.findViewById(R.id.listView), "南城服装批发市场");
            click(m, R.id.right_btn);
            pick(m, ChooseStallsActivity.class, s -> {
                assertEquals(MARKET, s.getIntent().getStringExtra("marketsID"));
                tapRow(s.findViewById(R.id.listView), STALL);
                click(s, R.id.right_btn);
            });
        });
        assertEquals(STALL, text(a, R.id.tv_stalls));
        refuses(a, check, "请选择商品分类");
        click(a, R.id.tv_category);
        pick(a, CategoryActivity.class, c -> {
            // Waits until the category lists have loaded (a right-hand entry is shown) before
            // switching the left-hand category.
            waitFor(() -> rowOf(c.findViewById(R.id.right_category), "连衣裙") >= 0);
            tapRow(c.findViewById(R.id.left_category), "男装");
            tapRow(c.findViewById(R.id.right_category), "夹克");
        });
        assertEquals("男装-夹克", text(a, R.id.tv_category));
        refuses(a, check, "请填选择商品图");
        addPicture(a, R.id.gv_images);
        refuses(a, check, "请填写商品信息");
        click(a, R.id.tv_goods_info);
        pick(a, GoodsInfoInputActivity.class, g -> {
            type(g, R.id.edit_clothes_type, "短款夹克");
            type(g, R.id.edit_clothes_style, "休闲");
            type(g, R.id.edit_fit_age, "20-40岁");
            type(g, R.id.edit_fit_season, "秋季");
            type(g, R.id.edit_main_fabric, "棉");
            click(g, R.id.btn_save);
        });
        assertEquals("已填写", text(a, R.id.tv_goods_info));
        refuses(a, check, "请填写试穿信息");
        click(a, R.id.tv_try_report);
        pick(a, TryWearReportActivity.class, t -> {
            type(t, R.id.edit_height, "178cm");
            type(t, R.id.edit_weight, "70kg");
            type(t, R.id.edit_yao_weight, "80cm");
            type(t, R.id.edit_rc_size, "L");
            type(t, R.id.edit_try_size, "XL");
            type(t, R.id.edit_xiao_guo, "宽松");
            choose(t, R.id.tv_user_long_value, "偏短");
            choose(t, R.id.tv_size_value, "偏大");
            choose(t, R.id.tv_style_value, "百搭");
            choose(t, R.id.tv_bh_value, "偏厚");
            choose(t, R.id.tv_tx_value, "微弹");
            click(t, R.id.btn_save);
        });
        assertEquals("已填写", text(a, R.id.tv_try_report));
        refuses(a, check, "请填输入商品介绍");
        type(a, R.id.et_info, "立领短款，春秋两穿。");
        refuses(a, check, "请填选择商品详情图");
        addPicture(a, R.id.gv_detail_images);
        refuses(a, check, "商品规格1没有选择颜色");
        color(a, 0, "红色", false);
        refuses(a, check, "商品规格1没有选择尺寸");
        size(a, 0, "M");
        refuses(a, check, "规格颜色1没有输入库存");
        type(row(a, 0), R.id.tv_goods_count, "10");
        // Adds a second spec row, which is given a colour created in the picker.
        click(a, R.id.tv_add_child);
        color(a, 1, "雾霾蓝", true);
        size(a, 1, "L");
        type(row(a, 1), R.id.tv_goods_count, "5");
        refuses(a, check, "请输入采购价");
        // The derived price needs the private royalty field, which is set only once loaded, so
        // typing before it would leave et_mmPrice empty, as the offline test shows; here a
        // purchase price of 80 gives 93.0.
        waitFor(() -> ReflectionHelpers.getField(a, "royalty") != null);
        type(a, R.id.et_inPrice, "80");
        assertEquals("93.0", text(a, R.id.et_mmPrice));
        refuses(a, check, "请输入市场价");
        type(a, R.id.et_marketPrice, "90");
        // A market price of 90 is refused because it does not exceed the derived price of 93.0;
        // 129 is then accepted.
        refuses(a, check, "市场价需要大于美美价");
        type(a, R.id.et_marketPrice, "129");
        click(a, R.id.popup_more);
    }

    /** Empties the last picked picture of the banner, submits, and expects the refused upload to end the submit. */
    private static void uploadRefused(Activity a) throws Exception {
        // The banner paths are read by reflection, and the last one is the picture addPicture just
        // added.
        List<String> pictures = ReflectionHelpers.getField(a, "mGoodsBannerImagePaths");
        Path picture = Paths.get(pictures.get(pictures.size() - 1));
        byte[] png = Files.readAllBytes(picture);
        Files.write(picture, new byte[0]);
        click(a, R.id.btn_submit);
        waitForToast("哎呀故障了，攻城狮正在修复！");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
        // The bytes are written back so a later submit can upload the picture.
        Files.write(picture, png);
    }

    /**
     * Takes keys and values in pairs and uses the key as the assertion message; a key missing from
     * the record makes get return null and the check throw.
     */
    private static void assertFields(JsonObject g, String... keyValues) {
        for (int i = 0; i < keyValues.length; i += 2) {
            assertEquals(keyValues[i], keyValues[i + 1], g.get(keyValues[i]).getAsString());
        }
    }

    @Test
    public void publishChecksEachPartThenListsTheGoodsUnderAudit() throws Exception {
        login();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.image_create);
        CreateGoodsActivity a = launch(CreateGoodsActivity.class, nextStarted());
        fill(a, true);
        // The number shown on the form must be the one stored with the goods.
        String no = text(a, R.id.tv_goods_id_value);
        click(a, R.id.btn_submit);
        waitForToast("商品发布成功，等待审核");
        assertTrue(a.isFinishing());

        JsonObject g = server.goods(TITLE);
        assertFields(g, "STATUS", "0", "GOODS_NO", no, "MARKET_IDS", MARKET, "STALLS_TITLE", STALL,
                "FIRSTTYPE_TITLE", "男装", "SECONDTYPE_TITLE", "夹克", "INTRODUCE", "立领短款，春秋两穿。",
                "CLOTHES_TYPE", "短款夹克", "CLOTHES_STYLE", "休闲", "FIT_AGE", "20-40岁", "FIT_SEASON", "秋季",
                "MAIN_FABRIC", "棉", "TRY_HEIGHT", "178cm", "TRY_WEIGHT", "70kg", "TRY_WAIST", "80cm", "DAY_SIZE", "L",
                "TRY_SIZE", "XL", "TRY_EFFECT", "宽松", "LENGTH_INDEX", "偏短", "SIZE_INDEX", "偏大", "STYLE_INDEX", "百搭",
                "THICKNESS_INDEX", "偏厚", "ELASTIC_INDEX", "微弹", "PURCHASE_PRICE", "80.0", "MEIMEI_PRICE", "93.0",
                "MARKET_PRICE", "129.0", "START_GROUP_COUNT", "2", "STOCK", "15");
        JsonArray slides = g.getAsJsonArray("slideImgList");
        assertEquals(1, slides.size());
        // The banner and the detail picture are uploaded files whose names begin up1_ and up2_,
        // and the banner also serves as BREVIARY_IMG.
        assertTrue(slides.get(0).getAsString().startsWith(server.baseUrl() + "files/up1_"));
        assertEquals(slides.get(0).getAsString(), g.get("BREVIARY_IMG").getAsString());
        assertEquals(1, g.getAsJsonArray("photoList").size());
        assertTrue(g.getAsJsonArray("photoList").get(0).getAsJsonObject().get("REAL_IMG").getAsString()
                .startsWith(server.baseUrl() + "files/up2_"));
        JsonArray rows = g.getAsJsonArray("goodschildList");
        assertFields(rows.get(0).getAsJsonObject(), "COLOR", "红色", "SIZE", "M", "STOCK", "10");
        assertFields(rows.get(1).getAsJsonObject(), "COLOR", "雾霾蓝", "SIZE", "L", "STOCK", "5");

        // Tab 1 of the home pager lists goods under audit, where the new goods must appear.
        ListView audit = tab(homePager(main), 1);
        waitFor(() -> rowOf(audit, TITLE) >= 0);
    }

    @Test
    public void publishTakesPricesWithoutADerivedPriceAndEndsOnARefusedPicture() throws Exception {
        login();
        CreateGoodsActivity[] early = new CreateGoodsActivity[1];
        // Launched offline, the form never gets royalty, so typing a purchase price leaves the
        // derived price empty.
        offline(() -> early[0] = launch(CreateGoodsActivity.class));
        type(early[0], R.id.et_inPrice, "80");
        assertEquals("", text(early[0], R.id.et_mmPrice));

        CreateGoodsActivity a = launch(CreateGoodsActivity.class);
        fill(a, false);
        // A purchase price of 0 gives no derived price, and submit refuses it with its own toast.
        type(a, R.id.et_inPrice, "0");
        assertEquals("", text(a, R.id.et_mmPrice));
        click(a, R.id.btn_submit);
        waitForToast("请输入正确的采购价");
        type(a, R.id.et_inPrice, "80");
        uploadRefused(a);
        // The refused upload ends the submit, so nothing is stored.
        assertNull(server.goods(TITLE));
    }

    @Test
    public void aTakenGoodsNumberIsReplacedAndAskedAgain() throws Exception {
        login();
        CreateGoodsActivity a = launch(CreateGoodsActivity.class);
        String taken = text(a, R.id.tv_goods_id_value);
        // Another goods takes the number the form shows, before the form is submitted.
        addGoods("占号商品", taken);

        fill(a, false);
        click(a, R.id.btn_submit);
        waitForToast("商品发布成功，等待审核");
        String no = server.goods(TITLE).get("GOODS_NO").getAsString();
        // The publish still succeeds with a new number, and the form shows that new number.
        assertNotEquals(taken, no);
        assertEquals(no, text(a, R.id.tv_goods_id_value));
    }

    @Test
    public void editLoadsTheGoodsSendsTheChangesAndTheListReloads() throws Exception {
        login();
        MainActivity main = launch(MainActivity.class);
        ListView audit = tab(homePager(main), 1);
        int[] at = {-1};
        waitFor(() -> (at[0] = rowOf(audit, "法式方领衬衫")) >= 0);
        // The edit button is taken from a freshly built row view, whose click listener starts the
        // edit screen.
        audit.getAdapter().getView(at[0], null, audit).findViewById(R.id.tv_edit).performClick();
        EditGoodsActivity e = launchAsked(main, EditGoodsActivity.class);
        waitFor(() -> "法式方领衬衫".equals(text(e, R.id.et_name)));
        JsonObject before = server.goods("法式方领衬衫");
        // The edit screen loads the stored goods: same number, stall, category, introduction,
        // price, two banner and two detail pictures, and two spec rows.
        assertEquals(before.get("GOODS_NO").getAsString(), text(e, R.id.tv_goods_id_value));
        assertEquals(STALL, text(e, R.id.tv_stalls));
        assertEquals("女装-衬衫", text(e, R.id.tv_category));
        assertEquals("方领泡泡袖，复古法式。", text(e, R.id.et_info));
        assertEquals("55.0", text(e, R.id.et_inPrice));
        assertEquals("3", text(e, R.id.et_count));
        assertEquals(2, ((GridView) e.findViewById(R.id.gv_images)).getAdapter().getCount());
        assertEquals(2, ((GridView) e.findViewById(R.id.gv_detail_images)).getAdapter().getCount());
        assertEquals(2, ((ViewGroup) e.findViewById(R.id.layout_child_view_container)).getChildCount());
        assertEquals("白色|S|10|", texts(row(e, 0)));

        type(e, R.id.et_name, "法式方领衬衫新款");
        addPicture(e, R.id.gv_images);
        color(e, 1, "黑色", false);
        size(e, 1, "L");
        click(e, R.id.tv_goods_info);
        pick(e, GoodsInfoInputActivity.class, g -> {
            assertEquals("短袖", text(g, R.id.edit_clothes_type));
            type(g, R.id.edit_fit_season, "夏秋");
            click(g, R.id.btn_save);
        });
        click(e, R.id.tv_try_report);
        pick(e, TryWearReportActivity.class, t -> {
            assertEquals("162cm", text(t, R.id.edit_height));
            assertEquals("偏小", text(t, R.id.tv_size_value));
            choose(t, R.id.tv_size_value, "标准");
            click(t, R.id.btn_save);
        });
        // The price is typed again on each check until royalty has loaded and the derived price
        // shows 71.0.
        waitFor(() -> {
            type(e, R.id.et_inPrice, "60");
            return "71.0".equals(text(e, R.id.et_mmPrice));
        });
        type(e, R.id.et_marketPrice, "100");
        type(e, R.id.et_inPrice, "0");
        click(e, R.id.btn_submit);
        waitForToast("请输入正确的采购价");
        type(e, R.id.et_inPrice, "60");
        // A failed upload ends the first submit; the next submit, with the picture restored,
        // succeeds.
        uploadRefused(e);
        click(e, R.id.btn_submit);
        waitForToast("商品修改成功，等待审核");
        assertTrue(e.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());

        // The edit result is handed to the main screen by hand, and the audit list then reloads
        // with the new title and without the old one.
        shadowOf(main).receiveResult(e.getIntent(), Activity.RESULT_OK, null);
        waitFor(() -> rowOf(audit, "法式方领衬衫新款") >= 0);
        assertEquals(-1, rowOf(audit, "法式方领衬衫"));
        JsonObject g = server.goods("法式方领衬衫新款");
        // The goods number and BREVIARY_IMG stay as before, and the stock of 10 loaded for the
        // second spec row is kept when its colour and size change.
        assertFields(g, "STATUS", "0", "GOODS_NO", before.get("GOODS_NO").getAsString(), "PURCHASE_PRICE", "60.0",
                "MEIMEI_PRICE", "71.0", "FIT_SEASON", "夏秋", "CLOTHES_TYPE", "短袖", "SIZE_INDEX", "标准",
                "TRY_HEIGHT", "162cm", "SECONDTYPE_ID", "f1s3", "BREVIARY_IMG", before.get("BREVIARY_IMG").getAsString());
        JsonArray slides = g.getAsJsonArray("slideImgList");
        // The first banner is kept as stored and the added one is a new upload; the first detail
        // picture also stays the same.
        assertEquals(before.getAsJsonArray("slideImgList").get(0), slides.get(0));
        assertTrue(slides.get(1).getAsString().startsWith(server.baseUrl() + "files/up"));
        assertFields(g.getAsJsonArray("goodschildList").get(1).getAsJsonObject(), "COLOR", "黑色", "SIZE", "L", "STOCK", "10");
        assertEquals(before.getAsJsonArray("photoList").get(0).getAsJsonObject().get("REAL_IMG"),
                g.getAsJsonArray("photoList").get(0).getAsJsonObject().get("REAL_IMG"));
    }

    @Test
    public void marketPickerForAStallTakesSeveralMarkets() throws Exception {
        login();
        CreateStallsActivity stalls = launch(CreateStallsActivity.class);
        click(stalls, R.id.tv_market);
        ChooseMarketActivity m = pick(stalls, ChooseMarketActivity.class, c -> {
            waitFor(() -> rowOf(c.findViewById(R.id.listView), "东湖女装城") >= 0);
            // Confirming with no market chosen is refused with a toast and the picker stays open.
            click(c, R.id.right_btn);
            assertEquals("请选择市场", toast());
            assertFalse(c.isFinishing());
            tapRow(c.findViewById(R.id.listView), "南城服装批发市场");
            tapRow(c.findViewById(R.id.listView), "虎门富民时装城");
            click(c, R.id.right_btn);
        });
        // Both chosen markets come back in tap order, their ids and their names each joined with
        // commas.
        assertEquals(MARKET + ",3e5b0519b2d44f6a9c8e7d6c5b4a3f12", shadowOf(m).getResultIntent().getStringExtra("marketsID"));
        assertEquals("南城服装批发市场,虎门富民时装城", text(stalls, R.id.tv_market));
    }
}
