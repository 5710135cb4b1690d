/*
 * Receives the reward level list requested by ChristmasPresenter.updateSelectedLevel. It stores
 * the list on the presenter and runs the level selection with the arguments saved at request time.
 */
package com.lanlalin.indiegame.campaign.christmas.activity;

import androidx.databinding.ObservableField;

import com.lanlalin.common.base.web.OnResponseListener;

import java.util.List;

class RewardLevelsListener extends OnResponseListener<List<Integer>> {
    final ChristmasPresenter presenter;
    /**
     * Holds the user level that updateSelectedLevel passed in.
     */
    final int index;
    final List levels;
    final ObservableField levelField;
    final ObservableField freeRewardField;
    final ObservableField payRewardField;

    RewardLevelsListener(ChristmasPresenter presenter, int index, List levels, ObservableField levelField,
                         ObservableField freeRewardField, ObservableField payRewardField) {
        super();
        this.presenter = presenter;
        this.index = index;
        this.levels = levels;
        this.levelField = levelField;
        this.freeRewardField = freeRewardField;
        this.payRewardField = payRewardField;
    }

    /**
     * Errors are ignored, which leaves sortedLevels unset, so the next update requests it again.
     */
    public void onError(int code, String msg) {
    }

    public void onServerError(int code) {
    }

    @Override
    public void onSuccess(List<Integer> obj) {
        presenter.sortedLevels = obj;
        presenter.selectCurrentLevel(index, levels, levelField, freeRewardField, payRewardField);
    }
}
