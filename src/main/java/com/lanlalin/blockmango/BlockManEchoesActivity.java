/*
 * Runs the game screen for an engine-backed game: it stacks the GL surface, a loading overlay and
 * a hidden party-invite card in one FrameLayout, and removes the overlay once the map reports
 * loaded. Engine callbacks such as dialogs, loading tips and server-info requests are not handled
 * here; they are packed into Message objects for mHandler or mChildHandler. App events arrive over
 * MessageBus, registered under the activity's hashCode(), and most are forwarded to the
 * EchoesGLSurfaceView singleton on the UI thread. A one-minute Timer posts an ad tick, and
 * MtpHelper follows the activity's pause and resume only after its asynchronous init has finished.
 * The view methods use fields that init creates, so init has to run before them.
 */
package com.lanlalin.blockmango;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanlalin.blocky.router.Controller;
import com.lanlalin.blocky.router.RealmsController;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.SizeUtil;
import com.lanlalin.common.utils.ToastUtils;
import com.lanlalin.game.R;
import com.lanlalin.greendao.entity.InviteMessage;
import com.lanlalin.indiegame.view.activity.game.IndieGameEchoesActivity;
import com.lanlalin.messager.MessageBus;
import com.lanlalin.messager.entity.MessageCallback;
import com.lanlalin.messager.entity.MessageParams;
import com.lanlalin.messager.entity.MessageReceiver;
import com.lanlalin.mtp.MtpHelper;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import org.fmod.FMOD;

/**
 * Subclass of IndieGameEchoesActivity that supplies the screen's layout, the resource check before
 * launch and the bridges between MessageBus and the engine surface, while the inherited handlers
 * do the actual UI work for each posted message.
 */
public class BlockManEchoesActivity extends IndieGameEchoesActivity {
    private static final String TAG = "EchoesActivity";
    private static final String CHILD_TAG = "ChildThread";

    private FrameLayout mFrameLayout;
    private TextView mVersionTextView;
    private TextView mTextView;
    private LinearLayout mLinearLayout;
    private RelativeLayout mRelativeLayout;
    private View mView;
    private ProgressBar mProgressBar;
    private View mBgView;
    private RelativeLayout mDialog;
    private ImageView ivInvitorHeader;
    private TextView tvInvitorName;
    private TextView tvGameName;
    private TextView tvCountDown;
    /**
     * Set to true only inside the MtpHelper init callback; onResume and onPause check it so that
     * MtpHelper.resume and pause are never called before init has completed.
     */
    private boolean mtpInit = false;

    /**
     * Non-null only while the repeating ad tick is scheduled; adsTimer() creates it and
     * stopTimer() cancels it and sets it back to null.
     */
    private Timer adsTimer;
    /**
     * The invite currently shown on the card; the agree button reads it, and a newer invite
     * replaces it.
     */
    private InviteMessage inviteMessage;

    /**
     * Sets up the ad timer, the screenshot hook and MtpHelper, after the superclass has done its
     * own creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The superclass may already have finished the activity, and returning here stops timers
        // and listeners from starting for a screen that is about to close.
        if (isFinishing()) {
            return;
        }
        adsTimer();
        // Pairs with onAppActionTrigger: engine event 8 sends this token, and the listener then
        // captures the screen.
        Messenger.getDefault().register(this, "token.game.screen.shot", this::showScreenshot);

        MtpHelper.registerListener();
        // Integer.valueOf throws NumberFormatException if the game-id string resource is not a
        // plain integer. The callback runs when init finishes, at any time after onCreate.
        MtpHelper.initAsync(Integer.valueOf(getString(R.string.mtp_game_id)), getString(R.string.mtp_game_key), () -> {
            MtpHelper.login(99, 0, String.valueOf(AccountCenter.newInstance().userId.get()), "");
            mtpInit = true;
            // onResume skipped MtpHelper.resume while mtpInit was still false, so the callback
            // calls resume itself once init is done.
            MtpHelper.resume();

        });
    }

    /**
     * Offers what the game screen shows in the share dialog.
     */
    private void showScreenshot() {
        // Renders the decor view into a new ARGB_8888 bitmap of the same size; at 1080x1920 that
        // bitmap takes 1080*1920*4 bytes, about 8 MB. The share dialog then receives the bitmap.
        View view = getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        new ScreenshotShareDialog(this, bmp).show();
    }

    /**
     * The null check keeps a second call from scheduling a second timer. The first tick comes
     * after 60 000 ms and further ticks follow every 60 000 ms, running on the Timer's own
     * background thread, not the UI thread.
     */
    private void adsTimer() {
        if (adsTimer == null) {
            adsTimer = new Timer();
            adsTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    MessageBus.get().sendMsg("com.lanlalin.IndieGame.blockFortnite.is.show.ads.timer");
                }
            }, 1000 * 60, 1000 * 60);
        }
    }

    /**
     * With localVersion "1.2" and serverVersion "1.3", the text has two lines: the local label
     * followed by "1.2 " and, after the \n, the server label followed by "1.3".
     */
    @Override
    public void SetVersionText(String localVersion, String serverVersion) {
        String version = String.format("%s %s \n%s %s", getString(R.string.local_version_text), localVersion,
                getString(R.string.server_version_text), serverVersion);
        mVersionTextView.setText(version);
    }

    @Override
    public void SetUpdateTips(String tips) {
        mTextView.setText(tips);
    }

    /**
     * The background view is only hidden by RemoveLoadingView, not removed, so this method and
     * showFailedDialogForEngine2 can show it again later.
     */
    @Override
    public void addLoadingView() {
        mBgView.setVisibility(View.VISIBLE);
    }

    /**
     * Reports the map as loaded with result 1, which also broadcasts enter.game.success, and then
     * detaches every loading-overlay view from the frame except the background view, which is only
     * set to GONE.
     */
    @Override
    public void RemoveLoadingView() {
        onLoadMapComplete(1);
        mFrameLayout.removeView(mTextView);
        mFrameLayout.removeView(mView);
        mBgView.setVisibility(View.GONE);
        mFrameLayout.removeView(mProgressBar);
        mFrameLayout.removeView(mLinearLayout);
        mFrameLayout.removeView(mRelativeLayout);
        mFrameLayout.removeView(mVersionTextView);
    }

    /**
     * Checks that the downloaded game resources match the version the realm expects, on a thread
     * of its own, and then either signals copy completion or posts a failure tip.
     */
    class ChildThread extends Thread {
        @Override
        public void run() {
            Controller controller = RealmsController.getMe();
            int resVersion = controller.getEnterRealmsResult().getResVersion();
            String gameId = controller.getEnterRealmsResult().getGame().getGameId();
            GameResManager manager = new GameResManager(BlockManEchoesActivity.this, gameId);
            // The prepare step runs only when the locally stored resource version for this game
            // equals resVersion from the enter-realms result. For example, a stored version 3
            // against an expected version 4 goes straight to the failure tip, with no prepare
            // attempt.
            if (manager.getResVersion(gameId) == resVersion) {
                manager.prepareAndCheckGameRes(gameId, aBoolean -> {
                    if (aBoolean) {
                        sendPrepareGameResSucess();
                    } else {
                        // Passes showInDialog true, so the failure ends up in the tips handling on
                        // mChildHandler and not in the bottom text line.
                        onLoadingTips(getResources().getString(R.string.download_map_failed), true);
                    }
                });
            } else {
                onLoadingTips(getResources().getString(R.string.download_map_failed), true);
            }
        }

        /**
         * Sends the same what = 4 CopyComplete message that DoMainInit sends directly for engine
         * type 1, so both paths continue in mHandler in the same way.
         */
        void sendPrepareGameResSucess() {
            Message msg = new Message();
            msg.what = 4;
            msg.obj = new EchoesHandler.CopyComplete();
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Makes sure the config directory for the current engine type exists, then chooses how to
     * continue. Engine type 1 signals copy completion at once, and every other type first runs the
     * resource-version check on ChildThread.
     */
    @Override
    public void DoMainInit() {
        File file;
        String apkPath;
        apkPath = EngineEnv.getInstance(EngineEnv.getCurUseEngineTypeInGame()).getConfigPath();
        file = new File(apkPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        if (EngineEnv.getCurUseEngineTypeInGame() == 1) {
            Message msg = new Message();
            msg.what = 4;
            msg.obj = new EchoesHandler.CopyComplete();
            mHandler.sendMessage(msg);
        } else {
            new ChildThread().start();
        }
    }

    /**
     * Builds the whole view tree in code. Order matters: mRenderer has to exist before
     * onCreateView passes it to the surface, and the GL surface is added first so that every later
     * child of the FrameLayout draws on top of it.
     */
    public void init(String flavor, String baseUrl) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.mFrameLayout = new FrameLayout(this);
        this.mFrameLayout.setLayoutParams(layoutParams);
        this.mRenderer = new EchoesRenderer(this, flavor);
        FMOD.init(this);
        this.onCreateView(baseUrl);
        this.mFrameLayout.addView(this.mGLSurfaceView);
        this.mBgView = LayoutInflater.from(this).inflate(R.layout.activity_start_mc, null);
        this.mFrameLayout.addView(this.mBgView);
        this.mTextView = new TextView(this);
        this.mVersionTextView = new TextView(this);
        this.mLinearLayout = new LinearLayout(this);
        this.mRelativeLayout = new RelativeLayout(this);
        this.mView = new View(this);
        this.mProgressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // CENTER_HORIZONTAL and BOTTOM are separate gravity bits, so adding them gives the same
        // value as OR-ing them.
        this.mTextView.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.BOTTOM);
        this.mTextView.setTextSize(12.0f);
        this.mTextView.setTextColor(getResources().getColor(R.color.white));
        this.mTextView.setText(getString(R.string.download_map_successfull));
        this.mFrameLayout.addView(this.mTextView);
        this.mVersionTextView.setText("");
        // A full-screen RelativeLayout acts as the bottom strip's container; the 200 px view and
        // the progress row inside it are pinned to its bottom edge.
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.mRelativeLayout.setLayoutParams(relativeLayoutParams);
        this.mFrameLayout.addView(this.mRelativeLayout);
        relativeLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, 200);
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.mView.setLayoutParams(relativeLayoutParams);
        this.mView.setBackground(getResources().getDrawable(R.drawable.bg_item_little_funding));
        relativeLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Keeps the progress row 50 px from each side and 35 px above the bottom, so it sits
        // inside the 200 px decorative strip.
        relativeLayoutParams.setMargins(50, 0, 50, 35);
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.mLinearLayout.setLayoutParams(relativeLayoutParams);
        this.mLinearLayout.setBackgroundColor(getResources().getColor(R.color.black));
        this.mLinearLayout.setGravity(Gravity.BOTTOM);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 10);
        linearLayoutParams.setMargins(2, 2, 2, 2);
        this.mProgressBar.setLayoutParams(linearLayoutParams);
        // With a max of 110 and a progress of 105, the bar shows as about 95% filled (105 / 110 ≈
        // 0.955). It is static and never updated.
        this.mProgressBar.setMax(110);
        this.mProgressBar.setProgress(105);
        this.mProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.enter_game_progress_bar));
        this.mLinearLayout.addView(this.mProgressBar);
        this.mRelativeLayout.addView(this.mView);
        this.mRelativeLayout.addView(this.mLinearLayout);
        this.mFrameLayout.addView(this.mVersionTextView);
        // The invite card is added after the version text, which puts it above every overlay view.
        // It has to follow the creation of mFrameLayout, because initInviteView adds the card to
        // it.
        initInviteView();
        this.setContentView(this.mFrameLayout);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Creates the engine surface and wires it to the renderer and to mHandler; it reads mRenderer,
     * which has to be set beforehand.
     */
    public void onCreateView(String baseUrl) {
        mGLSurfaceView = new EchoesGLSurfaceView(this, baseUrl);
        mGLSurfaceView.setEchoesRenderer(mRenderer);
        mGLSurfaceView.SetMainHandler(mHandler);
    }

    /**
     * Builds the invite card, starting hidden. Its children have no RelativeLayout rules and are
     * placed only by margins from the top-left corner.
     */
    private void initInviteView() {
        int screenHeight = SizeUtil.getDeviceHeight(this);

        mDialog = new RelativeLayout(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) SizeUtil.dp2px(this, 200), (int) SizeUtil.dp2px(this, 120));
        // Pushes the card down by a tenth of the device height; on a 1920 px tall screen that is
        // 192 px.
        params.setMargins(0, screenHeight / 10, 0, 0);
        mDialog.setLayoutParams(params);
        // With 10 dp padding on every side, the 200x120 dp card leaves a 180x100 dp content area
        // for the children.
        mDialog.setPadding((int) SizeUtil.dp2px(this, 10), (int) SizeUtil.dp2px(this, 10), (int) SizeUtil.dp2px(this, 10), (int) SizeUtil.dp2px(this, 10));
        mDialog.setBackgroundColor(getResources().getColor(R.color.inviteDialogBg));

        ivInvitorHeader = new ImageView(this);
        params = new RelativeLayout.LayoutParams((int) SizeUtil.dp2px(this, 40), (int) SizeUtil.dp2px(this, 40));
        ivInvitorHeader.setLayoutParams(params);
        ivInvitorHeader.setBackground(getResources().getDrawable(R.drawable.bg_party_invite_friend_head_shape));
        mDialog.addView(ivInvitorHeader);

        tvInvitorName = new TextView(this);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The 45 dp left margin places the name just right of the 40 dp avatar, with a 5 dp gap.
        params.setMargins((int) SizeUtil.dp2px(this, 45), 0, 0, 0);
        tvInvitorName.setLayoutParams(params);
        tvInvitorName.setTextColor(getResources().getColor(R.color.invitorNameColor));
        tvInvitorName.setTextSize(SizeUtil.sp2px(this, 4));
        tvInvitorName.setTypeface(Typeface.DEFAULT_BOLD);
        mDialog.addView(tvInvitorName);

        tvGameName = new TextView(this);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins((int) SizeUtil.dp2px(this, 45), (int) SizeUtil.dp2px(this, 18), 0, 0);
        tvGameName.setLayoutParams(params);
        tvGameName.setTextColor(getResources().getColor(R.color.invitorGameNameColor));
        tvGameName.setTextSize(SizeUtil.sp2px(this, 3));
        // show max two lines.
        tvGameName.setMaxLines(2);
        tvGameName.setEllipsize(TextUtils.TruncateAt.END);
        mDialog.addView(tvGameName);

        tvCountDown = new TextView(this);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The countdown sits at 80 dp from the left and 45 dp from the top, below the game name
        // and above the buttons, which start at 70 dp.
        params.setMargins((int) SizeUtil.dp2px(this, 80), (int) SizeUtil.dp2px(this, 45), 0, 0);
        tvCountDown.setLayoutParams(params);
        tvCountDown.setTextColor(getResources().getColor(R.color.white));
        tvCountDown.setTextSize(SizeUtil.sp2px(this, 4));
        tvCountDown.setTypeface(Typeface.DEFAULT_BOLD);
        mDialog.addView(tvCountDown);

        ImageView ivRefuse = new ImageView(this);
        params = new RelativeLayout.LayoutParams((int) SizeUtil.dp2px(this, 85), (int) SizeUtil.dp2px(this, 30));
        params.setMargins(0, (int) SizeUtil.dp2px(this, 70), 0, 0);
        ivRefuse.setLayoutParams(params);
        ivRefuse.setBackground(getResources().getDrawable(R.mipmap.bg_party_invite_refuse_nor));
        // Refusing hides the card and counts refusals in shared preferences. The count goes 0 to
        // 1, 1 to 2 and 2 to 3; on the fourth refusal the stored 3 is greater than 2, so the guide
        // toast appears and the count stays at 3.
        ivRefuse.setOnClickListener(v -> {
            mDialog.setVisibility(View.GONE);
            int count = SharedUtils.getInt(BlockManEchoesActivity.this, "party.invite.refuse.count", 0);
            if (count > 2) {
                ToastUtils.showShortToast(BlockManEchoesActivity.this, R.string.party_refuse_invite_guide);
            } else {
                count++;
                SharedUtils.putInt(BlockManEchoesActivity.this, "party.invite.refuse.count", count);
            }
        });
        mDialog.addView(ivRefuse);

        ImageView ivAgree = new ImageView(this);
        params = new RelativeLayout.LayoutParams((int) SizeUtil.dp2px(this, 85), (int) SizeUtil.dp2px(this, 30));
        // The agree button starts 95 dp from the left and is 85 dp wide, ending at 180 dp, exactly
        // the card's content width, with a 10 dp gap after the 85 dp refuse button.
        params.setMargins((int) SizeUtil.dp2px(this, 95), (int) SizeUtil.dp2px(this, 70), 0, 0);
        ivAgree.setLayoutParams(params);
        ivAgree.setBackground(getResources().getDrawable(R.mipmap.bg_party_invite_agree_nor));
        ivAgree.setOnClickListener(v -> {
            // The invite is accepted only if its game version equals the engine version of v1 when
            // isNewEngine is 0, or of v2 for any other value. A match forwards the invite over the
            // bus and hides the card. A mismatch, or no invite at all, shows the version-different
            // toast and leaves the card visible.
            if (inviteMessage != null && inviteMessage.getGameVersion()
                    == (inviteMessage.getIsNewEngine() == 0 ? EngineEnv.v1() : EngineEnv.v2()).getEngineVersion()) {
                MessageParams messageParams = new MessageParams();
                messageParams.putSerializable("invite.team.message", inviteMessage);
                MessageBus.get().sendMsg("com.lanlalin.IndieGame.blockFortnite.show.invite.message.next", messageParams);
                mDialog.setVisibility(View.GONE);
            } else {
                ToastUtils.showShortToast(this, R.string.party_version_different);
            }
        });
        mDialog.addView(ivAgree);

        mFrameLayout.addView(mDialog);
        mDialog.setVisibility(View.GONE);
    }

    /**
     * Registers every app-to-engine bridge under this activity's hashCode(), which lets onDestroy
     * remove all of them with one unRegisterMsg call.
     */
    @Override
    protected void initBroadcastReceiver() {
        super.initBroadcastReceiver();
        MessageBus.get().registerMsg(hashCode(), "com.lanlalin.IndieGame.blockFortnite.enter.game.check.back", new MessageReceiver() {
            @Override
            public void onCall(MessageParams messageParams) {
                // A missing friend id defaults to 0. The friend check result picks code 2 when the
                // user is a friend and 1 otherwise; the code goes to the surface along with the
                // id.
                long friendId = messageParams.getLong("game.friend.id.back", 0L);
                if (messageParams.getBoolean("game.is.friend.back", false)) {
                    // Calls into the engine surface are moved to the UI thread, and each one
                    // checks for null first, because the surface singleton may not exist yet or
                    // any more.
                    runOnUiThread(() -> {
                        if (EchoesGLSurfaceView.getInstance() != null) {
                            EchoesGLSurfaceView.getInstance().onFriendOperationForAppHttpResult(2, friendId);
                        }
                    });
                } else {
                    runOnUiThread(() -> {
                        if (EchoesGLSurfaceView.getInstance() != null) {
                            EchoesGLSurfaceView.getInstance().onFriendOperationForAppHttpResult(1, friendId);
                        }
                    });
                }
                Log.e("EchoesGLSurfaceView", "getFriendDetailNotNull");
            }
        });

        MessageBus.get().registerMsg(hashCode(), "com.lanlalin.IndieGame.blockFortnite.agree.add.friend.back", new MessageReceiver() {
            @Override
            public void onCall(MessageParams messageParams) {
                long friendId = messageParams.getLong("game.friend.id.back", 0L);
                runOnUiThread(() -> {
                    if (EchoesGLSurfaceView.getInstance() != null) {
                        EchoesGLSurfaceView.getInstance().onFriendOperationForAppHttpResult(3, friendId);
                    }
                });
                Log.e("EchoesGLSurfaceView", "getFriendDetailNotNull");
            }
        });

        MessageBus.get().registerMsg(hashCode(), "com.lanlalin.IndieGame.blockFortnite.agree.add.friend.error.back", new MessageReceiver() {
            @Override
            public void onCall(MessageParams messageParams) {
                long friendId = messageParams.getLong("game.friend.id.back", 0L);
                runOnUiThread(() -> {
                    if (EchoesGLSurfaceView.getInstance() != null) {
                        // The error replies pass 10000 and 10001 in place of the success codes 3
                        // and 4, so the engine can tell the four add-friend outcomes apart.
                        EchoesGLSurfaceView.getInstance().onFriendOperationForAppHttpResult(10000, friendId);
                    }
                });
            }
        });

        MessageBus.get().registerMsg(hashCode(), "com.lanlalin.IndieGame.blockFortnite.request.add.friend.back", new MessageReceiver() {
            @Override
            public void onCall(MessageParams messageParams) {
                long friendId = messageParams.getLong("game.friend.id.back", 0L);
                runOnUiThread(() -> {
                    if (EchoesGLSurfaceView.getInstance() != null) {
                        EchoesGLSurfaceView.getInstance().onFriendOperationForAppHttpResult(4, friendId);
                    }
                });
            }
        });

        MessageBus.get().registerMsg(hashCode(), "com.lanlalin.IndieGame.blockFortnite.request.add.friend.error.back", new MessageReceiver() {
            @Override
            public void onCall(MessageParams messageParams) {
                long friendId = messageParams.getLong("game.friend.id.back", 0L);
                runOnUiThread(() -> {
                    if (EchoesGLSurfaceView.getInstance() != null) {
                        EchoesGLSurfaceView.getInstance().onFriendOperationForAppHttpResult(10001, friendId);
                    }
                });
            }
        });

        MessageBus.get().registerMsg(hashCode(), "com.lanlalin.IndieGame.blockFortnite.show.engine2.ads.success", new MessageReceiver() {
            @Override
            public void onCall(MessageParams messageParams) {
                int adsType = messageParams.getInt("game.ads.type", 0);
                int adsAction = messageParams.getInt("game.ads.result", 0);
                runOnUiThread(() -> {
                    if (EchoesGLSurfaceView.getInstance() == null) {
                        return;
                    }
                    // Ad results 1 and 2 both count as a watched ad and 3 as a closed ad; any
                    // other value, including the default 0 for a missing key, is ignored.
                    if (adsAction == 1 || adsAction == 2) {
                        EchoesGLSurfaceView.getInstance().onWatchAdSuccess(adsType);
                    } else if (adsAction == 3) {
                        EchoesGLSurfaceView.getInstance().onCloseAd(adsType);
                    }
                });
            }
        });

        MessageBus.get().registerMsg(hashCode(), "com.lanlalin.IndieGame.blockFortnite.show.invite.message.game", new MessageReceiver() {
            @Override
            public void onCall(MessageParams messageParams) {
                InviteMessage inviteMessage = (InviteMessage) messageParams.getSerializable("invite.team.message");
                // A null or missing invite payload is dropped; otherwise the card is filled in and
                // shown at once.
                if (inviteMessage != null) {
                    setInviteMessage(inviteMessage);
                }
            }
        });

        MessageBus.get().registerMsg(hashCode(), "com.lanlalin.IndieGame.blockFortnite.party.exit.game", new MessageCallback() {
            @Override
            public void onCall() {
                if (mGLSurfaceView != null) {
                    mGLSurfaceView.gameExit();
                }
            }
        });

        MessageBus.get().registerMsg(hashCode(), "com.lanlalin.game.game.recharge.failed", new MessageCallback() {
            @Override
            public void onCall() {
                if (mGLSurfaceView != null) {
                    mGLSurfaceView.onRechargeResult(1, 0);
                }
            }
        });

        // Finishes the activity and then kills this app's own process, so nothing runs after the
        // finish except what Android does before the kill takes effect.
        MessageBus.get().registerMsg(hashCode(), "token.mtp.kill.process", () -> {
            finish();
            Process.killProcess(Process.myPid());
        });
    }

    /**
     * Adds an enter.game.success broadcast carrying mGameId after the superclass handling;
     * RemoveLoadingView passes 1 here.
     */
    @Override
    public void onLoadMapComplete(int result) {
        super.onLoadMapComplete(result);
        MessageParams messageParams = new MessageParams();
        messageParams.putString("game.id", mGameId);
        MessageBus.get().sendMsg("com.lanlalin.IndieGame.blockFortnite.enter.game.success", messageParams);
    }

    /**
     * Shows nothing itself: the title and message travel as what 1 with a DialogMessage payload,
     * and mHandler builds the dialog.
     */
    @Override
    public void showDialog(String dialogTitle, String dialogMessage) {
        Message message = new Message();
        message.what = 1;
        message.obj = new EchoesHandler.DialogMessage(dialogTitle, dialogMessage);
        mHandler.sendMessage(message);
    }

    /**
     * Works like showDialog with what 2, with the input mode, flags, return type and max length
     * packed into an EditBoxMessage for mHandler.
     */
    @Override
    public void showEditTextDialog(String dialogTitle, String dialogMessage, int inputMode, int inputFlag,
                                   int returnType, int maxLength) {
        Message message = new Message();
        message.what = 2;
        message.obj = new EchoesHandler.EditBoxMessage(dialogTitle, dialogMessage,
                inputMode, inputFlag, returnType, maxLength);
        mHandler.sendMessage(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mtpInit) {
            MtpHelper.resume();
        }
    }

    /**
     * Keeps the superclass behaviour for every event and adds a screenshot request for event type
     * 8, which reaches showScreenshot through the token registered in onCreate.
     */
    @Override
    public void onAppActionTrigger(int eventType, String data) {
        super.onAppActionTrigger(eventType, data);

        if (eventType == 8) {
            Messenger.getDefault().sendNoMsg("token.game.screen.shot");
        }
    }

    /**
     * The request is forwarded as what 16 to mChildHandler with no payload; getting the server
     * info is left to that handler.
     */
    @Override
    public void onEngine2GetServerInfo() {
        Message msg = new Message();
        msg.what = 16;
        mChildHandler.sendMessage(msg);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mtpInit) {
            MtpHelper.pause();
        }
    }

    /**
     * Cancels the ad timer and removes both the MessageBus and Messenger registrations, so no tick
     * or bus callback reaches this instance after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
        MessageBus.get().unRegisterMsg(hashCode());
        Messenger.getDefault().unregister(this);
    }

    /**
     * Sends the tip as what 17 to mChildHandler, with the text and the dialog flag in a Bundle
     * under the keys "tips" and "showInDialog", the keys the handler has to read.
     */
    @Override
    public void onLoadingTips(String tips, boolean showInDialog) {
        Message message = new Message();
        message.what = 17;
        Bundle bundle = new Bundle();
        bundle.putString("tips", tips);
        bundle.putBoolean("showInDialog", showInDialog);
        message.setData(bundle);
        mChildHandler.sendMessage(message);
    }

    /**
     * Shows the card with the captain's avatar, name and game, and stores the invite for the agree
     * button. Each call starts its own 5-second countdown.
     */
    public void setInviteMessage(InviteMessage inviteMessage) {
        mDialog.setVisibility(View.VISIBLE);
        this.inviteMessage = inviteMessage;

        Glide.with(this).load(inviteMessage.getCaptainPicUrl()).into(ivInvitorHeader);
        tvInvitorName.setText(inviteMessage.getCaptainName());
        tvGameName.setText(getString(R.string.party_join_game_introduce, inviteMessage.getGameName()));

        new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds are found by integer division, so 4999 ms left shows "4s" and 999
                // ms shows "0s".
                tvCountDown.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Runs once after 5000 ms; the isFinishing check keeps it from touching views of
                // an activity that is closing.
                if (!isFinishing() && mDialog != null) {
                    mDialog.setVisibility(View.GONE);
                }
            }
        }.start();
    }

    /**
     * When not in a dialog, the failure text replaces the bottom loading line. In a dialog, the
     * background view comes back and a GameFailedDialog shows the text.
     */
    @Override
    protected void showFailedDialogForEngine2(String text, boolean isInDialog) {
        if (!isInDialog) {
            mTextView.setText(text);
        } else {
            mBgView.setVisibility(View.VISIBLE);
            new GameFailedDialog(this).setText(text).show();
        }
    }

    /**
     * Setting the field back to null after cancel lets a later adsTimer() call schedule a fresh
     * timer, and calling this a second time does nothing.
     */
    private void stopTimer() {
        if (adsTimer != null) {
            adsTimer.cancel();
            adsTimer = null;
        }
    }
}
