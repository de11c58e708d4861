package cn.calterio.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import cn.calterio.driver.app.App;
import cn.calterio.driver.ui.home.activity.MainActivity;
import cn.calterio.driver.ui.login.activity.UserAuditActivity;
import cn.calterio.driver.ui.waybill.activity.WaybillEditActivity;
import cn.calterio.driver.util.UserInfoUtil;

public class PlanListJobTest extends AppTestCase {

    @Test
    public void auditedDriverTakesAPlan() {
        logIn("13900000051");
        nextStartedIntent(); // the audit screen a new phone is sent to
        // The audit passes on the backend; the app stores the status at its next login.
        Map<String, Object> identity = new HashMap<>();
        identity.put("name", "张伟");
        identity.put("idCardNo", "320102199001011234");
        assertEquals(200, App.getAppComponent().getDataManager().submitAuthentication(identity).blockingFirst().getCode());
        UserInfoUtil.doLogIn();
        nextStartedIntent();
        logIn("13900000051");
        RecyclerView list = plans(next(MainActivity.class));

        TextView take = row(list, 0).findViewById(R.id.btnReceiving);
        assertEquals("接单", take.getText().toString());
        take.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认接单？", text(confirm.findViewById(R.id.tv_alert_content)));
        confirm.findViewById(R.id.btn_alert_sure).performClick();
        waitForToast("接单成功");
        assertEquals("新增运单", text(row(list, 0).findViewById(R.id.btnReceiving)));

        // A refresh reads the quote back from the backend: only the first plan is taken.
        pull(list, 300);
        assertTrue(loading());
        waitFor(() -> !loading());
        assertEquals("新增运单", text(row(list, 0).findViewById(R.id.btnReceiving)));
        assertEquals("接单", text(row(list, 1).findViewById(R.id.btnReceiving)));
        row(list, 0).findViewById(R.id.btnReceiving).performClick();
        assertEquals(WaybillEditActivity.class.getName(), nextStartedIntent().getComponent().getClassName());
    }

    @Test
    public void unauditedDriverIsAskedToAuditInsteadOfTakingAPlan() {
        logIn("13900000052");
        next(UserAuditActivity.class).findViewById(R.id.tv_right).performClick();
        RecyclerView list = plans(next(MainActivity.class));
        row(list, 0).findViewById(R.id.btnReceiving).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("您需要先通过实名认证，是否立即认证？", text(prompt.findViewById(R.id.tv_alert_content)));
        prompt.findViewById(R.id.btn_alert_sure).performClick();
        next(UserAuditActivity.class);
        assertEquals("接单", text(row(list, 0).findViewById(R.id.btnReceiving)));
    }

    @Test
    public void plansArePagedByTwentyUntilAShortPage() {
        logIn("13900000053");
        next(UserAuditActivity.class).findViewById(R.id.tv_right).performClick();
        RecyclerView list = plans(next(MainActivity.class));
        assertEquals("2024-06-01", text(row(list, 0).findViewById(R.id.dispatchNoTxt)));
        assertEquals("85元/吨", text(row(list, 0).findViewById(R.id.tvTransportPrice)));

        // Scrolling to the end loads page 2, which holds the last 5 of the 25 plans.
        list.scrollBy(0, 100000);
        assertTrue(loading());
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        assertEquals("2024-06-21", text(row(list, 20).findViewById(R.id.dispatchNoTxt)));

        // That page was short, so the end of the list asks for nothing more.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        assertFalse(loading());

        // Pulling down reloads page 1 in place of the list.
        list.scrollBy(0, -100000);
        pull(list, 300);
        assertTrue(loading());
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("2024-06-01", text(row(list, 0).findViewById(R.id.dispatchNoTxt)));

        // The full page turns load-more back on: the end of the list loads page 2 again.
        list.scrollBy(0, 100000);
        assertTrue(loading());
        waitFor(() -> list.getAdapter().getItemCount() == 25);
    }

    private static RecyclerView plans(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.rcv_content);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        return list;
    }

    /** The row at position, scrolled into view and laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }


    /** Whether the screen's loading dialog is up, i.e. a request has just started. */
    static boolean loading() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof ProgressDialog && d.isShowing();
    }

    /** A finger drag over the list's refresh layout, dy > 0 pulling down. */
    static void pull(RecyclerView list, int dy) {
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 50 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 50 + dy, 0));
    }
}
