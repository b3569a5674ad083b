/*
 * Binds a list of GoodsListModel items to ListView rows showing title, market price, store price,
 * sold-out label and an image. Images come from the CacheManage file "list_" plus the goods id
 * when it exists, or else from CommonUtil.asyncDownloadImage, which gets the row's views and a
 * placeholder resource. A tap anywhere on a row saves the list's first visible position under
 * "specialList" and opens ProductDetailsActivity for that goods id through GroupControl.
 */
package com.jaltanex.vipstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaltanex.vipstore.activity.ProductDetailsActivity;
import com.jaltanex.vipstore.activity.R;
import com.jaltanex.vipstore.activity.SpecialProductsActivity;
import com.jaltanex.vipstore.cache.CacheManage;
import com.jaltanex.vipstore.model.GoodsListModel;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;
import com.jaltanex.vipstore.utils.SharePreferenceUtil;

import java.util.ArrayList;

public class SpecialProductsListAdapter extends BaseAdapter {
	private ArrayList<GoodsListModel> list;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Reassigned on every getView call; it holds the views of the row being bound.
	 */
	private ViewHolder holder;
	private String fileName;
	private ListView listView;

	public SpecialProductsListAdapter(Context c,
			ArrayList<GoodsListModel> list, ListView listView) {
		this.context = c;
		this.listView = listView;
		this.list = list;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		// Every row reports id 0; rows are told apart only by position.
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// The "list_" prefix keeps these cache entries apart from the grid adapter's "grid_"
		// entries for the same goods id.
		fileName = "list_" + list.get(position).getGoodsID();
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.specialproducts_list_adapter, null);
			holder = new ViewHolder();
			holder.listProductsTitle = (TextView) convertView
					.findViewById(R.specialProducts.productsTitle);
			holder.listOldPrice = (TextView) convertView
					.findViewById(R.specialProducts.products_oldprice);
			holder.listNewPrice = (TextView) convertView
					.findViewById(R.specialProducts.products_newprice);
			holder.listProgressbar = (ProgressBar) convertView
					.findViewById(R.specialProducts.progressbar_list);
			holder.listImage = (ImageView) convertView
					.findViewById(R.specialProducts.products_listimage);
			holder.listSoldOut = (TextView) convertView
					.findViewById(R.specialProducts.listSoldOut);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Stock below 1 shows the sold-out label; INVISIBLE keeps the row layout fixed.
		if (Integer.valueOf(list.get(position).getNumber()) < 1) {
			holder.listSoldOut.setVisibility(View.VISIBLE);
		} else {
			holder.listSoldOut.setVisibility(View.INVISIBLE);
		}
		holder.listProgressbar.setVisibility(View.VISIBLE);
		// Resetting to the placeholder stops a recycled row from showing its previous item's image
		// while this one loads.
		holder.listImage.setImageBitmap(BitmapFactory.decodeResource(context
				.getResources(), R.drawable.productlist_imageshow_background));
		holder.listImage.setVisibility(View.VISIBLE);
		holder.listProductsTitle.setText(list.get(position).getGoodsName());
		// Both prices get a ￥ prefix; the market price view is then passed to
		// CommonUtil.setMiddleLine on every bind, recycled rows included.
		holder.listOldPrice.setText("￥" + list.get(position).getMarketPrice());
		holder.listNewPrice.setText("￥"
				+ list.get(position).getVipstorePrice());
		CommonUtil.setMiddleLine(holder.listOldPrice);
		// A new listener is set on each bind so a recycled row opens the goods at its current
		// position.
		convertView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SharePreferenceUtil.setShareIntValue(context, "specialList",
						listView.getFirstVisiblePosition());
				v.setBackgroundColor(Color.GRAY);
				Intent intent = new Intent(context, ProductDetailsActivity.class);
				intent.putExtra("beforePage", "SpecialProductsActivity");
				intent.putExtra("goodsId", list.get(position).getGoodsID());
				GroupControl.jumpInActivity(
						(SpecialProductsActivity) context,
						"productDetailsActivity", intent);
			}
		});

		// A cached image is drawn at once and hides the progress bar; no download is started.
		if (CacheManage.exists(fileName)) {
			refreshBitmap(holder.listProgressbar, holder.listImage, CacheManage
					.getImageCacheFile(fileName));
		} else {
			CommonUtil.asyncDownloadImage(context, fileName, holder.listImage,
					holder.listProgressbar, list.get(position).getImageUrl(),
					R.drawable.productlist_imageshow_background);
		}

		return convertView;
	}

	private static class ViewHolder {
		ProgressBar listProgressbar;
		TextView listProductsTitle, listNewPrice, listOldPrice, listSoldOut;
		ImageView listImage;
	}

	/**
	 * The bar must not be null here; the only caller passes the row's own bar.
	 */
	private void refreshBitmap(ProgressBar bar, ImageView image, Bitmap bitmap) {
		bar.setVisibility(View.GONE);
		image.setVisibility(View.VISIBLE);
		image.setImageBitmap(bitmap);
	}
}
