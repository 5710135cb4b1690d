/*
 * Base activity that hosts a GL-rendered game engine and relays its callbacks to the rest of the
 * app over MessageBus. Ad and recharge requests go out as bus messages, and recharge and ad
 * results come back through listeners registered in onCreate. mGLSurfaceView and mRenderer are not
 * assigned here and most callbacks use them unchecked, so they must be set before the activity
 * resumes or gets engine calls. Shared preferences carry the ad flags between map loads and ad
 * results. isWatchAds and mTimer make the game close itself after two minutes in the background,
 * and finish() returns a result intent describing how it ended.
 */
package com.lanlalin.blockmango;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.lanlalin.blockmango.entity.ChristmasLevel;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.ToastUtils;
import com.lanlalin.game.R;
import com.lanlalin.greendao.manager.UserCacheManager;
import com.lanlalin.messager.entity.MessageCallback;
import com.lanlalin.messager.entity.MessageParams;
import com.lanlalin.messager.entity.MessageReceiver;
import com.lanlalin.messager.MessageBus;

import java.util.Timer;
import java.util.TimerTask;

import org.fmod.FMOD;

public abstract class EchoesActivity
		extends Activity
		implements EchoesHelper.EchoesHelperListener

{
	private static final String TAG = EchoesActivity.class.getName();
	protected String mGameId;
	public EchoesGLSurfaceView mGLSurfaceView;
	protected EchoesHandler mHandler;
	protected EchoesRenderer mRenderer;
	/**
	 * Set by onNextGame and reported to the caller through finish()'s result.
	 */
	private boolean isNextGame;
	private boolean isGoPrepaid = false; //是否从充值界面退出
	private boolean isWatchAds = false;// 是否观看了广告
	/**
	 * Makes the first-map-load work in onLoadMapComplete run once per activity instance.
	 */
	private boolean isRecord = false;
	/**
	 * Latest experience result from the engine, sent back in finish()'s result intent. It is null
	 * if onExpResult never ran.
	 */
	private ChristmasLevel christmasLevel;
	/**
	 * Pending auto-finish timer armed in onPause, or null when none is scheduled.
	 */
	private Timer mTimer;

	public EchoesActivity()
	{
	}

	public void DoMainInit()
	{}

	public abstract void RemoveLoadingView();

	public void SetUpdateTips(String tips)
	{}

	public void SetVersionText(String version, String extra)
	{}

	public void addLoadingView()
	{}

	@Override
	public void finish()
	{
		if (mGLSurfaceView != null) {
			mGLSurfaceView.onDestroy();
		}
		FMOD.close();
		Intent intent = new Intent();
		intent.putExtra("isNextGame", isNextGame);
		intent.putExtra("isGoPrepaid", isGoPrepaid);
		intent.putExtra("christmas.level.info", christmasLevel);

		// The result has to be set before super.finish() for the caller to receive it. It carries
		// isNextGame, isGoPrepaid and christmasLevel as they stand now, so callers update those
		// first.
		setResult(10001, intent);
		super.finish();
	}

	protected void initBroadcastReceiver()
	{
		// All three listeners are registered under this activity's hashCode. Recharge outcomes
		// reach the engine as result 1 for success and 0 for failure.
		MessageBus.getInstance().register(hashCode(), "com.lanlalin.game.game.bed.war.recharge.success", new MessageCallback()
		{
			@Override
			public void onCall()
			{
				if (mGLSurfaceView != null) {
					mGLSurfaceView.onRechargeResult(3, 1);
				}
			}
		});
		MessageBus.getInstance().register(hashCode(), "com.lanlalin.game.game.bed.war.recharge.failed", new MessageCallback()
		{
			@Override
			public void onCall()
			{
				if (mGLSurfaceView != null) {
					mGLSurfaceView.onRechargeResult(3, 0);
				}
			}
		});
		MessageBus.getInstance().register(hashCode(), "com.lanlalin.IndieGame.blockFortniteshow.engine1.ads.result", new MessageReceiver()
		{
			@Override
			public void onCall(MessageParams params)
			{
				int type = params.getInt("game.ads.type", 0);
				String adsParams = params.getString("game.ads.params");
				if (adsParams == null) {
					adsParams = "";
				}
				// A missing success flag defaults to 1, so a result without one counts as success.
				// The engine gets 1 on success and 2 otherwise, and missing params become an empty
				// string.
				if (params.getInt("game.ads.is.success", 1) == 1) {
					mGLSurfaceView.onWatchAdResult(type, adsParams, 1);
				} else {
					mGLSurfaceView.onWatchAdResult(type, adsParams, 2);
				}
				mGLSurfaceView.onGameActionTrigger(5);
				String id = params.getString("game.ads.id");
				// A successful "ResultPanelWatchAd" result records the double-gold ad as shown. onWatchAd
				// then uses this to refuse a second "ResultPanelWatchAd", and each map load clears it.
				if ((params.getInt("game.ads.is.success", 1) == 1) && ("ResultPanelWatchAd".equals(id))) {
					SharedUtils.putBoolean(EchoesActivity.this, "is.show.double.gold.ads.success", true);
				}
			}
		});
	}

	@Override
	public void onAppActionTrigger(int action, String params)
	{
		// Action 10 falls through into case 9 with isShow set. So 10 triggers engine action 11 and
		// saves true, 9 triggers action 10 and saves false, and other actions are ignored.
		// onLoadMapComplete replays the saved choice with the same 10/11 encoding.
		boolean isShow = false;
		switch (action) {
		case 10:
			isShow = true;
		case 9:
			mGLSurfaceView.onGameActionTrigger(10 + (isShow ? 1 : 0));
			UserCacheManager.getInstance().saveShowGoldDiamondDialog(AccountCenter.newInstance().userId.get(), isShow);
			break;
		}
	}

	@Override
	public void onBackPressed()
	{}

	@Override
	public void onCloseGame(int closeType)
	{
		// Must be set before finish(), which copies it into the result, and only close type 2 sets
		// it true.
		this.isGoPrepaid = (closeType == 2);
		finish();
		// The close notice goes out after finish() has already set the result.
		MessageBus.getInstance().send("com.lanlalin.IndieGame.blockFortnite.close.game");
	}

	@Override
	public void onConfigurationChanged(Configuration configuration)
	{
		Log.d(TAG, "onConfigurationChanged");
		super.onConfigurationChanged(configuration);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// EngineEnv is initialised before super.onCreate, and mHandler exists before any bus
		// listener is registered.
		EngineEnv.init(this);
		super.onCreate(savedInstanceState);
		mHandler = new EchoesHandler(this);
		initBroadcastReceiver();
	}

	@Override
	protected void onDestroy()
	{
		Log.d(TAG, "onDestroy");
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		super.onDestroy();
		System.gc();
		// The activity's own process is killed after teardown, so nothing in it outlives the game
		// screen.
		Process.killProcess(Process.myPid());
	}

	@Override
	public void onEditorDataReport(String category, String appID)
	{
		EditorDialogs.notifyMessage(this, category, appID);
	}

	@Override
	public void onEngine2GetServerInfo()
	{}

	@Override
	public void onExpResult(int freeExp, int item, int point, int level, int pre, int next, int score)
	{
		this.christmasLevel = new ChristmasLevel(freeExp, item, point, level, pre, next, score);
	}

	@Override
	public void onGameExit()
	{
		finish();
	}

	@Override
	public void onGameExit(String reason)
	{
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Key events go entirely to the GL view, and its return value decides whether the key
		// counts as consumed.
		return mGLSurfaceView.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		return mGLSurfaceView.onKeyUp(keyCode, event);
	}

	@Override
	public void onLoadMapComplete(int mapId)
	{
		// Only the first map load of this activity sends the remaining-time notice and the entry
		// report.
		if (!isRecord) {
			MessageBus.getInstance().send("play.remaining.time");
			isRecord = true;
			ReportDataAdapter.onEvent(this, "enter_game_success");
		}
		if ((mGLSurfaceView != null) && (SharedUtils.getBoolean(this, "block.man.is.china"))) {
			mGLSurfaceView.hideRechargeBtn();
		}
		boolean isLoadMapSuccess = false;
		String result;
		if (mGLSurfaceView != null) {
			// The double-gold allowance resets on every map load. Then is.show.ads picks engine
			// action 4 when true and 5 when false.
			SharedUtils.putBoolean(this, "is.show.double.gold.ads.success", false);
			if (SharedUtils.getBoolean(this, "is.show.ads")) {
				mGLSurfaceView.onGameActionTrigger(4);
				isLoadMapSuccess = true;
			} else {
				mGLSurfaceView.onGameActionTrigger(5);
				isLoadMapSuccess = false;
			}
			result  = String.valueOf(isLoadMapSuccess);
			Log.e("isShowAds", result);

			// The variable is reused for the saved gold/diamond dialog choice, which maps to
			// action 11 when true and 10 when false.
			isLoadMapSuccess = UserCacheManager.getInstance().isShowGoldDiamondDialog(AccountCenter.newInstance().userId.get());
			mGLSurfaceView.onGameActionTrigger(10 + (isLoadMapSuccess ? 1 : 0));
		}
	}

	@Override
	public void onLoadingTips(String message, boolean useLocal)
	{}

	@Override
	public void onNextGame()
	{
		// Set before finish() so the result intent reports a next-game request.
		isNextGame = true;
		finish();
	}

	@Override
	protected void onPause()
	{
		mGLSurfaceView.onPause();
		super.onPause();
		getWindow().clearFlags(128);
		// Leaving for an ad does not arm the timer. Otherwise, if none is pending, finish() runs
		// on the Timer's own thread after 120000 ms, which is two minutes.
		if ((!isWatchAds) && (mTimer == null))
		{
			mTimer = new Timer();
			mTimer.schedule(new TimerTask()
			{
				@Override
				public void run()
				{
					finish();
				}
			}, 120000L);
		}
	}

	@Override
	public void onRecharge(int id)
	{}

	@Override
	public void onRecharge(int id, String params)
	{}

	@Override
	protected void onResume()
	{
		mGLSurfaceView.onResume();
		super.onResume();
		getWindow().addFlags(128);
		// Resuming clears the ad flag and cancels any pending auto-finish, so returning within two
		// minutes keeps the game open.
		isWatchAds = false;
		if (mTimer != null)
		{
			mTimer.cancel();
			mTimer = null;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return super.onTouchEvent(event);
	}

	@Override
	public void onWatchAd(int adType)
	{
		MessageParams mpa = new MessageParams();
		mpa.putString("game.id", mGameId);
		mpa.putInt("game.ads.type", adType);
		MessageBus.getInstance().send("com.lanlalin.IndieGame.blockFortnite.view.engine2.ads", mpa);
		mGLSurfaceView.onGameActionTrigger(5);
		// Clearing is.show.ads makes the next onLoadMapComplete trigger action 5 instead of 4.
		// isWatchAds keeps the following onPause from arming the auto-finish timer.
		SharedUtils.putBoolean(this, "is.show.ads", false);
		Log.e("isShowAds", String.valueOf(false));
		isWatchAds = true;
	}

	@Override
	public void onWatchAd(int adType, String params, String id)
	{
		// Refused with a toast, sending nothing and leaving both flags unchanged.
		if ((SharedUtils.getBoolean(this, "is.show.double.gold.ads.success")) && ("ResultPanelWatchAd".equals(id)))
		{
			ToastUtils.showShortToast(this, R.string.has_show_double_gold_in_single_game);
			return;
		}
		MessageParams mpa = new MessageParams();
		mpa.putString("game.id", mGameId);
		mpa.putInt("game.ads.type", adType);
		mpa.putString("game.ads.params", params);
		mpa.putString("game.ads.id", id);
		// Unlike the single-argument overload, this request also carries params and id, and it
		// goes to the engine1 ads topic.
		MessageBus.getInstance().send("com.lanlalin.IndieGame.blockFortnite.view.engine1.ads", mpa);
		mGLSurfaceView.onGameActionTrigger(5);
		SharedUtils.putBoolean(this, "is.show.ads", false);
		isWatchAds = true;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			toggleHideBar();
		}
	}

	@Override
	public void runOnGLThread(Runnable runnable)
	{
		// Runs the runnable on the GL render thread, not on the caller's thread.
		mGLSurfaceView.queueEvent(runnable);
	}

	@Override
	public void showDialog(String s, String msg)
	{}

	@Override
	public void showEditTextDialog(String failedCode, String errorReason, int type, int jsonObjectId, int callbackId, int data)
	{}

	@Override
	public void showEditorDialog(int i)
	{
		EditorDialogs.notifyResult(this, i);
	}

	@Override
	public void showEditorGallery(String description, int type, int e)
	{
		EditorDialogs.notifyProgress(this, description, type, e);
	}

	@Override
	public void showEditorProgressBar(boolean w, int current, int total, int type)
	{
		EditorDialogs.notifyState(this, w, current, total, type);
	}

	protected void showFailedDialogForEngine2(String message, boolean isOnUpdate)
	{}

	@Override
	public void showGameVideoAds(int adType)
	{
		MessageParams mpa = new MessageParams();
		// The bus type is offset by two, so ad type 1 is sent as 3.
		mpa.putInt("show.hippo.ads.type", adType + 2);
		mpa.putString("show.hippo.ads.game.id", mGameId);
		MessageBus.getInstance().send("com.lanlalin.IndieGame.blockFortnite.game.show.hippo.ads", mpa);
	}

	@Override
	public void showSmallEditTextDialog(String str, String msg, int title, int height, int width, int x)
	{
		EditorDialogs.notifyDetails(this, str, msg, title, height, width, x);
	}

	public void toggleHideBar()
	{
		if ((getWindow() == null) || (getWindow().getDecorView() == null)) {
			return;
		}
		// Only API levels 19 and above get these flags. The checks above return early when there
		// is no window or decor view.
		if (Build.VERSION.SDK_INT > 18) {
			getWindow().getDecorView().setSystemUiVisibility(5894);
		}
	}

	/**
	 * Bound to the Looper of the thread that constructs the activity. Messages arriving once
	 * finishing has begun are dropped.
	 */
	public Handler mChildHandler = new Handler()
	{
		@Override
		public void handleMessage(Message message)
		{
			if (EchoesActivity.this.isFinishing()) {
				return;
			}
			Log.i(TAG, "Got an incoming message from the main thread - " + (String)message.obj);
			switch (message.what)
			{
			case 10: 
				EchoesActivity.this.mRenderer.setUpdatingFlag(true);
				// Only a return of 1 clears the updating flag and posts a copy-complete message
				// with what 4 to mHandler. Any other value leaves the flag set.
				if (EchoesRenderer.nativeUpdateFiles() == 1)
				{
					EchoesActivity.this.mRenderer.setUpdatingFlag(false);
					Message completeMessage = new Message();
					completeMessage.what = 4;
					completeMessage.obj = new EchoesHandler.CopyComplete();
					EchoesActivity.this.mHandler.sendMessage(completeMessage);
				}
				break;
			case 16: 
				EchoesActivity.this.RemoveLoadingView();
				break;
			case 17: 
				// The failure text and the dialog choice travel in the message's Bundle under tips
				// and showInDialog.
				String msg = message.getData().getString("tips");
				boolean isOnUpdate = message.getData().getBoolean("showInDialog");
				EchoesActivity.this.showFailedDialogForEngine2(msg, isOnUpdate);
				break;
			}
			return;
		}
	};
}
