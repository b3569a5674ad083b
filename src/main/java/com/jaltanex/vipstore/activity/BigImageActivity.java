/*
 * Full-screen gallery of one product's images. onCreate loads the image list for the goodsId extra
 * on a background thread, retrying once on IOException. It posts 0 on success or -1 when no list
 * was obtained. The handler hides the progress bar and, on success, shows the gallery and builds
 * one indicator radio button per image plus the adapter. Selecting an item repaints the indicators
 * and records that image's ID, which the save button passes to SDCardOperater.saveVipstore;
 * tapping an image closes the screen.
 */
package com.jaltanex.vipstore.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jaltanex.vipstore.adapter.GalleryAdapter;
import com.jaltanex.vipstore.model.ImageShowModel;
import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.utils.CommonUtil;
import com.jaltanex.vipstore.utils.CustomGallery;
import com.jaltanex.vipstore.utils.SDCardOperater;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 产品大图展示图片
 * */
public class BigImageActivity extends Activity {

	private CustomGallery bigImageLogo;
	
	private ArrayList<ImageShowModel> list;
	
	private ProgressBar progressBar;

	private RadioGroup point;
	
	private GalleryAdapter adapter;
	
	private Button save;
	
	private String goodsId;
	
	private String imageId;
	
	private String beforePage;
	
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Any message other than -1 counts as success, and the progress bar is hidden in both
			// cases.
			super.handleMessage(msg);
			
			progressBar.setVisibility(View.GONE);
			// -1: no pictures could be loaded
			if (msg.what == -1) {
				showToast("读取数据失败，请检查网络");
				return;
			}
			bigImageLogo.setVisibility(View.VISIBLE);
			
			addData();
		};
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.big_image);
		
		bigImageLogo = (CustomGallery) findViewById(R.big.bigImageLogo);
		progressBar = (ProgressBar) findViewById(R.big.progressBar);
		point = (RadioGroup) findViewById(R.big.point);
		save = (Button) findViewById(R.big.save);
		
		Intent intent = getIntent();
		goodsId = intent.getStringExtra("goodsId");
		beforePage = intent.getStringExtra("beforePage");
		
		new Thread(new Runnable() {
			
			public void run() {
				try 
				{
					list = ActivityControl.getSpecialImageShow(goodsId);
					// A null list is reported as a failure, the same as an exception.
					if(list != null)
					{
						handler.sendEmptyMessage(0);
					} else {
						handler.sendEmptyMessage(-1);
					}
				} catch (IOException e) {
					// 失败时重试一次
					try {
						list = ActivityControl.getSpecialImageShow(goodsId);
						if(list != null) {
							handler.sendEmptyMessage(0);
							return;
						}
					} catch (IOException e1) {
						CommonUtil.printException(e1);
					}
					// Reached when the retry also throws or also returns null.
					handler.sendEmptyMessage(-1);
				}
			}
		}).start();
		
		bigImageLogo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				finish();
			}
		});
		
		bigImageLogo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// addData gave the indicator buttons ids 0 to size-1, so findViewById(i) returns
				// the dot for image i. All dots turn gray first, then the selected position turns
				// white. This callback runs only after setAdapter, so list is already loaded.
				for(int i = 0;i < list.size(); i ++ )
				{
					RadioButton rb = (RadioButton) findViewById(i);
					rb.setButtonDrawable(R.drawable.point_gray);
				}
				RadioButton rB = (RadioButton) findViewById(position);
				rB.setButtonDrawable(R.drawable.point_white);
				
				// imageId stays null until an item is selected, and the save button does nothing
				// while it is null.
				imageId = list.get(position).getImageID() + "";
			}

			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		save.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				if(imageId != null)
				{
					try {
						// Result codes are 1 for saved, 0 for already present, -1 for failure and
						// 2 for less than 2 MB free on the SD card; any other value shows no
						// message.
						switch(SDCardOperater.saveVipstore(BigImageActivity.this, imageId))
						{
						case 1:
							showToast("图片保存成功,请到 sdcard/vipstore 目录下查看");
							break;
						case 0:
							showToast("图片已存在！");
							break;
						case -1:
							showToast("操作失败，请稍候再试！");
							break;
						case 2:
							showToast("SD内存空间小于2MB，保存操作已取消！");
							break;
						}
					} catch (IOException e) {
						showToast("图片保存失败！");
					}
				}
			}
		});
	}
	
	private void addData() {
		for(int i = 0; i < list.size(); i++)
		{
			RadioButton rb = new RadioButton(this);
			// Each id equals the image position, which the selection listener relies on to find
			// the matching dot.
			rb.setId(i);
			// Each indicator is a fixed 15 by 15 pixel dot.
			rb.setLayoutParams(new ViewGroup.LayoutParams(15, 15));
			rb.setButtonDrawable(R.drawable.point_gray);
			point.addView(rb);
		}
		adapter = new GalleryAdapter(this, list);
		bigImageLogo.setAdapter(adapter);
	}

	private void showToast(String message)
	{
		CommonUtil.showToast(this,message);
	}
}
