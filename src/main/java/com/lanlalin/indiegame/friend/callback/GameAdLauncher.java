/*
 * Starts games and drives the ad, reward, turntable and banner game-list flows for the game
 * screen. Each public method hands a request to IndieGameRepository, AccountApi or PayApi together
 * with a listener built around this launcher, so results arrive later on those listeners rather
 * than as return values. The turntableInfos list is the shared state: showCachedAds reads it and
 * fetches fresh entries when it is null or empty. Banner games cached in CenterCache decide both
 * whether a dialog opens at once and the flag passed to the banner request.
 */
package com.lanlalin.indiegame.friend.callback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import androidx.databinding.ObservableField;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.center.entity.BannerInfo;
import com.lanlalin.center.storage.CenterCache;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.entity.Dispatch;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.indiegame.AdManager;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.AdsTurntableInfo;
import com.lanlalin.indiegame.helper.DialogManager;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.indiegame.api.AccountApi;
import com.lanlalin.indiegame.api.IndieGameRepository;
import com.lanlalin.indiegame.api.PayApi;
import com.lanlalin.indiegame.interfaces.Callback;

import java.util.List;

public class GameAdLauncher {

    private void requestDispatch(Context context, String gameId, OnResponseListener<Dispatch> listener) {
        IndieGameRepository.dispatchGameWithEngine(context, gameId, listener);
    }

    public void showAd(Activity ac, int type) {
        AdManager.getInstance().loadAd(ac, type);
    }

    public static boolean isSupported() {
        switch ("g1053"){
            default: break;
        }
        return true;
    }

    public void startGame(Activity ac, Game game, String gameId) {
        
        // A userId of 0 is treated as a visitor: the error toast is shown and nothing is
        // dispatched.
        if (AccountCenter.newInstance().userId.get() == 0) {
            ToastHelper.showErrorTipText(ac, ac.getString(R.string.game_detail_visitor_info_fail));
            return;
        }
        // The current AdManager.canShow() result is stored under "is.show.ads" before either
        // branch runs.
        SharedUtils.putBoolean(ac, "is.show.ads", AdManager.getInstance().canShow());

        // With a Game the dispatch endpoint is called; without one the flow falls back to fetching
        // the game by id through startAds.
        if (game != null) {
            requestDispatch(ac, gameId, new DispatchResponseListener(this, game, ac));
        } else {
            startAds(ac, gameId);
        }
    }

    public void startAds(Activity ac, String gameId) {
        // Passes no observable field and no callback, so the game listener receives null for both.
        loadGameAds(ac, gameId, null, null);
    }

    @SuppressLint("CheckResult")
    public void loadGameAds(Activity ac, String gameId, ObservableField<Game> gameD, Callback<Game> callback) {
        IndieGameRepository.fetchGame(ac, gameId, new GameResponseListener(this, gameD, ac, gameId, callback));
    }

    public void loadTurntableAds(Context context) {
        AccountApi.loadBanners(context, false, false, new BannerSaveListener(this));
    }

    /**
     * Package-visible cache of turntable entries read by showCachedAds; a null or empty list makes
     * it fetch again.
     */
    List<AdsTurntableInfo> turntableInfos;

    public void requestRewardAd(Context context, String gameId, ObservableField<String> adID, boolean requestAll) {
        
        loadRewardAd(context, gameId, adID, requestAll, null);
    }

    public void loadRewardAd(Context context, String gameId, ObservableField<String> adID, boolean requestAll, Callback<String> callback) {
        IndieGameRepository.fetchStringValue(context, gameId, requestAll, new RewardResponseListener(this, adID, context, callback));
    }

    public void loadTurntableInfo(Context context, String gameId, boolean limit,
                                  final Callback<List<AdsTurntableInfo>> callback) {
        IndieGameRepository.fetchTurntableInfos(context, gameId, limit, new AdsTurntableResponseListener(this, callback, context));
    }

    public void loadGameList(Context context, boolean requestAll) {
        List<BannerInfo> showGames = CenterCache.getInstance().loadMoreGames();

        // A null or empty list skips the dialog.
        if (showGames != null && showGames.size() != 0) {
            
            DialogManager.getInstance().showBannerDialog(context, showGames);
        }
        // The second argument is true exactly when the cache had nothing to show; with three
        // cached banners the dialog opens now and the request goes out with false.
        AccountApi.loadBanners(context, showGames == null || showGames.size() == 0, requestAll,
                new BannerLoadListener(this, showGames, context));
    }

    public void resumeAds() {
        switch ("g1053"){
            default:
                break;
        }
        // When AdManager reports an ad available, it is released and the method returns.
        if (AdManager.getInstance().isAvailable()) {
            AdManager.getInstance().release();
            return;
        }
    }

    public void loadGameListAndAds(Context context) {
        List<BannerInfo> showGames = CenterCache.getInstance().loadMoreGames();

        if (showGames != null && showGames.size() != 0) {
            
            // A click in the banner dialog opens the five-star dialog.
            DialogManager.getInstance().showBannerDialogWithClick(context, showGames, () -> {
                DialogManager.getInstance().showFiveStarDialog(context);
            });
        }
        AccountApi.loadBanners(context, showGames == null || showGames.size() == 0, false,
                new BannerDialogResponseListener(this, showGames, context));
    }

    public void refreshGames(Context context) {
        loadGameList(context, false);
    }

    public void showCachedAds(Context context, String gameId, ObservableField<String> adID, boolean requestAll) {
        // A cached list is shown straight away with the caller's requestAll, and confirming in the
        // dialog requests the reward ad.
        if (turntableInfos != null && !turntableInfos.isEmpty()) {
            DialogManager.getInstance().showTurntableDialog(context, turntableInfos, gameId, requestAll, () -> {
                requestRewardAd(context, gameId, adID, requestAll);
            });
        } else {
            // Otherwise turntable entries are fetched with requestAll as the limit flag; a null or
            // empty result shows nothing, and a non-empty one opens the dialog with true passed
            // instead of requestAll.
            loadTurntableInfo(context, gameId, requestAll, list -> {
                if (list == null || list.isEmpty()) {
                    return;
                }
                DialogManager.getInstance().showTurntableDialog(context, list, gameId, true, () -> {
                    requestRewardAd(context, gameId, adID, requestAll);
                });
            });
        }
    }

    public void loadSplashAd(Context context) {
        // Requests recharge info through PayApi, with the response going to a
        // RechargeResponseListener holding this launcher.
        PayApi.loadRechargeInfo(context, new RechargeResponseListener(this, context));
    }
}
