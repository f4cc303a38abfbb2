/*
 * A static bridge between a game and the SDKs it wires in. The application callbacks start
 * TalkingData and HMSAgent. onCreate then reads the properties through DCHelper and starts
 * DataEye, the Huawei channel SDK and sharing, and login, pay, exit and payment queries go to
 * HUAWEISDK. The Unity variants run those calls through runOnUiThread and pass each listener
 * result to a named Unity object with UnitySendMessage. channelId is shared static state:
 * applicationOnCreate writes the raw TalkingData channel into it and initDataEye overwrites it
 * with the mapped DataEye channel, so its value is whichever ran last.
 */
package com.dataeye.welretia.supersdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dataeye.DCAgent;
import com.dataeye.welretia.supersdk.Huawei.HUAWEISDK;
import com.dataeye.apptutti.supersdk.sharesdk.DCShareSDK;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.jpush.welretia.JPushSDK;
import com.tendcloud.tenddata.TalkingDataGA;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Properties;

public class SuperSDK {

    public static String TAG = "SuperSDK";
    /**
     * Only onCreate assigns this, and nothing in this class clears it.
     */
    public static Activity currentActivity;
    public static String channelId;

    // DataEye初始化
    private static void initDataEye(Activity activity, Properties prop) {
        // The channel property must be present, because distinguishChannel calls equals on it, and
        // a null would throw before DCAgent is configured.
        String appId = prop.getProperty(DCHelper.KEY_DATAEYE_APPID);
        channelId = prop.getProperty(DCHelper.KEY_DATAEYE_CHANNELID);
        DCAgent.setReportMode(1);
        Log.d("SuperSDK", "对应id为：" + appId);
        Log.d("SuperSDK", "对应渠道号为：" + channelId);
        // The raw value is logged first and then replaced by its mapped name. For example,
        // "30060a" becomes "Huawei", while an unlisted code such as "12345" passes through
        // unchanged.
        channelId = SuperUtility.distinguishChannel(channelId);
        DCAgent.initConfig(activity, appId, channelId);
    }

    private static void initShareSDK(Activity activity, Properties prop) {
        DCShareSDK.getInstance().initShareSDK(activity, prop);
        Log.d("SuperSDK", "initShareSDK");
    }

    private static void initJpushSDK(Activity activity, Properties prop) {
        Log.d("SuperSDK", "initJpushSDK");
        JPushSDK.onCreate(activity);
    }

    private static void initHuaweiSDK(Activity activity, Properties prop) {
        Log.d("SuperSDK", "initHWSDK");
        HUAWEISDK.initSDK(activity, prop);
    }

    // 调用渠道统一登录界面或者渠道第三方登录
    public static void login(Activity activity, SuperLoginListener loginListener) {
        // The trailing 0 is passed straight to HUAWEISDK.login, which decides what it means.
        HUAWEISDK.login(activity, loginListener, 0);
        SuperLog.d("Invoke SuperSDK login");
    }

    /**
     * 调用渠道支付界面
     */
    public static void pay(Activity activity, int payId, SuperPayListener listener) {
        // This method returns nothing itself; the outcome reaches the caller only through the
        // listener that HUAWEISDK is given.
        HUAWEISDK.pay(activity, payId, listener);
        SuperLog.d("Invoke SuperSDK pay");

    }

    public static void share(Activity activity) {
        DCShareSDK.getInstance().share(activity);
        SuperLog.d("SuperSDK Invoke SuperSDK share");
    }

    /**
     * 调用渠道提供的SDK Exit接口
     */
    public static void exit(Activity activity, SuperExitListener quitListener) {
        SuperLog.d("Invoke SuperSDK exit");
        // HUAWEISDK decides when onExitComplete or onExitCancel fires on the listener.
        HUAWEISDK.exit(activity, quitListener);
    }

    /**
     * 角色信息上报
     */
    public static void reportRole(Activity activity, String rank, String roleId,
                                  String area, String sociaty, String role,
                                  String balance) {
        Log.d(TAG, "Start Huawei reportRole");
        // Only area, rank, role and sociaty are copied into the player record. The save result
        // code is only logged, so a failed save never reaches the caller.
        GamePlayerInfo player = new GamePlayerInfo();
        player.area = area;
        player.rank = rank;
        player.role = role;
        player.sociaty = sociaty;

       HMSAgent.Game.savePlayerInfo(player, new SaveInfoHandler() {
           @Override
           public void onResult(int rst) {
               Log.d(TAG, "game savePlayerInfo: onResult=" + rst);
           }
       });
    }

    // Application的attachBaseContext方法。
    public static void applicationAttachBaseContext(Context base) {
        Log.d("SuperSDK", "Invoke SuperSDK attachBaseContext");

    }

    // Application的onCreate方法。
    public static void applicationOnCreate(Application app) {
        // HMSAgent.init below runs whether or not the properties load, while TalkingData starts
        // only when they do.
        Properties prop = DCHelper.readProperties(app);
        // TalkingData gets the raw channel property, unlike DataEye, which gets it through
        // distinguishChannel. Without the config, as in onCreate, TalkingData is skipped.
        if (prop != null) {
            channelId = prop.getProperty(DCHelper.KEY_TALKING_CHANNELID);
            String tdAppId = prop.getProperty(DCHelper.KEY_TALKING_APPID);
            Log.d("SuperSDK", "td对应id为：" + tdAppId);
            Log.d("SuperSDK", "td对应渠道号为：" + channelId);
            TalkingDataGA.init(app, tdAppId, channelId);
        }
        HMSAgent.init(app);
        Log.d("SuperSDK", "Invoke SuperSDK applicationOnCreate");
    }

    /**
     * 对应Activity的onStop方法
     */
    public static void onStop(Activity activity) {

    }

    /**
     * 对应Activity的onActivityResult方法
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * 对应Activity的onNewIntent方法
     */
    public static void onNewIntent(Intent intent) {

    }

    /**
     * 对应Activity的onDestroy方法
     */
    public static void onDestroy(Activity activity) {
        SuperLog.d("Invoke SuperSDK onDestroy");

    }

    public static void onTerminate() {
        // Counterpart of HMSAgent.init in applicationOnCreate.
        HMSAgent.destroy();
        Log.d("SuperSDK", "HMSAgent.destroy Success");
    }

    /**
     * 游戏初始化调用接口，初始化：渠道SDK、DataEye
     */
    public static void onCreate(final Activity activity, boolean isLandScreen,
                                SuperInitListener initListener) {
        // The listener gets ret as a string: "0" when the properties loaded and every init step
        // ran, "-1" when DCHelper returned null and nothing was initialised.
        int ret = 0;
        // Assigned before the properties are read, so currentActivity is set even when loading
        // fails.
        currentActivity = activity;
        Properties prop = DCHelper.readProperties(activity);
        Log.d("SuperSDK", "prop=" + prop);
        if (prop != null) {
            SuperLog.d(prop.toString());

            // DataEye starts first, then the Huawei SDK, then sharing. An exception in any step
            // skips the later steps and the listener call.
            initDataEye(activity, prop);
            initHuaweiSDK(activity, prop);
            initShareSDK(activity, prop);
            Log.d("SuperSDK", "Init superSDK success!");
            ret = 0;// 成功
        } else {
            ret = -1;// 失败
        }
        initListener.onComplete(ret + "");
    }

    // 界面可见时回调，告诉玩家当前正在游戏
    public static void onResume(Activity activity) {
        // Each call here has a matching call in onPause, so the DataEye session and the HMS float
        // window follow the activity's visible period.
        DCAgent.onResume(activity);
        HMSAgent.Game.showFloatWindow(activity);
        SuperLog.d("Invoke SuperSDK onResume");
    }

    public static void onPause(Activity activity) {
        DCAgent.onPause(activity);
        HMSAgent.Game.hideFloatWindow(activity);
        SuperLog.d("Invoke SuperSDK onPause");
    }

    /**
     * 对应Activity的onReStart方法
     */
    public static void onReStart(Activity activity) {
    }

    /**
     * unity直接调用登录方法 渠道新增接口，支持渠道方法名称相同，传递json
     */
    private static void loginForUnity(final Activity activity, final String objectName) {
        // The login is run on the activity's UI thread through runOnUiThread.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                SuperSDK.login(activity, new SuperLoginListener() {
                    public void onComplete(SuperAccount superAccount) {
                        // A null account sends no message, so the Unity object receives nothing
                        // for that result.
                        if (superAccount != null) {
                            String json = superAccount.getJson();
                            Log.d("SuperSDK", json);
                            // UnitySendMessage calls the method named "onComplete" on the object
                            // named objectName with the account JSON. onCancel sends an empty
                            // string, and onError sends the error text.
                            UnityPlayer.UnitySendMessage(objectName, "onComplete", json);
                        }
                    }

                    public void onCancel() {
                        UnityPlayer.UnitySendMessage(objectName, "onCancel", "");
                    }

                    @Override
                    public void onError(String error) {
                        UnityPlayer.UnitySendMessage(objectName, "onError", error);
                    }

                });
            }
        });
    }

    /**
     * unity直接调用默认支付 渠道新增接口，支持渠道方法名称相同，传递json
     */
    private static void payForUnity(final Activity activity, final int payId,
                                    final String objectName) {
        Log.d(TAG, "objectName: " + objectName);
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                SuperSDK.pay(activity, payId, new SuperPayListener() {

                    @Override
                    public void payResult(boolean result, int payIndex, String failReason) {
                        // If building the JSON throws, message stays null and is still sent to
                        // Unity's payResult method.
                        String message = null;
                        try {
                            JSONObject jsonObj = new JSONObject();
                            jsonObj.put("result", result);
                            jsonObj.put("payIndex", payIndex);
                            jsonObj.put("failReason", failReason);
                            message = jsonObj.toString();
                        } catch (JSONException e) {
                        }
                        Log.d(TAG, "objectName: " + objectName);
                        UnityPlayer.UnitySendMessage(objectName, "payResult", message);
                        Log.d("activity", "result:" + result);
                        Log.d("activity", "payIndex:" + payIndex);
                        Log.d("activity", "failReason:" + failReason);
                        SuperLog.d("payForUnity callback message = " + message);

                    }
                });
            }
        });
    }

    /**
     * Unlike the other Unity entry points, this one takes no object name, so nothing is reported
     * back to Unity from here.
     */
    public static void shareForUnity(final Activity activity) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                DCShareSDK.getInstance().shareForUnity(activity);
                SuperLog.d("Invoke SuperSDK share");
            }
        });
    }

    // 直接调用退出界面 渠道新增接口，支持渠道方法名称相同，传递json
    private static void exitForUnity(final Activity activity, final String objectName) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // onExitComplete sends "0" and onExitCancel sends "exit Cancel" to the named
                // object.
                SuperSDK.exit(activity, new SuperExitListener() {

                    @Override
                    public void onExitComplete() {
                        Log.d("SuperSDK", "用户确认退出游戏");
                        UnityPlayer.UnitySendMessage(objectName, "onExitComplete", "0");
                    }

                    @Override
                    public void onExitCancel() {
                        Log.d("SuperSDK", "用户取消退出游戏");
                        UnityPlayer.UnitySendMessage(objectName, "onExitCancel", "exit Cancel");
                    }
                });
                SuperLog.d("Invoke SuperSDK exit");

            }
        });
    }

    public static void onStart(Activity activity) {

    }

    public static void queryPayment(Activity activity, SuperPayListener listener) {
        // HUAWEISDK.checkPay is called directly, and results reach the caller only through the
        // listener.
        HUAWEISDK.checkPay(activity, listener);
    }

}
