/*
 * Abstract data-binding holder for a layout bound to a ChristmasViewModel. A concrete subclass
 * finds the views in the inflated layout and passes them to the constructor, which stores each one
 * once in a public final field so callers can use it directly. The subclass also implements
 * setActivity, which fills the protected mActivity field. Nothing in this class reads mActivity or
 * changes any view.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;
import com.lanlalin.indiegame.campaign.christmas.activity.ChristmasViewModel;

public abstract class ChristmasActivityBinding2 extends ViewDataBinding {
    /**
     * Only filled through the subclass's setActivity, since nothing in this class assigns it.
     */
    protected ChristmasViewModel mActivity;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout topLayout;
    public final DataRecyclerView rewardRecycler;
    public final DataRecyclerView itemRecycler;
    public final ImageView backgroundImage;
    public final View divider;
    public final View overlayView;
    public final ImageView iconImage;
    public final ImageView badgeImage;
    public final ImageView closeImage;
    public final ProgressBar progressBar;
    public final RelativeLayout relativeLayout;
    public final ConstraintLayout bannerLayout;
    public final AppCompatTextView titleText;
    public final TextView subtitleText;
    public final AppCompatTextView countText;
    public final TextView timeText;
    public final TextView descText;
    public final TextView valueText;
    public final AppCompatTextView nameText;
    public final TextView statusText;
    public final View separatorView;
    public final View shadowView;
    public final AppCompatTextView footerText;
    public final View touchView;
    public final View maskView;

    /**
     * Takes the binding component, the layout root and the number of observable slots for the
     * superclass, then every view in field order. Arguments are stored as given, so a null
     * argument leaves that field null for the life of the binding.
     */
    protected ChristmasActivityBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , Button firstButton, Button secondButton, Button thirdButton, ConstraintLayout headerLayout, ConstraintLayout contentLayout, ConstraintLayout footerLayout, ConstraintLayout bottomLayout, ConstraintLayout topLayout, DataRecyclerView rewardRecycler, DataRecyclerView itemRecycler, ImageView backgroundImage, View divider, View overlayView, ImageView iconImage, ImageView badgeImage, ImageView closeImage, ProgressBar progressBar, RelativeLayout relativeLayout, ConstraintLayout bannerLayout, AppCompatTextView titleText, TextView subtitleText, AppCompatTextView countText, TextView timeText, TextView descText, TextView valueText, AppCompatTextView nameText, TextView statusText, View separatorView, View shadowView, AppCompatTextView footerText, View touchView, View maskView) {
        // The superclass must be built before the fields are set. The count passed here sizes its
        // listener slots for the observables the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.rewardRecycler = rewardRecycler;
        this.itemRecycler = itemRecycler;
        this.backgroundImage = backgroundImage;
        this.divider = divider;
        this.overlayView = overlayView;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.closeImage = closeImage;
        this.progressBar = progressBar;
        this.relativeLayout = relativeLayout;
        this.bannerLayout = bannerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.timeText = timeText;
        this.descText = descText;
        this.valueText = valueText;
        this.nameText = nameText;
        this.statusText = statusText;
        this.separatorView = separatorView;
        this.shadowView = shadowView;
        this.footerText = footerText;
        this.touchView = touchView;
        this.maskView = maskView;
    }
    /**
     * Left to the concrete binding. This is the only setter for mActivity in this class.
     */
    public abstract void setActivity(ChristmasViewModel Activity);
}
