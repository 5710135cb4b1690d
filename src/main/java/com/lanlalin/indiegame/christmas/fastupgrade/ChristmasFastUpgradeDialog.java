/*
 * Lets the user choose how many levels to buy at once, previews the rewards those levels bring,
 * and sends the claim. rewardInfos is indexed by level, and the list model starts with the entry
 * at index curLevel. The add and reduce touch commands feed two throttled subjects that call
 * increaseLevel and reduceLevel; these change addLevel, its text, the experience total and the
 * visible list through Messenger insert and remove messages. confirmUpgrade sends addLevel to
 * CampaignRepository and hands the loading dialog to UpgradeResponseListener, which closes this
 * dialog on success.
 */
package com.lanlalin.indiegame.christmas.fastupgrade;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.command.ResponseCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.common.listener.OnViewClickListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.msg.InsertMsg;
import com.lanlalin.common.widget.rv.msg.RemoveMsg;
import com.lanlalin.indiegame.api.CampaignRepository;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasAllRewardInfo;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardInfo;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasUpgradeInfo;
import com.lanlalin.indiegame.databinding.ChristmasFastUpgradeBinding;
import com.lanlalin.indiegame.view.dialog.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.subjects.PublishSubject;

public class ChristmasFastUpgradeDialog extends HideNavigationBarDialog {

    private OnViewClickListener clickListener;

    /**
     * Overwritten in initData with upgradeInfo's quantity; after each step totalExp is expPerLevel
     * times addLevel.
     */
    private int expPerLevel = 250;
    /**
     * Number of levels to buy; it starts at 1 and reduceLevel never takes it below 1.
     */
    public ObservableField<Integer> addLevel = new ObservableField<>(1);
    public ObservableField<Long> totalExp = new ObservableField<>(0L);

    public ChristmasUpgradeInfo upgradeInfo;
    public ChristmasRewardListModel rewardAdapter;
    public ChristmasFastUpgradeListLayout rewardLayout;
    private List<ChristmasAllRewardInfo> rewardInfos;
    private PublishSubject addSubject;
    private PublishSubject reduceSubject;

    public ReplyCommand cancelCommand = new ReplyCommand(this::dismissIfShowing);

    public ReplyCommand confirmCommand = new ReplyCommand(this::confirmUpgrade);

    public ObservableField<String> addLevelText = new ObservableField<>("");

    public ResponseCommand<MotionEvent, Boolean> addTouchCommand = new ResponseCommand<>(this::onAddTouch);

    public ResponseCommand<MotionEvent, Boolean> reduceTouchCommand = new ResponseCommand<>(this::onReduceTouch);

    public ChristmasFastUpgradeDialog(Context context, ChristmasUpgradeInfo upgradeInfo, List<ChristmasAllRewardInfo> rewardInfos) {
        super(context);

        this.upgradeInfo = upgradeInfo;
        this.rewardInfos = rewardInfos;

        initView();
        initData();

        ReportDataAdapter.onEvent(context, "click_quick_lv");
    }

    private void initData() {
        rewardAdapter = new ChristmasRewardListModel(context, R.string.no_data,
                getRewardsForLevel(upgradeInfo.getCurLevel()));
        rewardLayout = new ChristmasFastUpgradeListLayout();
        initSubjects();

        expPerLevel = upgradeInfo.getQuantity();
        totalExp.set((long) upgradeInfo.getQuantity());
        addLevelText.set(context.getString(R.string.christmas_fast_upgrade_add_lv, addLevel.get()));
    }

    /**
     * Returns the free reward at that index, plus the pay reward when its status is 0. Returns an
     * empty list when the index is past the end of rewardInfos.
     */
    private List<ChristmasRewardInfo> getRewardsForLevel(int level) {
        List<ChristmasRewardInfo> rewards = new ArrayList<>();
        if (rewardInfos.size() > level) {
            ChristmasAllRewardInfo rewardInfo = rewardInfos.get(level);
            rewards.add(rewardInfo.getFreeReward());

            if (rewardInfo.getPayReward().getStatus() == 0) {
                rewards.add(rewardInfo.getPayReward());
            }
        }
        return rewards;
    }

    private void initSubjects() {
        addSubject = PublishSubject.create();
        // throttleFirst passes the first event and drops the rest for 400 ms, so holding or
        // dragging on a button steps at most once every 400 ms.
        addSubject.throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(o -> {
            increaseLevel();
        });

        reduceSubject = PublishSubject.create();
        reduceSubject.throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(o -> {
            reduceLevel();
        });
    }

    private boolean onAddTouch(MotionEvent motionEvent) {
        // Both down and move push an event, so a press that moves keeps stepping; up and cancel
        // push nothing.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (addSubject != null) {
                    addSubject.onNext(1);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                break;
        }

        return false;
    }

    private boolean onReduceTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (reduceSubject != null) {
                    reduceSubject.onNext(1);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                break;
        }
        return false;
    }

    private void increaseLevel() {
        // Stops when index curLevel + addLevel would be past the end of the list. For example,
        // with 10 entries and curLevel 7, two steps add indexes 8 and 9 and reach addLevel 3; the
        // next check gives 11 > 10 and stops.
        if (upgradeInfo.getCurLevel() + addLevel.get() + 1 > rewardInfos.size()) {
            return;
        }

        List<ChristmasRewardInfo> rewards = getRewardsForLevel(upgradeInfo.getCurLevel()
                + addLevel.get());
        if (rewards.size() == 0) {
            return;
        }

        addLevel.set(addLevel.get() + 1);
        addLevelText.set(context.getString(R.string.christmas_fast_upgrade_add_lv, addLevel.get()));
        // For example, a quantity of 250 and addLevel 3 give 750.
        totalExp.set((long) (expPerLevel * addLevel.get()));

        Messenger.getDefault().send(
                InsertMsg.createEnd(rewards), rewardAdapter.getInsertToken());
    }

    /**
     * Removes the last list item, and also the one before it when that item's level equals
     * curLevel + addLevel, because getRewardsForLevel can add two items for one level. Both
     * indexes come from the size read before either removal is sent.
     */
    private void reduceLevel() {
        int totalRewardSize = rewardAdapter.getData().size();
        if (addLevel.get() > 1 && totalRewardSize > 0) {
            Messenger.getDefault().send(
                    RemoveMsg.createIndex(totalRewardSize - 1),
                    rewardAdapter.getRemoveToken());
            if (totalRewardSize > 1) {
                ChristmasRewardInfo levelReward = rewardAdapter.getData().get(totalRewardSize - 2);
                int targetLevel = upgradeInfo.getCurLevel() + addLevel.get();
                if (targetLevel == levelReward.getLevel()) {
                    Messenger.getDefault().send(
                            RemoveMsg.createIndex(totalRewardSize - 2),
                            rewardAdapter.getRemoveToken());
                }
            }
            addLevel.set(addLevel.get() - 1);
            addLevelText.set(context.getString(R.string.christmas_fast_upgrade_add_lv, addLevel.get()));
            totalExp.set((long) (expPerLevel * addLevel.get()));
        }
    }

    /**
     * The listener runs and the loading dialog shows before the request; this dialog stays open
     * until the response listener closes it.
     */
    private void confirmUpgrade() {
        if (clickListener != null) {
            clickListener.onClick();
        }

        LoadingDialog2 loadingDialog = new LoadingDialog2(context);
        loadingDialog.show();

        CampaignRepository.claimChristmasLevel(context, addLevel.get(),
                new UpgradeResponseListener(this, loadingDialog));
    }

    private void dismissIfShowing() {
        if (isShowing()) {
            cancel();
        }
    }

    private void initView() {
        ChristmasFastUpgradeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_christmas_fast_upgrade, null, false);
        binding.setViewModel(this);

        setContentView(binding.getRoot());
    }

}
