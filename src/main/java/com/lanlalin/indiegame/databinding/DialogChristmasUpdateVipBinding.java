/*
 * Fills a VIP upgrade dialog from a ChristmasUpdateVipDialog view model held in the mViewModel
 * field inherited from ChristmasUpdateVipBinding. executeBindings takes the model's reward,
 * beforeInfo and nowInfo entries and loads each entry's picture URL into its own image. It also
 * shows the before and now retained-day strings and wires the cancel and confirm buttons to the
 * model's two commands. No field is observed, so the views change only when setViewModel,
 * setVariable or invalidateAll schedules a rebind. Each value is null-checked on its own, so a
 * missing model or entry sends null to the matching adapter.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasGetReward;
import com.lanlalin.indiegame.christmas.dialog.ChristmasUpdateVipDialog;

public class DialogChristmasUpdateVipBinding extends ChristmasUpdateVipBinding {

    private final ImageView rewardImage;
    private final ImageView beforeImage;
    private final TextView beforeText;
    private final ImageView nowImage;
    private final TextView nowText;
    private final Button cancelButton;
    private final Button confirmButton;
    /**
     * Bit 0x1 marks a new view model and 0x2 marks invalidateAll. The value -1 makes the binding
     * report pending work until the first bind.
     */
    private long mDirtyFlags = -1L;

    public DialogChristmasUpdateVipBinding(DataBindingComponent bindingComponent, View root) {
        // Eight views are mapped: index 0 is the root, and 1 to 7 are the reward, before and now
        // images and texts and the two buttons, in the order the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private DialogChristmasUpdateVipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.rewardImage = (ImageView) bindings[1];
        this.rewardImage.setTag(null);
        this.beforeImage = (ImageView) bindings[2];
        this.beforeImage.setTag(null);
        this.beforeText = (TextView) bindings[3];
        this.beforeText.setTag(null);
        this.nowImage = (ImageView) bindings[4];
        this.nowImage.setTag(null);
        this.nowText = (TextView) bindings[5];
        this.nowText.setTag(null);
        this.cancelButton = (Button) bindings[6];
        this.cancelButton.setTag(null);
        this.confirmButton = (Button) bindings[7];
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding answers to the ChristmasTransformDialog id, so setting the model through
        // setVariable needs that id. Any other id returns false.
        if (BR.ChristmasTransformDialog == variableId) {
            setViewModel((ChristmasUpdateVipDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ChristmasUpdateVipDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ChristmasTransformDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ChristmasUpdateVipDialog viewModel = mViewModel;
        // The three entries are fetched once and then checked for null separately. A model whose
        // beforeInfo is null still fills the reward and now views.
        ChristmasGetReward reward = viewModel != null ? viewModel.reward : null;
        ChristmasGetReward.BeforeBean before = viewModel != null ? viewModel.beforeInfo : null;
        ChristmasGetReward.NowBean now = viewModel != null ? viewModel.nowInfo : null;
        // All three images use the same fixed loadImage arguments; only the URL differs.
        ImageViewBindingAdapters.loadImage(this.rewardImage, reward != null ? reward.getPicUrl() : null, 0, 0, false, false, false, false, 0.0f, null);
        ImageViewBindingAdapters.loadImage(this.beforeImage, before != null ? before.getPicUrl() : null, 0, 0, false, false, false, false, 0.0f, null);
        ImageViewBindingAdapters.loadImage(this.nowImage, now != null ? now.getPicUrl() : null, 0, 0, false, false, false, false, 0.0f, null);
        // getStringRetainDay supplies the shown text; a null entry sets the text to null.
        TextViewBindingAdapter.setText(this.beforeText, before != null ? before.getStringRetainDay() : null);
        TextViewBindingAdapter.setText(this.nowText, now != null ? now.getStringRetainDay() : null);
        // With a null model both buttons get a null command.
        ViewBindingAdapters.clickCommand(this.cancelButton, viewModel != null ? viewModel.cancelCommand : null, false);
        ViewBindingAdapters.clickCommand(this.confirmButton, viewModel != null ? viewModel.confirmCommand : null, false);
    }
}
