/*
 * Binds a Christmas result dialog to ChristmasResultDialog. It shows level, experience and limit
 * texts, a progress bar sized by maxExp and filled by curExp, and a gift image chosen by whether
 * hasUpgraded is true. All six observable fields are registered in slots 0 to 5, so a change in
 * any of them sets bit 0x1 and leads to a full redraw. The superclass receives a popup anchor
 * view, whose tag is cleared but which executeBindings never touches.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.indiegame.christmas.dialog.ChristmasResultDialog;
import com.lanlalin.indiegame.helper.ResourceDrawables;

public class DialogChristmasResultBinding extends ChristmasResultBinding {

    private final TextView levelText;
    private final TextView expText;
    private final ProgressBar expBar;
    private final TextView limitText;
    private final ImageView giftImage;
    private long mDirtyFlags = -1L;

    public DialogChristmasResultBinding(DataBindingComponent bindingComponent, View root) {
        // There are seven tagged views, at indices 0 to 6: the container, the popup anchor, the
        // level text, the experience text, the progress bar, the limit text and the gift image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private DialogChristmasResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, one for each field registered in executeBindings; registering slot
        // 5 needs a count of at least 6.
        super(bindingComponent, root, 6, (View) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // popupAnchor is the superclass field set from index 1, and its tag is cleared like those
        // of the views held here.
        this.popupAnchor.setTag(null);
        this.levelText = (TextView) bindings[2];
        this.levelText.setTag(null);
        this.expText = (TextView) bindings[3];
        this.expText.setTag(null);
        this.expBar = (ProgressBar) bindings[4];
        this.expBar.setTag(null);
        this.limitText = (TextView) bindings[5];
        this.limitText.setTag(null);
        this.giftImage = (ImageView) bindings[6];
        this.giftImage.setTag(null);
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
        if (BR.ChristmasResultDialog == variableId) {
            setViewModel((ChristmasResultDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ChristmasResultDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ChristmasResultDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ChristmasResultDialog viewModel = mViewModel;
        ObservableField<String> level = viewModel != null ? viewModel.levelText : null;
        // Slots 0 to 5 follow, in order, levelText, expText, limitText, maxExp, curExp and
        // hasUpgraded. A null view model clears all six.
        updateRegistration(0, level);
        ObservableField<String> exp = viewModel != null ? viewModel.expText : null;
        updateRegistration(1, exp);
        ObservableField<String> limit = viewModel != null ? viewModel.limitText : null;
        updateRegistration(2, limit);
        ObservableField<Integer> maxExp = viewModel != null ? viewModel.maxExp : null;
        updateRegistration(3, maxExp);
        ObservableField<Integer> curExp = viewModel != null ? viewModel.curExp : null;
        updateRegistration(4, curExp);
        ObservableField<Boolean> hasUpgraded = viewModel != null ? viewModel.hasUpgraded : null;
        updateRegistration(5, hasUpgraded);
        // Each text is set from its field's value; a null view model or null value leaves that
        // view empty.
        TextViewBindingAdapter.setText(this.levelText, level != null ? level.get() : null);
        TextViewBindingAdapter.setText(this.expText, exp != null ? exp.get() : null);
        TextViewBindingAdapter.setText(this.limitText, limit != null ? limit.get() : null);
        // Max is set before progress because ProgressBar clamps progress to its current max. With
        // maxExp 200 and curExp 150, setting the progress first against an old max of 100 would
        // store 100. Null values unbox to 0, which gives an empty bar.
        this.expBar.setMax(safeUnbox(maxExp != null ? maxExp.get() : null));
        this.expBar.setProgress(safeUnbox(curExp != null ? curExp.get() : null));
        // safeUnbox maps a null hasUpgraded to false, so the icon for false is shown until the
        // field holds TRUE; that boolean alone selects the drawable.
        ImageViewBindingAdapter.setImageDrawable(this.giftImage, ResourceDrawables.getChristmasGiftIcon(safeUnbox(hasUpgraded != null ? hasUpgraded.get() : null)));
    }
}
