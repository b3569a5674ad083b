/*
 * Fills each row of a list of VIPGoodsModel items with a title, a category ID, a countdown clock
 * and two pictures, and opens SpecialProductsActivity when the main picture is tapped. getView
 * reuses row views through ViewHolder and resets both images to placeholders. It then either loads
 * the images from CacheManage or hands them to asyncDownloadImage, which downloads on a new thread
 * and posts the bitmap back to a Handler on the thread that called getView. The tags set on the
 * image views are the shared state that tells that handler whether a view still belongs to the row
 * it downloaded for.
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
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaltanex.vipstore.activity.R;
import com.jaltanex.vipstore.activity.SpecialProductsActivity;
import com.jaltanex.vipstore.activity.VIPStoreActivity;
import com.jaltanex.vipstore.cache.CacheManage;
import com.jaltanex.vipstore.model.VIPGoodsModel;
import com.jaltanex.vipstore.net.ConnectionReadStream;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;
import com.jaltanex.vipstore.utils.ConvertUtil;
import com.jaltanex.vipstore.utils.CustomDigitalClock;
import com.jaltanex.vipstore.utils.SharePreferenceUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * vipstore列表的适配器
 */
public class VipstoreAdapter extends BaseAdapter {

	/**
	 * Must be a VIPStoreActivity by the time a picture is tapped, because the click handler casts
	 * it to one.
	 */
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<VIPGoodsModel> list;
	private String fileName;
	/**
	 * Overwritten on every getView call, so it only ever refers to the row being drawn right now.
	 */
	private ViewHolder holder;
	/**
	 * Taken once at construction, so every row's countdown is measured from the moment the adapter
	 * was built, not from when the row is drawn.
	 */
	private long currentTime;
	private ListView listView;

	public VipstoreAdapter(Context c, ArrayList<VIPGoodsModel> list,ListView listView) {
		this.context = c;
		this.listView = listView;
		this.list = list;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		currentTime = System.currentTimeMillis();
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so row ids cannot tell items apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Cache key of the main picture; the icon uses the same key with "Icon" in front, so two
		// rows with the same category ID share both images.
		fileName="vip_" + list.get(position).getCategoryID();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.vip_store_adapter, null);
			holder = new ViewHolder();
			holder.vipstoreTitle = (TextView) convertView
					.findViewById(R.vipStore.title);
			holder.categoryID = (TextView) convertView
					.findViewById(R.vipStore.categoryID);
			holder.vipstorePicture = (ImageView) convertView
					.findViewById(R.vipStore.pictures);
			holder.vipstoreIcon = (ImageView) convertView
					.findViewById(R.vipStore.right_pictures);
			holder.clock = (CustomDigitalClock) convertView
					.findViewById(R.vipStore.endTime);
			holder.vipstoreProgressbar = (ProgressBar) convertView
					.findViewById(R.vipStore.progressbar);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Placeholders are set before any load because a recycled view may still show the pictures
		// of the row it held before.
		holder.vipstoreIcon
				.setImageResource(R.drawable.default90_34);
		holder.vipstoreProgressbar.setVisibility(View.VISIBLE);
		holder.vipstorePicture.setImageBitmap(BitmapFactory.decodeResource(
				context.getResources(), R.drawable.goods_background));
		holder.vipstorePicture.setVisibility(View.VISIBLE);
		// Each image view remembers whose picture it waits for, so a late download for the row
		// that a recycled view showed before is not drawn into it.
		holder.vipstorePicture.setTag(fileName);
		holder.vipstoreIcon.setTag("Icon" + fileName);
		holder.categoryID.setText(list.get(position).getCategoryID());
		holder.vipstoreTitle.setText(list.get(position).getTitle());
		// getEndTime is taken as seconds and added to the construction time; for example "3600"
		// makes the clock end one hour after the adapter was created. A non-numeric value throws
		// NumberFormatException.
		holder.clock.setEndTime(
				Long.valueOf(list.get(position).getEndTime()) * 1000
						+ currentTime, true);

		holder.vipstorePicture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Saves the first visible row so the list position can be restored later, resets
				// the "specialList" and "specialGrid" keys to 0 and sets "whichList" to 1 before
				// opening the product screen.
				SharePreferenceUtil.setShareIntValue(VipstoreAdapter.this.context, "vipstorePosition",listView.getFirstVisiblePosition());
				SharePreferenceUtil.setShareIntValue(VipstoreAdapter.this.context,
						"specialList", 0);
				SharePreferenceUtil.setShareIntValue(VipstoreAdapter.this.context,
						"specialGrid", 0);
				arg0.setBackgroundColor(Color.GRAY);
				SharePreferenceUtil.setShareIntValue(VipstoreAdapter.this.context,
						"whichList", 1);
				Intent intent = new Intent(context, SpecialProductsActivity.class);
				intent.putExtra("categoryID", list.get(position)
						.getCategoryID());
				intent.putExtra("title", list.get(position).getTitle());
				GroupControl.jumpInActivity((VIPStoreActivity) context,
						"specialProductActivity", intent);
			}
		});

		/*
		 * 1.如果缓存已经存在，显示图片 2.如果缓存不存在，下载图片，若下载的图片为空则return 否则显示图片，将下载的图片保存到缓存中
		 */
		if (CacheManage.exists(fileName)) {
			// Only the main picture's key is checked; if the icon file cannot be read,
			// refreshBitmap gets null and the default icon stays while the bar is hidden.
			refreshBitmap(holder.vipstoreProgressbar,
					holder.vipstorePicture,
					CacheManage.getImageCacheFile(fileName));
			refreshBitmap(holder.vipstoreProgressbar,
					holder.vipstoreIcon,
					CacheManage.getImageCacheFile("Icon" + fileName));
		} else {
			// 异步下载图片
			asyncDownloadImage(fileName, holder.vipstorePicture,
					holder.vipstoreProgressbar, list.get(position)
							.getImageUrl());
			// Each call starts its own thread, so a row with no cached picture launches two
			// downloads every time it is drawn. Both share the row's single progress bar.
			asyncDownloadImage("Icon" + fileName,
					holder.vipstoreIcon, holder.vipstoreProgressbar,
					list.get(position).getBanner_logo());
		}
		return convertView;

	}

	/**
	 * Passing null for bar skips hiding it, and a null map keeps whatever image the view already
	 * shows.
	 */
	private void refreshBitmap(ProgressBar bar, ImageView imageView, Bitmap map) {
		if (bar != null) {
			bar.setVisibility(View.GONE);
		}
		imageView.setVisibility(View.VISIBLE);
		if (map != null) {
			imageView.setImageBitmap(map);
		}
	}

	private void asyncDownloadImage(final String fileName,
			final ImageView view, final ProgressBar bar, final String imageUrl) {

		// A Handler built without a Looper binds to the calling thread, so handleMessage runs on
		// the thread that called getView and may touch the views.
		final Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// Example: a view starts a download for "vip_A" and is then reused for category B,
				// so its tag becomes "vip_B". When A's bitmap arrives it is still cached but is
				// not drawn, and the bar is left alone.
				boolean current = fileName.equals(view.getTag());
				if (current) {
					bar.setVisibility(View.GONE);
				}
				if (msg != null) {
					Bitmap map = (Bitmap) msg.obj;
					if (map != null) {
						try {
							// The cache is written whether or not the view is current, so a later
							// getView for that row finds the file.
							CacheManage.writeCacheFile(context, fileName,
									ConvertUtil.bitmapToByte(map));
							if (current) {
								refreshBitmap(null, view,
										CacheManage.getImageCacheFile(fileName));
							}
						} catch (IOException e) {
							CommonUtil.printException(e);
						}
						// The in-memory bitmap is drawn last in every case, so it still shows when
						// writing the cache fails.
						if (current) {
							refreshBitmap(null, view, map);
						}
					}
				}
			}

		};
		new Thread(new Runnable() {
			public void run() {
				try {
					InputStream stream = ConnectionReadStream
							.getImageStream(imageUrl);
					Bitmap bitmap = BitmapFactory
							.decodeStream(stream);
					stream.close();
					// A failed decode or an IOException sends a message with no obj, so the
					// handler only hides the bar and the placeholder stays.
					if (bitmap == null) {
						handler.sendEmptyMessage(-1);
					}
					if (bitmap != null) {
						Message message = new Message();
						message.obj = bitmap;
						handler.sendMessage(message);
					}

				} catch (IOException e) {
					handler.sendEmptyMessage(-1);
				}
			}
		}).start();
	}

	private static class ViewHolder {
		TextView vipstoreTitle;
		TextView categoryID;
		ImageView vipstorePicture;
		ImageView vipstoreIcon;
		CustomDigitalClock clock;
		ProgressBar vipstoreProgressbar;
	}
}
