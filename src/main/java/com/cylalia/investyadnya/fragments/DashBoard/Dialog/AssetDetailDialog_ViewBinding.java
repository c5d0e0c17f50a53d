/*
 * Binds AssetDetailDialog's row container and total text view, and sends the close button's click
 * to its OnClick; unbind reverses this. The one-argument constructor looks views up in the
 * dialog's decor view, so it works only after setContentView has run.
 */
package com.cylalia.investyadnya.fragments.DashBoard.Dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;

public class AssetDetailDialog_ViewBinding implements Unbinder {
  private AssetDetailDialog target;

  private View closeButtonView;

  public AssetDetailDialog_ViewBinding(AssetDetailDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssetDetailDialog_ViewBinding(final AssetDetailDialog target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the layout lacks the id or holds a view of a different type.
    target.layoutAssetsDialog = Utils.findRequiredViewAsType(source, R.id.layoutAssetsDialog, "field 'layoutAssetsDialog'", LinearLayout.class);
    target.totalAssets = Utils.findRequiredViewAsType(source, R.id.totalAssets, "field 'totalAssets'", TextView.class);
    // The close button has no field on the dialog, so its view is kept only here, where unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'OnClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssetDetailDialog target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAssetsDialog = null;
    target.totalAssets = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
