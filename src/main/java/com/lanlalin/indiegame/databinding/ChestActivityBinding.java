/*
 * Declares the views of a chest screen and its bindable chest view model. The layout holds a
 * confirm button, title and subtitle texts, top and bottom containers, a data recycler view, a
 * progress bar and an empty-state view. A concrete subclass passes these views to the constructor
 * and implements setChest, which decides how the model reaches them. Callers reach the views
 * through the public final fields and change the model only through setChest.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;
import com.lanlalin.indiegame.view.activity.chest.ChestViewModel;

public abstract class ChestActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final DataRecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View emptyView;

  @Bindable
  protected ChestViewModel chest;

  /**
   * Forwards the binding component, root view and count of observed local fields to
   * ViewDataBinding, then keeps each view reference; the fields are final, so each reference is
   * fixed for the life of the binding.
   */
  protected ChestActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton, AppCompatTextView titleText,
      AppCompatTextView subtitleText, ConstraintLayout topLayout,
      ConstraintLayout bottomLayout, DataRecyclerView recyclerView, ProgressBar progressBar,
      View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.emptyView = emptyView;
  }

  public abstract void setChest(@Nullable ChestViewModel chest);
}
