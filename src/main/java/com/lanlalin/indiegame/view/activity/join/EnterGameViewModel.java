/*
 * Holds the state of the enter-game screen and drives its sequence. Construction checks the game's
 * resources, a resource callback calls requestDispatch, and a successful dispatch reply calls
 * enterGame, which launches the game. The screen binds the observable fields finished,
 * loadingVisible, progress and statusText. Both this class and the listener and callback classes
 * in this package write them. Those classes also use the package-private fields activity, game,
 * resInfo and resManager directly.
 */
package com.lanlalin.indiegame.view.activity.join;

import androidx.databinding.ObservableField;

import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.blockmango.GameResManager;
import com.lanlalin.blocky.entity.EnterRealmsResult;
import com.lanlalin.blocky.router.StartMc;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.greendao.entity.Dispatch;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.indiegame.api.IndieGameRepository;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.GameResInfo;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class EnterGameViewModel extends ViewModel {
    EnterGameActivity activity;
    private EngineEnv engineEnv;
    /**
     * Set to true by the listeners when a failure dialog ends the flow.
     */
    public ObservableField<Boolean> finished = new ObservableField(Boolean.valueOf(false));
    /**
     * Zero means no inviter.
     */
    private long inviterId = 0;
    Game game;
    public ObservableField<Boolean> loadingVisible = new ObservableField(Boolean.valueOf(true));
    /**
     * Filled by GameResInfoListener before any dispatch. enterGame reads its download URL and
     * resource version, so it must be set before enterGame runs.
     */
    GameResInfo resInfo;
    GameResManager resManager;
    /**
     * When non-null, its game address, chat room, map name and map id take precedence over the
     * dispatch reply's values in enterGame.
     */
    private EnterRealmsResult result = null;
    public ObservableField<Integer> progress = new ObservableField(Integer.valueOf(0));
    public ObservableField<String> statusText = new ObservableField("");

    public EnterGameViewModel(EnterGameActivity activity, Game game) {
        this.activity = activity;
        this.game = game;
        if (game != null) {
            // An isNewEngine value of 0 selects the v1 engine environment and any other value
            // selects v2. The environment supplies the engine version sent with both requests.
            this.engineEnv = this.game.getIsNewEngine() == 0 ? EngineEnv.v1() : EngineEnv.v2();
            // Without a game id no resource manager is created, and the screen closes before any
            // request. A null game likewise skips the whole setup.
            if (game.getGameId() == null) {
                ToastHelper.showErrorTip(activity, R.string.create_game_failed);
                activity.finish();
                return;
            }
            this.resManager = new GameResManager(this.activity, game.getGameId());

            // Starts the chain: resource check, then dispatch, then game launch.
            checkGameRes();
        }
    }

    void enterGame(Dispatch dispatch) {
        EnterRealmsResult result = new EnterRealmsResult();
        // Each of these fields prefers the held result when there is one; otherwise it takes the
        // dispatch reply's value.
        result.setGameAddr(this.result == null ? dispatch.gAddr : this.result.getGameAddr());
        result.setUserName(AccountCenter.newInstance().nickName.get());
        result.setUserId(AccountCenter.newInstance().userId.get());
        result.setUserToken(dispatch.signature);
        result.setGame(this.game);
        result.setTimestamp(dispatch.timestamp);
        result.setGameMode(this.game.getGameMode());
        result.setChatRoomId(this.result == null ? dispatch.chatRoomId : this.result.getChatRoomId());
        result.setMapName(this.result == null ? dispatch.mapName : this.result.getMapName());
        result.setMapUrl(this.resInfo.getDurl());
        result.setResVersion(this.resInfo.getResVersion());
        // A null mapId in the dispatch reply becomes an empty string.
        result.setMapId(this.result == null ? dispatch.mapId == null ? "" : dispatch.mapId : this.result.getMapId());
        if (this.inviterId != 0) {
            result.setInviter(this.inviterId);
        }

        StartMc.newInstance().startGame(this.activity, result, "google", "http://mods.example");
        // Broadcasts the value 1 under the token.refresh.lately.type token through the shared
        // Messenger.
        Messenger.getDefault().send(Integer.valueOf(1), "token.refresh.lately.type");
        // Hides the loading overlay five seconds after launch. Binding to the activity's DESTROY
        // event drops the timer if the activity is destroyed first.
        Observable.just(Boolean.valueOf(true)).delay(5, TimeUnit.SECONDS).compose(this.activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(ignored -> this.loadingVisible.set(false));
    }

    void requestDispatch() {
        if (this.activity instanceof BaseRxAppCompatActivity) {
            this.activity.sendLifecycleEvent(ActivityEvent.RESUME);
        }
        // Old-engine games send resource version 0; new-engine games send the locally stored
        // version.
        int resVersion = 0;
        if (this.game.getIsNewEngine() != 0) {
            resVersion = this.resManager.getResVersion(this.game.getGameId());
        }
        IndieGameRepository.dispatchGame(this.activity, this.game.getGameId(), resVersion, (int) this.engineEnv.getEngineVersion(), new DispatchResponseListener(this));
    }

    public void checkGameRes() {
        // The status text is set before the request so it shows while the reply is pending. The
        // local version is given to the listener so the reply can be compared with it.
        int engineVersion = (int) this.engineEnv.getEngineVersion();
        int resVersion = this.resManager.getResVersion(this.game.getGameId());
        this.statusText.set(this.activity.getString(R.string.checking_map_res));
        IndieGameRepository.fetchGameRes(this.activity, this.game.getGameId(), engineVersion, resVersion, new GameResInfoListener(this, resVersion));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
