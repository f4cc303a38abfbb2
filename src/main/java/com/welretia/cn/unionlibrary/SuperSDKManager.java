/*
 * Single facade through which the app and Unity reach the game SDK: login, pay, exit, share, role
 * reporting, payment query and activity lifecycle calls. Each public method goes to SuperSDK only
 * when isBeta equals the expected channel string exactly; otherwise login, pay and exit show
 * SuperBetaview screens, share and reportRole show a toast, and the rest do nothing. isBeta is set
 * in applicationOnCreate, so that call must come first or every later call takes the beta path.
 * The private static *ForUnity methods post work to the activity's UI thread and return results to
 * a named Unity object through UnitySendMessage.
 */
package com.welretia.cn.unionlibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.welretia.cn.unionlibrary.betaview.SuperBetaview;
import com.welretia.cn.unionlibrary.betaview.SuperToast;
import com.welretia.cn.unionlibrary.listener.ExitListener;
import com.welretia.cn.unionlibrary.listener.InitListener;
import com.welretia.cn.unionlibrary.listener.LoginListener;
import com.welretia.cn.unionlibrary.listener.PayListener;
import com.dataeye.welretia.supersdk.SuperAccount;
import com.dataeye.welretia.supersdk.SuperExitListener;
import com.dataeye.welretia.supersdk.SuperInitListener;
import com.dataeye.welretia.supersdk.SuperLog;
import com.dataeye.welretia.supersdk.SuperLoginListener;
import com.dataeye.welretia.supersdk.SuperPayListener;
import com.dataeye.welretia.supersdk.SuperSDK;
import com.dataeye.welretia.supersdk.SuperUtility;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class SuperSDKManager {
    private static final String TAG = SuperSDKManager.class.getSimpleName();
    private static Context context;
    
    /**
     * Holds the channel read at application creation; it stays empty until applicationOnCreate
     * runs, and empty counts as beta.
     */
    public static String isBeta = "";

    /**
     * Class initialization of this holder creates the single instance on the first getInstance
     * call, with no explicit locking.
     */
    private static class SuperSDKHolder {
        private static final SuperSDKManager sInstance = new SuperSDKManager();
    }

    public static SuperSDKManager getInstance() {
        return SuperSDKHolder.sInstance;
    }
    /**
     * Forwarded without the channel check, which cannot be made yet because isBeta is only set in
     * applicationOnCreate.
     */
    public void applicationAttachBaseContext(Context context) {
        Log.d(TAG, "Invoke SuperSDK attachBaseContext");
        SuperSDK.applicationAttachBaseContext(context);
    }

    public void applicationOnCreate(Application application) {
        context = application.getApplicationContext();
        
        // Every later gate in this class reads the value stored here.
        isBeta = SuperUtility.readChannel(application.getApplicationContext());
        Log.e(TAG,"isBeta:" + isBeta);
        // In the beta case SuperSDK.applicationOnCreate is skipped, so the underlying SDK is never
        // set up; only a toast is shown.
        if(TextUtils.isEmpty(isBeta) || !isBeta.equals("WelreTia")){
        	SuperToast.showMessage(application.getApplicationContext(), "applicationOnCreate, But Beta Environment");
        }else {
        	SuperSDK.applicationOnCreate(application);
		}

    }

    public void login(final Activity activity, final LoginListener loginListener) {
    	Log.e(TAG,"login.isBeta:" + isBeta);
    	if(TextUtils.isEmpty(isBeta) || !isBeta.equals("WelreTia")){
    		Log.e(TAG,"login.betaview");
    		// Each beta callback is passed unchanged to the caller's listener, so callers see the
    		// same three outcomes on either path.
    		SuperBetaview.getInstance().ShowLoginView(
    				activity, new LoginListener() {
					@Override
					public void onError(String errorMsg) {
						loginListener.onError(errorMsg);
					}
					@Override
					public void onComplete(SuperAccount account) {
						loginListener.onComplete(account);
					}
					@Override
					public void onCancel() {
						loginListener.onCancel();
					}
				});
    	}else {
    		// Adapts the SDK's listener type to the app's LoginListener by forwarding each
    		// callback as is.
    		SuperSDK.login(activity, new SuperLoginListener() {
				
				@Override
				public void onError(String errorMsg) {
					loginListener.onError(errorMsg);
				}
				@Override
				public void onComplete(SuperAccount account) {
					loginListener.onComplete(account);
				}
				@Override
				public void onCancel() {
					loginListener.onCancel();
				}
			});
		}
    }

    private static void loginForUnity(final Activity activity, final String objectName) {
        Log.d(TAG, "objectName: " + objectName);
        // Login is posted to the activity's UI thread rather than run on the calling thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SuperSDKManager.getInstance().login(activity, new LoginListener() {
                    @Override
                    public void onError(String errorMsg) {
                        UnityPlayer.UnitySendMessage(objectName, "onError", errorMsg);
                    }

                    @Override
                    public void onComplete(SuperAccount account) {
                        // A null account sends an empty string to Unity's onComplete rather than
                        // JSON.
                        String json = "";
                        if (account != null) {
                            json = account.getJson();
                            Log.d(TAG, "json=" + json);
                        }
                        UnityPlayer.UnitySendMessage(objectName, "onComplete", json);
                    }

                    @Override
                    public void onCancel() {
                        // Cancellation sends the literal text onCancel as the message body.
                        UnityPlayer.UnitySendMessage(objectName, "onCancel", "onCancel");
                    }
                });
            }
        });
    }

    public void pay(final Activity activity, final int payIndex, final PayListener payListener) {
    	if(TextUtils.isEmpty(isBeta) || !isBeta.equals("WelreTia")){
    		SuperBetaview.getInstance().ShowPayView(activity, payIndex, new PayListener() {
				@Override
				public void payResult(boolean isSuccess, int payIndex, String errMsg) {
					payListener.payResult(isSuccess, payIndex, errMsg);
				}
			});
    	}else {
    		SuperSDK.pay(activity, payIndex, new SuperPayListener() {
				@Override
				public void payResult(boolean isSuccess, int payIndex, String errMsg) {
					payListener.payResult(isSuccess, payIndex, errMsg);
				}
			});
		}
    }

    /**
     * context must be an Activity; any other Context throws ClassCastException at the cast below.
     */
    private static void payForUnity(final Context context, final int payIndex, final String objectName) {
        Log.d(TAG, "objectName: " + objectName);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SuperSDKManager.getInstance().pay((Activity) context, payIndex, new PayListener() {
                    @Override
                    public void payResult(boolean isSuccess, int payIndex, String errMsg) {
                        // Builds a message such as {"result":true,"failReason":"","payIndex":2};
                        // if errMsg is null, org.json's put removes the key, so failReason is then
                        // absent.
                        JSONObject jsonObject = new JSONObject();
                        String message = "";
                        try {
                            jsonObject.put("result", isSuccess);
                            jsonObject.put("failReason", errMsg);
                            jsonObject.put("payIndex", payIndex);
                            message = jsonObject.toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.d(TAG, "payForUnity=" + objectName);
                        // Sent even if building the JSON failed, in which case message is still
                        // the empty string.
                        UnityPlayer.UnitySendMessage(objectName, "payResult", message);
                        Log.d("SuperSDK", "payForUnity callback message = " + message);
                    }
                });
            }
        });
    }

    public void exit(final Activity activity, final ExitListener exitListener) {
    	if(TextUtils.isEmpty(isBeta) || !isBeta.equals("WelreTia")){
    		SuperBetaview.getInstance().ShowExitgameView(activity, new ExitListener() {
				@Override
				public void onExitComplete() {
					exitListener.onExitComplete();
				}
				@Override
				public void onExitCancel() {
					exitListener.onExitCancel();
				}
			});
    	}else {
    		SuperSDK.exit(activity, new SuperExitListener() {
				@Override
				public void onExitComplete() {
					exitListener.onExitComplete();
				}
				@Override
				public void onExitCancel() {
					exitListener.onExitCancel();
				}
			});
		}
    }

    /**
     * Unity receives onExitComplete with "0" or onExitCancel with "exit cancel"; context must be
     * an Activity.
     */
    private static void exitForUnity(final Context context, final String objectName) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	
                SuperSDKManager.getInstance().exit((Activity) context, new ExitListener() {
                    @Override
                    public void onExitComplete() {
                        UnityPlayer.UnitySendMessage(objectName, "onExitComplete", "0");
                    }

                    @Override
                    public void onExitCancel() {
                        UnityPlayer.UnitySendMessage(objectName, "onExitCancel", "exit cancel");
                    }
                });
                
            }
        });
    }

    public void share(Activity activity) {
    	if(TextUtils.isEmpty(isBeta) || !isBeta.equals("WelreTia")){
    		// The beta path only shows a toast; no share is attempted and nothing reports back.
    		SuperToast.showMessage(activity, "Beta Environment can't use Share");
    	}else {
			SuperSDK.share(activity);
		}
    }

    private static void shareForUnity(final Context context) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SuperSDKManager.getInstance().share((Activity) context);
            }
        });
    }

    public void reportRole(Activity activity, String roleRank, String roleName, String district,
                           String roleSocity, String userID, String district_id) {
    	Log.d(TAG, "roleRank=" + roleRank);
    	Log.d(TAG, "roleName=" + roleName);
    	Log.d(TAG, "district=" + district);
    	Log.d(TAG, "roleSociaty=" + roleSocity);
    	Log.d(TAG, "roleId=" + userID);
    	Log.d(TAG, "districtId=" + district_id);
    	if(TextUtils.isEmpty(isBeta) || !isBeta.equals("WelreTia")){
    		SuperToast.showMessage(activity, "Beta Environment can't creat reportRole");
    	}else {
			// Arguments are reordered: userID goes second and roleName fifth, so any change to
			// either signature must keep this mapping.
			SuperSDK.reportRole(activity, roleRank, userID, district, roleSocity, roleName, district_id);
		}
    	
    }

    private static void reportRoleForUnity(final Context context, final String roleRank, final String roleName, final String district,
                                           final String rolesociaty, final String userId, final String district_id) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The Unity parameter rolesociaty fills reportRole's roleSocity slot.
                SuperSDKManager.getInstance().reportRole((Activity) context, roleRank, roleName, district, rolesociaty, userId, district_id);
            }
        });
    }

    public void queryPayment(final Activity activity, final SuperPayListener superPayListener) {
    	Log.e(TAG,"queryPayment.isBeta:" + isBeta);
    	// In the beta case nothing runs and superPayListener is never called.
    	if(TextUtils.isEmpty(isBeta) || !isBeta.equals("WelreTia")){
			
		}else {
			SuperSDK.queryPayment(activity, new SuperPayListener() {
				@Override
				public void payResult(boolean isSuccess, int payIndex, String errMsg) {
					superPayListener.payResult(isSuccess, payIndex, errMsg);
				}
			});
		}
    }

    /**
     * Public, unlike the other *ForUnity methods, and sends to the same payResult method name with
     * the same JSON keys as payForUnity.
     */
    public static void queryPaymentForUnity(final Activity activity, final String objectName) {
        SuperLog.d("进入 queryPaymentForUnity");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SuperSDKManager.getInstance().queryPayment(activity, new SuperPayListener() {
                    @Override
                    public void payResult(boolean isSuccess, int payIndex, String errMsg) {
                        JSONObject jsonObject = new JSONObject();
                        String message = "";
                        try {
                            jsonObject.put("result", isSuccess);
                            jsonObject.put("failReason", errMsg);
                            jsonObject.put("payIndex", payIndex);
                            message = jsonObject.toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.d(TAG, "queryPaymentForUnity的objectName=" + objectName);
                        // Sent even if building the JSON failed, with message left as the empty
                        // string.
                        UnityPlayer.UnitySendMessage(objectName, "payResult", message);
                    }
                });
            }
        });
    }

    /**
     * In the beta case initCallback is never called; on the SDK path activity must be an Activity,
     * or the cast throws ClassCastException.
     */
    public void onCreate(Context activity, boolean openFloatView, final InitListener initCallback) {
    	if(TextUtils.isEmpty(isBeta) || !isBeta.equals("WelreTia")){
			
    	}else {
    		SuperSDK.onCreate((Activity) activity, openFloatView, new SuperInitListener() {
    			
    			@Override
    			public void onComplete(String channelId) {
    				initCallback.onComplete(channelId);
    			}
    		});
		}
    }

    public void onDestroy(Activity activity) {
    	if(TextUtils.isEmpty(isBeta) || !isBeta.equals("WelreTia")){
			
    	}else {
    		// This and the lifecycle methods below forward only on the SDK path; in the beta case
    		// they do nothing.
    		SuperSDK.onDestroy(activity);
		}
    }

    public void onPause(Activity activity) {
    	if(TextUtils.isEmpty(isBeta) || !isBeta.equals("WelreTia")){
			
    	}else {
    		SuperSDK.onPause(activity);
		}
    }

    public void onResume(Activity activity) {
    	if(TextUtils.isEmpty(isBeta) || !isBeta.equals("WelreTia")){
			
    	}else {
    		SuperSDK.onResume(activity);
		}
    }
    
    public void onStart(Activity activity){
    	if(TextUtils.isEmpty(isBeta) || !isBeta.equals("WelreTia")){
			
    	}else {
    		SuperSDK.onStart(activity);
		}
    	
    }

    public void onStop(Activity activity) {
    	if(TextUtils.isEmpty(isBeta) || !isBeta.equals("WelreTia")){
			
    	}else {
    		SuperSDK.onStop(activity);
		}
    }

    public void onRestart(Activity activity) {
    	if(TextUtils.isEmpty(isBeta) || !isBeta.equals("WelreTia")){
			
    	}else {
    		// onRestart maps to the SDK's onReStart.
    		SuperSDK.onReStart(activity);
		}
    }

    public void onNewIntent(Intent intent) {
    	if(TextUtils.isEmpty(isBeta) || !isBeta.equals("WelreTia")){
			
    	}else {
    		// Forwarded without an activity, since onNewIntent receives only the intent.
    		SuperSDK.onNewIntent(intent);
		}
    }
    
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	if(TextUtils.isEmpty(isBeta) || !isBeta.equals("WelreTia")){
			
    	}else {
    		SuperSDK.onActivityResult(requestCode, resultCode, data);
		}
	}

}
