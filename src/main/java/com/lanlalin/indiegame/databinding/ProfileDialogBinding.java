/*
 * Binds a profile dialog layout. The avatar, an id label and a nickname come from observable
 * fields on AccountCenter.newInstance(), and two buttons run the left and right commands of a
 * BaseButtonDialog. Each source has its own dirty bit: the onXChange handlers set one when an
 * observed field reports a change, setDialog sets the dialog bit, and invalidateAll sets a refresh
 * bit. executeBindings snapshots and clears the bits and registers each observable field it reads,
 * so later changes call back into onFieldChange. It then updates only the views whose mask
 * overlaps the snapshot.
 */
package com.lanlalin.indiegame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.RoundImageView;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.helper.ResourceDrawables;
import com.lanlalin.indiegame.view.dialog.BaseButtonDialog;

public class ProfileDialogBinding extends ItemAvatarBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.constraintLayout2, 6);
        viewIdMap.put(R.id.constraintLayout4, 7);
        viewIdMap.put(R.id.view, 8);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final AppCompatTextView nickNameText;
    private final AppCompatButton leftButton;
    private final AppCompatButton rightButton;

    public ProfileDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: tagged views at 0 to 5 and the three viewIdMap entries at 6 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }
    private ProfileDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local slots match the cases of onFieldChange: 0 account, 1 userId, 2 nickName, 3
        // picUrl.
        super(bindingComponent, root, 4
            , (RoundImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (View) bindings[8]
        );
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickNameText = (AppCompatTextView) bindings[3];
        this.nickNameText.setTag(null);
        this.leftButton = (AppCompatButton) bindings[4];
        this.leftButton.setTag(null);
        this.rightButton = (AppCompatButton) bindings[5];
        this.rightButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so a refresh rebinds the avatar,
                // both texts and both buttons.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the SwitchAccountDialog variable id is applied, cast to BaseButtonDialog. Other ids
        // return false.
        if (BR.SwitchAccountDialog == variableId) {
            setDialog((BaseButtonDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(BaseButtonDialog Dialog) {
        this.dialogState = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.SwitchAccountDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings. Each
        // case turns a notification from that slot into its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onAccountChange((AccountCenter) object, fieldId);
            case 1 :
                return onUserIdChange((ObservableField<Long>) object, fieldId);
            case 2 :
                return onNickNameChange((ObservableField<String>) object, fieldId);
            case 3 :
                return onPicUrlChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onAccountChange(AccountCenter object, int fieldId) {
        // Field id 0 means the whole object changed, which is what ObservableField reports on set.
        // Only that id raises the bit; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserIdChange(ObservableField<Long> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onNickNameChange(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPicUrlChange(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Long> accountUserId = null;
        java.lang.String activityProfileUserIdAccountUserId = null;
        ObservableField<String> accountNickName = null;
        java.lang.String accountNickName1 = null;
        // Read once, so both button bindings below use the same dialog reference.
        BaseButtonDialog dialog = this.dialogState;
        ReplyCommand dialogRightCommand = null;
        ReplyCommand dialogLeftCommand = null;
        ObservableField<String> accountPicUrl = null;
        java.lang.String accountPicUrl1 = null;

        // Mask 0x22 is the userId bit plus the refresh bit. The field is read again and registered
        // at slot 1, so a later set on it reaches onUserIdChange.
        if ((dirtyFlags & 0x22L) != 0) {



                // read account.userId
                accountUserId = AccountCenter.newInstance().userId;
                updateRegistration(1, accountUserId);
        }
        if ((dirtyFlags & 0x24L) != 0) {



                // read account.nickName
                accountNickName = AccountCenter.newInstance().nickName;
                updateRegistration(2, accountNickName);
        }
        // Commands are read only when the dialog bit or the refresh bit is set. With no dialog,
        // both stay null.
        if ((dirtyFlags & 0x30L) != 0) {



                if (dialog != null) {
                    // read dialog.rightCommand
                    dialogRightCommand = dialog.rightCommand;
                    // read dialog.leftCommand
                    dialogLeftCommand = dialog.leftCommand;
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {



                // read account.picUrl
                accountPicUrl = AccountCenter.newInstance().picUrl;
                updateRegistration(3, accountPicUrl);
        }


        if ((dirtyFlags & 0x22L) != 0) {

                // read ResourceDrawables.getIdText(account.userId.get())
                activityProfileUserIdAccountUserId = ResourceDrawables.getIdText(androidx.databinding.ViewDataBinding.safeUnbox(accountUserId != null ? accountUserId.get() : null));
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // read account.nickName.get()
                accountNickName1 = accountNickName != null ? accountNickName.get() : null;
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // read account.picUrl.get()
                accountPicUrl1 = accountPicUrl != null ? accountPicUrl.get() : null;
        }
        // Each view update uses the same mask as the read that feeds it. For example, a nickname
        // change sets only 0x4, so only the 0x24 blocks match and only nickNameText is rewritten.
        if ((dirtyFlags & 0x28L) != 0) {

            // The default-head mipmap is passed along with the URL, including when the URL is
            // null.
            ImageViewBindingAdapters.loadImage(this.avatarImage, accountPicUrl1, R.mipmap.ic_head_default, 0, false, false, false, false, 0.0f, null);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, activityProfileUserIdAccountUserId);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            TextViewBindingAdapter.setText(this.nickNameText, accountNickName1);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            ViewBindingAdapters.clickCommand(this.leftButton, dialogLeftCommand, false);
            ViewBindingAdapters.clickCommand(this.rightButton, dialogRightCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): account.userId
        flag 2 (0x4L): account.nickName
        flag 3 (0x8L): account.picUrl
        flag 4 (0x10L): dialog
        flag 5 (0x20L): null
    flag mapping end*/
}
