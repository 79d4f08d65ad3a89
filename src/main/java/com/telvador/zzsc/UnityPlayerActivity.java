/*
 * Hosts the Unity player and connects the game to the U8 platform SDK. Unity calls the public
 * methods (LoginU8, Pay, EnterGame, logOut, exit). These store any parsed JSON in fields and post
 * a message code to the handler, which makes the SDK call on the thread that created the activity.
 * Results from the SDK come back through the U8InitListener registered in onCreate and are
 * forwarded to the Unity object "U8SDKhelper" or shown as toasts. Lifecycle and input events are
 * passed on to U8SDK and to the Unity player.
 */
package com.telvador.zzsc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Toast;

import com.google.gson.Gson;
import com.u8.sdk.PayParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.platform.U8ExitListener;
import com.u8.sdk.platform.U8InitListener;
import com.u8.sdk.platform.U8Platform;
import com.u8.sdk.verify.UToken;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity {
	protected UnityPlayer mUnityPlayer; // don't change the name of this variable;
										// referenced from native code
	private final String TAG = this.getClass().getSimpleName();

	/**
	 * The message codes are 1 for login, 2 for pay, 103 for entering the game, 104 for logout and
	 * 106 for exit. Any other code is ignored.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				loginSDK();
				break;
			case 2:
				sdkPay();
				break;
			case 3:
				String roleId = (String) msg.obj;
				break;
			case 4:
				String serverID = (String) msg.obj;
				break;
			case 103:
				// This uses the gameRoleInfo field set by EnterGame, not msg.obj, so it always
				// submits the most recently parsed role.
				EnterGameSDK(gameRoleInfo);
				break;
			case 104:
				logOutSDK();
				break;
			case 106:
				exitSDK();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * The confirmation dialog appears only when the SDK calls onGameExit. "好吧" just closes the
	 * dialog, while "一会再玩" finishes the activity and ends the process with System.exit(0).
	 */
	private void exitSDK() {
		U8Platform.getInstance().exitSDK(new U8ExitListener() {
			
			@Override
			public void onGameExit() {

				AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayerActivity.this);
				builder.setTitle("退出确认");
				builder.setMessage("主公，现在还早，要不要再玩一会？");
				builder.setCancelable(true);
				builder.setPositiveButton("好吧", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				builder.setNeutralButton("一会再玩", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
						System.exit(0);
					}
				});
				builder.show();
				
			}
		});
	}

	private void logOutSDK() {
		U8Platform.getInstance().logout();
	}

	private void loginSDK() {
		
		U8Platform.getInstance().login(UnityPlayerActivity.this);

	}

	/**
	 * This sends whatever params holds at that moment, as set by the last Pay call.
	 */
	private void sdkPay() {
		U8Platform.getInstance().pay(this, params);
		
	}

	/**
	 * 此处传来Unity发来的参数
	 * 
	 * @param msg
	 */
	public void EnterGame(String msg) {
		Log.d(TAG, "GameRoleInfo:" + msg);
		// If parsing fails, the error is only logged and gameRoleInfo keeps its previous value
		// (null at first), yet message 103 is still posted.
		try {
			Gson gson = new Gson();
			gameRoleInfo = gson.fromJson(msg, GameRoleInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d(TAG, e.getMessage());
		}

		Message message = new Message();
		message.what = 103;
		handler.sendMessage(message);
	}

	GameRoleInfo gameRoleInfo = null;

	/**
	 * 上传用户服务器
	 * 
	 * @param gameRoleInfo
	 */
	public void EnterGameSDK(GameRoleInfo gameRoleInfo) {
		
		UserExtraData data = new UserExtraData();
		
		// Integer.parseInt throws on text that is not an integer, such as an empty dataType or
		// serverID; "3" becomes 3.
		data.setDataType(Integer.parseInt(gameRoleInfo.getDataType()));
		data.setServerName(gameRoleInfo.getServerName());
		data.setServerID(Integer.parseInt(gameRoleInfo.getServerID()));
		data.setRoleID(gameRoleInfo.getGameRoleID());
		data.setRoleName(gameRoleInfo.getGameRoleName());
		data.setRoleLevel(gameRoleInfo.getGameRoleLevel());

		Log.d(TAG, "unity参数：ServerName:" + gameRoleInfo.getServerName() + "-----" + data.getServerName());

		U8Platform.getInstance().submitExtraData(data);
		
	}

	public void LoginU8() {
		Message message = new Message();
		message.what = 1;
		handler.sendMessage(message);
	}

	/**
	 * 支付参数
	 */
	PayParams params = new PayParams();

	/**
	 * 收到Unity 传来的支付参数
	 * 
	 * @param msg
	 */
	public void Pay(String msg) {
		Log.d(TAG, "PayParams:" + msg);
		Gson gson = new Gson();
		// There is no try/catch here, so malformed JSON throws back to the caller before the pay
		// message is posted.
		params = gson.fromJson(msg, PayParams.class);
		Message message = new Message();
		message.what = 2;
		handler.sendMessage(message);
	}

	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only ACTION_MULTIPLE key events go straight to Unity; the others take the normal path,
		// which reaches onKeyDown or onKeyUp.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	public void exit() {
		Message message = new Message();
		message.what = 106;
		handler.sendMessage(message);
	}

	public void logOut() {
		Message message = new Message();
		message.what = 104;
		handler.sendMessage(message);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		U8SDK.getInstance().onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The window feature must be requested before any content is set, so this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.RGBX_8888);
		// The Unity player view fills the whole window and takes focus so that it receives input.
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();
		
		U8Platform.getInstance().init(this, new U8InitListener() {
			@Override
			public void onLoginResult(int code, UToken result) {
				switch (code) {
				// A successful login sends the UToken to Unity as JSON.
				case 4: // 登录成功
					Log.d("userID",result.getUserID());
					UnityPlayer.UnitySendMessage("U8SDKhelper", "OnLoginSuccessCallback", 
							new Gson().toJson(result));
					break;
				case 5: // 登录失败
					Toast.makeText(UnityPlayerActivity.this, "登录失败", Toast.LENGTH_LONG).show();
					break;
				default:
					break;
				}
			}

			@Override
			public void onPayResult(int code, String msg) {
				Log.d("U8SDK", "pay result. code:" + code + ";msg:" + msg);
				switch (code) {
				case 10: // 支付成功
					Toast.makeText(UnityPlayerActivity.this, "支付成功", Toast.LENGTH_LONG).show();
					break;
				case 11: // 支付失败
					Toast.makeText(UnityPlayerActivity.this, "支付失败", Toast.LENGTH_LONG).show();
					break;
				case 33: // 支付取消
					Toast.makeText(UnityPlayerActivity.this, "支付取消", Toast.LENGTH_LONG).show();
					break;
				case 34: // 未知错误
					Toast.makeText(UnityPlayerActivity.this, "未知错误", Toast.LENGTH_LONG).show();
					break;
				default:
					break;
				}
			}

			@Override
			public void onSwitchAccount(UToken token) {
				// Switching accounts reuses the login-success callback, so Unity handles the new
				// token the same way as a fresh login.
				UnityPlayer.UnitySendMessage("U8SDKhelper", "OnLoginSuccessCallback", 
						new Gson().toJson(token));
			}

			@Override
			public void onInitResult(int resultCode, String msg) {
				Log.d("U8SDK", "init result.code:" + resultCode + ";msg:" + msg);
				switch (resultCode) {
				case 1: // 初始化成功
					Toast.makeText(UnityPlayerActivity.this, "初始化成功", Toast.LENGTH_LONG).show();
					break;
				case 2: // 初始化失败
					Toast.makeText(UnityPlayerActivity.this, "初始化失败", Toast.LENGTH_LONG).show();
					break;
				default:
					break;
				}
			}

			@Override
			public void onLogout() {
				UnityPlayer.UnitySendMessage("U8SDKhelper", "OnLogOutCallback", "退出");
			}
			
		});
	}

	protected void onDestroy() {

		U8SDK.getInstance().onDestroy();
		mUnityPlayer.quit();
		super.onDestroy();
	}

	public boolean onGenericMotionEvent(MotionEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	public boolean onKeyDown(int keycode, KeyEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	public boolean onKeyUp(int keycode, KeyEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	protected void onNewIntent(Intent intent) {
		U8SDK.getInstance().onNewIntent(intent);
		super.onNewIntent(intent);
	}

	// Pause Unity
	protected void onPause() {
		// The SDK is paused before the Unity player; onResume reverses this, resuming Unity before
		// the SDK.
		U8SDK.getInstance().onPause();
		super.onPause();
		mUnityPlayer.pause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		U8SDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	protected void onRestart() {
		U8SDK.getInstance().onRestart();
		super.onRestart();
	}

	// Resume Unity
	protected void onResume() {
		super.onResume();
		mUnityPlayer.resume();
		U8SDK.getInstance().onResume();

	}

	protected void onStart() {
		U8SDK.getInstance().onStart();
		super.onStart();
	}

	protected void onStop() {
		U8SDK.getInstance().onStop();
		super.onStop();
	}

	/**
	 * Touch and generic motion events all go to the Unity player, and its result decides whether
	 * they count as handled.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	// Notify Unity of the focus change.
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

}
