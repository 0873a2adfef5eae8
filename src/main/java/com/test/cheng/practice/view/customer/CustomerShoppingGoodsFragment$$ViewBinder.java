/*
 * Connects a CustomerShoppingGoodsFragment to its inflated views. bind looks up the two
 * RecyclerViews and the EditText by id and stores them in the fragment's fields, and it sends
 * clicks on the back image to the fragment's onViewClicked. It returns an InnerUnbinder that
 * remembers the back view, so that unbind can later null the fields and remove that click
 * listener.
 */
package com.test.cheng.practice.view.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.test.cheng.practice.R;

public class CustomerShoppingGoodsFragment$$ViewBinder<T extends CustomerShoppingGoodsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if source lacks the id. A layout without
    // one of these ids therefore breaks bind at once rather than leaving a field null.
    view = finder.findRequiredView(source, R.id.recyclerview_indexer, "field 'recyclerviewIndexer'");
    target.recyclerviewIndexer = finder.castView(view, R.id.recyclerview_indexer, "field 'recyclerviewIndexer'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.edittext, "field 'editText'");
    target.editText = finder.castView(view, R.id.edittext, "field 'editText'");
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    // The unbinder keeps this view because the fragment has no field for it, and unbind needs it
    // to remove the listener.
    unbinder.imgBackView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerShoppingGoodsFragment> implements Unbinder {
    View imgBackView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is set to null after the first unbind, so a second
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerviewIndexer = null;
      target.recyclerview = null;
      target.editText = null;

      imgBackView.setOnClickListener(null);
    }
  }
}
