/*
 * Drives the bank-card screens end to end against the backend. The test logs in, skips the audit
 * and opens the card list from the mine tab. It then adds two cards through the form, moves the
 * default card, edits a card and pulls the list to refresh. row lays the RecyclerView out at a
 * fixed size so its holders exist before they are read. defaults collects the default badge
 * visibility of every row.
 */
package cn.calterio.driver;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.calterio.driver.ui.home.activity.MainActivity;
import cn.calterio.driver.ui.login.activity.UserAuditActivity;
import cn.calterio.driver.ui.mine.activity.BankCardEditActivity;
import cn.calterio.driver.ui.mine.activity.BankListActivity;

/** Bank cards, opened from the mine tab. */
public class BankCardJobTest extends AppTestCase {

    /**
     * Form field ids in the order the screen checks them; addCard pairs them index by index with
     * its messages and values.
     */
    private static final int[] FORM = {R.id.etAccountName, R.id.etAccountNo, R.id.etBankName, R.id.etSubBranch};

    @Test
    public void cardsAreAddedEditedAndOneIsTheDefault() {
        logIn("13900000121");
        // tv_right on the audit screen continues to the main screen without auditing.
        next(UserAuditActivity.class).findViewById(R.id.tv_right).performClick();
        MainActivity main = next(MainActivity.class);
        click(main.findViewById(R.id.r_btn_mine));
        click(main.findViewById(R.id.tvBankCard));
        BankListActivity banks = next(BankListActivity.class);
        RecyclerView list = banks.findViewById(R.id.rcv_content);
        // The empty placeholder appears once the first list request has answered with no cards.
        waitFor(() -> banks.findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);

        addCard(banks, "张三", "6222000011112222", "工商银行", "南京分行");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        addCard(banks, "张三", "6222000033334444", "建设银行", "上海分行");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The card added second sits at position 1, so the list keeps the order in which cards
        // were added.
        assertEquals("6222000033334444", text(row(list, 1).findViewById(R.id.tvAccountNo)));
        // The first card added is the default one.
        assertEquals(asList(View.VISIBLE, View.GONE), defaults(list));

        // Tapping the row that is not the default opens a confirm dialog asking to make it the
        // default.
        click(row(list, 1));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("设置为默认银行卡？", text(confirm.findViewById(R.id.tv_alert_content)));
        confirm.findViewById(R.id.btn_alert_sure).performClick();
        // After confirming, the badge moves from row 0 to row 1, and row 0 loses its badge.
        waitFor(() -> defaults(list).equals(asList(View.GONE, View.VISIBLE)));

        row(list, 0).findViewById(R.id.btnEdit).performClick();
        BankCardEditActivity edit = next(BankCardEditActivity.class);
        assertEquals("编辑银行卡", text(edit.findViewById(R.id.tv_title)));
        // The edit form fills from a request, so the test waits for the bank name before reading
        // the fields.
        waitFor(() -> "工商银行".equals(text(edit.findViewById(R.id.etBankName))));
        assertEquals("南京分行", text(edit.findViewById(R.id.etSubBranch)));
        ((EditText) edit.findViewById(R.id.etBankName)).setText("农业银行");
        click(edit.findViewById(R.id.btnSubmit));
        waitFor(edit::isFinishing);
        waitFor(() -> "农业银行".equals(text(row(list, 0).findViewById(R.id.tvBankName))));
        // Saving the edit leaves the default on row 1.
        assertEquals(asList(View.GONE, View.VISIBLE), defaults(list));

        // Pulling the list down asks the server again.
        View layout = banks.findViewById(R.id.srl_content);
        // The three events share one timestamp; the 300px drag from y 50 to y 350 is the pull that
        // triggers the refresh.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 350, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 350, 0));
        // The refresh shows a ProgressDialog at once; after it closes, a count of 2 shows the
        // reload kept both cards.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /**
     * Submits once per field before filling it, checking that the toast names that field. The
     * final submit is therefore the first with every field filled, and it must close the form.
     */
    private static void addCard(BankListActivity banks, String... fields) {
        click(banks.findViewById(R.id.btnAddNew));
        BankCardEditActivity edit = next(BankCardEditActivity.class);
        assertEquals("新增银行卡", text(edit.findViewById(R.id.tv_title)));
        // Each submit names the first field still empty, in the order of the form.
        String[] messages = {"请输入持卡人姓名", "请输入银行卡号", "请输入开户银行", "请输入开户支行"};
        for (int i = 0; i < FORM.length; i++) {
            click(edit.findViewById(R.id.btnSubmit));
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            ((EditText) edit.findViewById(FORM[i])).setText(fields[i]);
        }
        // The form is still open while the last submit is pending, so it closes only on the
        // server's answer.
        assertFalse(edit.isFinishing());
        click(edit.findViewById(R.id.btnSubmit));
        waitFor(edit::isFinishing);
    }

    /** A click, then the main looper idles (ButterKnife drops a second click until then). */

    private static List<Integer> defaults(RecyclerView list) {
        // One visibility per adapter row, in list order, so a comparison with asList checks every
        // row at once.
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(row(list, i).findViewById(R.id.ivDefault).getVisibility());
        }
        return out;
    }

    private static View row(RecyclerView list, int position) {
        // An exact 480x4000 measure and layout make the RecyclerView create holders.
        // findViewHolderForAdapterPosition returns null for rows that were not laid out, so the
        // height must fit every row read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

}
