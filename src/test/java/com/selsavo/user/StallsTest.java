/*
 * Robolectric tests for the stalls tab of MainActivity, the create and read-only stall screen, the
 * market and stall choosers, and the area picker. Stalls are seeded through api() calls that wait
 * for their answers, and results are checked both on screen and in the test server's records
 * (server.stall, server.calls). stallsTab selects the tab and hands back its fragment, so the
 * tests can reach the list inside it. Pull gestures on the list are made with drag: upward drags
 * load the next page, downward drags refresh back to the first.
 */
package com.selsavo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.selsavo.user.activity.MainActivity;
import com.selsavo.user.activity.goods.ChooseMarketActivity;
import com.selsavo.user.activity.goods.ChooseStallsActivity;
import com.selsavo.user.activity.goods.CreateStallsActivity;
import com.selsavo.user.activity.user.UserAddressActivity;
import com.selsavo.user.bean.Market;
import com.selsavo.user.bean.Stalls;
import com.selsavo.user.fragment.StallsFragment;
import com.selsavo.user.net.params.RequestMapParams;
import com.selsavo.user.util.addresspicker.AddressManagerUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The stalls tab (list, open, create) and the area picker. */
public class StallsTest extends AppTestBase {
    /**
     * The market every seeded and created stall here belongs to. It is also how the test finds the
     * right row in the market chooser and filters the stall chooser.
     */
    private static final String MARKET = "d8200f45420141a39b12f509b86783df";
    /**
     * Title of a stall the test server already holds, whose stored fields are checked when the
     * stall is opened.
     */
    private static final String SEEDED = "小美女装A区12号";

    /**
     * Checking the second radio button switches MainActivity to the stalls page, and idle() lets
     * the fragment attach. The result is the first StallsFragment in the support fragment manager,
     * or null if none was added.
     */
    private static Fragment stallsTab(MainActivity main) {
        ((RadioButton) main.findViewById(R.id.radioButton_two)).setChecked(true);
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StallsFragment) return f;
        }
        return null;
    }

    private static String title(ListView list, int position) {
        // The list's items are Stalls beans, so any other item would throw ClassCastException
        // here.
        return ((Stalls) list.getItemAtPosition(position)).getTITLE();
    }

    @Test
    public void listPagesRefreshesAndOpensAStallReadOnly() throws Exception {
        login();
        JsonObject seeded = server.stall(SEEDED);
        // Adds ten stalls in the same market, reusing the seeded stall's logo and cover URLs.
        // Together with the seeded one that makes eleven, one more than a page.
        for (int i = 1; i <= 10; i++) {
            RequestMapParams params = new RequestMapParams();
            params.put("TITLE", "档口" + i);
            params.put("MARKET_IDS", MARKET);
            params.put("ADDRESS", "地址" + i);
            params.put("LOGO_IMG", seeded.get("LOGO_IMG").getAsString());
            params.put("COVER_IMG", seeded.get("COVER_IMG").getAsString());
            // blockingFirst waits for each answer, so all ten exist before the screen first loads.
            api().addStreet(params.build()).blockingFirst();
        }
        MainActivity main = launch(MainActivity.class);
        Fragment tab = stallsTab(main);
        ListView list = tab.getView().findViewById(R.id.listView);
        waitFor(() -> list.getCount() == 10);
        // A load-more pull that fails offline must add nothing and must also end the load. The
        // layout ignores every new pull until finishLoadMore, so without that the next drag could
        // not load the second page.
        offline(() -> drag(list, -300));
        drag(list, -300);
        waitFor(() -> list.getCount() == 11);
        // The seeded stall sorts after the ten added ones, so it is the only row on the second
        // page, at position 10.
        assertEquals(SEEDED, title(list, 10));
        View row = list.getAdapter().getView(10, null, list);
        // The row joins the stall's market names with a comma and puts two spaces between contact
        // name and phone.
        assertEquals("市场：南城服装批发市场,东湖女装城", text(row, R.id.tv_market));
        assertEquals("联系人：王小美  13800000000", text(row, R.id.tv_contacts));

        list.performItemClick(null, 10, 10);
        CreateStallsActivity view = launch(CreateStallsActivity.class, started(CreateStallsActivity.class));
        waitFor(() -> SEEDED.equals(text(view, R.id.edit_title)));
        assertEquals("南城服装批发市场,东湖女装城", text(view, R.id.tv_market));
        assertEquals("王小美", text(view, R.id.et_name));
        assertEquals("广东省广州市天河区体育西路100号", text(view, R.id.et_address));
        assertEquals("主营韩版女装，当季新款每周上新", text(view, R.id.et_info));
        // Opened from the list the stall is read only: the title takes no input, the save button
        // is gone, and taps on market or logo start nothing.
        assertEquals(InputType.TYPE_NULL, view.<EditText>findViewById(R.id.edit_title).getInputType());
        assertEquals(View.GONE, view.findViewById(R.id.right_btn).getVisibility());
        click(view, R.id.tv_market);
        click(view, R.id.image_logo);
        assertNull(shadowOf(app).getNextStartedActivity());

        drag(list, 300);
        // Refreshing goes back to the first page only, so the count drops from 11 to 10.
        waitFor(() -> list.getCount() == 10);

        CreateStallsActivity missing = launch(CreateStallsActivity.class,
                new Intent(app, CreateStallsActivity.class).putExtra(CreateStallsActivity.STALLSID, "nope"));
        // An id the server does not know makes the screen close itself and toast that the stall
        // does not exist.
        waitFor(missing::isFinishing);
        assertEquals("档口不存在", toast());

        // The screen is created and destroyed at once, and the test then expects exactly one more
        // getStreetDetail call. So the detail request is made in create and its late answer must
        // not break the destroyed screen.
        int asked = server.calls("getStreetDetail");
        Robolectric.buildActivity(CreateStallsActivity.class, new Intent(app, CreateStallsActivity.class)
                .putExtra(CreateStallsActivity.STALLSID, seeded.get("STALLS_ID").getAsString())).create().destroy();
        answered("getStreetDetail", asked + 1);
    }

    @Test
    public void createAStallCheckingEachFieldThenItIsListed() throws Exception {
        login();
        MainActivity main = launch(MainActivity.class);
        Fragment tab = stallsTab(main);
        ListView list = tab.getView().findViewById(R.id.listView);
        // This user starts with just the seeded stall.
        waitFor(() -> list.getCount() == 1);
        tab.getView().findViewById(R.id.right_btn).performClick();
        CreateStallsActivity create = launch(CreateStallsActivity.class, started(CreateStallsActivity.class));
        // The same button that is hidden in read-only mode reads "完成" (done) when creating.
        assertEquals("完成", text(create, R.id.right_btn));
        // Each save click reports only the first missing field, in this order: name, market,
        // address, logo, cover. The test fills them one at a time and checks each toast in turn.
        click(create, R.id.right_btn);
        assertEquals("请输入档口名称", toast());
        type(create, R.id.edit_title, "新档口B区8号");
        click(create, R.id.right_btn);
        assertEquals("请选择市场", toast());

        click(create, R.id.tv_market);
        // pick runs this block in the chooser that was started. The loop clicks only the row whose
        // MARKET_ID matches, then right_btn confirms, so the field shows that single market's
        // name.
        pick(create, ChooseMarketActivity.class, choose -> {
            ListView markets = choose.findViewById(R.id.listView);
            waitFor(() -> markets.getCount() > 0);
            for (int i = 0; i < markets.getCount(); i++) {
                if (MARKET.equals(((Market) markets.getItemAtPosition(i)).getMARKET_ID())) {
                    markets.performItemClick(null, i, i);
                }
            }
            click(choose, R.id.right_btn);
        });
        assertEquals("南城服装批发市场", text(create, R.id.tv_market));
        click(create, R.id.right_btn);
        assertEquals("请输入具体地址", toast());

        click(create, R.id.et_address);
        pick(create, UserAddressActivity.class, address -> {
            // Provinces load into the AddressManagerUtils singleton later, so the picker is used
            // only once some are there.
            waitFor(() -> AddressManagerUtils.getInstance().getProvinceCount() > 0);
            pickArea(address, "广东省", "深圳市", "南山区");
            type(address, R.id.edt_address, "科技园1号");
            click(address, R.id.btn_submit);
        });
        // The address sent back joins province, city, district and street with no separator.
        assertEquals("广东省深圳市南山区科技园1号", text(create, R.id.et_address));
        click(create, R.id.right_btn);
        assertEquals("请上传档口logo图", toast());

        View logo = create.findViewById(R.id.image_logo), cover = create.findViewById(R.id.image_big);
        pickImage(create, R.id.image_logo);
        // Glide sets this tag on a view when it starts loading into it, so a non-null tag shows
        // the picked image is being shown.
        waitFor(() -> logo.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null);
        click(create, R.id.right_btn);
        assertEquals("请上传档口大图", toast());
        pickImage(create, R.id.image_big);
        waitFor(() -> cover.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null);
        // None of the refused saves may have created the stall.
        assertNull(server.stall("新档口B区8号"));

        type(create, R.id.et_name, "李四");
        type(create, R.id.et_phone, "13700000000");
        type(create, R.id.et_info, "新开档口");
        click(create, R.id.right_btn);
        waitForToast("档口创建成功");
        assertTrue(create.isFinishing());
        JsonObject stall = server.stall("新档口B区8号");
        assertEquals(MARKET, stall.get("MARKET_IDS").getAsString());
        assertEquals("广东省深圳市南山区科技园1号", stall.get("ADDRESS").getAsString());
        assertEquals("李四", stall.get("CONTACTS_NAME").getAsString());
        // Both image URLs start with the server's base URL, so the picked files were uploaded
        // before the stall was saved.
        assertTrue(stall.get("LOGO_IMG").getAsString().startsWith(server.baseUrl()));
        assertTrue(stall.get("COVER_IMG").getAsString().startsWith(server.baseUrl()));

        drag(list, 300);
        // After a refresh the new stall is listed first of the user's two.
        waitFor(() -> list.getCount() == 2);
        assertEquals("新档口B区8号", title(list, 0));
        ChooseStallsActivity stalls = launch(ChooseStallsActivity.class,
                new Intent(app, ChooseStallsActivity.class).putExtra("marketsID", MARKET));
        ListView chooser = stalls.findViewById(R.id.listView);
        waitFor(() -> chooser.getCount() == 2);
        assertEquals("新档口B区8号", title(chooser, 0));
    }

    @Test
    public void areaPickerStepsProvinceCityDistrict() throws Exception {
        // Emptying the singleton's list makes the activity load the provinces again. Otherwise
        // state left by another test could decide the count.
        AddressManagerUtils.getInstance().setProvinces(new ArrayList<>());
        UserAddressActivity activity = launch(UserAddressActivity.class);
        waitFor(() -> AddressManagerUtils.getInstance().getProvinceCount() == 2);
        type(activity, R.id.edt_address, "中山路2号");
        click(activity, R.id.btn_submit);
        // Submitting with a street but no area is refused first.
        assertEquals("请选择所在地区", toast());

        click(activity, R.id.rl_user_address);
        // Each row click steps one level, province then city then district. Here it picks 浙江省
        // (index 1), then 宁波市 (index 1), then 鄞州区 (index 0).
        assertEquals(Arrays.asList("广东省", "浙江省"), rows(areaList(activity)));
        areaList(activity).performItemClick(null, 1, 1);
        idle();
        assertEquals(Arrays.asList("杭州市", "宁波市"), rows(areaList(activity)));
        areaList(activity).performItemClick(null, 1, 1);
        idle();
        assertEquals(Arrays.asList("鄞州区", "海曙区"), rows(areaList(activity)));
        areaList(activity).performItemClick(null, 0, 0);
        idle();
        // Choosing the district removes the picker fragment tagged "address".
        assertNull(activity.getFragmentManager().findFragmentByTag("address"));
        // The area is shown joined with "-", while the result sent back joins it with no
        // separator.
        assertEquals("浙江省-宁波市-鄞州区", text(activity, R.id.tv_user_address_value));

        // A street of only a space counts as empty.
        type(activity, R.id.edt_address, " ");
        click(activity, R.id.btn_submit);
        assertEquals("请输入详细地址", toast());
        type(activity, R.id.edt_address, "中山路2号");
        click(activity, R.id.btn_submit);
        assertTrue(activity.isFinishing());
        // The picked address comes back in the result Intent's "address" extra.
        assertEquals("浙江省宁波市鄞州区中山路2号", shadowOf(activity).getResultIntent().getStringExtra("address"));
    }
}
