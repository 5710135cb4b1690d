/*
 * Storage gateway for center data, built lazily on the first getInstance call around the
 * application context and backed by SharedUtils. Account and visitor data live under the account
 * group as JSON, while chest rewards and the more-games list use their own keys. Every loader
 * parses with Gson through a TypeToken subclass and turns parse failures into a fallback:
 * loadAccount leaves a default AccountCenter, the list loaders return an empty list and
 * loadVisitor clears VisitorCenter.
 */
package com.lanlalin.center.storage;

import android.content.Context;

import com.google.gson.Gson;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.center.entity.BannerInfo;
import com.lanlalin.center.entity.ChestIntegralReward;
import com.lanlalin.center.entity.VisitorCenter;
import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.utils.SharedUtils;

import java.util.ArrayList;
import java.util.List;

public class CenterCache {
    private static CenterCache instance;
    private Context context;

    private CenterCache(Context context) {
        this.context = context;
    }

    /**
     * Double-checked locking: the synchronized block runs only while instance is still null, and
     * the inner check stops a second thread from building another copy.
     */
    public static CenterCache getInstance(){
        if (instance == null){
            synchronized (CenterCache.class){
                if (instance == null){
                    instance = new CenterCache(BaseApplication.getContext());
                }
            }
        }
        return instance;
    }

    public void loadAccount(){
        String accountInfo = SharedUtils.getString(context,"account","account.info",null);

        if (accountInfo != null) {
            try {
                // Returning here skips the default creation below; a parse exception instead falls
                // through to it.
                AccountCenter.setInstance(new Gson().fromJson(accountInfo, new AccountInfoTypeToken(this).getType()));
                return;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Reached when nothing is stored or parsing threw; it creates default visitor fields if no
        // instance exists yet.
        AccountCenter.newInstance();

    }

    public void saveAccount(String accountInfo){
        // Written with the multi-process variant under the account and account.info pair that
        // loadAccount reads.
        SharedUtils.putMultiProcessString(context, "account","account.info", accountInfo);
    }

    public void saveChestRewards(List<ChestIntegralReward> chestRewards){
        SharedUtils.putString(context,"chest.status.info", new Gson().toJson(chestRewards));
    }

    public List<ChestIntegralReward> loadChestRewards(){
        String chestRewards = SharedUtils.getString(context,"chest.status.info",null);
        if (chestRewards != null){
            try {
                return new Gson().fromJson(chestRewards,new ChestRewardTypeToken(this).getType());
            }catch (Exception e){
                return new ArrayList<ChestIntegralReward>();
            }
        }
        return new ArrayList<>();
    }

    public void saveMoreGames(String moreGames){
        SharedUtils.putString(context, "more.game.info",moreGames);
    }

    public List<BannerInfo> loadMoreGames(){
        // The read sits inside the try as well, so any failure, not only malformed JSON, yields an
        // empty list.
        try {
            String moreGames = SharedUtils.getString(context, "more.game.info");
            if (moreGames != null) {
                return new Gson().fromJson(moreGames, new BannerListTypeToken(this).getType());
            }
            return new ArrayList<BannerInfo>();
        }catch (Exception e){
            return new ArrayList<BannerInfo>();
        }

    }

    public void saveVisitor(String visitorInfo){
        SharedUtils.putString(context,"account","visitor.info", visitorInfo);
    }

    public void loadVisitor(){
        String visitorInfo = SharedUtils.getString(context,"account","visitor.info",null);

        if (visitorInfo != null) {
            try {
                VisitorCenter.setInstance(new Gson().fromJson(visitorInfo, new VisitorInfoTypeToken(this).getType()));
            }catch (Exception e){
                VisitorCenter.setInstance(null);
                e.printStackTrace();
            }

        }else {
            VisitorCenter.setInstance(null);
        }
    }
}
