/*
 * Robolectric tests for the wallet, withdrawals, the paged withdrawal records, the month-by-month
 * sales list and an order's detail. Money is checked both on screen and on the test server, where
 * balance() reads the seller's YU_MONEY. The sales tests rely on two helpers. waitForMonth polls
 * the expandable list until its day groups, their order and the total all agree with the chosen
 * month. pickMonth drives the year and month popup.
 */
package com.selsavo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.selsavo.user.activity.user.ExtractListActivity;
import com.selsavo.user.activity.user.SaleMoneyActivity;
import com.selsavo.user.activity.user.SaleMoneyDetailActivity;
import com.selsavo.user.activity.user.UserWalletActivity;
import com.selsavo.user.activity.user.WithdrawActivity;
import com.selsavo.user.bean.MyOrder;
import com.selsavo.user.net.params.RequestMapParams;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Wallet, withdraw, withdrawal records, sales by month, order detail. */
public class WalletSalesTest extends AppTestBase {

    private double balance() {
        // Reads the balance the server holds, so tests can check what a withdrawal changed there
        // and not only what is on screen.
        return server.seller().get("YU_MONEY").getAsDouble();
    }

    @Test
    public void walletShowsTheBalanceAndOpensWithdrawAndRecords() throws Exception {
        login();
        UserWalletActivity wallet = launch(UserWalletActivity.class);
        // The test seller starts with 1000, which the screen shows with two decimals.
        waitFor(() -> "1000.00".equals(text(wallet, R.id.tv_money)));
        click(wallet, R.id.lly_withdraw);
        started(WithdrawActivity.class);
        click(wallet, R.id.lly_extract);
        started(ExtractListActivity.class);
    }

    @Test
    public void withdrawSendsTheAmountAndTheWalletShowsTheLowerBalance() throws Exception {
        login();
        // The wallet is built and left in the background, to check that it reloads its balance
        // when resumed.
        ActivityController<UserWalletActivity> wallet = Robolectric.buildActivity(UserWalletActivity.class).setup();
        WithdrawActivity activity = launch(WithdrawActivity.class);
        waitFor(() -> "1000.00".equals(text(activity, R.id.tv_money)));
        type(activity, R.id.edit_money, "150.5");
        click(activity, R.id.btn_submit);
        waitForToast("提现申请已提交");
        assertTrue(activity.isFinishing());
        // 1000 − 150.5 = 849.5. Both numbers are exact in binary, so a delta of 0 works.
        assertEquals(849.5, balance(), 0);
        // Pausing and resuming the wallet must fetch the balance again, which then reads "849.50".
        wallet.pause().resume();
        waitFor(() -> "849.50".equals(text(wallet.get(), R.id.tv_money)));
    }

    @Test
    public void withdrawRefusesAnEmptyOrTooLargeAmount() throws Exception {
        login();
        WithdrawActivity activity = launch(WithdrawActivity.class);
        click(activity, R.id.btn_submit);
        assertEquals("请输入提现金额", toast());
        // An empty amount is refused before any request: the server counts no withdraw call.
        assertEquals(0, server.calls("withdraw"));
        type(activity, R.id.edit_money, "1000.01");
        click(activity, R.id.btn_submit);
        // 1000.01 is just over the balance of 1000. The refusal toast is waited for rather than
        // read at once; afterwards the screen stays open and the balance is unchanged.
        waitForToast("提现金额不能超过余额");
        assertFalse(activity.isFinishing());
        assertEquals(1000.0, balance(), 0);
    }

    @Test
    public void recordsAreNewestFirstAndPaged() throws Exception {
        login();
        for (int i = 1; i <= 9; i++) {
            // Nine withdrawals of 1 to 9, each waited for. Since the list later holds 12 rows, the
            // server already had three records.
            api().withdraw(new RequestMapParams().put("MONEY", String.valueOf(i)).build()).blockingFirst();
        }
        ExtractListActivity activity = launch(ExtractListActivity.class);
        ListView list = activity.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getCount() == 10);
        View first = list.getAdapter().getView(0, null, list);
        // Records are newest first, so the top row is the last withdrawal of 9, still pending,
        // with its reason hidden.
        assertEquals("￥9.0", text(first, R.id.tv_money));
        assertEquals("审核中", text(first, R.id.tv_status));
        assertEquals(View.GONE, first.findViewById(R.id.tv_reason).getVisibility());

        // A failed offline load-more must add nothing and must not stop the next drag from loading
        // the second page.
        offline(() -> drag(list, -300));
        drag(list, -300);
        waitFor(() -> list.getAdapter().getCount() == 12);
        View refused = list.getAdapter().getView(10, null, list);
        assertEquals("已拒绝", text(refused, R.id.tv_status));
        // The older refused record shows the refusal reason made visible and a time ending in
        // 16:30:00.
        assertTrue(text(refused, R.id.tv_time).endsWith(" 16:30:00"));
        assertEquals("拒绝原因：提现金额超过余额", text(refused, R.id.tv_reason));
        assertEquals(View.VISIBLE, refused.findViewById(R.id.tv_reason).getVisibility());

        drag(list, 300);
        waitFor(() -> list.getAdapter().getCount() == 10);
    }

    private static String month(Calendar c) {
        // Formats with the default locale and time zone, the same pattern the day groups'
        // ORDER_DATE starts with.
        return new SimpleDateFormat("yyyy-MM").format(c.getTime());
    }

    /** Waits for the sales list of the month (yyyy-MM) and checks its groups, days and total. */
    private void waitForMonth(SaleMoneyActivity activity, String month) throws Exception {
        ExpandableListView list = activity.findViewById(R.id.expandableListView);
        // This passes only when all of these hold: at least one group, every ORDER_DATE in the
        // month, dates strictly falling, and every group expanded. The shown total must also equal
        // the sum of all child ORDER_MONEY values rounded to cents.
        waitFor(() -> {
            ExpandableListAdapter a = list.getExpandableListAdapter();
            double sum = 0;
            // "9999" compares greater than any "yyyy-…" date, so the first group always passes the
            // ordering check.
            String last = "9999";
            for (int g = 0; g < a.getGroupCount(); g++) {
                String day = ((MyOrder) a.getGroup(g)).getORDER_DATE();
                if (!day.startsWith(month) || day.compareTo(last) >= 0 || !list.isGroupExpanded(g)) return false;
                last = day;
                for (int c = 0; c < a.getChildrenCount(g); c++) sum += ((MyOrder.Order) a.getChild(g, c)).getORDER_MONEY();
            }
            // Rounding to cents then String.valueOf gives forms like "158.5" rather than "158.50".
            // For example 115.0 + 43.5 = 158.5 becomes 15850 / 100.0 = 158.5.
            return a.getGroupCount() > 0 && String.valueOf(Math.round(sum * 100) / 100.0).equals(text(activity, R.id.tv_money_unit));
        });
    }

    private void pickMonth(SaleMoneyActivity activity, int year, int month) {
        click(activity, R.id.tv_time);
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        View root = pop.getContentView();
        // Sales are chosen by month, so the popup hides its day picker.
        assertEquals(View.GONE, root.findViewById(R.id.np_day).getVisibility());
        ((NumberPicker) root.findViewById(R.id.np_year)).setValue(year);
        ((NumberPicker) root.findViewById(R.id.np_month)).setValue(month);
        root.findViewById(R.id.btn_date_confirm).performClick();
        idle();
        assertFalse(pop.isShowing());
        // The label is built from plain ints, so a month below 10 is not zero-padded here, unlike
        // the opening label built with "MM".
        assertEquals(year + "年" + month + "月", text(activity, R.id.tv_time));
    }

    @Test
    public void salesOpenOnThisMonthAndThePickerLoadsAnother() throws Exception {
        login();
        SaleMoneyActivity activity = launch(SaleMoneyActivity.class);
        Calendar c = Calendar.getInstance();
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(c.getTime()), text(activity, R.id.tv_time));
        waitForMonth(activity, month(c));
        ExpandableListView list = activity.findViewById(R.id.expandableListView);
        // The first group is today's date, so the newest day leads the list.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                ((MyOrder) list.getExpandableListAdapter().getGroup(0)).getORDER_DATE());

        c.add(Calendar.MONTH, -1);
        // Calendar.MONTH counts from 0, hence + 1. Calendar.add crosses into the previous year
        // when run in January.
        pickMonth(activity, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
        waitForMonth(activity, month(c));
    }

    @Test
    public void aMonthWithoutOrdersShowsAnEmptyListAndZero() throws Exception {
        login();
        SaleMoneyActivity activity = launch(SaleMoneyActivity.class);
        ExpandableListView list = activity.findViewById(R.id.expandableListView);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        // A month long past has no orders, so the list empties and the total reads "0.0".
        pickMonth(activity, 2000, 1);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 0 && "0.0".equals(text(activity, R.id.tv_money_unit)));
    }

    @Test
    public void tappingAnOrderOpensItsDetail() throws Exception {
        login();
        SaleMoneyActivity sales = launch(SaleMoneyActivity.class);
        ExpandableListView list = sales.findViewById(R.id.expandableListView);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        // Turns group 0, child 0 into the flat position the ListView uses. With group 0 expanded
        // that is 1, just below the group row.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        list.performItemClick(list.getAdapter().getView(flat, null, list), flat, 0);
        Intent next = started(SaleMoneyDetailActivity.class);
        // The first order of the newest day has id "o1" in the server's data.
        assertEquals("o1", next.getStringExtra(SaleMoneyDetailActivity.ORDERID));

        SaleMoneyDetailActivity detail = launch(SaleMoneyDetailActivity.class, next);
        // The detail loads later and shows the amount as "+ ￥" followed by the value.
        waitFor(() -> "+ ￥158.5".equals(text(detail, R.id.tv_money)));
        assertEquals("D100000000001", text(detail, R.id.tv_order_id_value));
        ListView goods = detail.findViewById(R.id.listView);
        assertEquals(2, goods.getAdapter().getCount());
        View line = goods.getAdapter().getView(0, null, goods);
        assertEquals("春季碎花连衣裙", text(line, R.id.tv_goodsName));
        assertEquals("￥115.0", text(line, R.id.tv_goodsPrice));
    }
}
