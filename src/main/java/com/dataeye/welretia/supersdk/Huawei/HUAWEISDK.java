/*
 * Connects a game's SDK layer to Huawei HMS for login, payment and re-checking of unfinished
 * orders. App ids and RSA keys come from the Properties passed to initSDK, which must run first. A
 * successful connect sets new_version, which login needs, and replays any login whose listener was
 * already stored. pay records each order in the local payment table before paying and deletes the
 * row once the outcome is final, while checkPay asks HMS about every row still left. Paid orders
 * go to the pay listener and to the DataEye and TalkingData currency counters.
 */
package com.dataeye.welretia.supersdk.Huawei;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.dataeye.DCVirtualCurrency;
import com.dataeye.welretia.supersdk.DCHelper;
import com.dataeye.welretia.supersdk.SuperAccount;
import com.dataeye.welretia.supersdk.SuperExitListener;
import com.dataeye.welretia.supersdk.SuperLoginListener;
import com.dataeye.welretia.supersdk.SuperPayListener;
import com.dataeye.welretia.supersdk.SuperSDK;
import com.dataeye.welretia.supersdk.database.PaymentTableAdapter;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.GetOrderHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.OrderResult;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.sdk.commplatform.entry.Payment;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Properties;

/**
 * Every method is static and works on the static fields below, so the process holds one
 * configuration, one login listener and one current request id.
 */
public class HUAWEISDK

{

	static String TAG = "HUAWEISDK";


	public static boolean islogined;
	private static String appid; // 指定appid
	private static String cpid; // 指定cpid
	public static final String objectName = "Global";

	private static String buoy_secret_key;// 秘钥
	/**
	 * Verifies the signatures on pay results and order-query results.
	 */
	private static String zhifu_public_key;// 公钥
	/**
	 * Signs outgoing pay requests and order queries.
	 */
	private static String zhifu_secret_key;




	private static ProgressDialog mProgress;
	/**
	 * Stored by login even when login can do nothing yet, so connect can replay the login once HMS
	 * is ready.
	 */
	public static SuperLoginListener loginListener;
	/**
	 * Filled only after an authenticated game login.
	 */
	static SuperAccount info;

	/**
	 * Null until initSDK runs; pay and createPayReq read amounts and product texts from it.
	 */
	private static Properties pro = null;
	private String buoyPrivateKey = null;


	private Handler uiHandler = null;
	/**
	 * Set only by a successful HMS connect; until then login stores the listener and returns.
	 */
	static boolean new_version = false;

	private static Activity currentActivity;

	@SuppressLint("NewApi")
	public static void initSDK(Activity activity, Properties ppro) {

		Log.d(TAG, "-------start  init  ------");
		pro = ppro;
		currentActivity = activity;

		appid = pro.getProperty(DCHelper.HUAWEI_APP_ID);
		cpid = pro.getProperty(DCHelper.HUAWEI_CP_ID);
		buoy_secret_key = pro.getProperty(DCHelper.HUAWEI_BUOY_SECRET);

		zhifu_public_key = pro.getProperty(DCHelper.PAY_RSA_PUBLIC);
		zhifu_secret_key = pro.getProperty(DCHelper.PAY_RSA_PRIVATE);
		connect(activity);

	}
	
	
	/**
	 * 客户端初始化连接HMS Core服务
	 */
	public static void connect(final Activity activity) {
		HMSAgent.connect(activity, new ConnectHandler() {
			@Override
			public void onConnect(int rst) {
				Log.d(TAG, "HMS connect end:" + rst);
				// On success the update check runs first, and its callback replays the pending
				// login.
				if (rst == HMSAgent.AgentResultCode.HMSAGENT_SUCCESS) {
					new_version = true;
					// 检测版本更新
					HMSAgent.checkUpdate(activity, new CheckUpdateHandler() {
						@Override
						public void onResult(int result) {
							Log.d(TAG, "result : " + result);
							// The listener is non-null only when login was called before the
							// connection finished; otherwise the game calls login itself later.
							if (loginListener != null) {
								activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										login(activity, loginListener, 0);
									}
								});
							}
						}
					});
				} else if (rst == 13) {
					// For result 13 the code shows a toast and calls connect again, so it keeps
					// retrying until HMS is installed or upgraded; other failure codes are only
					// logged.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Log.d(TAG, "必须升级或者下载最新华为移动服务");
							Toast.makeText(activity, "必须升级或下载最新华为移动服务", Toast.LENGTH_SHORT).show();
							connect(activity);
						}
					});
				}
			}
		});
	}

	public static void login(final Activity activity, final SuperLoginListener listener, final int authType) {

		Log.d(TAG, "login start");

		// Stored before the new_version check, so an early call is not lost but is run later from
		// connect.
		loginListener = listener;

		if (new_version){
			HMSAgent.Game.login(new LoginHandler() {
				@Override
				public void onResult(int retCode, GameUserData info) {
					if (retCode == HMSAgent.AgentResultCode.HMSAGENT_SUCCESS && info != null) {
						// TODO 游戏帐号登录成功，开发者处理游戏帐号信息

						Log.d(TAG, "retCode=" + retCode);
						Log.d(TAG, "user=" + info.getDisplayName());
						Log.d(TAG, "PlayerId=" + info.getPlayerId());
						Log.d(TAG, "IsAuth()=" + info.getIsAuth());
						Log.d(TAG, "PlayerLevel=" + info.getPlayerLevel());

						// Only an authenticated player reaches the listener; other successful
						// results make no callback.
						if(info.getIsAuth() == 1){
							// Qualified with the class name because the handler parameter named
							// info hides the static field.
							HUAWEISDK.info = new SuperAccount();
							HUAWEISDK.info.setToken("");
							HUAWEISDK.info.setUserGender("");
							HUAWEISDK.info.setUserIcon("");
							HUAWEISDK.info.setUserId(info.getPlayerId());
							HUAWEISDK.info.setUserName(info.getDisplayName());
							listener.onComplete(HUAWEISDK.info);

							// The TalkingData account is keyed by device id and named after the
							// channel id, not the player id.
							TDGAAccount account = TDGAAccount.setAccount(TalkingDataGA.getDeviceId(activity));
							account.setAccountName(SuperSDK.channelId);
							account.setAccountType(TDGAAccount.AccountType.REGISTERED);

							Log.d(TAG, "登录成功");
						}
					} else {
						// 登录失败时通知错误，由游戏决定是否重新登录
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								listener.onError("retCode=" + retCode);
								Log.d(TAG, "game login: onResult: " + "retCode=" + retCode);
							}
						});
					}

				}

				@Override
				public void onChange() {
					// A changed login restarts login on the UI thread with the same listener and
					// authType.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Log.d(TAG, "game login: login changed!");
							Toast.makeText(activity, "登录发生变化，需要重新登录", Toast.LENGTH_SHORT).show();
							login(activity, listener, authType);
						}
					});
				}
			}, 1);
		}
	}

	/**
	 * Hides the HMS float window, then reports completion at once, with no confirmation step.
	 */
	public static void exit(final Activity activity, final SuperExitListener listener) {
		Log.d(TAG, "退出成功");
		HMSAgent.Game.hideFloatWindow(activity);
		listener.onExitComplete();

	}

	/**
	 * Overwritten on each loop pass, so after checkPay they hold the last row's values; callbacks
	 * use the final copies instead.
	 */
	static float check_amount = 0;
	static int check_index = 0;
	static String check_tradeNo;

	public static void checkPay(final Activity activity, final SuperPayListener superPayListener) {

		// Each row is an order that pay stored and has not yet settled; an empty table sends no
		// queries.
		List<Payment> list = PaymentTableAdapter.query(activity);
		Log.d(TAG, "list=" + list.size());
		for (Payment payment : list) {

			check_amount = (float) payment.getAmount();
			// pay stores the index as text, so "3" becomes 3; a non-numeric id throws
			// NumberFormatException and stops the loop.
			check_index = Integer.parseInt(payment.getProductId());
			check_tradeNo = payment.getTradeNo();
			Log.d(TAG, "check_amount="+check_amount);
			Log.d(TAG, "check_index="+check_index);
			Log.d(TAG, "check_tradeNo="+check_tradeNo);

			// 每个订单的回调使用自己的数据
			final float orderAmount = check_amount;
			final int orderIndex = check_index;
			final String orderTradeNo = check_tradeNo;

			OrderRequest orderRequest = new OrderRequest();
			// Uses the same trade number that pay sent as PayReq.requestId, so HMS can find that
			// order.
			orderRequest.setRequestId(check_tradeNo);
			orderRequest.setTime(String.valueOf(System.currentTimeMillis()));
			orderRequest.setKeyType("1");
			orderRequest.setMerchantId(cpid);
			// The signature is computed last, after every field it covers is set.
			orderRequest.sign = PaySignUtil.calculateSignString(
					orderRequest, zhifu_secret_key);

			HMSAgent.Pay.getOrderDetail(orderRequest,
					new GetOrderHandler() {
						@Override
						public void onResult(int resultCode, OrderResult checkPayResult) {
							if (resultCode == HMSAgent.AgentResultCode.HMSAGENT_SUCCESS
									&& checkPayResult != null) {

								boolean checkRst = PaySignUtil.checkSign(
										checkPayResult, zhifu_public_key);
								Log.d(TAG, "checkPayResult.getRequestId()="+checkPayResult.getRequestId() + "   onResult: checkPay success" + " and checkRst=" + checkRst);

								// Goods are granted and the row deleted only when the signature
								// matches; a failed check keeps the row for the next checkPay.
								if (checkRst) {
									// TODO 成功处理。
									// 查询支付结果成功，做相应的处理
									Log.d(TAG, "发放对应商品");
									superPayListener.payResult(true, orderIndex, "补单成功");
									// Going through String keeps the decimal the float prints as,
									// e.g. 0.1f becomes 0.1, whereas widening it directly would
									// give 0.10000000149011612.
									DCVirtualCurrency.paymentSuccess(null,null, Double.parseDouble(String.valueOf(orderAmount)), "CNY",SuperSDK.channelId);
									TDGAVirtualCurrency.onChargeSuccess(orderTradeNo);
									Log.d(TAG, "支付成功、测试金额:"+ Double.parseDouble(String.valueOf(orderAmount)) +"元");

									PaymentTableAdapter.deleteByOrderId(activity,orderTradeNo);

								}
							} else {
								// For these codes and for 30005 the row stays, so a later checkPay
								// queries the order again.
								if (resultCode == 30012
										||
										resultCode == 30013
										||
										resultCode == 30002) {
									Log.d(TAG, " 支付查询结果：订单还未处理完，过段时间再次查询。如30分钟后再次查询");
								} else if (resultCode == 30005) {
									// 特殊处理：因为网络问题导致失败，建议请求前先检查网络状态
									Log.d(TAG, "支付查询结果：网络问题导致失败，请查询前确保网络是连接的");
								} else {
									Log.d(TAG, "fail=" + resultCode);
									// 订单未支付时删除本地订单记录；其他查询失败保留，下次再查询
									if (resultCode == 30000) {
										PaymentTableAdapter.deleteByOrderId(activity,orderTradeNo);
									}
								}
							}

						}
					});
		}
	}

	/**
	 * Replaced by createPayReq on each pay, so it always names the most recent order.
	 */
	public static String requestId;
	public static String amount;
	private static int payIndex;

	public static void pay(final Activity activity, final int index, final SuperPayListener payListener) {

		// Must be set before createPayReq, which reads the product name and description keys with
		// payIndex.
		payIndex = index;
		Log.d(TAG, "payindex: " + index);
		Log.d(TAG, "=====start pay=====" + requestId);

		// The key is DCHelper.KEY_AMOUNT with the index appended; a missing key makes parseFloat
		// throw NullPointerException.
		amount = pro.getProperty(DCHelper.KEY_AMOUNT + index);
		Log.d(TAG, "amount=" + amount);
		float price = Float.parseFloat(amount);
		Log.d(TAG, "price(float)=" + price);
		// Creates a new requestId and also reads the amount field, so it has to come after the
		// line that sets amount.
		PayReq req = createPayReq(price, index);
		// 回调使用本次订单自己的数据
		final String orderAmount = amount;
		// Copied after createPayReq so the callback keeps this order's id even if another pay
		// replaces the field.
		final String orderId = requestId;

		Log.d(TAG, "开始支付");
		Log.d(TAG, "payReq=" + req.toString());
		Payment paymentCreate = new Payment();

		paymentCreate.setTradeNo(requestId);
		Log.d(TAG, "========真正支付的requestId=========");
		paymentCreate.setAmount(price);
		paymentCreate.setProductId((index + ""));
		// The row is written before the HMS call, so an order interrupted mid-payment can still be
		// settled by checkPay.
		PaymentTableAdapter.insert(activity,paymentCreate);

		HMSAgent.Pay.pay(req, new PayHandler() {

			@Override
			public void onResult(int retCode, PayResultInfo info) {
				Log.d(TAG, "retCode" + retCode);
				if (retCode == HMSAgent.AgentResultCode.HMSAGENT_SUCCESS && info != null) {

					// TODO 支付成功后，请尽快更新礼包系统状态为已购状态。
					if (PaySignUtil.checkSign(info, zhifu_public_key)) {
						// After this line the row is deleted, so checkPay will not grant the goods
						// a second time.
						payListener.payResult(true, index, "pay Success");
						DCVirtualCurrency.paymentSuccess(null,null, Double.parseDouble(orderAmount), "CNY",SuperSDK.channelId);
						TDGAVirtualCurrency.onChargeSuccess(orderId);
						Log.d(TAG, "支付成功、测试金额:"+ Double.parseDouble(orderAmount) +"元");
						PaymentTableAdapter.deleteByOrderId(activity,orderId);

					} else {
						// A bad signature keeps the row, leaving the order for checkPay to verify.
						payListener.payResult(false, index, "签名失败");
						Log.d(TAG, "签名失败");
					}
				} else {
					// These codes leave the outcome open, so the row is kept for checkPay.
					if (retCode == -1005
							||
							retCode == 30002
							||
							retCode == 30005) {
						payListener.payResult(false, index, "需要查询订单状态");
						Log.d(TAG, "需要查询订单状态");
					} else {
						payListener.payResult(false, index, "其他问题");
						Log.d(TAG, "其他问题");
						// Other failures count as final, so the row is removed and checkPay never
						// retries the order.
						PaymentTableAdapter.deleteByOrderId(activity,orderId);
					}
				}
			}
		});

	}

	/**
	 * Builds and signs the HMS pay request, creating requestId as a side effect that pay then
	 * reads.
	 */
	private static PayReq createPayReq(float price, int index) {
		PayReq payReq = new PayReq();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmssSSS");
		// 设置你的订单号
		requestId = sdf.format(new Date());
		// Math.random() is in [0,1), so num is 100000 to 199999; e.g. 0.5 gives 150000, making a
		// 23-digit id.
		int num = (int) ((Math.random() + 1) * 100000);
		requestId = requestId + num;
		// Formats yuan with two decimals, e.g. 6.0 becomes "6.00".
		String price2 = String.format("%.2f", price);
		// 产品名称
		String productName = pro.getProperty(DCHelper.HUAWEI_PRODUCTNAME + payIndex);
		Log.d(TAG, "productName=" + productName);
		payReq.productName = productName;
		// 产品描述
		 String productDescription = pro.getProperty(DCHelper.HUAWEI_PRODUCTDESC + payIndex);
		Log.d(TAG, "ProductDescription=" + productDescription);
		payReq.productDesc = productDescription;
		// 商户ID。注意，这里要使用申请的业务的CPID，而不是前面申请的应用APPID
		payReq.merchantId = cpid;
		// 应用APPID
		payReq.applicationID = appid;
		// 支付金额，单位：元
		payReq.amount = price2;
		// 商户订单号，由开发者生成
		payReq.requestId = requestId;
		payReq.country = "CN";
		payReq.currency = "CNY";
		// 该字段不建议修改
		payReq.sdkChannel = 1;
		// urlver为版本表示
		payReq.urlVer = "2";
		// 商户名称
		payReq.merchantName = "示例商户";
		// 支付接入渠道。直接上架包接入渠道必须为“X6”
		payReq.serviceCatalog = "X6";
		payReq.extReserved = "这是测试支付的功能";
		// 使用支付私钥签名
		payReq.sign = PaySignUtil.calculateSignString(payReq, zhifu_secret_key);
		payReq.extReserved = index + "";
		// Logs the charge request under the same requestId that onChargeSuccess later uses, with
		// the amount parsed from the field pay set.
		TDGAVirtualCurrency.onChargeRequest(requestId, productName, Double.parseDouble(amount), "CNY", -1, SuperSDK.channelId);
		return payReq;
	}



}
