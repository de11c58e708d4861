/*
 * Drives the mine tab and the screens it opens against the backend. These are the profile header
 * and log out, the audit prompt, credit level, trucks and drivers. openMine logs in and decides,
 * through the stored audit status, whether the user counts as audited. The helpers act as a user
 * would: settle waits out requests, choose picks list items, pickPhoto supplies a gallery image,
 * and submit sends a form. returnResult hands a child screen's result back to its list. Rows are
 * read only after a forced layout, so their holders exist.
 */
package cn.calterio.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.calterio.driver.ui.home.activity.MainActivity;
import cn.calterio.driver.ui.login.activity.LoginActivity;
import cn.calterio.driver.ui.login.activity.UserAuditActivity;
import cn.calterio.driver.ui.mine.activity.CreditLevelActivity;
import cn.calterio.driver.ui.mine.activity.DriverDetailActivity;
import cn.calterio.driver.ui.mine.activity.DriverEditActivity;
import cn.calterio.driver.ui.mine.activity.DriverListActivity;
import cn.calterio.driver.ui.mine.activity.TruckDetailActivity;
import cn.calterio.driver.ui.mine.activity.TruckEditActivity;
import cn.calterio.driver.ui.mine.activity.TruckListActivity;
import cn.calterio.driver.util.PreferenceUtils;

/** The mine tab, log out, credit level, trucks and drivers, opened from the mine tab. */
public class MineJobsTest extends AppTestCase {

    @Test
    public void mineTabShowsTheUserAndLogsOut() {
        // Sets up an unaudited user, shown below by the "未认证" status text.
        MainActivity main = openMine("13900000081", false);
        assertEquals("司机0081", text(main, R.id.tvUserName));
        assertEquals("13900000081", text(main, R.id.tvMobileNo));
        assertEquals("普通司机", text(main, R.id.userLevelTxt));
        assertEquals("未认证", text(main, R.id.userStatusTxt));

        click(main.findViewById(R.id.tvContactService));
        // The contact-service row has no link to open, so it only shows a toast.
        assertEquals("暂无链接", ShadowToast.getTextOfLatestToast());

        click(main.findViewById(R.id.btnLoginOut));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定退出？", text(confirm.findViewById(R.id.tv_alert_content)));
        click(confirm.findViewById(R.id.btn_alert_sure));
        // Confirming log out finishes the main screen and starts the login screen.
        assertTrue(main.isFinishing());
        // The token is gone, so the login screen shows its form instead of skipping it.
        assertFalse(next(LoginActivity.class).isFinishing());
        // Log out keeps the stored phone number.
        assertEquals("13900000081", PreferenceUtils.getString("file_user_info", "user_info_phone_number"));
    }

    @Test
    public void unauditedUserGetsTheAuditPromptForCreditTrucksAndDrivers() {
        MainActivity main = openMine("13900000082", false);
        // Each of the three rows shows the same prompt and starts no screen; cancel closes the
        // prompt before the next row.
        for (int row : new int[]{R.id.tvCreditRating, R.id.tvTruckManager, R.id.tvDriverManager}) {
            click(main.findViewById(row));
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue(prompt.isShowing());
            assertEquals("您需要先通过实名认证，是否立即认证？", text(prompt.findViewById(R.id.tv_alert_content)));
            assertNull(nextStartedIntent());
            click(prompt.findViewById(R.id.btn_alert_cancel));
            assertFalse(prompt.isShowing());
        }
        click(main.findViewById(R.id.tvTruckManager));
        // Confirming the prompt starts the audit screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_sure));
        next(UserAuditActivity.class);
    }

    @Test
    public void creditLevelShowsScoreRulesAndDetails() {
        // Stores audit status 0 before reaching the main screen, so the header shows "已认证" and the
        // rows open their screens.
        MainActivity main = openMine("13900000083", true);
        assertEquals("已认证", text(main, R.id.userStatusTxt));
        click(main.findViewById(R.id.tvCreditRating));
        CreditLevelActivity credit = next(CreditLevelActivity.class);
        RecyclerView rows = credit.findViewById(R.id.rcv_content);
        // The level header is row 0, the three seeded details follow.
        waitFor(() -> !rowText(rows, 0, R.id.userScoreTxt).isEmpty() && rows.getAdapter().getItemCount() == 4);
        // 60 base points + 10 + 8 - 3 from the seeded details; the next level starts at 80.
        assertEquals("75", rowText(rows, 0, R.id.userScoreTxt));
        assertEquals("普通司机", rowText(rows, 0, R.id.userLevelTxt));
        assertEquals("距下一等级还差 5 分", rowText(rows, 0, R.id.scoreDifferenceTxt));
        assertEquals("信用分0-79分，可正常接单", rowText(rows, 0, R.id.tvLevelDesc));
        assertEquals("YD202405200001", rowText(rows, 1, R.id.waybillNoTxt));
        assertEquals("上海港-嘉兴南湖", rowText(rows, 1, R.id.portInfoTxt));
        assertEquals("-3", rowText(rows, 3, R.id.totalScoreTxt));

        // The rules come by their own request; a tap before they arrive does nothing.
        waitFor(() -> {
            // The tap repeats inside waitFor until the dialog fragment exists, because the rules
            // arrive by their own request.
            click(row(rows, 0).findViewById(R.id.rlMoreLevel));
            return credit.getSupportFragmentManager().findFragmentByTag("CreditLevelDialog") != null;
        });
        RecyclerView levels = ShadowDialog.getLatestDialog().findViewById(R.id.rv_level_desc);
        // Four levels come back, the last of them "钻石司机".
        assertEquals(4, levels.getAdapter().getItemCount());
        assertEquals("钻石司机", rowText(levels, 3, R.id.tvLevel));

        // The second page is empty, and a refresh replaces the rows: header + 3 rows each time.
        credit.onLoadMore(credit.findViewById(R.id.srl_content));
        settle();
        assertEquals(4, rows.getAdapter().getItemCount());
        // A refresh replaces the rows rather than appending, so the count stays at 4.
        credit.onRefresh(credit.findViewById(R.id.srl_content));
        settle();
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    @Test
    public void trucksAreListedShownAddedAndEdited() throws Exception {
        MainActivity main = openMine("13900000084", true);
        click(main.findViewById(R.id.tvTruckManager));
        TruckListActivity list = next(TruckListActivity.class);
        // Waits for the list request before reading the rows.
        settle();
        RecyclerView rows = list.findViewById(R.id.rcv_content);
        assertEquals(1, rows.getAdapter().getItemCount());
        // Model, load and volume are joined by two spaces, with numbers shown to one decimal
        // place.
        assertEquals("高栏车  32.0吨  45.0立方米", rowText(rows, 0, R.id.tvTruckModel));
        assertEquals("认证通过", rowText(rows, 0, R.id.tvStatus));

        // The seeded truck is approved: its row opens the detail screen.
        click(row(rows, 0));
        TruckDetailActivity detail = next(TruckDetailActivity.class);
        settle();
        assertEquals("苏A12345", text(detail, R.id.truckLicenseValue));
        assertEquals("认证通过", text(detail, R.id.tvStatus));
        assertEquals("高栏车", text(detail, R.id.tvTruckMode));

        click(list.findViewById(R.id.btnAddNew));
        TruckEditActivity add = next(TruckEditActivity.class);
        type(add, R.id.truckLicenseValue, "苏B67890");
        type(add, R.id.truckNoValue, "LGAX2A13XH1000002");
        type(add, R.id.loadCapacityValue, "30");
        type(add, R.id.volumeValue, "40.5");
        type(add, R.id.transportationLicenseNoValue, "320100654321");
        // Index 2 of the model picker is "厢式车"; index 0 of the driver picker is the seeded driver.
        choose(add.findViewById(R.id.rlTruckModelInfoView), 2);
        assertEquals("厢式车", text(add, R.id.tvTruckMode));
        choose(add.findViewById(R.id.rlBindDriverInfoView), 0);
        assertEquals("王强", text(add, R.id.tvDriverName));
        // Uploads a driving-licence photo before the first submit.
        pickPhoto(add, R.id.rlDrivingLicenseInfoView);
        submit(add, "操作成功");
        // The list reloads once it receives the add screen's result, so the new truck appears
        // after settle.
        returnResult(add, list);
        settle();
        assertEquals(2, rows.getAdapter().getItemCount());
        // The new truck sits at row 0, ahead of the seeded one.
        assertEquals("厢式车  30.0吨  40.5立方米", rowText(rows, 0, R.id.tvTruckModel));
        assertEquals("待审核", rowText(rows, 0, R.id.tvStatus));

        // Not yet approved: its row opens the edit screen with the saved values and photo.
        click(row(rows, 0));
        TruckEditActivity edit = next(TruckEditActivity.class);
        // The edit form fills from a request, so the test waits for the licence number before
        // checking the other fields.
        waitFor(() -> "苏B67890".equals(text(edit, R.id.truckLicenseValue)));
        assertEquals("厢式车", text(edit, R.id.tvTruckMode));
        assertEquals("王强", text(edit, R.id.tvDriverName));
        ImageView photo = edit.findViewById(R.id.ivDrivingLicense);
        // The saved photo loads on its own, after the text fields.
        waitFor(() -> photo.getDrawable() != null);
        type(edit, R.id.volumeValue, "42");
        submit(edit, "操作成功");
        returnResult(edit, list);
        settle();
        // The volume typed as 42 is shown as 42.0.
        assertEquals("厢式车  30.0吨  42.0立方米", rowText(rows, 0, R.id.tvTruckModel));
    }

    @Test
    public void truckFormNamesTheFirstMissingField() {
        MainActivity main = openMine("13900000085", true);
        click(main.findViewById(R.id.tvTruckManager));
        TruckListActivity list = next(TruckListActivity.class);
        click(list.findViewById(R.id.btnAddNew));
        TruckEditActivity add = next(TruckEditActivity.class);
        settle();
        // Fields and their messages in the order the form checks them.
        int[] fields = {R.id.truckLicenseValue, R.id.truckNoValue, R.id.loadCapacityValue, R.id.volumeValue, R.id.transportationLicenseNoValue};
        String[] messages = {"请输入车牌号", "请输入车辆编号", "请输入载重", "请输入体积", "请输入道路许可证号"};
        for (int i = 0; i < fields.length; i++) {
            click(add.findViewById(R.id.btnSubmit));
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            // Types 30 into each field after its message, so the next submit moves on to the next
            // empty field.
            type(add, fields[i], "30");
        }
        // A lone dot is not empty, so it passes the presence check but fails the number check on
        // load and volume.
        type(add, R.id.loadCapacityValue, ".");
        click(add.findViewById(R.id.btnSubmit));
        assertEquals("请输入正确的载重和体积", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void driversAreListedShownAddedAndEdited() throws Exception {
        MainActivity main = openMine("13900000086", true);
        click(main.findViewById(R.id.tvDriverManager));
        DriverListActivity list = next(DriverListActivity.class);
        settle();
        RecyclerView rows = list.findViewById(R.id.rcv_content);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("王强", rowText(rows, 0, R.id.tvDriverName));
        assertEquals("认证通过", rowText(rows, 0, R.id.tvStatus));

        // The seeded driver is approved: its row opens the detail screen with the backend's data.
        click(row(rows, 0));
        DriverDetailActivity detail = next(DriverDetailActivity.class);
        settle();
        assertEquals("王强", text(detail, R.id.driverNameValue));
        assertEquals("320103198505051111", text(detail, R.id.idCardNoValue));
        assertEquals("13900000001", text(detail, R.id.phoneValue));
        // The licence expiry date is shown as year-month-day.
        assertEquals("2030-05-05", text(detail, R.id.driverLicenseValidityTxt));
        assertEquals("认证通过", text(detail, R.id.tvStatus));
        assertEquals("挂靠司机", text(detail, R.id.driverTypeTxt));
        // On this screen iv_back shows the text "返回", and tapping it finishes the screen.
        assertEquals("返回", text(detail, R.id.iv_back));
        click(detail.findViewById(R.id.iv_back));
        assertTrue(detail.isFinishing());

        click(list.findViewById(R.id.btnAddNew));
        DriverEditActivity add = next(DriverEditActivity.class);
        // The front of the ID card is read by OCR into name and number.
        pickPhoto(add, R.id.rlIdCardUrl1InfoView);
        waitFor(() -> "张伟".equals(text(add, R.id.driverNameValue)));
        assertEquals("320102198801011234", text(add, R.id.idCardNoValue));
        type(add, R.id.phoneValue, "13700000001");
        click(add.findViewById(R.id.driverLicenseValidityTxt));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 5 is June and the field shows 2031-06-30.
        date.updateDate(2031, 5, 30);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2031-06-30", text(add, R.id.driverLicenseValidityTxt));
        // Index 2 of the driver-type picker is "外协司机"; the edit below picks index 0, "自有司机".
        choose(add.findViewById(R.id.driverTypeTxt), 2);
        assertEquals("外协司机", text(add, R.id.driverTypeTxt));
        submit(add, "新增成功");
        returnResult(add, list);
        settle();
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("张伟", rowText(rows, 0, R.id.tvDriverName));
        // The new driver sits at row 0, pending audit.
        assertEquals("待审核", rowText(rows, 0, R.id.tvStatus));

        // Not yet approved: its row opens the edit screen; the edit is saved and shown on reopening.
        click(row(rows, 0));
        DriverEditActivity edit = next(DriverEditActivity.class);
        settle();
        assertEquals("13700000001", text(edit, R.id.phoneValue));
        assertEquals("2031-06-30", text(edit, R.id.driverLicenseValidityTxt));
        type(edit, R.id.phoneValue, "13700000002");
        choose(edit.findViewById(R.id.driverTypeTxt), 0);
        submit(edit, "提交成功");
        returnResult(edit, list);
        settle();
        // Reopening the row fetches the driver again, showing the saved phone number and type.
        click(row(rows, 0));
        DriverEditActivity again = next(DriverEditActivity.class);
        settle();
        assertEquals("13700000002", text(again, R.id.phoneValue));
        assertEquals("自有司机", text(again, R.id.driverTypeTxt));
    }

    @Test
    public void truckAndDriverListsPageBy20AndRefresh() throws IOException {
        MainActivity main = openMine("13900000087", true);
        // Adds 20 rows of each kind next to the seeded one, for 21 in all, before the list screens
        // open.
        addOnBackend("driver/truck/add", "{\"truckLicense\":\"苏C00001\",\"truckModel\":1}");
        addOnBackend("driver/driver/add", "{\"driverName\":\"李四\"}");
        click(main.findViewById(R.id.tvTruckManager));
        TruckListActivity trucks = next(TruckListActivity.class);
        assertPaging(trucks, R.id.tvTruckLicense, "苏A12345");
        click(main.findViewById(R.id.tvDriverManager));
        DriverListActivity drivers = next(DriverListActivity.class);
        assertPaging(drivers, R.id.tvDriverName, "王强");
    }

    /** 21 rows on the backend, the seeded one last: pages of 20, load more appends the last, refresh starts over. */
    private static <A extends Activity & OnRefreshListener & OnLoadMoreListener> void assertPaging(A screen, int id, String last) {
        RecyclerView rows = screen.findViewById(R.id.rcv_content);
        RefreshLayout layout = screen.findViewById(R.id.srl_content);
        settle();
        // The first page holds 20 rows.
        assertEquals(20, rows.getAdapter().getItemCount());
        screen.onLoadMore(layout);
        settle();
        // The second page appends the 21st row, which is the seeded one, since it sorts last.
        assertEquals(21, rows.getAdapter().getItemCount());
        assertEquals(last, rowText(rows, 20, id));
        // A further load returns nothing, and the count stays at 21.
        screen.onLoadMore(layout);
        settle();
        assertEquals(21, rows.getAdapter().getItemCount());
        // A refresh reloads only the first page, so the count drops back to 20.
        screen.onRefresh(layout);
        settle();
        assertEquals(20, rows.getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in, stores the audit as UserAuditActivity does on success (or not), skips to main, opens the mine tab. */
    private static MainActivity openMine(String phone, boolean audited) {
        logIn(phone);
        UserAuditActivity audit = next(UserAuditActivity.class);
        // Writes audit status 0 as the audited state; otherwise the status stored at login stays
        // in place.
        if (audited) PreferenceUtils.put("file_user_info", "user_info_audit_status", 0);
        // tv_right continues to the main screen.
        click(audit.findViewById(R.id.tv_right));
        MainActivity main = next(MainActivity.class);
        click(main.findViewById(R.id.r_btn_mine));
        return main;
    }

    /** Taps a view and idles the main looper: ButterKnife ignores further taps until then. */

    /** Waits until no request's loading dialog is showing. */
    private static void settle() {
        // Polls until no ProgressDialog is showing, and so until every request in flight has
        // answered.
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ProgressDialog && d.isShowing()) return false;
            }
            return true;
        });
    }

    /** Adds 20 rows to the signed-in account straight over the backend's HTTP API, as another device would. */
    private static void addOnBackend(String path, String json) throws IOException {
        // Sends the app's stored token as the SESSION cookie, so the rows belong to the signed-in
        // account.
        String token = PreferenceUtils.getString("file_user_info", "user_info_access_token");
        for (int i = 0; i < 20; i++) {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/" + path).openConnection();
            // Enabling output makes HttpURLConnection send the body as a POST.
            c.setDoOutput(true);
            c.setRequestProperty("Cookie", "SESSION=" + token);
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            // getResponseCode sends the request and waits for the answer; every add must return
            // 200.
            assertEquals(200, c.getResponseCode());
            c.disconnect();
        }
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** Opens a picker by tapping its row (again, until its items have arrived) and picks the item at the index. */
    private static void choose(View row, int index) {
        // Each attempt taps the row and checks the picker's list. If the item at the index is not
        // there yet, it dismisses the picker and tries again on the next poll.
        waitFor(() -> {
            click(row);
            android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
            if (picker.getListView().getCount() > index) {
                shadowOf(picker).clickOnItem(index);
                return true;
            }
            picker.dismiss();
            return false;
        });
    }

    /** Picks a new image from the gallery for an upload row, through the photo dialog, and waits for the upload. */
    private static void pickPhoto(Activity screen, int row) throws IOException {
        // Grants storage permission before the tap, so the app's permission check finds it already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen.findViewById(row));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_picture));
        Intent pick = nextStartedIntent();
        // Writes a real 40x30 PNG into the cache folder, so the upload has a file to read.
        File image = new File(screen.getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", image);
        // Delivers the gallery result to the screen's onActivityResult as if the picker had
        // returned this image.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Waits out the upload's loading dialog.
        settle();
    }

    /** Taps the screen's submit button and waits for the message of its answer. */
    private static void submit(Activity screen, String message) {
        // Clears old toasts, so the wait cannot match an earlier toast with the same text.
        ShadowToast.reset();
        click(screen.findViewById(R.id.btnSubmit));
        waitForToast(message);
    }

    /** Hands a finished screen's result to the screen that started it, as the system does. */
    private static void returnResult(Activity finished, Activity caller) {
        assertTrue(finished.isFinishing());
        // Passes the original intent together with the result code and data the finished screen
        // set.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }



    /** The row's view, after laying the list out so that its rows exist. */
    private static View row(RecyclerView list, int position) {
        // A height of 10000 leaves room for all 21 rows of the paging test to get holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return text(row(list, position).findViewById(id));
    }
}
