/*
 * Holds typed references to the seven views of the activity_template layout: a toolbar, left and
 * right image buttons, title and right text, a content container and a tip text. It also offers
 * static entry points that either inflate that layout or attach to a view already inflated from
 * it. Each inflate or bind overload without a component fills in DataBindingUtil's default
 * component and forwards to the overload that takes one. That overload hands the layout id to
 * ViewDataBinding, which builds the concrete binding. Subclasses supply the concrete views through
 * the protected constructor.
 */
package com.lanlalin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.R;

public abstract class ActivityTemplateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTemplateContainer;

  @NonNull
  public final ImageButton ibTemplateLeft;

  @NonNull
  public final ImageButton ibTemplateRight;

  @NonNull
  public final Toolbar tbTemplateBar;

  @NonNull
  public final TextView tvTemplateRight;

  @NonNull
  public final TextView tvTemplateTitle;

  @NonNull
  public final TextView tvTip;

  protected ActivityTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTemplateContainer, ImageButton ibTemplateLeft, ImageButton ibTemplateRight,
      Toolbar tbTemplateBar, TextView tvTemplateRight, TextView tvTemplateTitle, TextView tvTip) {
    // The view fields are final and set only here, so a subclass must pass every view at
    // construction. _localFieldCount sizes the base class's table of observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.flTemplateContainer = flTemplateContainer;
    this.ibTemplateLeft = ibTemplateLeft;
    this.ibTemplateRight = ibTemplateRight;
    this.tbTemplateBar = tbTemplateBar;
    this.tvTemplateRight = tvTemplateRight;
    this.tvTemplateTitle = tvTemplateTitle;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, because this forwards to the two-argument
    // form, which passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through to ViewDataBinding together with the template
    // layout id, so the returned binding always describes activity_template.
    return (ActivityTemplateBinding)ViewDataBinding.<ActivityTemplateBinding>inflateInternal(inflater, R.layout.activity_template, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityTemplateBinding)ViewDataBinding.<ActivityTemplateBinding>inflateInternal(inflater, R.layout.activity_template, null, false, component);
  }

  public static ActivityTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from activity_template; the layout id
    // tells ViewDataBinding which binding to build for it.
    return (ActivityTemplateBinding)bind(component, view, R.layout.activity_template);
  }
}
