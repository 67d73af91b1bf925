/*
 * Declares the typed view references for an invoice row laid out under data binding, as an
 * abstract ViewDataBinding. Every factory goes through ViewDataBinding: the inflate overloads call
 * inflateInternal with the invoices_model layout, and bind casts the result of the base bind.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(), so only
 * the deprecated overloads let callers choose the component. The protected constructor receives
 * the child views and stores each once in a final field.
 */
package com.evnelia.ows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnelia.ows.R;

public abstract class InvoicesModelBinding extends ViewDataBinding {
  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView imagePaymentType;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountRemaining;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvRef;

  @NonNull
  public final TextView tvStatus;

  /**
   * _localFieldCount goes to the base class unchanged. The nine views are stored as given without
   * null checks, so they are non-null only if the caller passes non-null views.
   */
  protected InvoicesModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider3, ImageView imagePaymentType, LinearLayout lin1, LinearLayout lin2,
      TextView tvAmount, TextView tvAmountRemaining, TextView tvInvoiceDate, TextView tvRef,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider3 = divider3;
    this.imagePaymentType = imagePaymentType;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.tvAmount = tvAmount;
    this.tvAmountRemaining = tvAmountRemaining;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvRef = tvRef;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static InvoicesModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, so the default component is applied in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as type Object instead of type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static InvoicesModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal takes the root and attach flag directly, so unlike the view-binding classes
    // there is no separate addView step here.
    return ViewDataBinding.<InvoicesModelBinding>inflateInternal(inflater, R.layout.invoices_model, root, attachToRoot, component);
  }

  @NonNull
  public static InvoicesModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with the default component, giving a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as type Object instead of type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static InvoicesModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false yields a detached tree whose root is the layout's own top
    // view.
    return ViewDataBinding.<InvoicesModelBinding>inflateInternal(inflater, R.layout.invoices_model, null, false, component);
  }

  public static InvoicesModelBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as type Object instead of type DataBindingComponent.
   */
  @Deprecated
  public static InvoicesModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it. Passing the
    // invoices_model ID ties the lookup to this layout.
    return (InvoicesModelBinding)bind(component, view, R.layout.invoices_model);
  }
}
