/*
 * Shows gift vouchers as list rows, each filled from a VouchersModel, and keeps one row checked at
 * a time. The constructor's selectVoucherID and voucherIsUsed decide which row starts checked, and
 * each time that row is drawn getView reports its position to the IClickListView callback. Tapping
 * a row checks it, reports its position, makes it the remembered selection and unchecks the row at
 * checkedPosition if that row is on screen. getView and the row click listeners share
 * checkedPosition, selectVoucherID and voucherIsUsed.
 */
package com.jaltanex.vipstore.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltanex.vipstore.activity.GiftVouchersActivity;
import com.jaltanex.vipstore.activity.R;
import com.jaltanex.vipstore.model.VouchersModel;

import java.util.List;

public class GiftVouchersAdapter extends BaseAdapter {
	private Activity context;
	private List<VouchersModel> lists;
	private LayoutInflater inflater;
	/**
	 * Adapter position of the checked row; -1 means none yet. It is set when the preselected row
	 * is drawn or when a row is tapped.
	 */
	private int checkedPosition = -1;
	/**
	 * A row is drawn checked only when its cid matches this and voucherIsUsed is true; a tap
	 * overwrites both.
	 */
	private String selectVoucherID;
	private boolean voucherIsUsed;
	private GiftVouchersActivity.IClickListView iClick;
	public GiftVouchersAdapter(Activity context, List<VouchersModel> lists,
			String selectVoucherID, boolean voucherIsUsed,
			GiftVouchersActivity.IClickListView iClick) {
		this.selectVoucherID = selectVoucherID;
		this.voucherIsUsed = voucherIsUsed;
		this.context = context;
		this.lists = lists;
		this.iClick = iClick;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so each row's checked
		// state comes only from the fields, never from a reused view.
		View view = inflater.inflate(R.layout.gift_voucher_adapter, null);
		final CheckBox checkBox = (CheckBox) view
				.findViewById(R.giftVouchers.checkBox);
		TextView voucherNo = (TextView) view
				.findViewById(R.giftVouchers.voucherNo);
		TextView voucherPrice = (TextView) view
				.findViewById(R.giftVouchers.voucherPrice);
		TextView voucherUseConstrain = (TextView) view
				.findViewById(R.giftVouchers.voucherUseConstrain);
		TextView validityTime = (TextView) view
				.findViewById(R.giftVouchers.validityTime);
		voucherNo.setText(lists.get(position).getCoupon_rule_code());
		voucherPrice.setText(lists.get(position).getAccount());
		voucherUseConstrain.setText(lists.get(position).getLimit_type());
		validityTime.setText(lists.get(position).getValid_time());
		// For example, with selectVoucherID "A" and voucherIsUsed true, the row at position 3 with
		// cid "A" is checked, the callback gets 3 and checkedPosition becomes 3.
		if (selectVoucherID != null
				&& selectVoucherID.equals(lists.get(position).getCid())
				&& voucherIsUsed) {
			checkBox.setChecked(true);
			iClick.setPosition(position);
			checkedPosition = position;
		} else {
			checkBox.setChecked(false);
		}
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CheckBox checkBox = (CheckBox) v
						.findViewById(R.giftVouchers.checkBox);
				checkBox.setChecked(true);
				iClick.setPosition(position);
				// a redrawn row shows the user's choice, not the voucher preselected at first
				selectVoucherID = lists.get(position).getCid();
				voucherIsUsed = true;
				// uncheck the previously selected row, if it is still visible
				if (checkedPosition != position) {
					// The child index is the adapter position minus the first visible position:
					// checkedPosition 5 with first visible 3 gives child 2. For -1 or an
					// off-screen row the index is out of range and getChildAt returns null.
					View oldview = parent.getChildAt(checkedPosition - ((ListView) parent).getFirstVisiblePosition());
					if (oldview != null) {
						CheckBox cb = (CheckBox) oldview
								.findViewById(R.giftVouchers.checkBox);
						cb.setChecked(false);
					}
					// Updated only when another row was tapped, so tapping the checked row again
					// changes nothing.
					checkedPosition = position;
				}
			}

		});

		return view;
	}

}
