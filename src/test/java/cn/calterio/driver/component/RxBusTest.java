/*
 * Checks that the shared RxBus delivers each sent code, with or without data, to a subscriber
 * until release stops delivery.
 */
package cn.calterio.driver.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    @Test
    public void eventsReachASubscriberUntilItIsReleased() {
        List<String> got = new ArrayList<>();
        Disposable subscription = RxBus.get().subscribe((code, data) -> got.add(code + ":" + data));
        RxBus.get().send(18);
        RxBus.get().send(19, "truck");
        // Delivery runs on the main looper, so it is idled before the list is read. send(18)
        // carries no data, so it arrives as null.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[18:null, 19:truck]", got.toString());

        RxBus.get().release(subscription);
        RxBus.get().send(18);
        shadowOf(Looper.getMainLooper()).idle();
        // The send after release is not received, so the count stays at two.
        assertEquals(2, got.size());
    }
}
