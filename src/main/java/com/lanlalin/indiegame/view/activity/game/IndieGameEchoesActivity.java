/*
 * Hosts the game engine's GL surface in a FrameLayout with a loading overlay, and relays between
 * the engine and the app's screens. onCreate checks the launch data and controller type, chooses
 * the engine version from the game's isNewEngine value, then init builds the renderer, FMOD, the
 * surface view and the overlay. initBroadcastReceiver registers message-bus callbacks under this
 * activity's hashCode, and onDestroy removes them all under that same key. Engine requests arrive
 * in onAppActionTrigger and open dialogs or screens, while dialogs and copy completion go through
 * mHandler as queued messages.
 */
package com.lanlalin.indiegame.view.activity.game;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.lanlalin.blockmango.EchoesActivity;
import com.lanlalin.blockmango.EchoesGLSurfaceView;
import com.lanlalin.blockmango.EchoesHandler;
import com.lanlalin.blockmango.EchoesHelper;
import com.lanlalin.blockmango.EchoesRenderer;
import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.blocky.entity.EnterRealmsResult;
import com.lanlalin.blocky.router.Controller;
import com.lanlalin.blocky.router.ControllerType;
import com.lanlalin.blocky.router.RealmsController;
import com.lanlalin.center.storage.StartGameStore;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.friend.callback.GameAdLauncher;
import com.lanlalin.indiegame.friend.ui.FriendFragment;
import com.lanlalin.indiegame.helper.ActivityNavigator;
import com.lanlalin.indiegame.helper.DialogManager;
import com.lanlalin.indiegame.helper.TemplateLandNavigator;
import com.lanlalin.messager.MessageBus;

import app.recharge.shop.RechargeShopDialog;

import java.io.File;

import org.fmod.FMOD;

public class IndieGameEchoesActivity extends EchoesActivity {
    /**
     * Set at the end of onCreate as model and brand joined by a bar, e.g. "MODEL|BRAND".
     */
    public String deviceModel;

    /**
     * Root content view: the surface view is added first, so the later overlay children draw above
     * it until RemoveLoadingView.
     */
    private FrameLayout loadingContainer;
    private View loadingView;
    private TextView updateTipsView;
    private TextView versionView;

    /**
     * Uses a folder on shared external storage when it is mounted; otherwise it uses getDir, which
     * returns an app-private directory and creates it if needed.
     */
    private String getBasePath() {

        File baseDir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            baseDir = new File(Environment.getExternalStorageDirectory(), "LanlaLin/BlockMan");
        }
        else
        {
            baseDir = getDir("BlockMan", Context.MODE_PRIVATE);
        }
        return baseDir.getPath();
    }

    @Override
    public void DoMainInit() {
        // The config directory and any missing parents are created before completion is signalled.
        String config_path = getConfigPath();
        File file = new File(config_path);
        if (!file.exists())
            file.mkdirs();

        // Message code 4 carries a CopyComplete object; sendMessage only queues it, so mHandler
        // handles it after DoMainInit returns.
        Message msg = new Message();
        msg.what = 4;
        msg.obj = new EchoesHandler.CopyComplete();

        mHandler.sendMessage(msg);
    }

    /**
     * Always ends with a slash, e.g. ".../LanlaLin/BlockMan/config/".
     */
    public String getConfigPath() {
        return getBasePath() + "/config/";
    }

    @Override
    public void onLoadingTips(String tips, boolean withAnim) {
    }

    @Override
    public void addLoadingView() {
        // loadingView must have been removed first, because Android rejects adding a view that
        // still has a parent; only loadingView is restored, not the two text views.
        loadingContainer.addView(loadingView);
    }

    /**
     * The renderer must exist before onCreateView, which attaches mRenderer to the new surface
     * view, and the surface view must be added before the overlay so the overlay sits on top.
     */
    public void init(String channelName, String packageName) {
        // 首先创建FrameLayout
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        loadingContainer = new FrameLayout(this);
        loadingContainer.setLayoutParams(layoutParams);

        // 创建Render
        mRenderer = new EchoesRenderer(this, channelName);
        FMOD.init(this);

        // 创建GLSurfaceView
        onCreateView(packageName);

        // 将GLSurfaceView添加到FrameLayout中
        loadingContainer.addView(mGLSurfaceView);

        // Inflated without a parent and then added above the surface view.
        loadingView = LayoutInflater.from(this).inflate(R.layout.activity_start_mc, null);
        loadingContainer.addView(loadingView);

        updateTipsView = new TextView(this);
        versionView = new TextView(this);
        // Shows the prepare string followed by " ...", until SetUpdateTips replaces it.
        updateTipsView.setText(String.format("%s ...", getString(R.string.prepare_text)));
        updateTipsView.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        updateTipsView.setTextColor(getResources().getColor(R.color.white));
        loadingContainer.addView(updateTipsView);
        // Stays empty until SetVersionText fills it.
        versionView.setText("");
        loadingContainer.addView(versionView);
        // 将FrameLayout作为ContentView设置到当前的ContentView中
        setContentView(loadingContainer);

        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void showDialog(String title, String msg) {
        // The dialog is not shown here; mHandler builds it when it processes message code 1 on its
        // own thread.
        Message message = new Message();
        message.what = 1;
        message.obj = new EchoesHandler.DialogMessage(title, msg);
        mHandler.sendMessage(message);
    }

    @Override
    public void showEditTextDialog(String title, String content, int inputMode, int inputFlag, int maxLength, int lineCount) {
        // All edit-box settings travel in one EditBoxMessage under code 2, so mHandler can build
        // the dialog later.
        Message message = new Message();
        message.what = 2;
        message.obj = new EchoesHandler.EditBoxMessage(title, content, inputMode, inputFlag, maxLength, lineCount);
        mHandler.sendMessage(message);
    }

    @Override
    public void RemoveLoadingView() {
        // removeView does nothing for a view that is not a child, so repeated calls are harmless.
        loadingContainer.removeView(updateTipsView);
        loadingContainer.removeView(loadingView);
        loadingContainer.removeView(versionView);
    }

    @Override
    public void SetUpdateTips(String tips) {
        updateTipsView.setText(tips);
    }

    @Override
    public void SetVersionText(String clientVersion, String serverVersion) {
        // Produces two lines, e.g. "<local text> 1.2 " and then "<server text> 1.3".
        String loadingText = String.format("%s %s \n%s %s", getString(R.string.local_version_text), clientVersion, getString(R.string.server_version_text), serverVersion);
        versionView.setText(loadingText);
    }

    public void onCreateView(String packageName) {
        // Each call makes a new surface view and relies on mRenderer and mHandler already being
        // set.
        mGLSurfaceView = new EchoesGLSurfaceView(this, packageName);
        mGLSurfaceView.setEchoesRenderer(mRenderer);
        mGLSurfaceView.SetMainHandler(mHandler);
    }

    @Override
    protected void initBroadcastReceiver() {
        // The base class registers first; every registration below is keyed by hashCode for
        // removal in onDestroy.
        super.initBroadcastReceiver();

        // 显示广告
        MessageBus.getInstance().register(hashCode(), "com.lanlalin.IndieGame.blockFortnite.show.ads",
                new ShowAdsCallback(this));

        // 隐藏广告
        MessageBus.getInstance().register(hashCode(), "com.lanlalin.IndieGame.blockFortnite.hide.ads",
                new HideAdsCallback(this));

        // 显示好大红点
        MessageBus.getInstance().register(hashCode(), "com.lanlalin.IndieGame.blockFortnitegame.show.friend.red.point",
                new FriendRedPointCallback(this));

        // 显示邮件红点
        MessageBus.getInstance().register(hashCode(), "com.lanlalin.IndieGame.blockFortnitegame.show.email.red.point",
                new EmailRedPointCallback(this));

        // 关闭游戏
        MessageBus.getInstance().register(hashCode(), "com.lanlalin.IndieGame.blockFortnite.close.game",
                new CloseGameCallback(this));

        // 展示钻石广告的结果
        MessageBus.getInstance().register(hashCode(), "com.lanlalin.IndieGame.blockFortnite.show.diamond.ads.result",
                new AdsResultCallback(this));

        // 刷新装扮
        MessageBus.getInstance().register(hashCode(), "com.lanlalin.IndieGame.blockFortnite.game.refresh.dress",
                new RefreshDressCallback(this));
        // A second message name gets its own RefreshDressCallback, so either message makes the
        // engine run action 1.
        MessageBus.getInstance().register(hashCode(), "main.receiver.refresh.user.dress", new RefreshDressCallback(this));

        // 充值完成
        MessageBus.getInstance().register(hashCode(), "com.lanlalin.IndieGame.blockFortnite.game.recharge.success",
                new RechargeSuccessCallback(this));
    }

    @Override
    public void onAppActionTrigger(final int type, final String data) {
        // The base class handles the type first. Types not listed below, such as 5 or 8, do
        // nothing more here.
        super.onAppActionTrigger(type, data);

        Log.e("EchoesActivity", "type:" + type);

        switch (type) {
            case 1: // 跳转到公告
                DialogManager.getInstance().showNotifyDialog(this);
                break;

            case 2: // 邮箱红点关闭
                // The engine gets action 7 before the inbox opens, and only when a surface view
                // exists.
                if (mGLSurfaceView != null)
                    mGLSurfaceView.onGameActionTrigger(7);

                ActivityNavigator.openInbox(this);
                break;

            case 3: // 好友红点关闭
                // The engine gets action 9 before the friend screen opens, and only when a surface
                // view exists.
                if (mGLSurfaceView != null)
                    mGLSurfaceView.onGameActionTrigger(9);

                TemplateLandNavigator.startTemplateLand(this, FriendFragment.class, null, getString(R.string.friend));
                break;

            case 4: // 兑换货币
                new RechargeShopDialog(this).show();
                break;

            case 6: // 跳转到装扮室
                ActivityNavigator.openDressRoom(this);
                break;

            case 7: // 广告
                new GameAdLauncher().loadGameList(this, true);
                break;
            case 11: // 钻石广告
                // A fresh ObservableField is passed for each call, so nothing from an earlier call
                // is reused.
                new GameAdLauncher().showCachedAds(this, "g1053", new ObservableField<>(), true);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bars are hidden at start. The listener hides them again whenever the FULLSCREEN bit
        // reads 0 in the new visibility.
        toggleHideBar();
        //确保所有的系统 UI 状态发生改变的时候都可以重新为我们的沉迫模式设置系统 UI
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                toggleHideBar();
            }
        });
        Intent intent = getIntent();
        // The launch data comes from StartGameStore and the controller type from the intent; both
        // are required.
        String dataJson = StartGameStore.getInstance().loadStartGame();
        ControllerType controllerType = (ControllerType) intent.getSerializableExtra("controllerType");

        //如果参数传的不对， 直接关闭进程
        if (dataJson == null || controllerType == null) {
            // The process is killed as well as the activity finished, and return stops onCreate
            // from touching the missing data.
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
            return;
        }

        // channelName gets a default below, but packageName is passed to init as it is, null or
        // not.
        String channelName = intent.getStringExtra("flavor");
        String packageName = intent.getStringExtra("baseUrl");

        // Only BLOCK_MAN is handled; other types skip realm setup and leave mGameId as it was.
        switch (controllerType) {
            case BLOCK_MAN: {
                Controller controller = RealmsController.newInstance(this);
                EnterRealmsResult enterRealmsResult = CommonHelper.formatObject(dataJson, EnterRealmsResult.class);
                // JSON that does not parse, or a result with no game, finishes the activity but
                // leaves the process running.
                if (enterRealmsResult == null || enterRealmsResult.getGame() == null) {
                    finish();
                    return;
                }
                // A fresh game process holds no launch data yet; a result already held is kept.
                if (!controller.isInit()) {
                    // Guarded by the isInit check before it.
                    controller.setEnterRealmsResult(ControllerType.BLOCK_MAN, enterRealmsResult);
                }
                // A value of 0 selects v1, and any other value, e.g. 1 or -1, selects v2.
                int newEngine = enterRealmsResult.getGame().getIsNewEngine();
                if (newEngine == 0) {
                    EngineEnv.v1();
                } else {
                    EngineEnv.v2();
                }
                // Read from the controller rather than from the parsed result, so an already
                // initialised controller supplies its earlier game id.
                this.mGameId = controller.getEnterRealmsResult().getGame().getGameId();
                break;
            }
        }

        // A missing flavor extra falls back to a fixed channel name.
        if (channelName == null) channelName = "google";

        // init runs only after the engine version has been chosen.
        init(channelName, packageName);
        EchoesHelper.init(this);
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        deviceModel = Build.MODEL + "|" + Build.BRAND;
    }

    @Override
    public void onLoadMapComplete(int mapId) {
        super.onLoadMapComplete(mapId);
        // After the base handling, two bus messages are sent once the map has loaded.
        MessageBus.getInstance().send("com.lanlalin.IndieGame.blockFortnite.show.red.point");
        MessageBus.getInstance().send("com.lanlalin.IndieGame.blockFortnite.show.ads.turntable.visible");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes every bus registration made under this activity's hashCode.
        MessageBus.getInstance().unregister(hashCode());
    }

    @Override
    public void onEngine2GetServerInfo() {
        // Code 16 goes to mChildHandler, not mHandler, and carries no object.
        Message msg = new Message();
        msg.what = 16;
        mChildHandler.sendMessage(msg);
    }
}
