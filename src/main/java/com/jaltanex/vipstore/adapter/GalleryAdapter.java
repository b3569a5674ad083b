/*
 * Supplies the image pages of a gallery from ImageShowModel items. Each getView inflates a fresh
 * view and either shows the cached image file named by the image ID or starts an async download
 * under that same name, with a progress bar showing meanwhile.
 */
package com.jaltanex.vipstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.jaltanex.vipstore.activity.R;
import com.jaltanex.vipstore.cache.CacheManage;
import com.jaltanex.vipstore.model.ImageShowModel;
import com.jaltanex.vipstore.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends BaseAdapter 
{
	private ImageView imageBig;
	private ProgressBar   progressBar;
	private List<ImageShowModel> list;
	private String fileName;
	private LayoutInflater mInflater;
	private Context context;
	/**
	 * The list must not be null, because getCount and getItem read it directly.
	 */
	public GalleryAdapter(Context context, ArrayList<ImageShowModel> list) 
	{
	    this.mInflater = LayoutInflater.from(context);
		this.list = list;
		this.context=context;
	}

	public int getCount() 
	{
		return this.list.size();
	}


	public Object getItem(int position) 
	{
		return this.list.get(position);
	}

	public long getItemId(int id) 
	{
		return 0;
	}

	/**
	 * convertView is not reused, so each call inflates a new layout; the imageBig, progressBar and
	 * fileName fields only hold the values from the latest call.
	 */
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		fileName = list.get(position).getImageID();
		View view = mInflater.inflate(R.layout.gallery_adapter, null);
		imageBig = (ImageView) view.findViewById(R.gallery.imageBig);
		progressBar = (ProgressBar) view.findViewById(R.gallery.progressBar);
		
		//图片
		if (CacheManage.exists(fileName)) 
		{
			CommonUtil.refreshBitmap(null, imageBig, progressBar, CacheManage.getImageCacheFile(fileName));
		}
		else 
		{
			CommonUtil.asyncDownloadImage(context, list.get(position).getImageID(), imageBig, progressBar,
					                          list.get(position).getImageUrl(), R.drawable.product_info_bigimage);
		}
		
		return view;
	}
}
