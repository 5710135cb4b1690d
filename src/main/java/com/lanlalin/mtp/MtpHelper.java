/*
 * Wraps SecuritySdk calls for init, user login, pause and resume status, and threat-report
 * registration, and turns raw threat strings into readable labels. Every SDK call is gated on the
 * multi-process shared boolean "key.mtp.status" (default false), so with the flag off nothing
 * reaches the SDK. Exceptions from the SDK or the flag lookup are caught and printed rather than
 * propagated, and the SDK's result codes are passed to logResult.
 */
package com.lanlalin.mtp;

import android.util.Log;

import app.security.SecuritySdk;

import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.utils.SharedUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * mtp help class
 *
 */

public class MtpHelper {

	/**
	 * The first matching "id=" substring in this order wins (ids 11 and 12 before 1, which they
	 * contain). Anything unmatched is returned with the "other" label as a prefix. info must not
	 * be null.
	 */
	public static String describeThreat(String info) {
		// Worked example: "id=10" has no branch of its own and contains "id=1", so it gets the
		// id=1 label.
		if (info.contains("id=11")) {
			return "so被替换";
		} else if (info.contains("id=12")) {
			return "可疑的安装应用";
		} else if (info.contains("id=1")) {
			return "检测到外挂:触发2选1";
		} else if (info.contains("id=2")) {
			return "安全列表权限被禁止:2选1失效";
		} else if (info.contains("id=3")) {
			return "修改器检测:内存被读写";
		} else if (info.contains("id=4")) {
			return "反调试检测:反调试系统异常";
		} else if (info.contains("id=5")) {
			return "S级虚拟机检测";
		} else if (info.contains("id=6")) {
			return "虚拟机检测";
		} else if (info.contains("id=7")) {
			return "变速器检测";
		} else if (info.contains("id=8")) {
			return "模拟器检测:模拟器里运行";
		} else {
			return "其他" + info;
		}
	}

	public static void registerListener() {
		try {
			if (SharedUtils.getMultiProcessBoolean(BaseApplication.getContext(), "key.mtp.status", false)) {
				// Threat reports from the SDK reach MtpReportListener.onReport through this
				// callback.
				SecuritySdk.setCallback(new MtpReportListener());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void login(int platform, int serverId, String serverName, String roleId) {
		try {
			if (SharedUtils.getMultiProcessBoolean(BaseApplication.getContext(), "key.mtp.status", false)) {
				logResult(SecuritySdk.setUserInfo(platform, serverId, serverName, roleId), "login");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void logResult(int code, String method) {
		// Zero counts as success; any other value is logged as the error code under the tag MTP.
		if(code == 0) {
			Log.i("MTP", method + ": successful");
		} else {
			Log.i("MTP", method + ": failed, error code is " + code);
		}
	}

	public static void initAsync(int serviceId, String key, Action0 action0) {
		try {
			if (SharedUtils.getMultiProcessBoolean(BaseApplication.getContext(), "key.mtp.status", false)) {
				Observable.create(new Observable.OnSubscribe<Integer>() {
					@Override
					public void call(Subscriber<? super Integer> subscriber) {
						// Runs on an io thread via subscribeOn; an exception thrown here is routed
						// to onError and printed.
						int code = SecuritySdk.initWithAppKey(serviceId, key);
						logResult(code, "init");

						// Only a zero code completes the stream, so action0, the onCompleted
						// callback observed on the main thread, runs only after a successful init;
						// a failed init never calls it.
						if(code == 0) {
							subscriber.onNext(code);
							subscriber.onCompleted();
						}
					}
				}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(code -> {}, Throwable::printStackTrace, action0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void pause() {
		try {
			if (SharedUtils.getMultiProcessBoolean(BaseApplication.getContext(), "key.mtp.status", false)) {
				logResult(SecuritySdk.setGameStatusIdle(), "onPause");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void resume() {
		try {
			if (SharedUtils.getMultiProcessBoolean(BaseApplication.getContext(), "key.mtp.status", false)) {
				logResult(SecuritySdk.setGameStatusRunning(), "onResume");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
