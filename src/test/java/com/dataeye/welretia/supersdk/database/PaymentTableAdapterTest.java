/*
 * Tests the order store that pay fills and queryPayment walks. One test stores three orders, two
 * of them with the same trade number. It then reads them by trade number and as a full list,
 * deletes by trade number, and finally deletes everything.
 */
package com.dataeye.welretia.supersdk.database;

import android.content.Context;

import com.sdk.commplatform.entry.Payment;
import com.welretia.cn.unionlibrary.UnityBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The order store that pay fills and queryPayment walks. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTableAdapterTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Clears the order store before each test, so the row counts below start from zero.
        UnityBridge.resetOrderStore();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Every stored order has the currency CNY, so the currency read back can be checked.
     */
    private void insert(String tradeNo, String productId, double amount) {
        Payment payment = new Payment();
        payment.setTradeNo(tradeNo);
        payment.setProductId(productId);
        payment.setAmount(amount);
        payment.setCurrency("CNY");
        PaymentTableAdapter.insert(context, payment);
    }

    @Test
    public void storesQueriesAndDeletesOrders() {
        insert("A", "1", 6);
        insert("B", "2", 30);
        // This is a second row with trade number "A"; trade numbers are not unique in the store.
        insert("A", "3", 68);

        // When two rows share "A", the newest one (product "3", amount 68) is returned.
        Payment newest = PaymentTableAdapter.queryByOrderId(context, "A");
        assertEquals("3", newest.getProductId());
        assertEquals(68, newest.getAmount(), 0);
        assertEquals("CNY", newest.getCurrency());
        // A trade number with no row gives null, not an exception.
        assertNull(PaymentTableAdapter.queryByOrderId(context, "missing"));

        List<Payment> all = PaymentTableAdapter.query(context);
        assertEquals(3, all.size());
        // query lists rows in insertion order, so "B" is the second of A, B, A.
        assertEquals("B", all.get(1).getTradeNo());

        // Both "A" rows go, and the method returns the number of rows removed.
        assertEquals(2, PaymentTableAdapter.deleteByOrderId(context, "A"));
        assertEquals("B", PaymentTableAdapter.query(context).get(0).getTradeNo());
        // delete clears the table and returns 1, the only row left ("B").
        assertEquals(1, PaymentTableAdapter.delete(context));
        assertTrue(PaymentTableAdapter.query(context).isEmpty());
    }
}
