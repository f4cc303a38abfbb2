/*
 * Holds property key names and class names used to configure several third-party game SDKs, plus
 * helpers for reading that configuration. readProperties loads GameConfig.properties from the
 * app's assets, parsePaycode picks out each entry of the loaded properties whose key starts with a
 * given prefix, and classExist checks whether a named class can be loaded. Most constants are
 * public static but not final, so any code can reassign them at runtime.
 */
package com.dataeye.welretia.supersdk;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;

public class DCHelper {
	// sdk兼容版本
	public static String SDK_VERSION = "1.0.1";

	/**
	 * SDK Class Name
	 **/
	public static String QIHOO_SDK_CLASS_NAME = "com.qihoo.gamecenter.sdk.matrix.Matrix";
	/**
	 * Fully qualified class names, in the form classExist takes.
	 */
	public static String SHARE_SDK_CLASS_NAME = "cn.sharesdk.framework.ShareSDK";
	public static String QIHOO_APPSDKAD_NAME = "com.qhad.ads.sdk.adcore.Qhad";
	public static String QIHOO_GAMESDKAD_NAME = "com.qads.adlibs.QGameAds";
	public static String BAIDU_SDK_CLASS_NAME = "com.duoku.platform.single.DKPlatform";
	public static String BAIDU_SDKAD_NAME = "com.baidu.appx.BDBannerAd";
	public static String TENCENT_SDK_CLASS_NAME = "com.tencent.msdk.api.WGPlatform";

	// 360获取账户信息url
	public static String QIHOO_GET_ACCOUNT_INFO_URL = "https://openapi.360.cn/user/me.json?access_token=";

	/** 华为 **/
	// 支付参数
	public final static String HUAWEI_SIGN_TYPE = "RSA256";
	public final static int HUAWEI_PAY_ORI = 1;
	public final static int HUAWEI_PAY_ORI_LAND = 2;

	public static String HUAWEI_APP_ID = "Huawei.AppId";
	public static String HUAWEI_BUOY_SECRET = "Huawei.BucySecret";
	public static String HUAWEI_CP_ID = "Huawei.CpId";
	public static String KEY_PROJECT_ID = "Mha.ProjectId";
	// 支付参数中key
	public static String KEY_AMOUNT = "Huawei.ProductPrice.";
	/**
	 * Ends with a dot, so it works as a parsePaycode prefix or as a stem to which a suffix is
	 * appended.
	 */
	public static String HUAWEI_PRODUCTNAME = "Huawei.ProductName.";
	public static String HUAWEI_PRODUCTDESC = "Huawei.ProductDescription.";
	public static String PAY_RSA_PUBLIC = "Huawei.PayRsaPublic";
	public static String PAY_RSA_PRIVATE = "Huawei.PayRsaPrivate";
	// 登录签名加密因子
	public final static String LOGIN_RSA_PUBLIC = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmKLBMs2vXosqSR2rojMzioTRVt8oc1ox2uKjyZt6bHUK0u+OpantyFYwF3w1d0U3mCF6rGUnEADzXiX/2/RgLQDEXRD22er31ep3yevtL/r0qcO8GMDzy3RJexdLB6z20voNM551yhKhB18qyFesiPhcPKBQM5dnAOdZLSaLYHzQkQKANy9fYFJlLDo11I3AxefCBuoG+g7ilti5qgpbkm6rK2lLGWOeJMrF+Hu+cxd9H2y3cXWXxkwWM1OZZTgTq3Frlsv1fgkrByJotDpRe8SwkiVuRycR0AHsFfIsuZCFwZML16EGnHqm2jLJXMKIBgkZTzL8Z+201RmOheV4AQIDAQAB";

	// 支付参数名
	public interface PayParams {
		/**
		 * Interface fields are implicitly public static final, so unlike most outer fields these
		 * cannot be reassigned.
		 */
		public static String USER_ID = "userID";
		public static String APPLICATION_ID = "applicationID";
		public static String AMOUNT = "amount";
		public static String PRODUCT_NAME = "productName";// 商品名
		public static String PRODUCT_DESC = "productDesc";// 商品描述
		public static String REQUEST_ID = "requestId";
		public static String EXT_RESERVED = "extReserved";
		public static String SIGN_TYPE = "signType";
		public static String SIGN = "sign";
		public static String SERVICE_CATALOG = "serviceCatalog";
		public static String URL_VER = "urlver";
		public static String SHOW_LOG = "showLog";
		public static String SDK_CHANNEL = "sdkChannel";
		public static String USER_NAME = "userName";
		public static String SCREENT_ORIENT = "screentOrient";
		public static String NOTIFY_URL = "notifyUrl";
	}

	// 支付code、rate、appKey、名称配置文件前缀
	public static String KEY_PAY_INDEX_PREF = "Qihoo.PayCode.";
	/**
	 * The trailing dot on these prefixes makes parsePaycode match Qihoo.PayCode.1 but not a key
	 * such as Qihoo.PayCodeX.
	 */
	public static String KEY_PAY_AMOUNT_PREF = "Qihoo.PayAmount.";
	public static String KEY_PAY_RATE_PREF = "Qihoo.PayRate.";
	public static String KEY_GAME_NAME = "Qihoo.GameName";
	public static String KEY_PAY_NAME_PREF = "Qihoo.PayName.";
	public static String KEY_PAY_NOTIFY_URL = "Qihoo.NotifyUrl";

	// 分享参数配置文件前缀
	public static String KEY_SHARESDK_PREF = "ShareSDK.";
	/**
	 * Each of the six keys below starts with KEY_SHARESDK_PREF, so parsePaycode with that prefix
	 * returns them all in one map.
	 */
	public static String KEY_SHARESDK_PLATFORM = "ShareSDK.Platform";
	public static String KEY_SHARESDK_TITLE = "ShareSDK.Title";
	public static String KEY_SHARESDK_IMAGE = "ShareSDK.Image";
	public static String KEY_SHARESDK_CONTENT = "ShareSDK.Content";
	public static String KEY_SHARESDK_URL = "ShareSDK.Url";
	public static String KEY_SHARESDK_APPID = "ShareSDK.AppId";

	// 360广告参数配置文件
	public static String KEY_QIHOO_GAMEAD_APPKEY = "Qihoo.GameAd.AppKey";
	public static String KEY_QIHOO_GAMEAD_APPID = "Qihoo.GameAd.AppId";
	public static String KEY_QIHOO_APPAD_BANNERID = "Qihoo.AppAd.BannerId";
	public static String KEY_QIHOO_APPAD_INTERID = "Qihoo.AppAd.InterId";

	// 百度广告参数配置文件
	public static String KEY_BAIDU_AD_APPKEY = "Baidu.Ad.AppKey";
	public static String KEY_BAIDU_AD_BANNERID = "Baidu.Ad.BannerId";
	public static String KEY_BAIDU_AD_INTERID = "Baidu.Ad.InterId";

	// DataEye
	public static String KEY_DATAEYE_APPID = "DataEye.AppId";
	public static String KEY_DATAEYE_CHANNELID = "DataEye.ChannelId";

	// Talking
	public static String KEY_TALKING_APPID = "Talking.AppId";
	public static String KEY_TALKING_CHANNELID = "Talking.ChannelId";

	// 根据前缀搜索配置文件中的支付信息
	public static HashMap<String, String> parsePaycode(Properties prop,
			String paycode_pref) {
		// Maps each full matching key, prefix included, to its value.
		HashMap<String, String> map = new HashMap<String, String>();
		Enumeration<Object> keys = prop.keys();
		String key;
		while (keys.hasMoreElements()) {
			// The cast holds for properties read from a file, whose keys are all strings; a
			// non-String key put directly would throw ClassCastException.
			key = (String) keys.nextElement();
			// Matching is case-sensitive, and an empty prefix matches every key.
			if (key.startsWith(paycode_pref)) {
				map.put(key, prop.getProperty(key));
			}
		}
		// No match yields null rather than an empty map, so callers must check for null.
		return map.isEmpty() ? null : map;
	}

	// 配置文件加载工具类
	public static Properties readProperties(Context mContext) {
		Properties properties = null;
		// try-with-resources closes the asset stream on success and on either caught exception.
		try (InputStream inputStream = mContext.getAssets().open(
					"GameConfig.properties")) {
			properties = new Properties();
			properties.load(inputStream);
		} catch (FileNotFoundException e) {
			// If open throws, properties is still null and null is returned; this catch must come
			// before the IOException one because FileNotFoundException is its subclass.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			// Discards whatever load read before failing, so callers get either a fully loaded
			// object or null.
			properties = null;
		}
		return properties;
	}
	
	
	/**
	 * 判断指定类名的类是否存在
	 */
	public static boolean classExist(String clsName) {
		boolean b = true;
		try {
			// forName also initializes the class, running its static initializers; errors other
			// than ClassNotFoundException, such as ExceptionInInitializerError, propagate to the
			// caller.
			Class.forName(clsName);
		} catch (ClassNotFoundException e) {
			b = false;
		}
		return b;
	}

}
