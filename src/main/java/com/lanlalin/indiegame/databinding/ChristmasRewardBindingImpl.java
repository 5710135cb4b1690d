/*
 * Binds a ChristmasViewModel's observable fields and commands to the views of a Christmas reward
 * screen, tracking which inputs changed in a single long of dirty bits. setActivity and the
 * onChange handlers only set bits and ask for a rebind. executeBindings later snapshots and clears
 * the bits, reads the view model, re-registers a listener on every observable it reads, and pushes
 * values only to the views whose masks match. Listener slot n owns bit 1 << n for slots 0 to 12.
 * Property 116 on either reward object owns 0x2000 or 0x4000, and invalidateAll owns 0x8000. Every
 * apply mask contains 0x2 and 0x8000, so setting a new view model or invalidating refreshes every
 * view.
 */
package com.lanlalin.indiegame.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.campaign.christmas.activity.ChristmasListLayout;
import com.lanlalin.indiegame.campaign.christmas.activity.ChristmasProductListModel;
import com.lanlalin.indiegame.campaign.christmas.activity.ChristmasRewardListModel;
import com.lanlalin.indiegame.campaign.christmas.activity.ChristmasViewModel;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardInfo;
import com.lanlalin.indiegame.helper.ResourceDrawables;
import com.lanlalin.indiegame.view.dialog.integral.IntegralListLayout;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ChristmasRewardBindingImpl extends ChristmasActivityBinding2  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to their slots 27 to 43 in the
     * bindings array so mapBindings can place them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout8, 27);
        sViewsWithIds.put(R.id.constraintLayout9, 28);
        sViewsWithIds.put(R.id.relativeLayout, 29);
        sViewsWithIds.put(R.id.tvLv, 30);
        sViewsWithIds.put(R.id.textView2, 31);
        sViewsWithIds.put(R.id.constraintLayout10, 32);
        sViewsWithIds.put(R.id.view3, 33);
        sViewsWithIds.put(R.id.view4, 34);
        sViewsWithIds.put(R.id.relativeLayout2, 35);
        sViewsWithIds.put(R.id.imageView7, 36);
        sViewsWithIds.put(R.id.view5, 37);
        sViewsWithIds.put(R.id.textView8, 38);
        sViewsWithIds.put(R.id.view6, 39);
        sViewsWithIds.put(R.id.view7, 40);
        sViewsWithIds.put(R.id.constraintLayout11, 41);
        sViewsWithIds.put(R.id.textView7, 42);
        sViewsWithIds.put(R.id.textView3, 43);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Bound views with no public field in the superclass, each taken from a bindings slot in the
     * constructor; the number in a field's name is not its slot, e.g. this field comes from slot 1
     * and mboundView14 from slot 17.
     */
    @NonNull
    private final Button mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final ImageView mboundView12;
    @NonNull
    private final Button mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final ConstraintLayout mboundView15;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final ImageView mboundView19;
    @NonNull
    private final Button mboundView2;
    @NonNull
    private final ImageView mboundView20;
    @NonNull
    private final TextView mboundView22;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks root and fills a 44-slot array, slots 0 to 43, with
     * the tagged views and the views listed in sViewsWithIds; the private constructor then takes
     * the views out of that array.
     */
    public ChristmasRewardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 13 as the local field count, one per listener slot 0 to 12 used by updateRegistration
     * and onFieldChange, then hands the typed views to the superclass. It clears each bound view's
     * tag, which mapBindings used to find the view, registers this binding on root, and ends with
     * invalidateAll so the first pass binds everything.
     */
    private ChristmasRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (Button) bindings[2], (Button) bindings[6], (Button) bindings[3], (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[32]
            , (ConstraintLayout) bindings[41], (ConstraintLayout) bindings[27], (ConstraintLayout) bindings[28], (DataRecyclerView) bindings[25], (DataRecyclerView) bindings[9]
            , (ImageView) bindings[21], (View) bindings[18], (View) bindings[23], (ImageView) bindings[36], (ImageView) bindings[16]
            , (ImageView) bindings[10], (ProgressBar) bindings[7], (RelativeLayout) bindings[29], (ConstraintLayout) bindings[35], (AppCompatTextView) bindings[26]
            , (TextView) bindings[31], (AppCompatTextView) bindings[43], (TextView) bindings[14], (TextView) bindings[42], (TextView) bindings[38]
            , (AppCompatTextView) bindings[5], (TextView) bindings[30], (View) bindings[33], (View) bindings[34], (AppCompatTextView) bindings[37]
            , (View) bindings[39], (View) bindings[40]);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.headerLayout.setTag(null);
        this.rewardRecycler.setTag(null);
        this.itemRecycler.setTag(null);
        this.backgroundImage.setTag(null);
        this.divider.setTag(null);
        this.overlayView.setTag(null);
        this.badgeImage.setTag(null);
        this.closeImage.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView10 = (Button) bindings[1];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[17];
        this.mboundView14.setTag(null);
        this.mboundView15 = (ConstraintLayout) bindings[20];
        this.mboundView15.setTag(null);
        this.mboundView17 = (TextView) bindings[22];
        this.mboundView17.setTag(null);
        this.mboundView19 = (ImageView) bindings[24];
        this.mboundView19.setTag(null);
        this.mboundView2 = (Button) bindings[4];
        this.mboundView2.setTag(null);
        this.mboundView20 = (ImageView) bindings[19];
        this.mboundView20.setTag(null);
        this.mboundView22 = (TextView) bindings[8];
        this.mboundView22.setTag(null);
        this.progressBar.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8000 instead of OR-ing it in; every apply mask in
     * executeBindings holds that bit, so the next pass recomputes and applies every value. The
     * lock keeps this write from racing with onChange handlers setting bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the 0x8000 that the constructor leaves until the first
     * executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the BR.ChristmasViewModel id is accepted and routed to setActivity, where a value of
     * another type fails the cast with ClassCastException; any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.ChristmasViewModel == variableId) {
            setActivity((com.lanlalin.indiegame.campaign.christmas.activity.ChristmasViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new view model in listener slot 1 before storing it, which moves the listener
     * off the previous one, so a whole-object change (field id 0) later sets 0x2 through
     * onChangeActivity. Bit 0x2 is in every apply mask, so this marks every view stale. A null
     * view model makes executeBindings unregister its observables and fall back to null, 0 or
     * false inputs.
     */
    @Override
    public void setActivity(@Nullable com.lanlalin.indiegame.campaign.christmas.activity.ChristmasViewModel Activity) {
        updateRegistration(1, Activity);
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ChristmasViewModel);
        super.requestRebind();
    }

    /**
     * Dispatches by the slot number that executeBindings gave to updateRegistration. Slots 2 and 7
     * hold the reward ObservableFields and slots 12 and 10 hold the ChristmasRewardInfo objects
     * inside them, which go to same-named overloads. Returning true makes ViewDataBinding schedule
     * a rebind; false ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityCount((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeActivity((com.lanlalin.indiegame.campaign.christmas.activity.ChristmasViewModel) object, fieldId);
            case 2 :
                return onChangeActivityReward((ObservableField<com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardInfo>) object, fieldId);
            case 3 :
                return onChangeActivityText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeActivityTitle((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeActivityMax((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeActivityProgress((ObservableField<Integer>) object, fieldId);
            case 7 :
                return onChangeActivitySecondReward((ObservableField<com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardInfo>) object, fieldId);
            case 8 :
                return onChangeActivityState((ObservableField<Integer>) object, fieldId);
            case 9 :
                return onChangeActivityVisible((ObservableField<Boolean>) object, fieldId);
            case 10 :
                return onChangeActivitySecondReward((com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardInfo) object, fieldId);
            case 11 :
                return onChangeActivityEnabled((ObservableField<Boolean>) object, fieldId);
            case 12 :
                return onChangeActivityReward((com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its slot's bit only for a whole-object change (fieldId 0); here slot 0,
     * currentLevel, sets 0x1, and any other property id returns false.
     */
    private boolean onChangeActivityCount(ObservableField<Integer> Activitycount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is the view model itself; its bit 0x2 is in every apply mask, so a whole-object
     * change on it recomputes every value.
     */
    private boolean onChangeActivity(com.lanlalin.indiegame.campaign.christmas.activity.ChristmasViewModel Activity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Besides its slot bit 0x4, property id 116 sets 0x2000. That bit is in the visibility mask
     * 0xb006 but not in the picture-and-text mask 0x9006.
     */
    private boolean onChangeActivityReward(ObservableField<com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardInfo> ActivityReward, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityText(ObservableField<String> ActivityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityTitle(ObservableField<String> ActivityTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityMax(ObservableField<Integer> ActivityMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityProgress(ObservableField<Integer> ActivityProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 bit 0x80; property id 116 sets 0x4000, which the icon-and-overlay mask 0xc482
     * contains but the picture-and-text mask 0x8482 does not.
     */
    private boolean onChangeActivitySecondReward(ObservableField<com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardInfo> ActivitySecondReward, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityState(ObservableField<Integer> ActivityState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 watches listEmpty, which drives the hint views.
     */
    private boolean onChangeActivityVisible(ObservableField<Boolean> ActivityVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Shares 0x4000 with the ObservableField handler, so property 116 from either the field or the
     * object it holds refreshes the same views.
     */
    private boolean onChangeActivitySecondReward(com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardInfo ActivitySecondReward, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 watches hasCountdown, which drives timeText's visibility.
     */
    private boolean onChangeActivityEnabled(ObservableField<Boolean> ActivityEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 bit 0x1000; property id 116 sets the same 0x2000 as the freeReward field handler.
     */
    private boolean onChangeActivityReward(com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardInfo ActivityReward, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock before reading anything. A change that arrives
     * during the pass then sets fresh bits and triggers another pass instead of being wiped at the
     * end.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local, so every value in this pass comes from the same view model even
        // if setActivity runs meanwhile.
        ChristmasViewModel Activity = mActivity;
        ReplyCommand activityThirdButtonCommand;
        ReplyCommand activityGiftButtonCommand;
        ReplyCommand activityRewardClickCommand;
        ReplyCommand activityHeaderClickCommand;
        ReplyCommand activityFirstButtonCommand;
        ChristmasRewardListModel activityRewardListModel;
        ReplyCommand activitySideButtonCommand;
        String secondRewardPicUrl;
        int activityTipVisibility;
        int activityHintAnim;
        ReplyCommand activityTopButtonCommand;
        ReplyCommand activityCloseCommand;
        ChristmasListLayout activityChristmasListLayout;
        ReplyCommand activitySecondButtonCommand;
        String firstRewardText;
        String firstRewardPicUrl;
        Drawable secondRewardIcon;
        String activityCountText;
        IntegralListLayout activityIntegralListLayout;
        String activityTip;
        String activityTitle;
        String activityAmountText;
        int activityProgress;
        int activityHintVisibility;
        int activityMaxProgress;
        ReplyCommand<Integer> activityItemClickCommand;
        ChristmasProductListModel activityProductListModel;
        String secondRewardText;
        int secondRewardVisibility;
        int firstRewardVisibility;

        // Any of the low 16 bits means some input may have changed. Otherwise the else branch sets
        // every value to null or 0, and since every apply mask below lies within those bits, no
        // view is touched.
        if ((dirtyFlags & 0xffffL) != 0L) {
            // Commands, list layouts and list models are plain fields, not observables. They are
            // re-read only when the view model is set or everything is invalidated (0x8002), never
            // on a single field change.
            if ((dirtyFlags & 0x8002L) != 0L && Activity != null) {
                activitySideButtonCommand = Activity.faqCommand;
                activityThirdButtonCommand = Activity.giftLogCommand;
                activityChristmasListLayout = Activity.giftHelper;
                activityGiftButtonCommand = Activity.refreshIntroduceCommand;
                activityRewardClickCommand = Activity.paidCommand;
                activityProductListModel = Activity.productListModel;
                activityHeaderClickCommand = Activity.freeCommand;
                activityFirstButtonCommand = Activity.levelUpCommand;
                activityItemClickCommand = Activity.levelCommand;
                activityRewardListModel = Activity.rewardListModel;
                activityTopButtonCommand = Activity.ruleCommand;
                activitySecondButtonCommand = Activity.shopCommand;
                activityCloseCommand = Activity.closeCommand;
                activityIntegralListLayout = Activity.dialog;
            }
            else {
                activityChristmasListLayout = null;
                activitySecondButtonCommand = null;
                activityIntegralListLayout = null;
                activityThirdButtonCommand = null;
                activityRewardListModel = null;
                activitySideButtonCommand = null;
                activityGiftButtonCommand = null;
                activityRewardClickCommand = null;
                activityFirstButtonCommand = null;
                activityItemClickCommand = null;
                activityProductListModel = null;
                activityHeaderClickCommand = null;
                activityTopButtonCommand = null;
                activityCloseCommand = null;
            }
            // Re-registers slot 0 on the current currentLevel field each time it is read, which
            // moves the listener when the view model changed. safeUnbox turns a null field or
            // value into 0, so titleText shows "0", not "null".
            if ((dirtyFlags & 0x8003L) != 0L) {
                ObservableField<Integer> activityCount;
                if (Activity != null) {
                    activityCount = Activity.currentLevel;
                }
                else {
                    activityCount = null;
                }
                updateRegistration(0, activityCount);
                activityCountText = String.valueOf(ViewDataBinding.safeUnbox(activityCount != null ? activityCount.get() : null));
            }
            else {
                activityCountText = null;
            }
            // Mask 0xb006 covers the view model (0x2), the freeReward field (0x4), the reward
            // object (0x1000), its property 116 (0x2000) and invalidateAll. The field is watched
            // in slot 2 and the object it holds in slot 12, so both replacing the reward and a
            // change on the reward itself are caught.
            long firstRewardFlags = dirtyFlags & 0xb006L;
            if (firstRewardFlags != 0L) {
                ObservableField<ChristmasRewardInfo> activityFirstReward;
                if (Activity != null) {
                    activityFirstReward = Activity.freeReward;
                }
                else {
                    activityFirstReward = null;
                }
                updateRegistration(2, activityFirstReward);
                ChristmasRewardInfo firstReward;
                if (activityFirstReward != null) {
                    firstReward = activityFirstReward.get();
                }
                else {
                    firstReward = null;
                }
                updateRegistration(12, firstReward);
                int firstRewardStatus;
                if (firstReward != null) {
                    firstRewardStatus = firstReward.getStatus();
                }
                else {
                    firstRewardStatus = 0;
                }
                // Status 3 makes divider and mboundView20 VISIBLE; any other status, including the
                // 0 used for a missing reward, hides them with GONE.
                boolean firstRewardClaimed = firstRewardStatus == 3;
                if (firstRewardFlags != 0L) {
                    if (firstRewardClaimed) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                firstRewardVisibility = firstRewardClaimed ? View.VISIBLE : View.GONE;
                // The picture and text use the narrower 0x9006. A pass with only 0x2000 set gives
                // 0x2000 & 0x9006 == 0, so it recomputes the visibility but neither reads nor
                // applies badgeImage and mboundView14.
                if ((dirtyFlags & 0x9006L) != 0L && firstReward != null) {
                    firstRewardPicUrl = firstReward.getPicUrl();
                    firstRewardText = firstReward.getText();
                }
                else {
                    firstRewardText = null;
                    firstRewardPicUrl = null;
                }
            }
            else {
                firstRewardText = null;
                firstRewardVisibility = 0;
                firstRewardPicUrl = null;
            }
            // Slot 3 watches countdownText, whose value goes to timeText; null field or value
            // leaves the text null.
            if ((dirtyFlags & 0x800aL) != 0L) {
                ObservableField<String> activityTipField;
                if (Activity != null) {
                    activityTipField = Activity.countdownText;
                }
                else {
                    activityTipField = null;
                }
                updateRegistration(3, activityTipField);
                if (activityTipField != null) {
                    activityTip = activityTipField.get();
                }
                else {
                    activityTip = null;
                }
            }
            else {
                activityTip = null;
            }
            // Slot 4 watches tipText, whose value goes to mboundView22.
            if ((dirtyFlags & 0x8012L) != 0L) {
                ObservableField<String> activityTitleField;
                if (Activity != null) {
                    activityTitleField = Activity.tipText;
                }
                else {
                    activityTitleField = null;
                }
                updateRegistration(4, activityTitleField);
                if (activityTitleField != null) {
                    activityTitle = activityTitleField.get();
                }
                else {
                    activityTitle = null;
                }
            }
            else {
                activityTitle = null;
            }
            // Slot 5 watches selectedLevel, shown as a string in nameText; a null field or value
            // shows "0".
            if ((dirtyFlags & 0x8022L) != 0L) {
                ObservableField<Integer> activityAmount;
                if (Activity != null) {
                    activityAmount = Activity.selectedLevel;
                }
                else {
                    activityAmount = null;
                }
                updateRegistration(5, activityAmount);
                activityAmountText = String.valueOf(ViewDataBinding.safeUnbox(activityAmount != null ? activityAmount.get() : null));
            }
            else {
                activityAmountText = null;
            }
            // Slot 6 watches progress; null becomes 0 through safeUnbox.
            if ((dirtyFlags & 0x8042L) != 0L) {
                ObservableField<Integer> activityProgressField;
                if (Activity != null) {
                    activityProgressField = Activity.progress;
                }
                else {
                    activityProgressField = null;
                }
                updateRegistration(6, activityProgressField);
                activityProgress = ViewDataBinding.safeUnbox(activityProgressField != null ? activityProgressField.get() : null);
            }
            else {
                activityProgress = 0;
            }
            // Same two-level watch as the first reward, with payReward in slot 7 and its object in
            // slot 10; mask 0xc482 adds property 116 through 0x4000.
            long secondRewardFlags = dirtyFlags & 0xc482L;
            if (secondRewardFlags != 0L) {
                ObservableField<ChristmasRewardInfo> activitySecondReward;
                if (Activity != null) {
                    activitySecondReward = Activity.payReward;
                }
                else {
                    activitySecondReward = null;
                }
                updateRegistration(7, activitySecondReward);
                ChristmasRewardInfo secondReward;
                if (activitySecondReward != null) {
                    secondReward = activitySecondReward.get();
                }
                else {
                    secondReward = null;
                }
                updateRegistration(10, secondReward);
                int secondRewardStatus;
                if (secondReward != null) {
                    secondRewardStatus = secondReward.getStatus();
                }
                else {
                    secondRewardStatus = 0;
                }
                boolean secondRewardClaimed = secondRewardStatus == 3;
                // The lock icon comes from the raw status through ResourceDrawables, so a missing
                // reward passes status 0 rather than skipping the call.
                secondRewardIcon = ResourceDrawables.getRewardLockIcon(secondRewardStatus);
                if (secondRewardFlags != 0L) {
                    if (secondRewardClaimed) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // Status 3 makes overlayView VISIBLE; any other status hides it with GONE.
                secondRewardVisibility = secondRewardClaimed ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x8482L) != 0L && secondReward != null) {
                    secondRewardPicUrl = secondReward.getPicUrl();
                    secondRewardText = secondReward.getText();
                }
                else {
                    secondRewardText = null;
                    secondRewardPicUrl = null;
                }
            }
            else {
                secondRewardText = null;
                secondRewardIcon = null;
                secondRewardVisibility = 0;
                secondRewardPicUrl = null;
            }
            // Slot 8 watches totalCount, used as the progress bar's max; null gives 0.
            if ((dirtyFlags & 0x8102L) != 0L) {
                ObservableField<Integer> activityMaxProgressField;
                if (Activity != null) {
                    activityMaxProgressField = Activity.totalCount;
                }
                else {
                    activityMaxProgressField = null;
                }
                updateRegistration(8, activityMaxProgressField);
                activityMaxProgress = ViewDataBinding.safeUnbox(activityMaxProgressField != null ? activityMaxProgressField.get() : null);
            }
            else {
                activityMaxProgress = 0;
            }
            // Slot 9 watches listEmpty. True makes mboundView12 VISIBLE and gives mboundView11 the
            // first_top_up_icon_anim resource; false or null gives GONE and an anim id of 0.
            long hintFlags = dirtyFlags & 0x8202L;
            if (hintFlags != 0L) {
                ObservableField<Boolean> activityShowHint;
                if (Activity != null) {
                    activityShowHint = Activity.listEmpty;
                }
                else {
                    activityShowHint = null;
                }
                updateRegistration(9, activityShowHint);
                boolean showHint = ViewDataBinding.safeUnbox(activityShowHint != null ? activityShowHint.get() : null);
                if (hintFlags != 0L) {
                    if (showHint) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                activityHintVisibility = showHint ? View.VISIBLE : View.GONE;
                activityHintAnim = showHint ? R.anim.first_top_up_icon_anim : 0;
            }
            else {
                activityHintAnim = 0;
                activityHintVisibility = 0;
            }
            // Slot 11 watches hasCountdown. False or null hides timeText with INVISIBLE rather
            // than GONE, so it keeps its space in the layout.
            long tipVisibleFlags = dirtyFlags & 0x8802L;
            if (tipVisibleFlags != 0L) {
                ObservableField<Boolean> activityTipVisible;
                if (Activity != null) {
                    activityTipVisible = Activity.hasCountdown;
                }
                else {
                    activityTipVisible = null;
                }
                updateRegistration(11, activityTipVisible);
                boolean tipVisible = ViewDataBinding.safeUnbox(activityTipVisible != null ? activityTipVisible.get() : null);
                if (tipVisibleFlags != 0L) {
                    if (tipVisible) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                activityTipVisibility = tipVisible ? View.VISIBLE : View.INVISIBLE;
            }
            else {
                activityTipVisibility = 0;
            }
        }
        else {
            activitySecondButtonCommand = null;
            activityCloseCommand = null;
            activityTopButtonCommand = null;
            secondRewardText = null;
            activityThirdButtonCommand = null;
            activityRewardListModel = null;
            activitySideButtonCommand = null;
            activityGiftButtonCommand = null;
            activityRewardClickCommand = null;
            activityFirstButtonCommand = null;
            firstRewardVisibility = 0;
            secondRewardVisibility = 0;
            activityHeaderClickCommand = null;
            activityChristmasListLayout = null;
            activityIntegralListLayout = null;
            activityProductListModel = null;
            activityItemClickCommand = null;
            secondRewardPicUrl = null;
            secondRewardIcon = null;
            firstRewardPicUrl = null;
            firstRewardText = null;
            activityHintAnim = 0;
            activityHintVisibility = 0;
            activityTitle = null;
            activityMaxProgress = 0;
            activityProgress = 0;
            activityTip = null;
            activityTipVisibility = 0;
            activityAmountText = null;
            activityCountText = null;
        }
        // Commands and both lists are applied under 0x8002, the same mask they were read under.
        // rewardRecycler gets no layout manager here. itemRecycler gets LayoutManagers.linear(0,
        // false), where orientation 0 is RecyclerView's horizontal constant and the layout is not
        // reversed, plus levelCommand as its item click.
        if ((dirtyFlags & 0x8002L) != 0L) {
            ViewBindingAdapters.clickCommand(this.firstButton, activityFirstButtonCommand, false);
            ViewBindingAdapters.clickCommand(this.secondButton, activitySecondButtonCommand, false);
            ViewBindingAdapters.clickCommand(this.thirdButton, activityThirdButtonCommand, false);
            ViewBindingAdapters.clickCommand(this.headerLayout, activityHeaderClickCommand, false);
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.rewardRecycler, activityIntegralListLayout, activityProductListModel, null, false, null, false, 0);
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.itemRecycler, activityChristmasListLayout, activityRewardListModel,
                    LayoutManagers.linear(0, false), false, activityItemClickCommand, false, 0);
            ViewBindingAdapters.clickCommand(this.closeImage, activityCloseCommand, false);
            ViewBindingAdapters.clickCommand(this.mboundView10, activityTopButtonCommand, false);
            ViewBindingAdapters.clickCommand(this.mboundView13, activityGiftButtonCommand, false);
            ViewBindingAdapters.clickCommand(this.mboundView15, activityRewardClickCommand, false);
            ViewBindingAdapters.clickCommand(this.mboundView2, activitySideButtonCommand, false);
        }
        // The second reward's picture loads into backgroundImage and its text goes to
        // mboundView17; the other loadImage arguments are fixed zero, false and null values.
        if ((dirtyFlags & 0x8482L) != 0L) {
            ImageViewBindingAdapters.loadImage(this.backgroundImage, secondRewardPicUrl, 0, 0, false, false, false, false, 0.0f, null);
            TextViewBindingAdapter.setText(this.mboundView17, secondRewardText);
        }
        if ((dirtyFlags & 0xb006L) != 0L) {
            this.divider.setVisibility(firstRewardVisibility);
            this.mboundView20.setVisibility(firstRewardVisibility);
        }
        // Also reached through property 116 of the second reward. With only 0x4000 set, 0x4000 &
        // 0xc482 != 0, so overlayView and the mboundView19 icon update, while 0x4000 & 0x8482 == 0
        // leaves the picture and text alone.
        if ((dirtyFlags & 0xc482L) != 0L) {
            this.overlayView.setVisibility(secondRewardVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView19, secondRewardIcon);
        }
        // The first reward's picture loads into badgeImage and its text goes to mboundView14.
        if ((dirtyFlags & 0x9006L) != 0L) {
            ImageViewBindingAdapters.loadImage(this.badgeImage, firstRewardPicUrl, 0, 0, false, false, false, false, 0.0f, null);
            TextViewBindingAdapter.setText(this.mboundView14, firstRewardText);
        }
        // Both hint views change together from the single listEmpty value read above.
        if ((dirtyFlags & 0x8202L) != 0L) {
            ImageViewBindingAdapters.isStartAnimByXml(this.mboundView11, activityHintAnim);
            this.mboundView12.setVisibility(activityHintVisibility);
        }
        if ((dirtyFlags & 0x8012L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView22, activityTitle);
        }
        // The max is applied before the progress because ProgressBar clamps progress to its
        // current max. For example, with max going from 10 to 20 and progress to 15, setting
        // progress first would clamp it to 10 and leave it there.
        if ((dirtyFlags & 0x8102L) != 0L) {
            this.progressBar.setMax(activityMaxProgress);
        }
        if ((dirtyFlags & 0x8042L) != 0L) {
            this.progressBar.setProgress(activityProgress);
        }
        // Only the text is set here; visibility comes from the separate block below.
        if ((dirtyFlags & 0x800aL) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, activityTip);
        }
        if ((dirtyFlags & 0x8802L) != 0L) {
            // timeText gets its text and its visibility from separate observables (tip and
            // tipVisible), so either can change without rewriting the other.
            this.timeText.setVisibility(activityTipVisibility);
        }
        // selectedLevel's text goes to nameText.
        if ((dirtyFlags & 0x8022L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, activityAmountText);
        }
        // currentLevel's text goes to titleText.
        if ((dirtyFlags & 0x8003L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, activityCountText);
        }
    }
}
