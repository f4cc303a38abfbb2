package com.dataeye.welretia.supersdk;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Properties;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The config, channel, resource and Base64 helpers the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void readsConfigAndPicksKeysByPrefix() {
        Properties prop = DCHelper.readProperties(context);
        assertEquals("6.00", prop.getProperty(DCHelper.KEY_AMOUNT + 1));
        HashMap<String, String> prices = DCHelper.parsePaycode(prop, DCHelper.KEY_AMOUNT);
        assertEquals(3, prices.size());
        assertEquals("30.00", prices.get("Huawei.ProductPrice.2"));
        assertNull(DCHelper.parsePaycode(prop, DCHelper.KEY_PAY_INDEX_PREF));
    }

    @Test
    public void readsAndMapsTheChannel() {
        assertEquals("WelreTia", SuperUtility.readChannel(context));
        assertEquals("Huawei", SuperUtility.distinguishChannel("30060a"));
        assertEquals("99999z", SuperUtility.distinguishChannel("99999z"));
    }

    @Test
    public void findsDrawablesInTheGivenR() {
        assertEquals(com.dataeye.apptutti.supersdk.R.drawable.hms_game_icon, SuperUtility.getDrawable(context, "hms_game_icon"));
        assertEquals(0, SuperUtility.getDrawable(context, "no_such_drawable"));
    }

    @Test
    public void base64RoundTripsWithPadding() {
        for (String text : new String[] {"a", "ab", "abc", "订单\u0000\u00ff"}) {
            byte[] data = text.getBytes(StandardCharsets.UTF_8);
            String encoded = Base64Util.encode(data);
            assertEquals(java.util.Base64.getEncoder().encodeToString(data), encoded);
            assertArrayEquals(data, Base64Util.decode(encoded));
        }
    }

    @Test
    public void base64DecodeSkipsCharactersOutsideTheAlphabet() {
        assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), Base64Util.decode("aGVs\nbG8 =\u4e2d"));
    }
}
