/*
 * View model of the dress screen. It builds a GL surface view for the figure, switches lazily
 * created DressFragment tabs inside R.id.flDress, and reacts to Messenger tokens and a MessageBus
 * receiver to load decorations, toggle loading, change clothes and sex, and track icons per type.
 * Bindable fields such as ready, loadingVisible, dressTabIndex and decorationIcons carry state to
 * the layout, and ReplyCommand fields carry clicks back. The constructor creates glView before
 * registering the handlers that use it, and onDestroy undoes the registrations and releases the
 * view.
 */
package com.lanlalin.indiegame.view.activity.dress;

import android.os.Bundle;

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
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.DressItem;
import com.lanlalin.indiegame.helper.ActivityNavigator;
import com.lanlalin.indiegame.helper.DressHelper;
import com.lanlalin.indiegame.helper.FragmentSwitcher;
import com.lanlalin.indiegame.helper.TemplateLandNavigator;
import com.lanlalin.indiegame.decoration.DecorationManager;
import com.lanlalin.indiegame.dress.DressFragment;
import com.lanlalin.indiegame.friend.callback.GameAdLauncher;
import com.lanlalin.indiegame.topup.TopUpFragment;
import com.lanlalin.indiegame.view.dialog.login.AccountController;
import com.lanlalin.messager.MessageBus;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class DressViewModel extends ViewModel {
    /**
     * Created in the constructor and set to null by releaseGlView. The message handlers call it
     * without a null check.
     */
    public EchoesGLSurfaceView glView;
    /*控制装饰数据是否加载*/
    public ObservableField<Boolean> ready = new ObservableField<>(false);
    /*控制loading的显示与隐藏*/
    public ObservableField<Boolean> loadingVisible = new ObservableField<>(false);
    /**
     * showDressType only ever sets 0, 1 or 2 here, and most tabs share 0.
     */
    public ObservableField<Integer> dressTabIndex = new ObservableField<>(0);
    /**
     * Package-private so that DressActivityRefreshCallback can reach it.
     */
    BaseActivity activity;
    /**
     * Passed together with decorationIcons to loadDressItems when decoration init finishes; no
     * other code here writes it.
     */
    private ObservableMap<Long, String> pendingDecorations = new ObservableArrayMap<>();

    /**
     * Keyed by decoration type id. The value is the item's icon URL, or the literal "Empty" after
     * a removal.
     */
    public ObservableMap<Long, String> decorationIcons = new ObservableArrayMap<>();
    /**
     * Holds the R.id of the checked radio button. It starts at 0, which no generated resource id
     * equals, so the first showDressType call passes its same-id check.
     */
    public ObservableField<Integer> selectedRadioId = new ObservableField<>(0);
    /**
     * 装饰数据是否已经加载
     */
    private boolean decorationReady = false;
    private final DecorationManager decorationManager = new DecorationManager();

    public ReplyCommand closeCommand = new ReplyCommand<>(() -> closeActivity());

    public ReplyCommand clearCommand = new ReplyCommand<>(() -> clearAndClose());

    public ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> checkedChangeCommand = new ReplyCommand<>(data -> showDressType(data.getCheckedId()));

    /**
     * Each of these eight commands sends its own category name to notifyTotalItemDeleted on the
     * shared decorationManager.
     */
    public ReplyCommand topsCommand = new ReplyCommand<>(() -> decorationManager.notifyTotalItemDeleted("tops"));
    public ReplyCommand pantsCommand = new ReplyCommand<>(() -> decorationManager.notifyTotalItemDeleted("pants"));
    public ReplyCommand shoesCommand = new ReplyCommand<>(() -> decorationManager.notifyTotalItemDeleted("shoes"));
    public ReplyCommand hatCommand = new ReplyCommand<>(() -> decorationManager.notifyTotalItemDeleted("hat"));
    public ReplyCommand glassCommand = new ReplyCommand<>(() -> decorationManager.notifyTotalItemDeleted("glass"));
    public ReplyCommand scarfCommand = new ReplyCommand<>(() -> decorationManager.notifyTotalItemDeleted("scarf"));
    public ReplyCommand wingCommand = new ReplyCommand<>(() -> decorationManager.notifyTotalItemDeleted("wing"));
    public ReplyCommand crownCommand = new ReplyCommand<>(() -> decorationManager.notifyTotalItemDeleted("crown"));

    public ReplyCommand topUpCommand = new ReplyCommand<>(() -> openTopUp());

    /**
     * The fragment currently shown in R.id.flDress, null until the first switch. The next switch
     * passes it to FragmentSwitcher as the fragment being left.
     */
    private TemplateFragment currentFragment;
    /**
     * One fragment per tab, created on first selection and reused afterwards, so a tab keeps the
     * same fragment instance.
     */
    private DressFragment dressFragment0;
    private DressFragment dressFragment1;
    private DressFragment dressFragment2;
    private DressFragment dressFragment3;
    private DressFragment dressFragment4;
    private DressFragment dressFragment5;
    private DressFragment dressFragment6;
    private DressFragment dressFragment7;

    public DressViewModel(BaseActivity activity) {
        this.activity = activity;

        // glView is created before registerMessengers because its handlers call it, and the
        // default tab is shown only after the handlers exist.
        loadBaseData();
        initGlView();
        registerMessengers();
        selectDefaultDressType();
        registerMoneyReceiver();
    }

    /**
     * Switches the dress tab for a radio button id, and repeating the checked id does nothing.
     * Radio ids do not map one to one: rbDress3 uses fragment 4 with "dress.type" 4, while
     * rbDress4 uses fragment 3 with type 3 and sets dressTabIndex to 2. rbDress1 sets
     * dressTabIndex to 1 and the rest set 0. An unknown id only updates selectedRadioId.
     */
    private void showDressType(int dressTypeId) {
        if (dressTypeId == selectedRadioId.get()) {
            return;
        }
        selectedRadioId.set(dressTypeId);

        // A new Bundle on each call carries the dress.type argument to the fragment being shown.
        Bundle bundle = new Bundle();
        switch (dressTypeId) {
            case R.id.rbDress0:
                if (dressFragment0 == null) {
                    dressFragment0 = new DressFragment();
                }
                bundle.putInt("dress.type", 0);
                FragmentSwitcher.switchFragment(activity, R.id.flDress, currentFragment, dressFragment0, bundle, false);
                currentFragment = dressFragment0;
                this.dressTabIndex.set(0);
                break;
            case R.id.rbDress1:
                if (dressFragment1 == null) {
                    dressFragment1 = new DressFragment();
                }
                bundle.putInt("dress.type", 1);
                FragmentSwitcher.switchFragment(activity, R.id.flDress, currentFragment, dressFragment1, bundle, false);
                currentFragment = dressFragment1;
                this.dressTabIndex.set(1);
                break;
            case R.id.rbDress2:
                if (dressFragment2 == null) {
                    dressFragment2 = new DressFragment();
                }
                bundle.putInt("dress.type", 2);
                FragmentSwitcher.switchFragment(activity, R.id.flDress, currentFragment, dressFragment2, bundle, false);
                currentFragment = dressFragment2;
                this.dressTabIndex.set(0);
                break;
            case R.id.rbDress3:
                if (dressFragment4 == null) {
                    dressFragment4 = new DressFragment();
                }
                bundle.putInt("dress.type", 4);
                FragmentSwitcher.switchFragment(activity, R.id.flDress, currentFragment, dressFragment4, bundle, false);
                currentFragment = dressFragment4;
                this.dressTabIndex.set(0);
                break;
            case R.id.rbDress4:
                if (dressFragment3 == null) {
                    dressFragment3 = new DressFragment();
                }
                bundle.putInt("dress.type", 3);
                FragmentSwitcher.switchFragment(activity, R.id.flDress, currentFragment, dressFragment3, bundle, false);
                currentFragment = dressFragment3;
                this.dressTabIndex.set(2);
                break;
            case R.id.rbDress5:
                if (dressFragment5 == null) {
                    dressFragment5 = new DressFragment();
                }
                bundle.putInt("dress.type", 5);
                FragmentSwitcher.switchFragment(activity, R.id.flDress, currentFragment, dressFragment5, bundle, false);
                currentFragment = dressFragment5;
                this.dressTabIndex.set(0);
                break;
            case R.id.rbDress6:
                if (dressFragment6 == null) {
                    dressFragment6 = new DressFragment();
                }
                bundle.putInt("dress.type", 6);
                FragmentSwitcher.switchFragment(activity, R.id.flDress, currentFragment, dressFragment6, bundle, false);
                currentFragment = dressFragment6;
                this.dressTabIndex.set(0);
                break;
            case R.id.rbDress7:
                if (dressFragment7 == null) {
                    dressFragment7 = new DressFragment();
                }
                bundle.putInt("dress.type", 7);
                FragmentSwitcher.switchFragment(activity, R.id.flDress, currentFragment, dressFragment7, bundle, false);
                currentFragment = dressFragment7;
                this.dressTabIndex.set(0);
                break;
            default:
                break;
        }

    }

    /**
     * Setting the field to null after onDestroy makes onPause and onResume skip the view from then
     * on.
     */
    private void releaseGlView() {
        if (glView != null) {
            glView.onDestroy();
            glView = null;
        }
    }

    private void loadBaseData() {
        // Starts a game refresh for the activity; the money receiver runs the same refresh later.
        new GameAdLauncher().refreshGames(activity);
    }

    private void registerMessengers() {
        // When init finishes, this sets the background and position, marks decorations ready so
        // setSex starts applying, and loads the dress items. After 200 ms it sets ready; the delay
        // is bound to activity DESTROY, so ready is not set once the activity is destroyed.
        Messenger.getDefault().register(this, "token.decoration.init.finish", () -> {
            glView.changeBackgroundImage("decorate_default_bg2.png");
            glView.changePosition(0.9f, 0.0f, -0.9f);
            decorationReady = true;
            decorationManager.loadDressItems(pendingDecorations, decorationIcons);

            //延迟加载
            Observable.just(true).delay(200, TimeUnit.MILLISECONDS)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aBoolean -> {
                    ready.set(true);
                });
        });

        Messenger.getDefault().register(this, "token.decoration.loading.finish.type", Integer.class, type -> {
            // 1 sets loadingVisible and 2 clears it. Any other value changes nothing.
            if (type == 1) {
                loadingVisible.set(true);
            } else if (type == 2) {
                loadingVisible.set(false);
            }
        });

        Messenger.getDefault().register(this, "token.change.clothes", String.class, url -> DressHelper.applyDressItem(glView, url));

        // An added item stores its icon URL under its type id. A removed one stores "Empty", so
        // the key stays present.
        Messenger.getDefault().register(this, "token.decoration.detail.change", DressItem.class, dressItem -> {
            if (dressItem.isAdd()) {
                decorationIcons.put(dressItem.getTypeId(), dressItem.getIconUrl());
            } else {
                decorationIcons.put(dressItem.getTypeId(), "Empty");
            }
        });

        Messenger.getDefault().register(this, "token.refresh.user.info", () -> new AccountController().updateUserInfo(activity, null));

        // Sex changes that arrive before decoration init finishes are dropped, not queued.
        Messenger.getDefault().register(this, "token.register.detail.sex", Integer.class, this::setSex);
    }

    private void registerMoneyReceiver() {
        // Keyed by this object's hashCode, the same key onDestroy uses to unregister.
        MessageBus.getInstance().registerReceiver(hashCode(), "receiver.money", new DressActivityRefreshCallback(this));
    }

    private void initGlView() {
        glView = decorationManager.createGLSurfaceView(activity);
    }

    private void selectDefaultDressType() {
        showDressType(R.id.rbDress0);
    }

    private void closeActivity() {
        // Skips finishing when there is no activity or it is already finishing.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    private void setSex(int sex) {
        if (decorationReady) {
            glView.changeSex(sex);
        }
    }

    private void clearAndClose() {
        // The shop is opened before finishing, so it starts while this activity still exists.
        ActivityNavigator.openShop(activity);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    private void openTopUp() {
        // Opens TopUpFragment through TemplateLandNavigator, titled with the R.string.top_up_bcube
        // text.
        TemplateLandNavigator.startTemplateLand(activity, TopUpFragment.class, null, activity.getString(R.string.top_up_bcube));
    }

    @Override
    public void onDestroy() {
        // All three steps share one try, so an exception in one skips the rest. The exception is
        // printed and not rethrown.
        try {
            Messenger.getDefault().unregister(this);
            releaseGlView();
            MessageBus.getInstance().unregisterReceiver(hashCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Forwards the lifecycle call to the GL view only while it exists.
        if (glView != null) {
            glView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (glView != null) {
            glView.onResume();
        }
    }
}
