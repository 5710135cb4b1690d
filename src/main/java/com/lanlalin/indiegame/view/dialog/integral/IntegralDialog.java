/*
 * Lets a player pick one reward from those offered at a given points value and open a chest for
 * it. The constructor binds the layout to this dialog, subscribes to selection messages, and then
 * creates the reward list model that shares selectedId with every row. Rows send the chosen id
 * over Messenger; the handler stores it and enables opening only for a logged-in account holding
 * at least the required points. openCommand sends an open request with type 0, and a result that
 * needs transforming shows a further dialog whose confirmation sends a second request with type 1.
 */
package com.lanlalin.indiegame.view.dialog.integral;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.IntegralDialogBinding;
import com.lanlalin.indiegame.helper.DialogManager;
import com.lanlalin.indiegame.entity.ChestCenter;
import com.lanlalin.indiegame.entity.ChestOpenBox;

public class IntegralDialog extends HideNavigationBarDialog {

    public IntegralListLayout listLayout = new IntegralListLayout();
    private Context context;
    private int integral;
    public IntegralRewardListModel listModel;
    public ReplyCommand dismissCommand;
    public ReplyCommand openCommand;
    /**
     * Bound flag that enables the open action; it becomes true only when a reward is selected and
     * the login and points checks pass.
     */
    public ObservableField<Boolean> selectable = new ObservableField<>(false);
    /**
     * Reward id shared with the list model and every row; -1 means nothing is selected.
     */
    private ObservableField<Integer> selectedId = new ObservableField<>(-1);
    private final ChestBoxOpener boxOpener;
    /**
     * Image URL taken from the most recent "token.item.click" message.
     */
    private ObservableField<String> selectedImgUrl= new ObservableField<>();
    public ObservableField<String> conditionText = new ObservableField<>();

    public IntegralDialog(Context context, int integral) {
        super(context);
        dismissCommand = new ReplyCommand<>(() -> {
            dismissIfShowing();
        });
        openCommand = new ReplyCommand<>(() -> {
            openChest();
        });
        this.context = context;
        this.integral = integral;
        bindLayout();
        registerMessages();
        boxOpener = new ChestBoxOpener();
        listModel = new IntegralRewardListModel(context,
                R.string.no_data, selectedId, this.integral);
        // Fills the condition string's placeholder with the required points; for example, an
        // integral of 500 puts 500 into the text.
        conditionText.set(context.getString(R.string.condition, integral));
    }

    private void bindLayout() {
        IntegralDialogBinding binding = (IntegralDialogBinding) DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.dialog_integral, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    /**
     * Runs after a successful open: it shows the single reward dialog, broadcasts a points-status
     * refresh, and reports an open_integral_box event tagged with the points value.
     */
    private void showOpenResult(String url, String name) {
        DialogManager.getInstance().showSingleRewardDialog(context, url, name, null);
        Messenger.getDefault().sendNoMsg("token.refresh.integral.status");
        ReportDataAdapter.onEvent(context, "open_integral_box", String.valueOf(integral));
    }

    private void registerMessages() {
        // The value -1 clears selectable. Any other id sets it to true only when logged in with
        // chest points at or above integral; otherwise selectable keeps its old value. For
        // example, 300 points against an integral of 500 leaves it unchanged.
        Messenger.getDefault().register(this, "token.item.selector", Integer.class, id -> {
            selectedId.set(id);
            if (id == -1) {
                selectable.set(false);
            } else {
                if (AccountCenter.newInstance().login.get() &&
                        ChestCenter.newInstance().integral.get() >= integral) {
                    selectable.set(true);
                } else {
                    return;
                }
            }
        });
        Messenger.getDefault().register(this, "token.item.click", String.class, imgUrl -> {
            selectedImgUrl.set(imgUrl);
        });
    }

    private void dismissIfShowing() {
        if (isShowing()) {
            cancel();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // However it closes, every Messenger listener of this dialog is detached.
        Messenger.getDefault().unregister(this);
    }

    /**
     * A needTransform of 1 takes the two-step path: the open dialog is shown with openBox set to
     * false, and its callback opens again with type 1 and then shows the reward from getNow(). Any
     * other value shows the box's own image and name at once.
     */
    private void handleOpenResult(ChestOpenBox box) {
        if (box.getNeedTransform() == 1) {
            box.setOpenBox(false);
            DialogManager.getInstance().showChestOpenDialog(context, box, () -> {
                // selectedId is read when the confirm callback runs, not when the first open
                // finished.
                boxOpener.openBox(context, integral, selectedId.get(), 1, (data) -> {
                    showOpenResult(box.getNow().getImgUrl(), box.getNow().getName());
                });

            });
        } else {
            showOpenResult(box.getImgUrl(), box.getName());
        }
    }

    private void openChest() {
        // Type 0 is the first open request. Diamond and gold results also send a money refresh
        // message before the result is handled; vip and other types skip it.
        boxOpener.openBox(context, integral, selectedId.get(), 0, (data) -> {
            if ("diamond".equals(data.getType()) ||
                    "gold".equals(data.getType())) {
                Messenger.getDefault().sendNoMsg("token.refresh.money");
            } else if ("vip".equals(data.getType())) {
                // nothing to do for vip
            }
            handleOpenResult(data);
            // Closes this dialog once result handling has begun; follow-up dialogs come from
            // DialogManager. Cancelling leads to dismiss, which unregisters the Messenger
            // listeners.
            if (isShowing()) {
                cancel();
            }
        });
    }
}
