/*
 * Hosts the start-game home screen: it creates StartGameViewModel, binds it into the layout,
 * registers the MessageBus receivers and places the ad banner. Every receiver is registered under
 * this fragment's hash code, so onDestroy removes them with a single unregister call. The
 * callbacks keep a reference to this fragment and read its context and activity only when their
 * messages arrive.
 */
package com.lanlalin.indiegame.view.start.home;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.indiegame.AdManager;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.FragmentStartGameBinding;
import com.lanlalin.messager.MessageBus;
import com.lanlalin.messager.entity.MessageParams;

/**
 * <p>显示「启动游戏」页面.</p>
 */
public class StartGameFragment extends TemplateFragment<StartGameViewModel, FragmentStartGameBinding> {

    /**
     * Kept so onHiddenChanged can reset the play state; it stays null until getViewModel runs,
     * which the null check there allows for.
     */
    private StartGameViewModel viewModel;

    /**
     * Each message name maps to one receiver; the last one is a lambda that passes the ads type,
     * default 0, straight to AdManager's engine-2 ad.
     */
    private void registerMessages() {
        MessageBus.getInstance().register(
                this.hashCode(),
                "com.lanlalin.IndieGame.blockFortnite.enter.recharge.page.game",
                new EnterRechargePageCallback(this)
        );
        MessageBus.getInstance().register(
                this.hashCode(),
                "com.lanlalin.IndieGame.blockFortnite.top.up.diamonds.game",
                new TopUpDiamondsCallback(this)
        );
        MessageBus.getInstance().register(
                this.hashCode(),
                "com.lanlalin.IndieGame.blockFortnite.buy.action.success",
                new BuyActionSuccessCallback(this)
        );
        MessageBus.getInstance().register(
                this.hashCode(),
                "com.lanlalin.IndieGame.blockFortnite.show.diamond.ads",
                new ShowDiamondAdsCallback(this)
        );
        MessageBus.getInstance().register(
                this.hashCode(),
                "com.lanlalin.IndieGame.blockFortnite.show.red.point",
                new ShowRedPointCallback(this)
        );
        MessageBus.getInstance().register(hashCode(), "com.lanlalin.IndieGame.blockFortnite.show.app.page", new ShowAppPageCallback(this));
        MessageBus.getInstance().register(hashCode(), "com.lanlalin.IndieGame.blockFortnite.view.engine1.ads", new ViewAdsCallback(this));
        MessageBus.getInstance().register(hashCode(), "com.lanlalin.IndieGame.blockFortnite.view.engine2.ads",
                (MessageParams params) -> AdManager.getInstance().showEngine2Ad(params.getInt("game.ads.type", 0)));
    }

    @Override
    protected void bindViewModel(FragmentStartGameBinding binding, StartGameViewModel viewModel) {
        binding.setViewModel(viewModel);
        // Receivers are registered here, once the view model is bound, and removed in onDestroy.
        registerMessages();

        // The banner spans the full width and sits on the parent's bottom edge, with its height
        // following its content.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        AdManager.getInstance().showBanner(binding.bannerContainer, params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_start_game;
    }

    @Override
    protected StartGameViewModel getViewModel() {
        viewModel = new StartGameViewModel(getActivity(), this);
        return viewModel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters by the same hash-code key that registerMessages used.
        MessageBus.getInstance().unregister(hashCode());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // changed from true to false
        if (this.viewModel != null && !hidden && this.viewModel.playing.get()) {
            // When the fragment turns visible again while the model still says a game is playing,
            // the home view returns and playing is cleared, the same reset that page 2 and the
            // ads-back message perform.
            this.viewModel.homeVisible.set(true);
            this.viewModel.playing.set(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ReportDataAdapter.onEvent(context, "enter_homepage");
    }
}
