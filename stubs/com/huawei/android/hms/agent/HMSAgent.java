// Stand-in for the Huawei HMS agent (sign-in, game and billing services), which cannot be had
// here. Sign-in answers with a local player; billing answers unpaid unless a test's own call to
// Pay.setPaid hands it the RSA private key to sign a paid answer with, or its call to
// Pay.setFailCode gives an order query another failure code.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.GetOrderHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.OrderResult;
import com.huawei.hms.support.api.pay.PayResultInfo;

public class HMSAgent {
    private static final String TAG = "HMSAgent";

    public static class AgentResultCode {
        public static final int HMSAGENT_SUCCESS = 0;
    }

    public static void init(Application app) {
        Log.d(TAG, "init " + app.getPackageName());
    }

    public static void destroy() {
        Log.d(TAG, "destroy");
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        handler.onConnect(AgentResultCode.HMSAGENT_SUCCESS);
    }

    public static void checkUpdate(Activity activity, CheckUpdateHandler handler) {
        handler.onResult(0);
    }

    public static class Game {
        /** The player that sign-in answers with. */
        public static GameUserData player = new GameUserData("local-player", "Local Player", 1, 1);

        public static void login(LoginHandler handler, int forceLogin) {
            handler.onResult(AgentResultCode.HMSAGENT_SUCCESS, player);
        }

        public static void savePlayerInfo(GamePlayerInfo info, SaveInfoHandler handler) {
            Log.d(TAG, "savePlayerInfo area=" + info.area + " rank=" + info.rank + " role=" + info.role
                    + " sociaty=" + info.sociaty);
            handler.onResult(AgentResultCode.HMSAGENT_SUCCESS);
        }

        public static void showFloatWindow(Activity activity) {
            Log.d(TAG, "showFloatWindow");
        }

        public static void hideFloatWindow(Activity activity) {
            Log.d(TAG, "hideFloatWindow");
        }
    }

    public static class Pay {
        /** The code billing gives for an order that was not paid. */
        public static final int NOT_PAID = 30000;
        private static String paidPrivateKey;
        private static int failCode = NOT_PAID;

        /** Only a test calls this: a key makes billing answer paid, null makes it unpaid again. */
        public static void setPaid(String privateKey) {
            paidPrivateKey = privateKey;
        }

        /** Only a test calls this: the code that an order query fails with while unpaid. */
        public static void setFailCode(int code) {
            failCode = code;
        }

        public static void pay(PayReq req, PayHandler handler) {
            Log.d(TAG, "pay requestId=" + req.requestId + " amount=" + req.amount);
            if (paidPrivateKey == null) {
                handler.onResult(NOT_PAID, null);
                return;
            }
            PayResultInfo info = new PayResultInfo();
            info.returnCode = AgentResultCode.HMSAGENT_SUCCESS;
            info.requestId = req.requestId;
            info.amount = req.amount;
            info.sign = PaySignUtil.calculateSignString(info, paidPrivateKey);
            handler.onResult(AgentResultCode.HMSAGENT_SUCCESS, info);
        }

        public static void getOrderDetail(OrderRequest req, GetOrderHandler handler) {
            Log.d(TAG, "getOrderDetail requestId=" + req.getRequestId());
            if (paidPrivateKey == null) {
                handler.onResult(failCode, null);
                return;
            }
            OrderResult result = new OrderResult();
            result.returnCode = AgentResultCode.HMSAGENT_SUCCESS;
            result.requestId = req.getRequestId();
            result.sign = PaySignUtil.calculateSignString(result, paidPrivateKey);
            handler.onResult(AgentResultCode.HMSAGENT_SUCCESS, result);
        }
    }
}
