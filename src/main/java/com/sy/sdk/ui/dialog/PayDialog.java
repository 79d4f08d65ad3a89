/*
 * Shows a payment web page in a WebView inside a dialog and starts the PayQueryServer service with
 * the order details. Set the order id, amount, pay style and URL before the dialog is shown,
 * because onCreateView reads them through initView. Creating the view registers the dialog with
 * DialogManager and stores it in the static payDialog field; dismiss unregisters it. In landscape,
 * onStart resizes the window to fit the screen height.
 */
package com.sy.sdk.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.jakewharton.rxbinding.view.RxView;
import com.sy.sdk.resloader.ReflectResource;
import com.sy.sdk.ui.manager.DialogManager;
import com.sy.sdk.ui.server.PayQueryServer;
import com.sy.sdk.utls.ScreenUtl;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

@SuppressLint({"SetJavaScriptEnabled","NewApi"})
public class PayDialog extends DialogFragment{
	// The hosting activity, taken from getActivity() in onCreateView; it is used for resources,
	// sizes, the service start and alert dialogs.
	private Context mContext;
	private String url;
	public WebView webView;
	private float amount;
	private String orderId;
	private float origPrice;
	private int payStyle;
	private ImageView closeImage;
	// Holds the most recent instance whose view was created (set in init); it stays null until
	// then and is not cleared on dismiss.
	public static PayDialog payDialog;
	private ReflectResource resource;
	private int dp10;
	private int statusBarHeight;
	private int screenHeight;

	public static PayDialog getPayDialog() {
		return payDialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		mContext=getActivity();
		dp10=ScreenUtl.getInstance(mContext).dip2px(10.0F);
		statusBarHeight=ScreenUtl.getInstance(mContext).getStatusBarHeight();
		screenHeight=ScreenUtl.getInstance(mContext).getScreenHeight();
		// Paired with removeDialog in dismiss, so every dialog that creates a view is tracked
		// until it is dismissed.
		DialogManager.getInstance().addManager(this);
		init(mContext);
		// init must run first, because it sets the resource field that looks up the layout by
		// name.
		View view=resource.getLayoutView("dialog_pay");
		//清除该标志，使网页中的输入框可以弹出输入法
		getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    	//去掉头部
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawable(resource.getDrawable("border_radius_gray"));
    	//设置点击空白不隐藏dialog
		getDialog().setCanceledOnTouchOutside(false);
		initView(view);
		return view;
	}

	// In landscape the dialog's height is the screen height minus the status bar and 10dp on each
	// side, and its width is that height times 10/9. Example: 1080 - 72 - 2*30 = 948, then 948/9 =
	// 105 (integer division), so the width is 1050.
	@Override
	public void onStart() {
		//横屏的时候做一些适配
		if(!ScreenUtl.isScreenOrientationPortrait(mContext)){
			//获得dialog主体的高度
			int mainHeight = screenHeight-statusBarHeight-2*dp10;
			//获得dialog主体的宽度
			int mainWidth=mainHeight/9*10;
			getDialog().getWindow().setLayout(mainWidth, mainHeight);
		}
		super.onStart();
	}
	
	private void init(Context mContext) {
		this.mContext=mContext;
		resource=ReflectResource.getInstance(this.mContext);
		payDialog = this;
	}

	// These setters only store values, and initView reads them once, so calls made after the view
	// exists change nothing already sent or loaded.
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * 设置支付页面地址
	 * 
	 * @param url
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public void setPayStyle(int payStyle) {
		this.payStyle = payStyle;
	}
	
	public void setOrigPrice(float origPrice) {
		this.origPrice = origPrice;
	}

	// The query service starts before the WebView is set up, so it receives the order even if the
	// page never loads.
	private void initView(View view) {
		startServer(orderId);
		closeImage = (ImageView)resource.getWidgetView(view, "id_pay_close");
		webView = (WebView)resource.getWidgetView(view, "id_pay_webView");
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);
		// A cached copy of a page is used whenever one exists, even if it has expired, and the
		// network is used only otherwise.
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.setHorizontalScrollBarEnabled(false);//水平不显示
		webView.setVerticalScrollBarEnabled(false); //垂直不显示
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.loadUrl(url);
		webView.setWebViewClient(new WebViewClient() {
			// Returning true for every URL stops the WebView from navigating by itself.
			// Alipay-scheme links go to an external app, http and https links are loaded again in
			// this same WebView, and links with any other scheme are dropped.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
					//支付宝链接交给支付宝客户端处理，未安装时提示下载
					if (url.startsWith("alipays:") || url.startsWith("alipay")) {
						// If no app can handle the Alipay link, startActivity throws and the user
						// is offered a page to install the client.
						try {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
						} catch (Exception e) {
							new AlertDialog.Builder(mContext).setMessage("未检测到支付宝客户端，请安装后重试。")
									.setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											Uri alipayUrl = Uri.parse("https://d.alipay.com");
											startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
										}
									}).setNegativeButton("取消", null).show();
						}
					}else if((url.startsWith("http") || url.startsWith("https"))){
						webView.loadUrl(url);
					}
				return true;
			}
		});
		// throttleFirst ignores any further taps within 1000 ms of the first, so a quick double
		// tap calls dismiss only once.
		RxView.clicks(closeImage).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
			@Override
			public void call(Void click) {
				dismiss();
			}
		});
	}
	
	// The extras are keyed "orderId", "amount" (a float) and "payStyle" (an int); the service
	// reads them by these keys.
	private void startServer(String orderId) {
		Intent intent = new Intent();
		intent.putExtra("orderId", orderId);
		intent.putExtra("amount", amount);
		intent.putExtra("payStyle", payStyle);
		intent.setClass(mContext, PayQueryServer.class);
		mContext.startService(intent);
	}
	
	// Returns true when at least one installed activity can handle a VIEW intent for the URI.
	public boolean isValid(String uri) {
		final PackageManager packageManager = mContext.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent,0);
		if (list.isEmpty()) {
			return false;
		} else {
			return true;
		}
	}

	// The dialog leaves DialogManager before the fragment is actually dismissed.
	@Override
	public void dismiss() {
		DialogManager.getInstance().removeDialog(this);
		super.dismiss();
	}
	
}
