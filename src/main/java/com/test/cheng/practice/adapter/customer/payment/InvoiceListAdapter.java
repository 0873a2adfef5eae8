/*
 * Binds each Invoice to an item_invoice row: the invoice type picks which detail blocks are
 * visible, a delete button reports its row, and a toggle marks one invoice as remembered. Taps are
 * forwarded by adapter position to the two listeners set through the setters, and a null listener
 * means the event is dropped. After a check event, the remembered flag is "1" on that item and "0"
 * on every other item. The toggle's listener is removed before its state is set on bind or
 * recycle, so restoring a row never fires a callback.
 */
package com.test.cheng.practice.adapter.customer.payment;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.Invoice;

import java.util.List;

public class InvoiceListAdapter extends
		BaseQuickAdapter<Invoice, BaseViewHolder> {
	/**
	 * Receives the row position when its delete button is tapped.
	 */
	private OnDeleteClickListener mDeleteListener;
	private OnCheckChangedListenere mCheckedListner; // 记住发票勾选变化监听器

	/**
	 * Read only in convert, so changing it shows or hides delete buttons on rows bound afterwards,
	 * not on rows already on screen.
	 */
	private boolean hasDelete = true;// 默认为true
	private final Context context;

	public boolean isHasDelete() {
		return hasDelete;
	}

	public void setHasDelete(boolean hasDelete) {
		this.hasDelete = hasDelete;
	}

	public InvoiceListAdapter(@Nullable List<Invoice> data, Context context) {
		super(R.layout.item_invoice, data);
		this.context = context;
	}

	public void setOnDeleteListener(OnDeleteClickListener listener) {
		mDeleteListener = listener;
	}

	public void setOnCheckedListner(OnCheckChangedListenere listner) {
		mCheckedListner = listner;
	}

	@Override
	public void onViewRecycled(BaseViewHolder holder) {
		super.onViewRecycled(holder);
		// A recycled holder still carries a listener that captured its old position; removing it
		// keeps later state changes on this view from editing the wrong item.
		holder.setOnCheckedChangeListener(R.id.btn_personal, null);
	}

	@Override
	protected void convert(BaseViewHolder helper, Invoice item) {

		// Captured once per bind; both listeners below use this value rather than looking the
		// position up when they fire.
		final int adapterPosition = helper.getAdapterPosition();
		String inv_type = item.getInv_type();
		// Must run before setChecked below, or setting the checked state of a reused row would
		// fire the previous row's callback and rewrite the data flags.
		helper.setOnCheckedChangeListener(R.id.btn_personal, null);
		helper.setOnClickListener(R.id.bt_delete, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != mDeleteListener) {
					mDeleteListener.onDeleteClickListener(adapterPosition);
				}
			}
		});
		if (!hasDelete) {
			helper.setVisible(R.id.bt_delete, false);
		} else {
			helper.setVisible(R.id.bt_delete, true);
		}
		// "1" marks the remembered invoice, shown checked in colorPrimary; any other value shows
		// unchecked in black.
		if (item.getIs_remember().equals("1")) {
			helper.setChecked(R.id.btn_personal, true);
			helper.setTextColor(R.id.btn_personal, mContext.getResources()
					.getColor(R.color.colorPrimary));
		} else {
			helper.setTextColor(R.id.btn_personal, mContext.getResources()
					.getColor(R.color.black));
			helper.setChecked(R.id.btn_personal, false);
		}
		helper.setOnCheckedChangeListener(R.id.btn_personal,
				new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Checking clears every item's flag and then sets only this one. For
						// example, with three items and row 2 checked, the flags become "0", "0",
						// "1". Other rows are not rebound here, so their toggles keep their
						// current look.
						if (isChecked) {
							for (int i = 0; i < getData().size(); i++) {
								getData().get(i).setIs_remember("0");
							}
							getData().get(adapterPosition).setIs_remember("1");
							if (null != mCheckedListner) {
								mCheckedListner.onCheckedChanged(
										adapterPosition, isChecked);
							}
						} else {
							// Unchecking clears only this row's flag. The listener is told in both
							// branches, with the new state.
							if (getData().get(adapterPosition).getIs_remember()
									.equals("1")) {
								getData().get(adapterPosition).setIs_remember(
										"0");
							}
							if (null != mCheckedListner) {
								mCheckedListner.onCheckedChanged(
										adapterPosition, isChecked);
							}
						}
					}
				});
		// "0" hides every container, "1" shows the type and payee blocks, and any other value is
		// treated as VAT and shows all six containers with every field.
		if (inv_type.equals("0")) {// 不开发票
			helper.setGone(R.id.ll_container_all, false);
			helper.setGone(R.id.ll_container01, false);
			helper.setGone(R.id.ll_container02, false);
			helper.setGone(R.id.ll_container03, false);
			helper.setGone(R.id.ll_container04, false);
			helper.setGone(R.id.ll_container05, false);
			helper.setGone(R.id.ll_container06, false);
			helper.setText(R.id.btn_personal, "不开发票");
		} else if (inv_type.equals("1")) {// 普通发票
			helper.setText(R.id.btn_personal, "选择发票");
			helper.setGone(R.id.ll_container_all, true);
			helper.setGone(R.id.ll_container01, true);
			helper.setGone(R.id.ll_container03, false);
			helper.setGone(R.id.ll_container04, false);
			helper.setGone(R.id.ll_container05, false);
			helper.setGone(R.id.ll_container06, false);
			helper.setText(R.id.tv_inv_type, "普通发票");
			// The tax-number block ll_container02 is shown and filled only when the payee is not
			// "个人". The payee text is set in both cases.
			if (item.getInv_payee().equals("个人")) {
				helper.setText(R.id.tv_inv_payee, item.getInv_payee());
				helper.setGone(R.id.ll_container02, false);
			} else {
				helper.setText(R.id.tv_inv_payee, item.getInv_payee());
				helper.setGone(R.id.ll_container02, true);
				helper.setText(R.id.tv_inv_number, item.getInv_number());

			}
		} else {
			helper.setText(R.id.btn_personal, "选择发票");
			helper.setText(R.id.tv_inv_type, "增值税发票");
			helper.setGone(R.id.ll_container_all, true);
			helper.setGone(R.id.ll_container01, true);
			helper.setGone(R.id.ll_container02, true);
			helper.setGone(R.id.ll_container03, true);
			helper.setGone(R.id.ll_container04, true);
			helper.setGone(R.id.ll_container05, true);
			helper.setGone(R.id.ll_container06, true);
			helper.setText(R.id.tv_inv_payee, item.getInv_payee());
			helper.setText(R.id.tv_inv_address, item.getInv_address());
			helper.setText(R.id.tv_inv_bank, item.getBank_account());
			helper.setText(R.id.tv_inv_number, item.getInv_number());
			helper.setText(R.id.tv_inv_phone, item.getInv_phone());
		}

	}

	/**
	 * Called with the adapter position captured when the row was bound.
	 */
	public interface OnDeleteClickListener {
		void onDeleteClickListener(int position);
	}

	/**
	 * Gets the position and the toggle's new state after the data flag has already been updated.
	 */
	public interface OnCheckChangedListenere {
		void onCheckedChanged(int position, boolean isChecked);
	}
}
