/*
 * Checks the waybill tab of the main screen: the status tabs, the empty page, rows loaded from the
 * backend, the detail screen and paging. waybillTab logs a new phone in and skips the audit to
 * reach the tab. page finds a tab's page view through the ViewPager's fragment tags. addWaybills
 * files waybills directly through the app's DataManager. After filing, the tests send RxBus event
 * 18 so the open lists reload. row and loading are shared from PlanListJobTest.
 */
package cn.calterio.driver;

import static cn.calterio.driver.PlanListJobTest.loading;
import static cn.calterio.driver.PlanListJobTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import cn.calterio.driver.app.App;
import cn.calterio.driver.component.RxBus;
import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.ui.home.activity.MainActivity;
import cn.calterio.driver.ui.login.activity.UserAuditActivity;
import cn.calterio.driver.ui.waybill.activity.WaybillEditActivity;

public class WaybillListJobTest extends AppTestCase {

    @Test
    public void waybillListsShowByStatusAndOpenTheDetail() throws IOException {
        MainActivity main = waybillTab("13900000071");
        ViewGroup tabs = main.findViewById(R.id.tab_layout);
        assertEquals("待审核", text(tabs.getChildAt(0)));
        assertEquals("已完成", text(tabs.getChildAt(1)));
        // A new account has no waybill under review: the empty page shows.
        View pending = page(main, 0);
        waitFor(() -> pending.findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pending.findViewById(R.id.rcv_content).getVisibility());
        // The seeded waybill is completed.
        tabs.getChildAt(1).performClick();
        // The completed list is looked up only after its tab is clicked.
        RecyclerView done = page(main, 1).findViewById(R.id.rcv_content);
        waitFor(() -> done.getAdapter().getItemCount() == 1);
        assertEquals("订单号：YD202405200001", text(row(done, 0).findViewById(R.id.tvTruckWaybillNo)));
        assertEquals("31.5吨/31.2吨", text(row(done, 0).findViewById(R.id.tvLoadingWeight)));

        // A waybill filed with two receipt photos and a signature; event 18 refreshes the lists.
        addWaybills(1);
        RxBus.get().send(18);
        tabs.getChildAt(0).performClick();
        RecyclerView list = pending.findViewById(R.id.rcv_content);
        // Both conditions are polled together, since the list replaces the empty page only when
        // the reload returns.
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, pending.findViewById(R.id.layout_no_data).getVisibility());
        // loadingWeight 30.0 and dischargeWeight 29.5 from addWaybills show as 30 and 29.5, with
        // the trailing zero dropped.
        assertEquals("30吨/29.5吨", text(row(list, 0).findViewById(R.id.tvLoadingWeight)));

        row(list, 0).performClick();
        WaybillEditActivity detail = next(WaybillEditActivity.class);
        RecyclerView receipts = detail.findViewById(R.id.rcvReceipt);
        // receipt holds two attachment ids joined by a comma, so the detail lists two receipt
        // pictures.
        waitFor(() -> receipts.getAdapter().getItemCount() == 2);
        assertEquals("运单详情", text(detail.findViewById(R.id.tv_title)));
        assertEquals("待审核", text(detail.findViewById(R.id.tvStatus)));
        assertEquals("苏A12345", text(detail.findViewById(R.id.tvTruckName)));
        assertEquals("王强", text(detail.findViewById(R.id.tvDriverName)));
        assertEquals("29.5", text(detail.findViewById(R.id.etDischargeWeight)));
        // A waybill under review shows its signature area but hides the submit area.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rlSignAttInfoView).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.llSubmitInfoView).getVisibility());
    }

    @Test
    public void waybillsArePagedByTwentyUntilAShortPage() throws IOException {
        MainActivity main = waybillTab("13900000072");
        // 21 waybills are one more than the first load of 20 checked below.
        addWaybills(21);
        RxBus.get().send(18);
        RecyclerView list = page(main, 0).findViewById(R.id.rcv_content);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // Scrolling far past the end asks for the next page, and loading() reports the request in
        // flight.
        list.scrollBy(0, 100000);
        assertTrue(loading());
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        // The second page came back with one row. Scrolling to the end again must then start no
        // load, because a short page ends paging.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        assertFalse(loading());
    }

    /** Logs a new phone in, skips the audit and opens the waybill tab. */
    private static MainActivity waybillTab(String phone) {
        logIn(phone);
        next(UserAuditActivity.class).findViewById(R.id.tv_right).performClick();
        MainActivity main = next(MainActivity.class);
        main.findViewById(R.id.r_btn_waybill).performClick();
        // The tab's pages appear asynchronously, so the wait lasts until page 0 exists.
        waitFor(() -> page(main, 0) != null);
        return main;
    }

    private static View page(MainActivity main, int position) {
        Fragment index = main.getSupportFragmentManager().findFragmentByTag("WaybillIndexFragment");
        // Null while the index fragment is missing or not yet added, which the polling waits rely
        // on.
        if (index == null || !index.isAdded()) return null;
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id, ":" and the
        // position. For position 1 the tag ends in ":1".
        Fragment page = index.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
        return page == null ? null : page.getView();
    }

    /** Files waybills on the first plan through the app's own DataManager, as the new-waybill screen does. */
    private static void addWaybills(int count) throws IOException {
        DataManager data = App.getAppComponent().getDataManager();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // blockingSubscribe finishes adding the plan before any waybill names planId 1.
        data.addPlan(1L).blockingSubscribe();
        Map<String, Object> w = new HashMap<>();
        w.put("planId", 1L);
        // The truck and driver are the first entries of the first page of 20 from each list.
        w.put("truckId", data.queryTruckList(1, 20, null).blockingFirst().getData().get(0).getId());
        w.put("driverId", data.queryDriverList(1, 20, null).blockingFirst().getData().get(0).getId());
        w.put("orderTime", "2024-06-01");
        w.put("loadingWeight", 30.0);
        w.put("dischargeWeight", 29.5);
        // Each upload yields a separate attachment id. Two ids joined by a comma make up the
        // receipt value.
        w.put("receipt", upload(data, photo) + "," + upload(data, photo));
        w.put("signAttId", String.valueOf(upload(data, photo)));
        for (int i = 0; i < count; i++) {
            // The same map is sent count times, and each send must answer code 200.
            assertEquals(200, data.sendAddWaybill(w).blockingFirst().getCode());
        }
    }

    private static long upload(DataManager data, File file) {
        // Blocks until the upload returns and takes its attachment id.
        return data.uploadImage(file, "磅单附件").blockingFirst().getData().getAttachmentId();
    }
}
