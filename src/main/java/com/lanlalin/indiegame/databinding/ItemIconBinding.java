/*
 * Holds an icon image and a divider view for an icon item, with a bindable mViewModel of the
 * fast-upgrade ChristmasRewardItemViewModel type that subclasses can set.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.christmas.fastupgrade.ChristmasRewardItemViewModel;

public abstract class ItemIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View dividerView;

  @Bindable
  protected ChristmasRewardItemViewModel mViewModel;

  protected ItemIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.dividerView = dividerView;
  }
}
