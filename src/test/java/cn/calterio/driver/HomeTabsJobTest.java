/*
 * Checks that the bottom tabs of the main screen switch between the three home fragments. It also
 * checks that sending 18 on RxBus brings the waybill screen forward. shown idles the main looper,
 * then checks every added fragment: it must be visible exactly when it is of the requested type.
 * It then checks that, of the three tab buttons, only the requested one is selected.
 */
package cn.calterio.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import org.junit.Test;

import cn.calterio.driver.component.RxBus;
import cn.calterio.driver.ui.home.activity.MainActivity;
import cn.calterio.driver.ui.home.fragment.MineFragment;
import cn.calterio.driver.ui.home.fragment.PlanListFragment;
import cn.calterio.driver.ui.home.fragment.WaybillIndexFragment;
import cn.calterio.driver.ui.login.activity.UserAuditActivity;

public class HomeTabsJobTest extends AppTestCase {

    @Test
    public void tabsSwitchTheHomeScreensAndEvent18OpensTheWaybills() {
        logIn("13900000041");
        next(UserAuditActivity.class).findViewById(R.id.tv_right).performClick();
        MainActivity main = next(MainActivity.class);
        Fragment home = shown(main, PlanListFragment.class, R.id.r_btn_home);

        main.findViewById(R.id.r_btn_mine).performClick();
        shown(main, MineFragment.class, R.id.r_btn_mine);
        main.findViewById(R.id.r_btn_waybill).performClick();
        shown(main, WaybillIndexFragment.class, R.id.r_btn_waybill);
        main.findViewById(R.id.r_btn_home).performClick();
        // assertSame shows the first home fragment is kept and shown again, not recreated, when
        // the user returns to its tab.
        assertSame(home, shown(main, PlanListFragment.class, R.id.r_btn_home));

        // The value 18 is posted while the home tab shows; the next check expects the waybill
        // fragment and tab in front.
        RxBus.get().send(18);
        shown(main, WaybillIndexFragment.class, R.id.r_btn_waybill);
    }

    /** Asserts that only the fragment of this type shows and only its tab is selected. */
    private static Fragment shown(MainActivity main, Class<? extends Fragment> type, int tab) {
        // Fragment transactions and bus deliveries run on the main looper, so idling applies them
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Skips null entries the fragment list can hold.
            if (f == null) continue;
            // The fragment's class name is the failure message, so a mismatch names the fragment
            // at fault.
            assertEquals(f.getClass().getSimpleName(), type.isInstance(f), f.isVisible());
            if (type.isInstance(f)) shown = f;
        }
        assertTrue(type.getSimpleName() + " not added", shown != null);
        for (int id : new int[]{R.id.r_btn_home, R.id.r_btn_waybill, R.id.r_btn_mine}) {
            assertEquals(id == tab, main.findViewById(id).isSelected());
        }
        return shown;
    }
}
