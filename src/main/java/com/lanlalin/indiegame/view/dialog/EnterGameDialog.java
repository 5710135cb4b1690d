/*
 * A full-screen dialog that takes a game from the enter tap to a launched session. Games whose
 * isNewEngine flag is 0 request a dispatch token for the game id, tagged with the chosen engine's
 * version, while a looping animation runs; any other game is handed to ActivityNavigator instead.
 * The token reply goes to EnterGameResponseListener, which calls back into the inner view model.
 * The view model either stops loading or packs the token and current account into an
 * EnterRealmsResult for StartMc. The view model and animation exist only after init has run.
 */
package com.lanlalin.indiegame.view.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.blockmango.GameResManager;
import com.lanlalin.blocky.entity.EnterRealmsResult;
import com.lanlalin.blocky.router.StartMc;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.greendao.entity.MiniGameToken;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.api.IndieGameRepository;
import com.lanlalin.indiegame.databinding.EnterGameBinding;
import com.lanlalin.indiegame.helper.ActivityNavigator;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.Timer;

public class EnterGameDialog extends FullScreenDialog {

    /**
     * Sent with the token request, and written onto the Game passed to StartMc in place of that
     * Game's own id.
     */
    private String gameId;

    private Game game;
    /**
     * Attached to the launch data only when it is non-zero.
     */
    private long inviterId;

    private EnterGameViewModel viewModel;
    private AnimationDrawable loadingAnimation;
    /**
     * Chosen once in the constructor; its engine version goes with every token request.
     */
    private EngineEnv engineEnv;
    private GameResManager resManager;
    Context context;

    public EnterGameDialog(Context context, String gameId, Game game) {
        super(context);
        this.context = context;
        this.gameId = gameId;
        this.game = game;
        // An isNewEngine value of 0 selects the v1 environment; any other value selects v2.
        this.engineEnv = game.getIsNewEngine() == 0 ? EngineEnv.v1() : EngineEnv.v2();
        this.resManager = new GameResManager(this.context, game.getGameId());

    }

    /**
     * Only games with isNewEngine 0 enter from this dialog; the others open the enter-game screen,
     * and this dialog closes at once.
     */
    public void onEnterClicked() {

        if (game.getIsNewEngine() == 0) {
            startLoading();
        } else {
            ActivityNavigator.openEnterGame(context, game);
            dismiss();
        }
    }

    /**
     * Needs init to have run, since viewModel is created there.
     */
    public void startLoading() {
        viewModel.startEntering();
    }


    /**
     * Inflates the layout, binds a new view model and takes the loading animation; viewModel and
     * loadingAnimation stay null until this runs.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        EnterGameBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_app_enter_game, null, false);
        setContentView(binding.getRoot());
        viewModel = new EnterGameViewModel();
        binding.setViewModel(viewModel);
        // The background of the layout's ivLoading view must be an AnimationDrawable, or this cast
        // throws ClassCastException.
        loadingAnimation = (AnimationDrawable) binding.ivLoading.getBackground();

    }

    private class GameTokenRequester {

        void requestToken(String gameId, OnResponseListener<MiniGameToken> listener) {
            // The engine version is narrowed to int for the repository call; the reply arrives on
            // the supplied listener.
            IndieGameRepository.fetchDispatchToken((int) engineEnv.getEngineVersion(), gameId, listener);
        }
    }


    /**
     * Holds the bound loading and error state, plus the steps EnterGameResponseListener drives:
     * stopLoading on failure and enterGame on success.
     */
    public class EnterGameViewModel extends ViewModel {

        // Outer dialog, reached by EnterGameResponseListener
        final EnterGameDialog owner = EnterGameDialog.this;

        public ObservableField<String> errorMessage = new ObservableField<>();
        /**
         * Starts true, so the layout shows loading until stopLoading clears it.
         */
        public ObservableField<Boolean> isLoading = new ObservableField<>(true);
        public ReplyCommand closeCommand;
        private Timer timer;
        private long startTime;

        public EnterGameViewModel() {
            closeCommand = new ReplyCommand(() -> closeDialog());
            startTime = 0;

        }

        /**
         * The target and the player are both the current account's user id. The map id reuses the
         * token's map name, and the per-room fields are empty strings. The Game's id is
         * overwritten with the dialog's gameId before launch.
         */
        final void enterGame(MiniGameToken token) {
            cancelTimer();

            EnterRealmsResult enterRealmsResult = new EnterRealmsResult();
            enterRealmsResult.setTargetUserId(AccountCenter.newInstance().userId.get());
            enterRealmsResult.setUserName(AccountCenter.newInstance().nickName.get());
            enterRealmsResult.setUserId(AccountCenter.newInstance().userId.get());
            enterRealmsResult.setMapUrl(token.getDownloadUrl());
            enterRealmsResult.setUserToken(token.getSignature());
            enterRealmsResult.setDispatchUrl(token.getDispUrl());
            enterRealmsResult.setDispatchToken(token.getToken());
            enterRealmsResult.setTimestamp(token.getTimestamp());
            enterRealmsResult.setMapName(token.getMapName());
            enterRealmsResult.setMapId(token.getMapName());
            enterRealmsResult.setRegion(token.getRegion());
            enterRealmsResult.setChatRoomId("");
            enterRealmsResult.setGameAddr("");
            enterRealmsResult.setResetIp("");
            enterRealmsResult.setRequestId("");
            enterRealmsResult.setGameMode(game.getGameMode());
            enterRealmsResult.setNewStartMadel(true);
            enterRealmsResult.setGame(game);
            enterRealmsResult.getGame().setGameId(gameId);

            if (inviterId != 0) {
                enterRealmsResult.setInviter(inviterId);
            }

            StartMc.newInstance().startGame(context, enterRealmsResult, "google", "http://mods.studio.example");

        }

        /**
         * A BaseRxAppCompatActivity host first gets a DESTROY lifecycle event; any other context
         * is only dismissed.
         */
        private void closeDialog() {
            if (context instanceof BaseRxAppCompatActivity) {
                ((BaseRxAppCompatActivity) context).sendLifecycleEvent(ActivityEvent.DESTROY);
            }
            dismiss();
        }

        /**
         * loadingAnimation is not null-checked here, so this must run after init.
         */
        final void stopLoading() {
            if (loadingAnimation.isRunning()) {
                loadingAnimation.stop();
            }

            isLoading.set(false);
        }

        /**
         * A RESUME lifecycle event goes to an Rx host before the request; the listener holds this
         * view model so it can report back.
         */
        private void requestGameToken() {
            if (context instanceof BaseRxAppCompatActivity) {
                ((BaseRxAppCompatActivity) context).sendLifecycleEvent(ActivityEvent.RESUME);
            }
            new GameTokenRequester().requestToken(gameId, new EnterGameResponseListener(this));
        }


        /**
         * The request is sent before the animation starts; the animation is started only if it
         * exists and is not already running.
         */
        private void startEntering() {
            requestGameToken();

            if (loadingAnimation != null && !loadingAnimation.isRunning()) {
                loadingAnimation.start();
            }
        }

        private void cancelTimer() {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }
}
