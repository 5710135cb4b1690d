/*
 * Runs an ad-gated prize wheel built from a horizontal strip of prize pictures. The spin button
 * first tries to show an ad. When the message bus delivers the success message registered for this
 * dialog, SpinCallback calls spin, which starts a long scroll and requests the prize.
 * AdsResponseListener re-aims the scroll at the prize, and AdsScrollListener shows the reward once
 * the strip stops. prizeIndex, ready and spinEnabled are the state these classes share.
 */
package com.lanlalin.indiegame.view.dialog.adsturntable;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.common.listener.OnViewClickListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.indiegame.AdManager;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.DialogAdsTurntableBinding;
import com.lanlalin.indiegame.entity.AdsTurntableInfo;
import com.lanlalin.indiegame.api.IndieGameRepository;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.messager.MessageBus;
import com.lanlalin.messager.entity.MessageParams;

import java.util.List;

public class AdsTurntableDialog extends HideNavigationBarDialog {
    public ObservableField<Boolean> spinEnabled = new ObservableField<>(true);
    public ReplyCommand closeCommand = new ReplyCommand<>(this::cancel);
    /**
     * The spin button shows an ad rather than spinning; the wheel only moves once SpinCallback
     * fires.
     */
    public ReplyCommand spinCommand = new ReplyCommand(this::showAd);

    DialogAdsTurntableBinding binding;
    List<AdsTurntableInfo> prizes;
    private String source;
    private boolean showAdsOnSuccess;
    OnViewClickListener viewClickListener;

    AdsLinearLayoutManager layoutManager;

    /**
     * Guards the prize request so only one is in flight; each response callback sets it back to
     * true.
     */
    boolean ready = true;
    /**
     * The adapter's last position, used as a far target so the wheel keeps moving until the
     * response re-aims it.
     */
    private int loopStart = Integer.MAX_VALUE-1;
    /**
     * -1 while spinning, 0 when the returned id matched no prize, otherwise the 1-based prize
     * position.
     */
    int prizeIndex = -1;

    public AdsTurntableDialog(Context context, List<AdsTurntableInfo> prizes, String source, boolean showAdsOnSuccess) {
        super(context);

        this.source = source;
        this.prizes = prizes;
        this.showAdsOnSuccess = showAdsOnSuccess;
        initView();
        setupRecycler();
        initData();

        if (showAdsOnSuccess) {
            registerSuccessListener();
        }
    }

    /**
     * Returns a 1-based index, first match winning: for ids 7, 9, 4 and id 9 it returns 2.
     */
    int findPrizeIndex(Long id){
        for (int i = 0; i < prizes.size(); ++i){
            if (prizes.get(i).getId() == id){
                return i + 1;
            }
        }
        return 0;
    }

    private void registerSuccessListener() {
        // Keyed by hashCode, the same key cancel and dismiss use to unregister.
        MessageBus.getInstance().register(hashCode(), "com.lanlalin.IndieGame.blockFortnite.show.in.game.turntable.success", new SpinCallback(this));
    }

    private void setupRecycler() {
        layoutManager = new AdsLinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(new AdsTurntableAdapter(context, prizes));
        binding.recyclerView.addOnScrollListener(new AdsScrollListener(this));
    }

    private void initData() {

    }

    final void scrollToStart() {
        binding.recyclerView.scrollToPosition(0);
    }

    final void spin() {
        spinEnabled.set(false);

        prizeIndex = -1;
        layoutManager.slowDown();
        // Starts the long scroll before the request returns; the later smoothScrollToPosition from
        // AdsResponseListener replaces this one.
        binding.recyclerView.smoothScrollToPosition(loopStart);

        // If an earlier request is still pending, the wheel restarts but no second request is
        // sent.
        if (ready) {
            ready = false;
            IndieGameRepository.fetchLong(context, source, showAdsOnSuccess, new AdsResponseListener(this));
        }
    }

    private void showAd() {
        // This branch sends an ad request to the engine, then clears the shared flag so later taps
        // fall back to AdManager.
        if (showAdsOnSuccess && SharedUtils.getBoolean(context, "is.show.ads")) {
            MessageParams params = new MessageParams();
            params.putString("game.id", "g1053");
            params.putInt("game.ads.type", -1);
            params.putString("game.ads.params", "");
            params.putString("game.ads.id", "");
            MessageBus.getInstance().send("com.lanlalin.IndieGame.blockFortnite.view.engine1.ads", params);
            SharedUtils.putBoolean(context, "is.show.ads", false);
        } else if (AdManager.getInstance().canShow()) {
            AdManager.getInstance().setEnabled(false);
            AdManager.getInstance().loadAd(context, 2);
        } else {
            ToastHelper.showErrorTipShort(context, R.string.ads_is_loading);
        }
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_ads_turntable, null, false);
        binding.setDialog(this);
        setContentView(binding.getRoot());
    }

    public AdsTurntableDialog setOnViewClick(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
        return this;
    }

    @Override
    public void cancel() {
        // Messenger is unregistered only here and only while showing; dismiss also clears the
        // MessageBus registration for closes that skip cancel.
        if (isShowing()) {
            Messenger.getDefault().unregister(this);
            MessageBus.getInstance().unregister(hashCode());
        }
        super.cancel();
    }

    @Override
    public void dismiss() {
        MessageBus.getInstance().unregister(hashCode());
        super.dismiss();
    }
}
