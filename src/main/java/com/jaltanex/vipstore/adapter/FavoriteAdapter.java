/*
 * Backs the favorites list. getView binds each GoodsListModel row, reuses row views through a
 * ViewHolder kept in the view tag, loads the product image from its cache file or by async
 * download, and wires a tap to open product details and a long press to delete. Deletion asks for
 * confirmation on the parent context, then calls ActivityControl.deleteFavorite on a worker thread
 * while a progress dialog shows, and passes the row position to deleteHandler on the UI thread.
 * dealDeleteFavorite removes the row from the list and from the cached favorites only when the
 * server's statusCode is "1", and shows the server's description in a dialog.
 */
package com.jaltanex.vipstore.adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaltanex.vipstore.activity.FavoriteActivity;
import com.jaltanex.vipstore.activity.ProductDetailsActivity;
import com.jaltanex.vipstore.activity.R;
import com.jaltanex.vipstore.cache.CacheManage;
import com.jaltanex.vipstore.cache.ViewDataCache;
import com.jaltanex.vipstore.model.GoodsListModel;
import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @ClassName FavoriteAdapter.java
 * @Description 收藏适配器
 * 
 */
public class FavoriteAdapter extends BaseAdapter 
{
	private Context context;
	/**
	 * Holds only the holder from the latest getView call; each row's own holder is kept in its
	 * view tag.
	 */
	private ViewHolder holder; 
	private static class ViewHolder 
	{
		TextView productName,costPrice,salePrice;
		ImageView productImage;
		ProgressBar productBar;
	}
	private List<GoodsListModel> list;
	private LayoutInflater mInflater;
	/** 请求数据对话框 */
	private ProgressDialog waitDialog;
	private String memberId;
	private Context parentContext;
	private Map<String, String> map;
	/**
	 * parentContext hosts the dialogs, while context is used to inflate rows and build intents;
	 * the click handler casts context to FavoriteActivity, so it must be one.
	 */
	public FavoriteAdapter(Context context, Context parentContext, List<GoodsListModel> list) 
	{
		mInflater = LayoutInflater.from(context);
		this.list = list;
		this.context = context;
		this.parentContext = parentContext;
		waitDialog = CommonUtil.commonProgressDialog(parentContext, null, null, true);
	}
	public int getCount() 
	{
		return list.size();
	}
	public Object getItem(int position) 
	{
		return list.get(position);
	}
	public long getItemId(int position) { return 0; }
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		// Captured as final so this row's long-press listener deletes this row's favorite.
		final String favID=list.get(position).getFavoritesID();

		if (convertView == null) 
		{
			holder=new ViewHolder();
			convertView = mInflater.inflate(R.layout.favorite_adapter, null);
			holder.productName = (TextView) convertView.findViewById(R.favAdapter.productName);
			holder.costPrice = (TextView) convertView.findViewById(R.favAdapter.costPrice);
			holder.salePrice = (TextView) convertView.findViewById(R.favAdapter.salePrice);
			holder.productImage = (ImageView) convertView.findViewById(R.favAdapter.productImage);
			holder.productBar = (ProgressBar) convertView.findViewById(R.favAdapter.productBar);
			// Storing the holder in the tag lets a recycled convertView skip inflating and the
			// findViewById lookups.
			convertView.setTag(holder);
		}else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.productName.setText(list.get(position).getGoodsName());
		holder.costPrice.setText("￥"+list.get(position).getMarketPrice());
		holder.salePrice.setText("￥"+list.get(position).getVipstorePrice());
		CommonUtil.setMiddleLine(holder.costPrice);
		
		// Listeners are set again on every bind, so a recycled view always acts on its current
		// position.
		convertView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				// Gray marks the pressed row; the touch listener resets it to transparent on
				// ACTION_UP and returns false, so click and long-click still fire.
				v.setBackgroundColor(Color.GRAY);
				Intent intent = new Intent(context, ProductDetailsActivity.class);
				intent.putExtra("goodsId", list.get(position).getGoodsID());
				intent.putExtra("beforePage", "FavoriteActivity");
				GroupControl.jumpInActivity((FavoriteActivity)context, "productDetailsActivity", intent);
			}
		});
		
		//触屏事件
		convertView.setOnTouchListener(new View.OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch (event.getAction()) 
				{
					case MotionEvent.ACTION_UP:
							v.setBackgroundColor(Color.TRANSPARENT);
						break;
					default:
						break;
				}
				return false;
			}
		});
		
		//长按事件
		convertView.setOnLongClickListener(new View.OnLongClickListener()
		{
			public boolean onLongClick(View v) 
			{
				v.setBackgroundColor(Color.GRAY);
				deleteData(favID,position);
				return true;
			}
		});
		
		//商品图片
		if (CacheManage.exists("list_" + list.get(position).getGoodsID())) 
		{
			CommonUtil.refreshBitmap(null, holder.productImage, holder.productBar, CacheManage.getImageCacheFile("list_" + list.get(position).getGoodsID()));
		}
		else 
		{
			asyncDownLoad(context, "list_" + list.get(position).getGoodsID(), holder.productImage, holder.productBar, list.get(position).getImageUrl(), R.drawable.productlist_imageshow_background, position);
		}
		
		return convertView;
	}
	
	/**
	 * 异步图片下载
	 * @param context
	 * @param fileName
	 * @param imageView
	 * @param progressBar
	 * @param imageUrl
	 * @param defaultBitmapID
	 */
	private void asyncDownLoad(Context context, String fileName, ImageView imageView, ProgressBar progressBar, String imageUrl, int defaultBitmapID, int position) 
	{
		CommonUtil.asyncDownloadImage(context, fileName, imageView, progressBar,  imageUrl, defaultBitmapID);
	}	
	//提示信息弹出框
	public void dialog(Context context,String message){  
    	AlertDialog.Builder builder = new AlertDialog.Builder(context);  
        builder.setTitle("提示");  
        builder.setMessage(message);     
        builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}  
        }); 
        builder.create().show();  
    } 
	

	private void deleteData(final String favID,final int position){
			new AlertDialog. 
			Builder(parentContext)  
				.setTitle("删除") 
				.setMessage("确定删除此条信息？") 
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {  
				        public void onClick(DialogInterface dialog, int whichButton) {
				        	dialog.dismiss();
				        	memberId = ActivityControl.getMemberID(parentContext);
				        	// With no member ID, the confirmation closes without sending a request
				        	// or showing the progress dialog.
				        	if (memberId != null) {
				        		waitDialog.show();
				        		new Thread(new Runnable() {		
				        			public void run() {
				        				// The row position travels in arg1 so the handler knows
				        				// which entry to remove; the result map travels through
				        				// the map field instead.
				        				Message msg=new Message();
				        				msg.arg1=position;
				        				try {
				        			 		map = ActivityControl.deleteFavorite(memberId,favID);
				        			 		msg.what=1;
					   	        			deleteHandler.sendMessage(msg);
				        				} catch (IOException e) {
				        					deleteHandler.sendEmptyMessage(-1);
				        				}
				        			}
				        		}).start();
				        	}
						}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {  
				        public void onClick(DialogInterface dialog, int whichButton) {
				        	dialog.dismiss();
				        }
				}).create().show();
	
}
	private Handler deleteHandler = new Handler()
	{
		public void handleMessage(Message msg) 
		{
			super.handleMessage(msg);
			// Every result closes the wait dialog before its outcome is handled.
			waitDialog.dismiss();
			switch (msg.what)
			{
				case 1:
					dealDeleteFavorite(msg.arg1);
					break;
				case -1:
					CommonUtil.commonDialog(parentContext, null, null, null, null);
					break;
				default:
					break;
			}
		}
	};	
	/**
	 * 处理用户收藏状态
	 * 
	 */
	private void dealDeleteFavorite(int position) 
	{
		// Only statusCode "1" removes the row, writes the shortened list to ViewDataCache (the
		// cast requires list to be an ArrayList) and refreshes; "-2" only shows the description,
		// and other codes do nothing.
		if (map != null) 
		{
			String statusCode = map.get("statusCode");
			String description = map.get("description");
			if (statusCode.equals("1")) 
			{
				list.remove(position);
				ViewDataCache.setFavoriteList((ArrayList<GoodsListModel>) list);
				notifyDataSetChanged();
				dialog(parentContext,description);
			}
			else if(statusCode.equals("-2")) 
			{
				dialog(parentContext,description);
			}
		}
	}
}
