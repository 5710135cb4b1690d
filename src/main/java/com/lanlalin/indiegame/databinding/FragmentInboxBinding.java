/*
 * Keeps the inbox screen's views in step with an InboxViewModel. The mail list, the attachment
 * list and the receive button's click command are rebound only when the view model is set or all
 * bindings are invalidated, while the opened mail's title, date, content and the receive button's
 * visibility are recomputed on every pass. Setters and the observed openedMail field only set
 * dirty bits under the object lock and request a rebind; executeBindings later takes and clears
 * those bits in one step and picks which views to touch.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;
import com.lanlalin.indiegame.entity.MailInfo;
import com.lanlalin.indiegame.view.activity.inbox.InboxViewModel;
import com.lanlalin.indiegame.view.activity.inbox.MailItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds an InboxViewModel: the mail list, and the opened mail (title, date, content, attachments
 * and the receive button, shown while its attachment waits). Local field 0 is openedMail (dirty
 * bit 0x1); 0x2 is the view model, 0x4 invalidateAll.
 */
public class FragmentInboxBinding extends ViewDataBinding {

    private final DataRecyclerView mailList;
    private final TextView titleText;
    private final TextView dateText;
    private final TextView contentText;
    private final RecyclerView attachmentList;
    private final Button receiveButton;
    private InboxViewModel mViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentInboxBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects seven bound views; the private constructor casts each slot to a
        // fixed view type, so the slot order must match those casts or a ClassCastException
        // follows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private FragmentInboxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, openedMail, registered under id 0 in executeBindings.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.mailList = (DataRecyclerView) bindings[1];
        this.mailList.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        this.attachmentList = (RecyclerView) bindings[5];
        this.attachmentList.setTag(null);
        // Set once here, not in executeBindings, so rebinding the attachment adapter keeps the
        // list horizontal.
        this.attachmentList.setLayoutManager(new LinearLayoutManager(root.getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.receiveButton = (Button) bindings[6];
        this.receiveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; 0x4 passes the 0x6 list check, and the
            // opened-mail step has no check, so every view is refreshed.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.inboxViewModel == variableId) {
            setInboxViewModel((InboxViewModel) variable);
            return true;
        }
        return false;
    }

    public void setInboxViewModel(@Nullable InboxViewModel viewModel) {
        // The field is written outside the lock; only the dirty bit is guarded, and the rebind
        // runs later, so several calls before it collapse into one pass.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.inboxViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object change notifications count; with a single observed field, any accepted
        // change means openedMail.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits and
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InboxViewModel viewModel = mViewModel;
        // Example: only openedMail changed gives 0x1, and 0x1 & 0x6 is 0, so the lists and command
        // stay as they are; setting the view model gives 0x2 and rebinds them.
        if ((dirtyFlags & 0x6L) != 0) {
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.mailList, viewModel != null ? viewModel.listLayout : null,
                    viewModel != null ? viewModel.mailModel : null, null, false, null, false, 0);
            BindingRecyclerViewAdapters.setAdapter(this.attachmentList, viewModel != null ? viewModel.attachmentBinding : null,
                    viewModel != null ? viewModel.attachments : null, null, null, null, null);
            ViewBindingAdapters.clickCommand(this.receiveButton, viewModel != null ? viewModel.receiveCommand : null, true);
        }
        ObservableField<MailItemViewModel> openedMail = viewModel != null ? viewModel.openedMail : null;
        // Re-registered every pass, so a new view model's field replaces the old listener and a
        // null field drops it. Only replacing the field's value is observed, not changes inside
        // the MailItemViewModel.
        updateRegistration(0, openedMail);
        MailItemViewModel opened = openedMail != null ? openedMail.get() : null;
        MailInfo mail = opened != null ? opened.getItem() : null;
        TextViewBindingAdapter.setText(this.titleText, mail != null ? mail.titleText() : null);
        TextViewBindingAdapter.setText(this.dateText, mail != null ? mail.getDataText() : null);
        TextViewBindingAdapter.setText(this.contentText, mail != null ? mail.getContent() : null);
        // GONE both when no mail is open and when the mail does not pass isReadHasAttachmentEmail.
        this.receiveButton.setVisibility(mail != null && mail.isReadHasAttachmentEmail() ? View.VISIBLE : View.GONE);
    }
}
