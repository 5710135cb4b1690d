/*
 * Holds the avatar image, name text, level and info containers and divider of an avatar item
 * layout, plus a bindable dialogState property of type BaseButtonDialog. A concrete subclass
 * passes the views to the constructor, and no setter for dialogState is declared here.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.widget.RoundImageView;
import com.lanlalin.indiegame.view.dialog.BaseButtonDialog;

public abstract class ItemAvatarBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final ConstraintLayout levelLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final View divider;

  @Bindable
  protected BaseButtonDialog dialogState;

  /**
   * Stores each view once; the fields are final and annotated non-null, so subclasses must supply
   * real views.
   */
  protected ItemAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView avatarImage, AppCompatTextView nameText, ConstraintLayout levelLayout,
      ConstraintLayout infoLayout, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.levelLayout = levelLayout;
    this.infoLayout = infoLayout;
    this.divider = divider;
  }
}
