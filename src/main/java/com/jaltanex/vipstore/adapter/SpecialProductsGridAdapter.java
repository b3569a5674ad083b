/*
 * Binds a list of ImageListModel items to GridView cells, each showing a product image, a progress
 * bar and a sold-out label. The image is read from the CacheManage file "grid_" plus the goods id
 * when it exists. Otherwise CommonUtil.poolAsyncDownloadImage is handed the cell's views and the
 * handler, whose messages carry a map of image view, bar, file name and bitmap. The handler scales
 * the bitmap, caches it and draws it only if the cell still waits for that file name. Tapping an
 * image saves the grid's first visible position and opens ProductDetailsActivity through
 * GroupControl.
 */
package com.jaltanex.vipstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaltanex.vipstore.activity.ProductDetailsActivity;
import com.jaltanex.vipstore.activity.R;
import com.jaltanex.vipstore.activity.SpecialProductsActivity;
import com.jaltanex.vipstore.cache.CacheManage;
import com.jaltanex.vipstore.model.ImageListModel;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;
import com.jaltanex.vipstore.utils.ConvertUtil;
import com.jaltanex.vipstore.utils.SharePreferenceUtil;
import com.jaltanex.vipstore.utils.ThreadPoolUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class SpecialProductsGridAdapter extends BaseAdapter {
	private ArrayList<ImageListModel> showGrid;
	private Context context;
	/**
	 * Shared by all getView calls and reassigned on each one, so listeners and downloads use the
	 * views captured during the call that set them.
	 */
	private ViewHolder holder;
	private String fileName;
	private GridView gridView;

	public SpecialProductsGridAdapter(Context c,
			ArrayList<ImageListModel> grid, GridView gridView) {
		this.context = c;
		this.showGrid = grid;
		this.gridView = gridView;
	}

	@Override
	public int getCount() {
		return showGrid.size();
	}

	@Override
	public Object getItem(int position) {
		return showGrid.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every cell reports id 0, so only the position identifies an item.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Cache key for this item's image, for example goods id 123 gives "grid_123".
		fileName = "grid_" + showGrid.get(position).getGoodsId();
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.specialproducts_grid_adaper, null);
			holder.gridImage = (ImageView) convertView
					.findViewById(R.specialProducts.products_gridimage);
			holder.gridProgressbar = (ProgressBar) convertView
					.findViewById(R.specialProducts.products_gridprogressbar);
			holder.gridSoldOut = (TextView) convertView.findViewById(R.specialProducts.gridSoldOut);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Stock below 1 shows the label; INVISIBLE rather than GONE keeps the cell layout the same
		// either way.
		if (Integer.valueOf(showGrid.get(position).getNumber()) < 1) {
			holder.gridSoldOut.setVisibility(View.VISIBLE);
		} else {
			holder.gridSoldOut.setVisibility(View.INVISIBLE);
		}

		holder.gridProgressbar.setVisibility(View.VISIBLE);
		// The cell remembers whose image it waits for, so a late download of a recycled cell's
		// previous item is not drawn into it.
		holder.gridImage.setTag(fileName);
		// The placeholder replaces whatever a recycled cell showed for its previous item until
		// this item's image arrives.
		holder.gridImage.setImageBitmap(BitmapFactory.decodeResource(context
				.getResources(), R.drawable.productlist_imageshow_background));
		holder.gridImage.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The first visible position is stored under the key "specialGrid" with
				// SharePreferenceUtil before leaving the page.
				SharePreferenceUtil.setShareIntValue(context, "specialGrid",
						gridView.getFirstVisiblePosition());

				ThreadPoolUtil.clearThreadQueue();
				v.setBackgroundColor(Color.GRAY);
				Intent intent = new Intent(context, ProductDetailsActivity.class);
				intent.putExtra("beforePage", "SpecialProductsActivity");
				intent.putExtra("goodsId", showGrid.get(position).getGoodsId());
				// The cast requires the adapter's context to be a SpecialProductsActivity,
				// otherwise a tap throws ClassCastException.
				GroupControl.jumpInActivity(
						(SpecialProductsActivity) context,
						"productDetailsActivity", intent);
			}
		});

		// On a cache hit no download starts and the cached bitmap is drawn at once.
		if (CacheManage.exists(fileName)) {
			holder.gridProgressbar.setVisibility(View.GONE);
			refreshBitmap(null, holder.gridImage, CacheManage
					.getImageCacheFile(fileName));
		} else {
			CommonUtil.poolAsyncDownloadImage(this, holder.gridImage,
					holder.gridProgressbar, fileName, showGrid.get(position)
							.getImageUrl(), handler);
		}

		return convertView;
	}

	private static class ViewHolder {
		ImageView gridImage;
		ProgressBar gridProgressbar;
		TextView gridSoldOut;
	}

	/**
	 * Receives download results; a null message or map is ignored.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if (msg != null) {
				HashMap<String, Object> param = (HashMap<String, Object>) msg.obj;
				if (param != null) {

					ImageView view = (ImageView) param.get("imageView");
					ProgressBar bar = (ProgressBar) param.get("bar");
					String str = (String) param.get("fileName");
					Bitmap bitmap = (Bitmap) param.get("bitmap");
					// False when the cell was recycled for another item in the meantime, so
					// neither its bar nor its image is touched, though the image is still cached.
					boolean current = str.equals(view.getTag());
					if (current) {
						bar.setVisibility(View.GONE);
					}
					// A null bitmap leaves the placeholder in place and only hides the bar of a
					// current cell.
					if (bitmap != null) {
						try {
							// The image is scaled, written to the cache under fileName, then read
							// back from the cache file for display. When the write fails, the
							// scaled image is shown as it is.
							byte[] data = ConvertUtil.bitmapToByte(createBitmap(bitmap));
							CacheManage.writeCacheFile(context, str, data);
							if (current) {
								refreshBitmap(null, view, CacheManage
										.getImageCacheFile(str));
							}
						} catch (IOException e) {
							CommonUtil.printException(e);
							if (current) {
								refreshBitmap(null, view, createBitmap(bitmap));
							}
						}
					}

				}

			}
		}
	};

	/**
	 * 图片压缩（创建缩放后的图片）
	 */
	private Bitmap createBitmap(Bitmap bitmap) {
		// Every image is forced to exactly 150 by 192 pixels with filtering, so a 300 by 300
		// source is stretched rather than kept square.
		return Bitmap.createScaledBitmap(bitmap, 150, 192, true);
	}

	/**
	 * 刷新图片
	 * 
	 * @param bar
	 *            进度条对象，可为空
	 * @param image
	 *            待刷新的图片对象
	 * @param bitmap
	 *            刷新后的图片对象
	 */
	private synchronized static void refreshBitmap(ProgressBar bar,
			ImageView image, Bitmap bitmap) {
		// Every call in this class passes null, because the bar is hidden before refreshBitmap is
		// called.
		if (bar != null) {
			bar.setVisibility(View.GONE);
		}
		image.setVisibility(View.VISIBLE);
		image.setImageBitmap(bitmap);
	}
}
