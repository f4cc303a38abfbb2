// Stand-in for DataEye's payment report (see DCAgent): it logs what it gets.
package com.dataeye;

import android.util.Log;

public class DCVirtualCurrency {

    public static void paymentSuccess(String orderId, String iapId, double currencyAmount,
            String currencyType, String paymentType) {
        Log.d("DCAgent", "paymentSuccess amount=" + currencyAmount + " " + currencyType + " channel=" + paymentType);
    }
}
