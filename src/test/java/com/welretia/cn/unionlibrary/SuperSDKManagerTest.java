package com.welretia.cn.unionlibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.dataeye.welretia.supersdk.DCHelper;
import com.dataeye.welretia.supersdk.SuperPayListener;
import com.dataeye.welretia.supersdk.database.PaymentTableAdapter;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.sdk.commplatform.entry.Payment;
import com.welretia.cn.example.ExampleActivity;
import com.welretia.cn.example.ExampleApplication;
import com.welretia.cn.unionlibrary.listener.InitListener;
import com.welretia.cn.unionlibrary.listener.PayListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs in the WelreTia channel, the one that the shipped tnconfig.ini names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApplication.class)
public class SuperSDKManagerTest {
    private ActivityController<ExampleActivity> controller;
    private Activity activity;
    private final GameUserData signedInPlayer = HMSAgent.Game.player;
    private final List<String> results = new ArrayList<String>();
    private final PayListener payListener = new PayListener() {
        @Override
        public void payResult(boolean isSuccess, int payIndex, String errMsg) {
            results.add(isSuccess + " " + payIndex + " " + errMsg);
        }
    };

    @Before
    public void setUp() throws Exception {
        UnityBridge.resetOrderStore();
        // setup() runs create, start and resume, so init, the float window and analytics have run
        // before each test.
        controller = Robolectric.buildActivity(ExampleActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // HMSAgent's pay state is static and shared by all tests, so each test starts unpaid.
        HMSAgent.Pay.setPaid(null);
        HMSAgent.Pay.setFailCode(HMSAgent.Pay.NOT_PAID);
        HMSAgent.Game.player = signedInPlayer;
    }

    /**
     * Reads the private key from the config; a payment answered with this key passes the signature
     * check.
     */
    private String privateKey() {
        return DCHelper.readProperties(activity).getProperty(DCHelper.PAY_RSA_PRIVATE);
    }

    @Test
    public void appStartReadsTheShippedChannelAndStartsTheSdk() {
        assertEquals("WelreTia", SuperSDKManager.isBeta);
        // TalkingData receives the raw channel id 30060a, while DCAgent receives the channel name
        // it maps to, Huawei.
        assertTrue(UnityBridge.logs("TalkingDataGA").contains("init appId=DEMO_TALKING_APPID channelId=30060a"));
        assertTrue(UnityBridge.logs("DCAgent").contains("initConfig appId=DEMO_DATAEYE_APPID channelId=Huawei"));
    }

    @Test
    public void appStartWithoutTheConfigStillStartsHms() {
        // getAssets returns the system assets, so the app's own config file cannot be found.
        Application app = new Application() {
            {
                // The instance initializer gives the anonymous Application a base context, so
                // getPackageName works.
                attachBaseContext(RuntimeEnvironment.getApplication());
            }

            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        ShadowLog.clear();
        SuperSDKManager.getInstance().applicationOnCreate(app);
        assertTrue(UnityBridge.logs("TalkingDataGA").isEmpty());
        // Without the config, only the HMSAgent init, with the package name, is logged, and no
        // analytics is started.
        assertEquals(Arrays.asList("init " + app.getPackageName()), UnityBridge.logs("HMSAgent"));
    }

    @Test
    public void gameInitAnswersZero() {
        // A one-element array lets the anonymous listener store the answer the test then checks.
        final String[] answer = new String[1];
        SuperSDKManager.getInstance().onCreate(activity, true, new InitListener() {
            @Override
            public void onComplete(String channelId) {
                answer[0] = channelId;
            }
        });
        assertEquals("0", answer[0]);
    }

    @Test
    public void loginSendsTheSignedInAccountToUnity() throws Exception {
        ShadowLog.clear();
        UnityBridge.call("loginForUnity", activity, "Global");
        // Fields the player does not provide come out as empty strings, not as missing keys.
        assertEquals(Arrays.asList("Global.onComplete: {\"token\":\"\",\"userGender\":\"\",\"userIcon\":\"\","
                + "\"userId\":\"local-player\",\"userName\":\"Local Player\"}"), UnityBridge.logs("Unity"));
    }

    @Test
    public void failedLoginSendsTheErrorToUnityOnce() throws Exception {
        // With no signed-in player, login ends in an error.
        HMSAgent.Game.player = null;
        ShadowLog.clear();
        UnityBridge.call("loginForUnity", activity, "Global");
        // The error reaches Unity exactly once, as onError with "retCode=0".
        assertEquals(Arrays.asList("Global.onError: retCode=0"), UnityBridge.logs("Unity"));
    }

    @Test
    public void unpaidPayFailsAndDropsTheOrder() throws Exception {
        SuperSDKManager.getInstance().pay(activity, 2, payListener);
        assertEquals(Arrays.asList("false 2 其他问题"), results);
        // An unpaid order is removed from the store.
        assertTrue(PaymentTableAdapter.query(activity).isEmpty());
    }

    @Test
    public void paidPaySucceedsAndSendsJsonToUnity() throws Exception {
        HMSAgent.Pay.setPaid(privateKey());
        SuperSDKManager.getInstance().pay(activity, 1, payListener);
        assertEquals(Arrays.asList("true 1 pay Success"), results);
        // A verified payment also removes its order from the store.
        assertTrue(PaymentTableAdapter.query(activity).isEmpty());

        ShadowLog.clear();
        UnityBridge.call("payForUnity", activity, 3, "Global");
        // The bridge answers in JSON with result, failReason and the payIndex that was passed in,
        // here 3.
        assertEquals(Arrays.asList("Global.payResult: {\"result\":true,\"failReason\":\"pay Success\",\"payIndex\":3}"),
                UnityBridge.logs("Unity"));
    }

    @Test
    public void payAnsweredWithAWrongSignatureFailsAndKeepsTheOrder() throws Exception {
        // A fresh 2048-bit key pair does not match the config's key, so the signature check fails.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        HMSAgent.Pay.setPaid(Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded()));
        SuperSDKManager.getInstance().pay(activity, 1, payListener);
        assertEquals(Arrays.asList("false 1 签名失败"), results);
        // The order is kept after the signature failure, so a later queryPayment can try it again.
        assertEquals("1", PaymentTableAdapter.query(activity).get(0).getProductId());
    }

    /**
     * Stores an order with amount 6 and no currency; it is enough for queryPayment to walk.
     */
    private void storeOrder(String tradeNo, String productId) {
        Payment payment = new Payment();
        payment.setTradeNo(tradeNo);
        payment.setProductId(productId);
        payment.setAmount(6);
        PaymentTableAdapter.insert(activity, payment);
    }

    /**
     * Passes queryPayment's SuperPayListener answers on to payListener, so they land in the same
     * results list.
     */
    private void queryPayment() {
        SuperSDKManager.getInstance().queryPayment(activity, new SuperPayListener() {
            @Override
            public void payResult(boolean isSuccess, int payIndex, String errMsg) {
                payListener.payResult(isSuccess, payIndex, errMsg);
            }
        });
    }

    @Test
    public void queryPaymentDeliversEachPaidOrder() {
        storeOrder("T1", "1");
        storeOrder("T2", "3");
        HMSAgent.Pay.setPaid(privateKey());
        queryPayment();
        // Each paid order is reported with its own product id, in insertion order, and the store
        // is emptied.
        assertEquals(Arrays.asList("true 1 补单成功", "true 3 补单成功"), results);
        assertTrue(PaymentTableAdapter.query(activity).isEmpty());
    }

    @Test
    public void queryPaymentDropsUnpaidOrdersSilently() {
        storeOrder("T1", "1");
        // An unpaid order is deleted without any callback.
        queryPayment();
        assertTrue(results.isEmpty());
        assertTrue(PaymentTableAdapter.query(activity).isEmpty());
    }

    @Test
    public void queryPaymentKeepsOrdersWhenTheQueryFails() {
        storeOrder("T1", "1");
        // When the query itself fails, the order stays in the store and the listener is not
        // called.
        HMSAgent.Pay.setFailCode(-1005);
        queryPayment();
        assertTrue(results.isEmpty());
        assertEquals("T1", PaymentTableAdapter.query(activity).get(0).getTradeNo());
    }

    @Test
    public void exitSendsZeroToUnity() throws Exception {
        ShadowLog.clear();
        UnityBridge.call("exitForUnity", activity, "Global");
        // Exit answers Unity with "0" and hides the float window.
        assertEquals(Arrays.asList("Global.onExitComplete: 0"), UnityBridge.logs("Unity"));
        assertTrue(UnityBridge.logs("HMSAgent").contains("hideFloatWindow"));
    }

    @Test
    public void shareStartsTheChooserWithTheConfiguredText() throws Exception {
        UnityBridge.call("shareForUnity", activity);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("WelreTia", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Come and play WelreTia with me! https://example.com/welretia", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void reportRoleReachesTheGameService() throws Exception {
        UnityBridge.call("reportRoleForUnity", activity, "10", "Hero", "Area 1", "Guild", "role-7", "1");
        // Only area, rank, role and sociaty appear in the save call; the last two arguments,
        // "role-7" and "1", do not.
        assertTrue(UnityBridge.logs("HMSAgent").contains("savePlayerInfo area=Area 1 rank=10 role=Hero sociaty=Guild"));
    }

    @Test
    public void lifecycleReachesFloatWindowAndAnalytics() {
        // These were logged during setUp's resume; pausing then hides the float window and tells
        // DCAgent.
        assertTrue(UnityBridge.logs("HMSAgent").contains("showFloatWindow"));
        assertTrue(UnityBridge.logs("DCAgent").contains("onResume"));
        controller.pause();
        assertTrue(UnityBridge.logs("HMSAgent").contains("hideFloatWindow"));
        assertTrue(UnityBridge.logs("DCAgent").contains("onPause"));
    }
}
