/*
 * Feeds a list of billers to an AdapterView, one row per entry. Each row shows the biller code
 * and, when a logo path exists, an image loaded by Picasso. Tapping a row's card hands this
 * adapter and that row's biller to a BillerSelectListener.
 */
package com.talbetro.valvovo.activities.utilityBillPayment;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.helper.PicassoFactory;
import com.talbetro.valvovo.nobopayDataModel.dto.biller.BillerDetailsDto;

import java.util.List;

import billpayment.BillerSelectListener;

public class UtilityBillerAdapter extends BaseAdapter {
	public List<BillerDetailsDto> billers;
	public UtilityBillPaymentContract.View view;

	public UtilityBillerAdapter(List<BillerDetailsDto> billers, UtilityBillPaymentContract.View view){
		this.billers = billers;
		this.view = view;
	}

	@Override
	public int getCount() {
		return billers.size();
	}

	@Override
	public Object getItem(int position) {
		return billers.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		final BillerDetailsDto dto = billers.get(position);
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.utility_biller_item, viewGroup,
			false);
		final ImageView ivLogo = view.findViewById(R.id.imgBillerLogo);
		final TextView tvCode = view.findViewById(R.id.tvBillerCode);
		if (dto.getLogoUrl() != null) {
			// The picture_base_path string resource is prefixed to the biller's logo path to form
			// the image URI; rows without a logo keep the image view as inflated.
			Uri imageUri = Uri.parse(viewGroup.getContext().getResources().getString(R.string.picture_base_path) + dto.getLogoUrl());
			PicassoFactory.createPicasso(viewGroup.getContext()).load(imageUri).into(ivLogo, null);
		}
		tvCode.setText(dto.getBillerCode());
		// The click is set on the card inside the row, not on the row itself.
		view.findViewById(R.id.cvUtilityBiller).setOnClickListener(new BillerSelectListener(this, dto));
		return view;
	}
}
