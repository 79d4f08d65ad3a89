package com.sy.sdk.resloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Finds the library's resources by name at run time, in the app's own package, so the library needs
 * no R of its own.
 */
public class ReflectResource {
	private static ReflectResource instance;
	private Context mContext;

	private ReflectResource(Context context) {
		mContext = context;
	}

	public static ReflectResource getInstance(Context context) {
		if (instance == null || instance.mContext != context) {
			instance = new ReflectResource(context);
		}
		return instance;
	}

	private int getId(String name, String type) {
		return mContext.getResources().getIdentifier(name, type, mContext.getPackageName());
	}

	public View getLayoutView(String name) {
		return LayoutInflater.from(mContext).inflate(getId(name, "layout"), null);
	}

	public Drawable getDrawable(String name) {
		return mContext.getResources().getDrawable(getId(name, "drawable"), mContext.getTheme());
	}

	public View getWidgetView(View view, String name) {
		return view.findViewById(getId(name, "id"));
	}
}
