/*
 * Lists the products of one category either as a text list or as an image grid, and a flip
 * animation switches between the two. onCreate takes the category and title from the intent, or
 * from shared preferences when the intent lacks them, saves them back, and opens the view named by
 * whichList. Each view has its own fetch, handler and adapter: downloadList and downloadGrid send
 * 1, 0 or -1 to listHandler and gridHandler, which fill the view or report on it. Only one of
 * relativeList and relativeGrid is attached to relativeLayout at a time. The first visible
 * position of each view is stored in preferences, so a view that is left can be restored at the
 * same place.
 */
package com.jaltanex.vipstore.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltanex.vipstore.adapter.SpecialProductsGridAdapter;
import com.jaltanex.vipstore.adapter.SpecialProductsListAdapter;
import com.jaltanex.vipstore.model.GoodsListModel;
import com.jaltanex.vipstore.model.ImageListModel;
import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;
import com.jaltanex.vipstore.utils.Mycamera;
import com.jaltanex.vipstore.utils.SharePreferenceUtil;
import com.jaltanex.vipstore.utils.ThreadPoolUtil;

import dalvik.system.VMRuntime;

import java.io.IOException;
import java.util.ArrayList;

public class SpecialProductsActivity extends Activity implements Animation.AnimationListener, View.OnClickListener{
	
	private TextView specialProduct_allproducts;	//返回到所有产品按钮
	private TextView specialProducts_news;		//特价产品
	private Button specialProduct_rotation;     //转换list为grid
	private ListView specialProducts_list;     //产品list
	private GridView specialProducts_grid;     //产品grid
	private RelativeLayout relativeLayout;    //list与grid的父类
	private TextView readListError;		//加载list出现错误时提示
	private ProgressBar progressListBar;	//加载list的进度条
	private TextView readGridError;		//加载grid出现错误时提示
	private ProgressBar progressGirdBar;	//加载grid的进度条
	private RelativeLayout relativeList;	//加载list
	private RelativeLayout relativeGrid;	//加载grid
	
	String categoryID;
	private String title;
	/**
	 * 0 means the grid is shown and 1 means the list; the value is persisted under the same key,
	 * and 1 is the default.
	 */
	private int whichList;

	private SpecialProductsListAdapter sproductslistadapter;
	private SpecialProductsGridAdapter sproductsgridadapter;
	ArrayList<GoodsListModel> goodsList ;
	ArrayList<ImageListModel> imageList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The Dalvik heap-utilization hint is set before the layout and images load; the target
		// value comes from CommonUtil.
		VMRuntime.getRuntime().setTargetHeapUtilization(CommonUtil.TARGET_HEAP_UTILIZATION);	//设置堆内存利用率
		ThreadPoolUtil.clearThreadQueue();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.special_products);
		
		specialProduct_allproducts = (TextView)findViewById(R.specialProducts.all_products);
		specialProduct_rotation = (Button)findViewById(R.specialProducts.rotation);
		specialProducts_list = (ListView)findViewById(R.specialProducts.products_list);
		specialProducts_grid = (GridView)findViewById(R.specialProducts.products_grid);
		specialProducts_news = (TextView)findViewById(R.specialProducts.products_news);
		relativeLayout = (RelativeLayout)findViewById(R.specialProducts.relativelayout);
		readListError = (TextView)findViewById(R.specialProducts.readListError);
		progressListBar = (ProgressBar)findViewById(R.specialProducts.progressListBar);
		readGridError = (TextView)findViewById(R.specialProducts.readGridError);
		progressGirdBar = (ProgressBar)findViewById(R.specialProducts.progressGirdBar);
		relativeList = (RelativeLayout)findViewById(R.specialProducts.relativeList);
		relativeGrid = (RelativeLayout)findViewById(R.specialProducts.relativeGrid);
		
		Intent intent = getIntent();
		categoryID = intent.getStringExtra("categoryID");
		title = intent.getStringExtra("title");
		// Intent extras take precedence, and the stored values cover a start without them.
		// setViewParam below writes the chosen values back, so the next such start reuses them.
		if(title == null)
			title = SharePreferenceUtil.getShareStringValue(this, "specialProductsTitle", null);
		if(categoryID == null)
			categoryID = SharePreferenceUtil.getShareStringValue(this, "categoryID", null);
		specialProducts_news.setText(title);
		whichList = SharePreferenceUtil.getShareIntValue(this, "whichList", 1);
		
		setViewParam(categoryID,whichList,title);
		
		// The hidden container is removed rather than only hidden, so onAnimationEnd can later
		// addView it without it already having a parent. Any other whichList value shows neither
		// view and loads nothing.
		switch (whichList) {
		case 0:
			specialProduct_rotation.setBackgroundResource(R.drawable.list_info_show);
			relativeList.setVisibility(View.GONE);
			relativeLayout.removeView(relativeList);
			relativeGrid.setVisibility(View.VISIBLE);
			downloadGrid();
			break;
		case 1:
			specialProduct_rotation.setBackgroundResource(R.drawable.list_image_show);
			relativeGrid.setVisibility(View.GONE);
			relativeLayout.removeView(relativeGrid);
			relativeList.setVisibility(View.VISIBLE);
			downloadList();
			break;
		default:
			break;
		}
		specialProduct_allproducts.setOnClickListener(this);
		specialProduct_rotation.setOnClickListener(this);
	}
	
	/**
	 * This handler runs on the main thread and reads goodsList, which the downloadList worker
	 * assigns before posting. Case -1 also hides the list, while case 0 leaves it as it was.
	 */
	Handler listHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case -1:
				specialProducts_list.setVisibility(View.GONE);
				progressListBar.setVisibility(View.GONE);
				readListError.setVisibility(View.VISIBLE);
				readListError.setText("读取数据失败");
				break;
			case 0:
				progressListBar.setVisibility(View.GONE);
				readListError.setVisibility(View.VISIBLE);
				readListError.setText("没有数据！");
				break;
			case 1:
				addList();
				specialProducts_list.setVisibility(View.VISIBLE);
				progressListBar.setVisibility(View.GONE);
				readListError.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
	};
	/**
	 * This is the grid counterpart of listHandler and reads imageList from downloadGrid.
	 */
	Handler gridHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case -1:
				specialProducts_grid.setVisibility(View.GONE);
				progressGirdBar.setVisibility(View.GONE);
				readGridError.setVisibility(View.VISIBLE);
				readGridError.setText("读取数据失败");
				break;
			case 0:
				progressGirdBar.setVisibility(View.GONE);
				readGridError.setVisibility(View.VISIBLE);
				readGridError.setText("没有数据！");
				break;
			case 1:
				addGrid();
				specialProducts_grid.setVisibility(View.VISIBLE);
				progressGirdBar.setVisibility(View.GONE);
				readGridError.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 加载ListView的数据
	 */
	private void addList(){

		sproductslistadapter = new SpecialProductsListAdapter(SpecialProductsActivity.this,goodsList,specialProducts_list);

		specialProducts_list.setAdapter(sproductslistadapter);
		// This restores the first visible row that onAnimationEnd saved under specialList when the
		// list was last left; it is 0 when nothing has been saved.
		specialProducts_list.setSelection(SharePreferenceUtil.getShareIntValue(SpecialProductsActivity.this, "specialList", 0));
	}
	/**
	 * 加载GridView的数据
	 */
	private void addGrid(){

		sproductsgridadapter = new SpecialProductsGridAdapter(SpecialProductsActivity.this,imageList,specialProducts_grid);

		specialProducts_grid.setAdapter(sproductsgridadapter);
		// This restores the first visible cell saved under specialGrid when the grid was last
		// flipped away; it defaults to 0.
		specialProducts_grid.setSelection(SharePreferenceUtil.getShareIntValue(SpecialProductsActivity.this, "specialGrid", 0));
	}
	/**
	 * 用来获得ListView的数据
	 */
	private void downloadList(){
		new Thread(new Runnable(){
			public void run(){
				try {
					// An IOException from the first getGoodList call repeats it once. Only a
					// failure of that second call reaches the outer catch and sends -1. A null
					// result sends nothing, so the progress bar keeps showing.
					try {
						goodsList = ActivityControl.getGoodList(categoryID);
						if (goodsList != null && goodsList.size() > 0) {
							listHandler.sendEmptyMessage(1);
						} else if (goodsList != null && goodsList.size() == 0) {
							listHandler.sendEmptyMessage(0);
						}
					} catch (IOException e) {
						goodsList = ActivityControl.getGoodList(categoryID);
						if (goodsList != null && goodsList.size() > 0) {
							listHandler.sendEmptyMessage(1);
						} else if (goodsList != null && goodsList.size() == 0) {
							listHandler.sendEmptyMessage(0);
						}
					}
				} catch (IOException e) {
					listHandler.sendEmptyMessage(-1);
				}
			}
		}).start();
	}
	/**
	 * 用来获得GridView的数据
	 */
	private void downloadGrid(){
		new Thread(new Runnable(){
			public void run(){
				try {
					// This uses the same single retry as downloadList, but fetches image entries
					// for the grid.
					try {
						imageList = ActivityControl.getImageList(categoryID);
						if (imageList != null && imageList.size() > 0) {
							gridHandler.sendEmptyMessage(1);
						} else if (imageList != null && imageList.size() == 0) {
							gridHandler.sendEmptyMessage(0);
						}
					} catch (IOException e) {
						imageList = ActivityControl.getImageList(categoryID);
						if (imageList != null && imageList.size() > 0) {
							gridHandler.sendEmptyMessage(1);
						} else if (imageList != null && imageList.size() == 0) {
							gridHandler.sendEmptyMessage(0);
						}
					}
				} catch (IOException e) {
					gridHandler.sendEmptyMessage(-1);
				}
			}
		}).start();
	}
	
	/**
	 * 保存参数
	 */
	private void setViewParam(String categoryID,int whichList,String title){
		// The current screen is persisted so that a later onCreate without intent extras reopens
		// the same category, title and view.
		SharePreferenceUtil.setShareStringValue(SpecialProductsActivity.this,"categoryID",categoryID);
		SharePreferenceUtil.setShareIntValue(SpecialProductsActivity.this,"whichList",whichList);
		SharePreferenceUtil.setShareStringValue(SpecialProductsActivity.this,"specialProductsTitle",title);
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		// This runs when the outgoing Mycamera(true) animation set up in onClick ends. If
		// relativeList is VISIBLE, the list is leaving: its first visible row is saved, it is
		// detached and the grid is attached. Otherwise the grid leaves the same way. For example,
		// a list scrolled to row 12 stores specialList = 12 and shows the grid; flipping back
		// refetches the list, and addList selects row 12.
		View nextView = null;
		switch (relativeList.getVisibility()) {
		case View.VISIBLE:
			SharePreferenceUtil.setShareIntValue(SpecialProductsActivity.this,"specialList",specialProducts_list.getFirstVisiblePosition());
			specialProduct_rotation.setBackgroundResource(R.drawable.list_info_show);
			nextView = relativeGrid;
			relativeList.setVisibility(View.GONE);	
			relativeLayout.removeView(relativeList);
			relativeLayout.addView(relativeGrid);
			break;
		case View.GONE:
			SharePreferenceUtil.setShareIntValue(SpecialProductsActivity.this,"specialGrid",specialProducts_grid.getFirstVisiblePosition());
			specialProduct_rotation.setBackgroundResource(R.drawable.list_image_show);
			nextView = relativeList;
			relativeGrid.setVisibility(View.GONE);
			relativeLayout.removeView(relativeGrid);
			relativeLayout.addView(relativeList);
			break;
		default:
			break;
		}
		
		// The newly attached container is made visible before it and the button start their
		// Mycamera(false) animations.
		nextView.setVisibility(View.VISIBLE);
		specialProduct_rotation.startAnimation(new Mycamera(false));
		nextView.startAnimation(new Mycamera(false));
		
		// This is checked after the swap, so the view now shown is refetched on every flip, and
		// whichList records it: grid gives 0, list gives 1.
		switch (relativeGrid.getVisibility()) {
		case View.VISIBLE:
			setViewParam(categoryID,0,title);
			downloadGrid();
			break;
		case View.GONE:
			ThreadPoolUtil.clearThreadQueue();
			downloadList();
			setViewParam(categoryID,1,title);
			break;
		}
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.specialProducts.all_products:
			// The stored view is reset to the list, so the next entry into this screen opens as a
			// list.
			SharePreferenceUtil.setShareIntValue(SpecialProductsActivity.this,"whichList",1);
			GroupControl.backActivity(this,"vipStoreActivity" , new Intent(SpecialProductsActivity.this, VIPStoreActivity.class));
			break;
		case R.specialProducts.rotation:
			// Only the visible container's animation gets the listener, so onAnimationEnd runs
			// once per click; the button's animation has no listener.
			View view = (relativeList.getVisibility() == View.VISIBLE)?relativeList:relativeGrid;
			Mycamera animation = new Mycamera(true);
			animation.setAnimationListener(this);
			view.startAnimation(animation);
			specialProduct_rotation.startAnimation(new Mycamera(true));
			break;
		default:
			break;
		}
	}
	@Override
	public void onAnimationRepeat(Animation animation) {}
	@Override
	public void onAnimationStart(Animation animation) {}
	//捕捉返回键返回上一页面
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		// False passes Back on to default handling; any other key is consumed.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			return false;
		}
		return true; 
	}
	
	@Override
	protected void onDestroy() {
		ThreadPoolUtil.clearThreadQueue();
		super.onDestroy();
	}	
	/* 
	 * 用于界面初始显示
	 */
	protected void onResume() {
		CommonUtil.printOut("specialProductActivity");
		// This sets VIPStoreActivity as the GroupControl back target, with a clearWhichList extra,
		// on every resume.
		Intent intentBack = new Intent(SpecialProductsActivity.this,VIPStoreActivity.class);
		intentBack.putExtra("clearWhichList", "sdfghsgjdfd");
		GroupControl.setJumpParam(this,"vipStoreActivity" , intentBack);
		super.onResume();
	}
}
