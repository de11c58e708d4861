/*
 * Robolectric tests drive the waybill-creation screen end to end against a local backend reached
 * over HTTP. The first test takes a plan from the main list and fills in truck, driver, order
 * time, receipt and weights. It then signs on the pad and reads the saved waybill and its
 * attachments back through the backend's API. The second test checks the receipt grid's trailing
 * add slot and its nine-photo cap, and the third checks how the weight rows and validation toasts
 * follow the plan's calculation method. Before each test a small PNG is written to the cache
 * directory; gallery picks return it and camera shots are given it.
 */
package cn.calterio.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import cn.calterio.driver.model.bean.PlanInfoBean;
import cn.calterio.driver.model.bean.UploadImageBean;
import cn.calterio.driver.ui.home.activity.MainActivity;
import cn.calterio.driver.ui.mine.activity.AgreementActivity;
import cn.calterio.driver.ui.mine.activity.DriverListActivity;
import cn.calterio.driver.ui.mine.activity.TruckListActivity;
import cn.calterio.driver.ui.waybill.activity.WaybillEditActivity;
import cn.calterio.driver.ui.waybill.adapter.UploadPhotoAdapter;

public class NewWaybillJobTest extends AppTestCase {

    /**
     * Rewritten before each test; it is the data of a gallery result, or the bytes copied to the
     * camera's output path.
     */
    private File photo;

    @Before
    public void galleryPhotoAndPermissions() throws Exception {
        photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.png");
        // A 64x48 image, so the upload check further down can recognise its width after
        // compression.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void takenPlanGetsAWaybillWithTruckDriverReceiptAndSignature() throws Exception {
        String phone = "13900000301";
        // This token from the backend's own signup is kept for raw API calls later, while the same
        // phone also logs in through the UI and lands on the main screen.
        String token = auditedByTheBackend(phone);
        logIn(phone);
        MainActivity main = next(MainActivity.class);
        RecyclerView plans = main.findViewById(R.id.rcv_content);
        TextView take = (TextView) item(plans, 0).findViewById(R.id.btnReceiving);
        assertEquals("接单", take.getText().toString());
        take.performClick();
        // Confirms the take in the alert; the reply arrives asynchronously, hence the toast wait.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_sure).performClick();
        waitForToast("接单成功");
        // Once taken, the same row button relabels to the add-waybill action, and its next click
        // opens the edit screen.
        waitFor(() -> "新增运单".equals(((TextView) item(plans, 0).findViewById(R.id.btnReceiving)).getText().toString()));
        item(plans, 0).findViewById(R.id.btnReceiving).performClick();
        WaybillEditActivity edit = next(WaybillEditActivity.class);

        // plan 1 of the seed: 上海港 → 苏州工业园, 钢材, by the ton
        assertEquals("吨", text(edit, R.id.tvCalculationMethod));
        // A per-ton plan labels both weight rows in tons.
        assertEquals("上海港", text(edit, R.id.tvDeparture));
        assertEquals("装货吨数", text(edit, R.id.tvLoadingWeightLabel));
        assertEquals("卸货吨数", text(edit, R.id.tvDischargeWeightLabel));

        click(edit, R.id.rlTruckInfoView);
        TruckListActivity trucks = next(TruckListActivity.class);
        // Picking the first truck row closes the list screen and carries the plate back to the
        // edit screen.
        item(trucks.findViewById(R.id.rcv_content), 0).performClick();
        waitFor(() -> "苏A12345".equals(text(edit, R.id.tvTruckName)));
        assertTrue(trucks.isFinishing());
        click(edit, R.id.rlDriverInfoView);
        DriverListActivity drivers = next(DriverListActivity.class);
        item(drivers.findViewById(R.id.rcv_content), 0).performClick();
        waitFor(() -> "王强".equals(text(edit, R.id.tvDriverName)));
        assertTrue(drivers.isFinishing());

        click(edit, R.id.orderTimeInfoView);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 5 is shown as 06 in the order-time
        // field.
        picker.updateDate(2024, 5, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "2024-06-15".equals(text(edit, R.id.tvOrderTime)));

        click(edit, R.id.tvAgreement);
        AgreementActivity agreement = next(AgreementActivity.class);
        waitFor(() -> "运输服务协议(驾驶员)".equals(text(agreement, R.id.tv_title)));

        // One gallery receipt is uploaded before the first submit.
        addReceipt(edit, false);
        ((CheckBox) edit.findViewById(R.id.cbxAgreement)).setChecked(true);
        ((EditText) edit.findViewById(R.id.etLoadingWeight)).setText("31.5");
        click(edit, R.id.btnSubmit);
        // With the loading weight set but the discharge weight empty, submit is refused, so a
        // per-ton plan needs both weights.
        waitForToast("请输入卸货吨数");
        ((EditText) edit.findViewById(R.id.etDischargeWeight)).setText("31.2");
        // With both weights filled, submit opens the signature dialog instead of saving.
        click(edit, R.id.btnSubmit);

        Dialog sign = ShadowDialog.getLatestDialog();
        View board = sign.findViewById(R.id.writtenView);
        // Strokes are only sent once the pad has a width from layout.
        waitFor(() -> board.getWidth() > 0);
        // A down, a move and an up make a single stroke on the pad.
        stroke(board, MotionEvent.ACTION_DOWN, 20, 30);
        stroke(board, MotionEvent.ACTION_MOVE, 80, 60);
        stroke(board, MotionEvent.ACTION_UP, 140, 40);
        sign.findViewById(R.id.btnConfirm).performClick();
        // Success closes the edit screen and switches the main screen to its waybill tab.
        waitForToast("新增成功");
        assertTrue(edit.isFinishing());
        waitFor(() -> main.findViewById(R.id.r_btn_waybill).isSelected());

        // What the backend received: the waybill with its choices, and both uploads typed and named.
        JsonObject waybill = call("GET", "driver/waybill/list?status=1", token, null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(1, waybill.get("planId").getAsLong());
        assertEquals("苏A12345", waybill.get("truckLicense").getAsString());
        assertEquals("王强", waybill.get("driverName").getAsString());
        assertEquals("2024-06-15", waybill.get("orderTime").getAsString());
        // A delta of 0 demands the exact value typed into the field.
        assertEquals(31.5, waybill.get("loadingWeight").getAsDouble(), 0);
        assertEquals(31.2, waybill.get("dischargeWeight").getAsDouble(), 0);
        String receipt = waybill.get("receipt").getAsString();
        // The receipt field holds the attachment id, which is also the last path segment of the
        // first grid URL.
        assertEquals("http://images.example/attachments/files/" + receipt, urls(edit).get(0));
        List<String> files = new ArrayList<>();
        // Receipt and signature ids are asked for in one comma-separated query, and the check
        // below expects the replies in that order.
        call("GET", "client/user/attachment/list?attachmentId=" + receipt + "," + waybill.get("signAttId").getAsString(), token, null)
                .getAsJsonArray("data").forEach(a -> {
                    assertEquals("磅单附件", a.getAsJsonObject().get("attachmentType").getAsString());
                    files.add(a.getAsJsonObject().get("fileName").getAsString());
                });
        // The receipt's file name carries the compressor's prefix and the signature its own; the
        // list is the failure message.
        assertTrue(files.toString(), files.get(0).startsWith("luban_") && files.get(1).startsWith("signature_"));
    }

    @Test
    public void receiptSlotStaysLastUntilNinePhotosAndDeletesOneAtATime() throws Exception {
        Activity login = logIn("13900000302");
        // A driver who is not yet audited is sent to the audit screen; consuming that intent lets
        // next() find the edit screen.
        nextStartedIntent(); // the audit screen a new driver is sent to
        PlanInfoBean plan = new PlanInfoBean();
        plan.setId(1L);
        // Method 1 is the per-ton case, as the first test's labels show.
        plan.setCalculationMethod(1);
        WaybillEditActivity.start(login, plan);
        WaybillEditActivity edit = next(WaybillEditActivity.class);
        RecyclerView grid = edit.findViewById(R.id.rcvReceipt);

        // Three receipts, the third shot with the camera rather than picked.
        for (int i = 0; i < 3; i++) addReceipt(edit, i == 2);
        List<String> three = urls(edit);
        // Three photos plus the add slot, whose null URL is listed as "".
        assertEquals(4, three.size());
        assertEquals("", three.get(3));
        for (String url : three.subList(0, 3)) {
            // what reached the backend is the 64x48 photo picked or shot, compressed
            BufferedImage uploaded = ImageIO.read(new URL("http://127.0.0.1:" + backend.port() + "/" + url.substring(url.indexOf("files/"))));
            // A width of 64 shows the compressed upload kept the source size.
            assertEquals(url, 64, uploaded.getWidth());
        }
        // deleting one of three leaves two, the add slot still last
        item(grid, 1).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> urls(edit).size() == 3);
        assertEquals(three.get(0), urls(edit).get(0));
        assertEquals(three.get(2), urls(edit).get(1));
        assertEquals("", urls(edit).get(2));

        // Seven more bring two photos up to nine.
        for (int i = 0; i < 7; i++) addReceipt(edit, false);
        List<String> nine = urls(edit);
        assertEquals(9, nine.size());
        // At nine photos the add slot is gone.
        assertFalse(nine.contains(""));
        // full: tapping the last photo offers no picker
        item(grid, 8).performClick();
        // The latest dialog is the earlier, dismissed picker, so no new one opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // deleting from a full grid brings the add slot back
        item(grid, 0).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> "".equals(urls(edit).get(urls(edit).size() - 1)));
        assertEquals(nine.subList(1, 9), urls(edit).subList(0, 8));
        assertEquals(9, urls(edit).size());
        item(grid, 8).performClick();
        // The returned slot opens the picker again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void weightRowsAndMessagesFollowTheCalculationMethod() {
        Activity login = logIn("13900000303");
        nextStartedIntent();
        PlanInfoBean byVolume = new PlanInfoBean();
        byVolume.setId(2L);
        // Method 2 is by volume; its labels and unit follow.
        byVolume.setCalculationMethod(2);
        WaybillEditActivity.start(login, byVolume);
        WaybillEditActivity volume = next(WaybillEditActivity.class);
        assertEquals("装货方数", text(volume, R.id.tvLoadingWeightLabel));
        assertEquals("方", text(volume, R.id.tvDischargeWeightUnit));
        click(volume, R.id.btnSubmit);
        // The agreement check runs before any weight check.
        waitForToast("请阅读并同意服务协议");
        ((CheckBox) volume.findViewById(R.id.cbxAgreement)).setChecked(true);
        click(volume, R.id.btnSubmit);
        waitForToast("请输入装货方数");

        PlanInfoBean byShift = new PlanInfoBean();
        byShift.setId(3L);
        // Method 3 is by shift: a single count row, with the discharge row hidden.
        byShift.setCalculationMethod(3);
        WaybillEditActivity.start(login, byShift);
        WaybillEditActivity shift = next(WaybillEditActivity.class);
        assertEquals("台班数", text(shift, R.id.tvLoadingWeightLabel));
        assertEquals("台班", text(shift, R.id.tvLoadingWeightUnit));
        assertEquals(View.GONE, shift.findViewById(R.id.llDischargeWeightInfoView).getVisibility());
        ((CheckBox) shift.findViewById(R.id.cbxAgreement)).setChecked(true);
        click(shift, R.id.btnSubmit);
        waitForToast("请输入台班数");
        ((EditText) shift.findViewById(R.id.etLoadingWeight)).setText(".");
        click(shift, R.id.btnSubmit);
        waitForToast("请输入正确的数值");
        // a shift count alone is enough: the signature pad opens
        ((EditText) shift.findViewById(R.id.etLoadingWeight)).setText("2");
        click(shift, R.id.btnSubmit);
        // The discharge weight is not asked for by shift, so submit goes straight to the signature
        // pad.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.writtenView) != null);
    }

    /** Taps the add slot, picks the gallery photo (or shoots it) and waits until it is uploaded into the grid. */
    private void addReceipt(WaybillEditActivity edit, boolean camera) throws Exception {
        RecyclerView grid = edit.findViewById(R.id.rcvReceipt);
        // The count is taken before the upload; the add slot is the last item at count - 1, and
        // the wait checks that same position.
        int count = grid.getAdapter().getItemCount();
        item(grid, count - 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(camera ? R.id.tv_take_picture : R.id.tv_select_picture).performClick();
        // The picker's started intent is taken here so its action and extras can be checked.
        Intent request = nextStartedIntent();
        Intent result = new Intent().setData(Uri.fromFile(photo));
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
            // the camera writes where EXTRA_OUTPUT points: the provider's files-path "files"
            Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            assertEquals("cn.calterio.driver.fileprovider", output.getAuthority());
            // The provider URI path starts with /files/, mapped onto getFilesDir by stripping that
            // prefix; copying the photo there stands in for the camera's write.
            Files.copy(photo.toPath(), new File(edit.getFilesDir(), output.getPath().replaceFirst("^/files/", "")).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
            // A camera result carries no data, since the image is already at EXTRA_OUTPUT.
            result = null;
        } else {
            assertEquals(Intent.ACTION_PICK, request.getAction());
        }
        // Delivers RESULT_OK to the edit screen as if the started activity had returned.
        shadowOf(edit).receiveResult(request, Activity.RESULT_OK, result);
        // The slot clicked becomes an uploaded photo, and a fresh add slot follows it while there
        // is room.
        waitFor(() -> urls(edit).get(count - 1).startsWith("http://images.example/attachments/files/"));
    }

    private static List<String> urls(WaybillEditActivity edit) {
        List<String> urls = new ArrayList<>();
        RecyclerView grid = edit.findViewById(R.id.rcvReceipt);
        for (UploadImageBean bean : ((UploadPhotoAdapter) grid.getAdapter()).getData()) {
            // A null URL marks the add slot, listed as "" so lists compare with equals.
            urls.add(bean.getUrl() == null ? "" : bean.getUrl());
        }
        return urls;
    }

    /** The laid-out row at the position, once the list has been bound. */
    private static View item(RecyclerView list, int position) {
        // The holder exists only after the adapter has bound that position.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }


    /** A click on a ButterKnife-bound view, then the looper idles so the next click is not debounced away. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    private static void stroke(View board, int action, float x, float y) {
        // Down time and event time are both the current uptime; the event is recycled once
        // dispatched.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        board.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Signs up over the backend's own API and passes the identity audit there; returns the session. */
    private static String auditedByTheBackend(String phone) throws Exception {
        // Asks for a login code, which backend.lastCode then reads back for this phone.
        call("GET", "client/user/get/verification/code?mobileNo=" + phone, null, null);
        String token = call("POST", "driver/user/app/login?phone=" + phone + "&validCode=" + backend.lastCode(phone), null, "{}")
                .getAsJsonObject("data").get("accesstoken").getAsString();
        JsonObject answer = call("POST", "driver/user/authentication", token, "{\"name\":\"王强\",\"idCardNo\":\"320103198505051111\"}");
        // Status 0 is the audit outcome these tests expect from the backend.
        assertEquals(0, answer.getAsJsonObject("data").get("authenticationStatus").getAsInt());
        return token;
    }

    private static JsonObject call(String method, String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/" + path).openConnection();
        c.setRequestMethod(method);
        // The session token travels as the SESSION cookie.
        if (token != null) c.setRequestProperty("Cookie", "SESSION=" + token);
        if (json != null) {
            // A body is written only when JSON is given; the login call sends "{}".
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject answer = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // Besides the HTTP status, each reply must carry code 200 in its body; the whole reply
            // is the failure message.
            assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
            return answer;
        }
    }
}
