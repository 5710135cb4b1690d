/*
 * Drives the shop screen. It owns a GL preview surface, the dress fragments, a cart of unpurchased
 * decorations and that cart's cash and coin totals. The constructor builds the surface before
 * registering the Messenger handlers, because those handlers use it. Decoration messages then
 * update the icon maps, the cart and the totals, while a cart-clear message submits the cart ids
 * through DressRepository with a ShopPurchaseListener that empties the cart. onDestroy releases
 * the Messenger and MessageBus registrations and the surface.
 */
package com.lanlalin.indiegame.view.activity.shop;

import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableMap;

import com.lanlalin.clothes.EchoesGLSurfaceView;
import com.lanlalin.common.base.app.BaseActivity;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.api.DressRepository;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.ShopDecorationInfo;
import com.lanlalin.indiegame.helper.DialogManager;
import com.lanlalin.indiegame.helper.DressHelper;
import com.lanlalin.indiegame.helper.FragmentSwitcher;
import com.lanlalin.indiegame.helper.TemplateLandNavigator;
import com.lanlalin.indiegame.decoration.DecorationManager;
import com.lanlalin.indiegame.ui.page.dress.DressFragment;
import com.lanlalin.indiegame.friend.callback.GameAdLauncher;
import com.lanlalin.indiegame.topup.TopUpFragment;
import com.lanlalin.indiegame.view.dialog.login.AccountController;
import com.lanlalin.messager.MessageBus;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * view model of ShopActivity, it control the process of operation shop data
 */

/**
 * 商城view model类，编辑商城页面相关
 */
public class ShopViewModel extends ViewModel {

    /**
     * Set to true 200 ms after the decoration-init message has been handled.
     */
    public ObservableField<Boolean> initialized = new ObservableField<>(false);
    /**
     * Shown on loading message value 1 and hidden on value 2.
     */
    public ObservableField<Boolean> loadingVisible = new ObservableField<>(false);
    /**
     * Set by selectDress: 1 for rbDress1, 2 for rbDress4, 0 for the other dresses.
     */
    public ObservableField<Integer> selectedTab = new ObservableField<>(0);

    /**
     * Null after releaseGlView, which is why onPause and onResume check it.
     */
    public EchoesGLSurfaceView surfaceView;

    //缓存原装饰物数据
    private ObservableMap<Long, String> iconUrlCache = new ObservableArrayMap<>();
    //存储界面缓存更换多装饰数据
    public ObservableMap<Long, String> iconUrls = new ObservableArrayMap<>();
    //购物车列表数据
    public ObservableArrayList<ShopDecorationInfo> cartItems = new ObservableArrayList<>();

    /**
     * Both totals are fully recomputed by updateTotals over the whole cart and are never adjusted
     * item by item.
     */
    public ObservableField<Long> cashTotal = new ObservableField<>(0L);
    public ObservableField<Long> coinTotal = new ObservableField<>(0L);

    /**
     * Holds the checked radio view id and starts at 0, so the constructor's first
     * selectDress(rbDress1) is not skipped as a repeat.
     */
    public ObservableField<Integer> selectedDress = new ObservableField<>(0);

    private final DecorationManager decorator = new DecorationManager();
    /**
     * Stays false until the decoration-init message arrives; setSex ignores calls made before
     * then.
     */
    private boolean decorationReady = false;
    /**
     * Passed to FragmentSwitcher as the fragment being replaced, and then replaced by the new one.
     */
    private TemplateFragment currentFragment;

    /**
     * Package-private so that ShopPurchaseListener and MoneyReceiverCallback can reach the
     * activity.
     */
    BaseActivity activity;

    public ShopViewModel(BaseActivity activity) {
        this.activity = activity;
        initOverlay();
        // initGlView must run before registerMessages, because the handlers call methods on
        // surfaceView.
        initGlView();
        registerMessages();
        registerMoneyReceiver();
        selectDefaultDress();
    }

    public ReplyCommand closeCommand = new ReplyCommand<>(() -> closeActivity());
    public ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> dressCheckedCommand = new ReplyCommand<>(
            (RadioGroupBindingAdapters.CheckedDataWrapper wrapper) -> selectDress(wrapper.getCheckedId()));

    /**
     * Each category command passes its own category key to the decorator.
     */
    public ReplyCommand topsCommand = new ReplyCommand<>(() -> decorator
            .notifyTotalItemDeleted("tops"));
    public ReplyCommand pantsCommand = new ReplyCommand<>(() -> decorator
            .notifyTotalItemDeleted("pants"));
    public ReplyCommand shoesCommand = new ReplyCommand<>(() -> decorator
            .notifyTotalItemDeleted("shoes"));
    public ReplyCommand hatCommand = new ReplyCommand<>(() -> decorator
            .notifyTotalItemDeleted("hat"));
    public ReplyCommand glassCommand = new ReplyCommand<>(() -> decorator
            .notifyTotalItemDeleted("glass"));
    public ReplyCommand scarfCommand = new ReplyCommand<>(() -> decorator
            .notifyTotalItemDeleted("scarf"));
    public ReplyCommand wingCommand = new ReplyCommand<>(() -> decorator
            .notifyTotalItemDeleted("wing"));
    public ReplyCommand crownCommand = new ReplyCommand<>(() -> decorator
            .notifyTotalItemDeleted("crown"));

    /**
     * Only opens the confirmation dialog; the actual submit happens when "token.clear.shop.cart"
     * arrives and calls submitCart.
     */
    public ReplyCommand purchaseCommand = new ReplyCommand<>(() -> purchase());
    public ReplyCommand topUpCommand = new ReplyCommand<>(() -> openTopUp());

    private void selectDress(int id) {
        // selectedDress is updated before the switch, so an unknown id is stored even though the
        // default case then returns without switching.
        if (id != selectedDress.get()) {
            selectedDress.set(id);
        } else {
            return;
        }
        DressFragment fragment;
        int dressType;
        int tab = 0;
        Bundle bundle = new Bundle();
        // Snapshot of the originally cached icon URLs, handed to the new fragment under
        // "shop.dress.list"; the cast below holds because the list is built as an ArrayList.
        List<String> resList = new ArrayList<>(iconUrlCache.values());
        switch (id) {
            case R.id.rbDress1:
                fragment = new DressFragment();
                dressType = 1;
                tab = 1;
                break;
            case R.id.rbDress2:
                fragment = new DressFragment();
                dressType = 2;
                break;
            case R.id.rbDress3:
                fragment = new DressFragment();
                // The mapping is not in order: rbDress3 gives type 4 and rbDress4 gives type 3.
                dressType = 4;
                break;
            case R.id.rbDress4:
                fragment = new DressFragment();
                dressType = 3;
                tab = 2;
                break;
            case R.id.rbDress5:
                fragment = new DressFragment();
                dressType = 5;
                break;
            case R.id.rbDress6:
                fragment = new DressFragment();
                dressType = 6;
                break;
            case R.id.rbDress7:
                fragment = new DressFragment();
                dressType = 7;
                break;
            default:
                return;
        }
        bundle.putInt("dress.type", dressType);
        bundle.putStringArrayList("shop.dress.list", (ArrayList<String>) resList);
        FragmentSwitcher.switchFragment(
                activity,
                R.id.flDress,
                currentFragment,
                fragment,
                bundle, true);
        currentFragment = fragment;
        selectedTab.set(tab);
    }

    private void addToCart(ShopDecorationInfo info) {
        // Items with a nonzero purchase flag are never added. The cart keeps at most one item per
        // typeId. For example, with typeIds [3, 5], adding typeId 5 replaces index 1, while typeId
        // 7 is appended when the loop reaches the last index without a match.
        if (info.getHasPurchase() == 0) {
            if (cartItems.size() != 0) {
                int size = cartItems.size();
                for (int i = 0; i < size; i++) {
                    if (cartItems.get(i).getTypeId() == info.getTypeId()) {
                        cartItems.set(i, info);
                        return;
                    } else if (i == size - 1) {
                        cartItems.add(info);
                    }
                }
            } else {
                cartItems.add(info);
            }
        }
    }

    private void removeFromCart(ShopDecorationInfo info) {
        int size = cartItems.size();
        for (int i = 0; i < size; i++) {
            if (cartItems.get(i).getTypeId() == info.getTypeId()) {
                // Returning right after remove keeps the loop from reading past the shortened
                // list; only the first match for the typeId is removed.
                cartItems.remove(i);
                return;
            }
        }
    }

    void updateTotals() {
        int size = cartItems.size();
        long cashTotal = 0L;
        long coinTotals = 0L;
        for (int i = 0; i < size; i++) {
            // Currency 1 counts as cash and any other value counts as coin; for example, prices
            // 100 (currency 1) and 50 (currency 2) give cashTotal 100 and coinTotal 50.
            if (cartItems.get(i).getCurrency() == 1) {
                cashTotal += cartItems.get(i).getPrice();
            } else {
                coinTotals += cartItems.get(i).getPrice();
            }
        }
        this.cashTotal.set(cashTotal);
        this.coinTotal.set(coinTotals);
    }

    private void releaseGlView() {
        if (surfaceView != null) {
            surfaceView.onDestroy();
            surfaceView = null;
        }
    }

    private void submitCart() {
        // Only item ids are sent, in cart order; ShopPurchaseListener empties the cart once the
        // request finishes, whatever the result.
        List<Long> ids = new ArrayList<>();
        int size = cartItems.size();
        for (int i = 0; i < size; i++) {
            ids.add(cartItems.get(i).getId());
        }
        DressRepository.getDressItemsByIds(activity, ids, new ShopPurchaseListener(this));
    }

    private void initOverlay() {
        GameAdLauncher overlayAgent = new GameAdLauncher();
        overlayAgent.refreshGames(activity);
    }

    private void registerMessages() {
        Messenger.getDefault().register(this, "token.decoration.init.finish", () -> {
            // Runs once the decorator reports its init: it sets the scene, marks decoration ready,
            // and fills both icon maps from the decorator before the delayed initialized flag.
            surfaceView.changeBackgroundImage("decorate_default_bg.png");
            surfaceView.changePosition(0, 0, -0.7f);
            decorationReady = true;
            decorator.loadDressItems(iconUrlCache, iconUrls);
            Observable.just(true)
                    .delay(200, TimeUnit.MILLISECONDS)
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(aBoolean -> initialized.set(true));
        });
        Messenger.getDefault().register(this, "token.decoration.loading.finish.type", Integer.class, integer -> {
            // Values other than 1 and 2 leave loadingVisible unchanged.
            if (integer == 1) {
                loadingVisible.set(true);
            } else if (integer == 2) {
                loadingVisible.set(false);
            }
        });
        Messenger.getDefault().register(this, "token.change.clothes", String.class, iconUrl -> DressHelper.applyDressItem(surfaceView, iconUrl));
        Messenger.getDefault().register(this, "token.decoration.detail.change", ShopDecorationInfo.class, shopDecorationInfo -> {
            // On add, the item's icon URL is stored for its typeId and the item goes into the
            // cart; on removal, the typeId is marked with the "Empty" string and the item leaves
            // the cart. The totals are recomputed in both cases.
            if (shopDecorationInfo.isAdd()) {
                iconUrls.put(shopDecorationInfo.getTypeId(), shopDecorationInfo.getIconUrl());
                addToCart(shopDecorationInfo);
            } else {
                iconUrls.put(shopDecorationInfo.getTypeId(), "Empty");
                removeFromCart(shopDecorationInfo);
            }
            updateTotals();
        });
        Messenger.getDefault().register(this, "token.clear.shop.cart", this::submitCart);
        Messenger.getDefault().register(this, "token.refresh.user.info", () -> {
            new AccountController().updateUserInfo(activity, null);
        });
        Messenger.getDefault().register(this, "token.register.detail.sex", Integer.class, this::setSex);
    }

    private void registerMoneyReceiver() {
        // hashCode() is the key; onDestroy unregisters with the same key.
        MessageBus.getInstance().register(hashCode(), "receiver.money",
                new MoneyReceiverCallback(this));
    }

    private void initGlView() {
        surfaceView = decorator.createGLSurfaceView(activity);
    }

    private void setSex(int sex) {
        // Sex changes that arrive before decoration init finishes are dropped, not queued.
        if (decorationReady) {
            surfaceView.changeSex(sex);
        }
    }

    private void selectDefaultDress() {
        selectDress(R.id.rbDress1);
    }

    private void closeActivity() {
        // The isFinishing check keeps repeated close commands from calling finish again, which
        // would schedule another process kill in ShopActivity.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    private void purchase() {
        // The dialog takes the coin total first and the cash total second, the opposite of the
        // field order above.
        DialogManager.getInstance().showShopDecorationDialog(activity, cartItems, coinTotal.get(), cashTotal.get());
    }

    private void openTopUp() {
        TemplateLandNavigator.startTemplateLand(activity, TopUpFragment.class, null, activity.getString(R.string.top_up_bcube));
    }

    @Override
    public void onPause() {
        if (surfaceView != null) {
            surfaceView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (surfaceView != null) {
            surfaceView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // If any step throws, the exception is printed and the steps after it do not run.
        try {
            Messenger.getDefault().unregister(this);
            releaseGlView();
            MessageBus.getInstance().unregister(hashCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
