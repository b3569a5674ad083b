/*
 * Shows one product's details inside a parent activity and lets a logged-in member favorite it,
 * share it or add it to the shopping bag. onCreate binds the views, styles the title bar from the
 * "beforePage" extra and loads the GoodsDetailModel on a worker thread, first from ViewDataCache
 * and then from ActivityControl. The result reaches the UI thread through refreshHandler, which
 * fills the page and unlocks the buttons. Favorite and add-to-bag requests also run on worker
 * threads; they store the reply in the shared map field and post to addFavoriteORShopBagHandler,
 * which dismisses the progress dialog and shows the outcome.
 */
package com.jaltanex.vipstore.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.jaltanex.vipstore.cache.ViewDataCache;
import com.jaltanex.vipstore.model.GoodsDetailModel;
import com.jaltanex.vipstore.model.GoodsSizeModel;
import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 产品介绍
 * 
 */

public class ProductDetailsActivity extends Activity {

	/** 产品ID */
	private String goodsId;

	/** 来自上一个页面 */
	private String beforePage;

	/** 会员Id */
	private String memberId;

	/** 分享按钮 */
	private TextView share;

	/** 收藏按钮 */
	private TextView favorite;

	/** 产品名称 */
	private TextView productName;

	/** 显示分享弹出框的区域 */
	private RelativeLayout hiddle;

	/** 加入购物袋弹出框区域 */
	private RelativeLayout styleSelect;

	/** 分享弹出框的取消按钮 */
	private Button cancel;

	/** 产品vip店参考价 */
	private TextView vipStorePrice;

	/** 放大显示图片的按钮 */
	private ImageView loupImage;

	/** 产品参考价 */
	private TextView marketPrice;

	/** 更多详情按钮 */
	private Button moreDetails;

	/** 库存不为零时，显示的按钮：加入购物袋 */
	private Button addShopBag;

	/** 加入购物袋，取消按钮 */
	private Button styleCanCel;

	/** 颜色 */
	private TextView color;

	/** 尺码下拉框 */
	private Spinner spinnerSize;

	/** 数量选择下拉框 */
	private Spinner spinnerNumber;

	/** 返回按钮 */
	private Button backs;

	/** 背景选择 */
	private LinearLayout imageRight;

	/** 产品图片 */
	private ImageView imageLogo;

	/**
	 * Passed to asyncDownloadImage together with imageLogo while the product image downloads.
	 */
	private ProgressBar progressBar;

	/** 发短信 */
	private Button sendSms;

	/** 发邮件 */
	private Button sendEmail;

	/** 发微博 */
	private Button sendBlog;

	/** 加入购物袋弹出框确定按钮 */
	private Button styleSure;

	/** 商品的尺存ID,值为1q2w3e4r5t时表示用户还没有选择尺码 */
	private String sizeId;

	/** 商品的尺存List,由此产生尺码下拉框 */
	private List<GoodsSizeModel> listSizeID;

	/** 由可以购买商品的数量产生购买下拉框 */
	private List listNumber;

	/** 可以购买商品的数量 */
	private String numbers;

	/** 进度条 */
	private ProgressDialog progressDialog;

	/**
	 * Reply of the latest favorite or add-to-bag call. It is written on a worker thread and read
	 * only after the handler message that follows the write.
	 */
	private HashMap<String, String> map;

	/** 商品详细对象 */
	private GoodsDetailModel goodsDetailModel;

	/**
	 * Views are looked up first because setTitleData, click and the listeners all use these
	 * fields.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getParent() is used as the inflater and dialog context, so this activity must run hosted
		// inside a parent activity.
		View contentView = LayoutInflater.from(getParent()).inflate(R.layout.product_details, null);
		setContentView(contentView);
		share = (TextView) findViewById(R.product.share);
		favorite = (TextView) findViewById(R.product.favorite);
		hiddle = (RelativeLayout) findViewById(R.product.hiddle);
		styleSelect = (RelativeLayout) findViewById(R.product.styleSelect);
		cancel = (Button) findViewById(R.product.cancel);
		imageLogo = (ImageView) findViewById(R.product.imageLogo);
		loupImage = (ImageView) findViewById(R.product.loupImage);
		moreDetails = (Button) findViewById(R.product.moreDetails);
		addShopBag = (Button) findViewById(R.product.addShopBag);
		styleCanCel = (Button) findViewById(R.product.styleCancel);
		productName = (TextView) findViewById(R.product.productName);
		marketPrice = (TextView) findViewById(R.product.marketPrice);
		vipStorePrice = (TextView) findViewById(R.product.vipStorePrice);
		color = (TextView) findViewById(R.product.color);
		spinnerSize = (Spinner) findViewById(R.product.spinnerSize);
		spinnerNumber = (Spinner) findViewById(R.product.spinnerNumber);
		backs = (Button) findViewById(R.product.backs);
		imageRight = (LinearLayout) findViewById(R.product.imageRight);
		sendSms = (Button) findViewById(R.product.sendSms);
		sendEmail = (Button) findViewById(R.product.sendEmail);
		sendBlog = (Button) findViewById(R.product.sendBlog);
		styleSure = (Button) findViewById(R.product.styleSure);
		progressBar = (ProgressBar) findViewById(R.product.progressBar);
		progressDialog = CommonUtil.commonProgressDialog(getParent(), null, null, true);

		Intent intent = getIntent();
		goodsId = intent.getStringExtra("goodsId");
		beforePage = intent.getStringExtra("beforePage");
		// beforePage is compared with equals in setTitleData, backButton and setBackButton, so the
		// "beforePage" extra must be present.
		setTitleData();
		// The buttons are off and hidden on the UI thread until the load below shows them.
		click(false);
		addShopBag.setVisibility(View.GONE);
		moreDetails.setVisibility(View.GONE);
		// The worker loads the model and only posts message 1; every view update happens later in
		// refreshHandler on the UI thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The inner try makes one more attempt after an IOException, and the outer try
					// catches an IOException thrown by that second attempt.
					try {
						// Waits half a second before the lookup, so an interrupt during the wait
						// lands in the InterruptedException branch and nothing is loaded.
						Thread.sleep(500);
						goodsDetailModel = ViewDataCache.getGoodsDetailModel(goodsId);
						if (goodsDetailModel != null) {
							refreshHandler.sendEmptyMessage(1);
							return;
						}
						// Only runs on a cache miss. A null result posts nothing, so the buttons
						// stay disabled and hidden.
						goodsDetailModel = ActivityControl.getSpecialGoods(goodsId);
						if (goodsDetailModel != null) {
							refreshHandler.sendEmptyMessage(1);
						}
						// The model is cached after the message is posted, so the next visit for
						// the same goodsId can take the early-return cache path.
						if (goodsDetailModel != null) {
							ViewDataCache.setGoodsDetailModel(goodsId, goodsDetailModel);
						}
					} catch (IOException e) {
						// 捕获到IO异常，再试一次
						goodsDetailModel = ViewDataCache.getGoodsDetailModel(goodsId);
						if (goodsDetailModel != null) {
							refreshHandler.sendEmptyMessage(1);
							return;
						}
						goodsDetailModel = ActivityControl.getSpecialGoods(goodsId);
						if (goodsDetailModel != null) {
							refreshHandler.sendEmptyMessage(1);
						}
						if (goodsDetailModel != null) {
							ViewDataCache.setGoodsDetailModel(goodsId, goodsDetailModel);
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} catch (IOException e) {
					// The second attempt failed as well, so the page keeps its disabled state.
					CommonUtil.printException(e);
				}
			}
		}).start();
		// One shared click dispatcher is attached to each interactive view; it branches on the
		// view id.
		listener(share);
		listener(cancel);
		listener(imageLogo);
		listener(loupImage);
		listener(moreDetails);
		listener(addShopBag);
		listener(styleCanCel);
		listener(backs);
		listener(favorite);
		listener(sendSms);
		listener(sendBlog);
		listener(styleSure);
		listener(sendEmail);
	}

	/**
	 * 刷新视图
	 */
	private void refreshImage() {
		// The image is cached under "detail_" plus the goods ID, with product_info_mainview as the
		// fallback drawable.
		CommonUtil.asyncDownloadImage(this, "detail_" + goodsDetailModel.getGoodsID(), imageLogo, progressBar, goodsDetailModel.getImage(), R.drawable.product_info_mainview);
	}

	/**
	 * 刷新视图
	 */
	private Handler refreshHandler = new Handler() {
		// Message 1 means goodsDetailModel is loaded. It fills the texts and spinner lists, starts
		// the image download and re-enables the buttons.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				setPageData();
				refreshImage();
				click(true);
				// Coming from the shopping bag only offers more details. Otherwise a stock of "0"
				// hides add-to-bag, and any other stock shows both buttons. getNumber() must be
				// non-null here, since trim is called on it.
				if ("ShopBagActivity".equals(beforePage)) {
					moreDetails.setVisibility(View.VISIBLE);
				}
				else {
					if ("0".equals(goodsDetailModel.getNumber().trim())) {
						moreDetails.setVisibility(View.VISIBLE);
					}
					else {
						addShopBag.setVisibility(View.VISIBLE);
						moreDetails.setVisibility(View.VISIBLE);
					}
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 处理收藏或者加入购物袋的结果
	 */
	private Handler addFavoriteORShopBagHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Dismissed before the switch, so the progress dialog closes for every outcome,
			// including unknown codes.
			progressDialog.dismiss();
			switch (msg.what) {
			case -1:// 收藏或者加入购物袋异常
				CommonUtil.commonDialog(getParent(), null, null, null, null);
				break;
			case 0:// 加入收藏夹,成功
				dealAddFavorite();
				break;
			case 1:// 加入购物袋,成功
				dealAddShopBag();
				break;
			}
		}
	};

	/**
	 * 控件监听事件
	 * 
	 * @param view
	 */
	public void listener(View view) {

		// A new listener is created for each view it is attached to. The memberId checks keep
		// favorite, share and add-to-bag for logged-in members only.
		View.OnClickListener listener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.product.backs:
					backButton();
					break;
				case R.product.favorite:// 收藏按钮
					memberId = ActivityControl.getMemberID(ProductDetailsActivity.this);
					if (memberId != null) {
						progressDialog.show();
						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									map = ActivityControl.addFavorite(memberId, goodsId);
									addFavoriteORShopBagHandler.sendEmptyMessage(0);
								} catch (IOException e) {
									addFavoriteORShopBagHandler.sendEmptyMessage(-1);
								}
							}
						}).start();
					}
					else {
						CommonUtil.showDialog(getParent(), true);
					}
					break;
				case R.product.share:
					memberId = ActivityControl.getMemberID(ProductDetailsActivity.this);
					if (memberId != null) {
						// Alpha 200 dims the content behind the share panel. click(false) then
						// blocks the page buttons until hiddenAnimation restores them.
						hiddle.setBackgroundColor(Color.argb(200, 0, 0, 0));
						buttonAnimation(ProductDetailsActivity.this, R.anim.scale_to_share, hiddle, View.VISIBLE);
						click(false);
					}
					else {
						CommonUtil.showDialog(getParent(), true);
					}
					break;
				case R.product.imageLogo:
					animation();
					break;
				case R.product.loupImage:
					animation();
					break;
				case R.product.moreDetails:// 更多介绍
					jumpMoreDetails(goodsDetailModel.getGoodsID(), beforePage);
					break;
				case R.product.addShopBag:
					memberId = ActivityControl.getMemberID(ProductDetailsActivity.this);
					if (memberId != null) {
						styleSelect.setBackgroundColor(Color.argb(200, 0, 0, 0));
						buttonAnimation(ProductDetailsActivity.this, R.anim.scale_add_shopbag, styleSelect, View.VISIBLE);
						// The spinners are filled from listSizeID and listNumber, which
						// setPageData built when the model loaded.
						setAddShopBagData();
						click(false);
					}
					else {
						CommonUtil.showDialog(getParent(), true);
					}
					break;
				case R.product.styleSure:// 加入购物籃确定按钮
					// sizeId holds the placeholder whenever the first size entry is selected, so
					// the size check runs before the quantity check.
					if ("1q2w3e4r5t".equals(sizeId)) {// 如果用户没有选择尺码
						singleDialog("你还没有选择尺寸");
					}
					else {
						if ("--请选择--".equals(numbers)) {// 如果用户没有选择购买数量
							singleDialog("你还没有选择要购买的数量");
						}
						else {
							progressDialog.show();
							new Thread(new Runnable() {
								@Override
								public void run() {
									try {
										// Uses the memberId read when the add-to-bag panel was
										// opened, and the size and quantity last reported by the
										// spinners.
										map = ActivityControl.addShopBag(memberId, goodsId, goodsDetailModel.getColorID(), sizeId, numbers);
										addFavoriteORShopBagHandler.sendEmptyMessage(1);
									} catch (IOException e) {
										addFavoriteORShopBagHandler.sendEmptyMessage(-1);
									}
								}
							}).start();
						}
					}
					break;
				case R.product.styleCancel:// 加入购物籃取消按钮
					buttonAnimation(ProductDetailsActivity.this, R.anim.scale_cancel_shopbag, styleSelect, View.GONE);
					click(true);
					break;
				case R.product.sendSms:// 发短信
					hiddenAnimation();
					Intent intent = new Intent(ProductDetailsActivity.this, SendSmsActivity.class);
					intent.putExtra("productName", goodsDetailModel.getGoodsName());
					intent.putExtra("vipStorePrice", goodsDetailModel.getVipstorePrice());
					intent.putExtra("page", "ProductDetailsActivity");
					intent.putExtra("goodsId", goodsId);
					intent.putExtra("beforePage", beforePage);
					GroupControl.jumpInActivity(ProductDetailsActivity.this, "sendSmsActivity", intent);
					break;
				case R.product.sendEmail:// 发送邮件
					hiddenAnimation();
					CommonUtil.sendEmail(ProductDetailsActivity.this);
					break;
				case R.product.sendBlog:// 发微博
					hiddenAnimation();
					Intent shareIntent = new Intent(ProductDetailsActivity.this, ShareSelecteActivity.class);
					shareIntent.putExtra("from", "productDetailsActivity");
					shareIntent.putExtra("goodsId", goodsId);
					shareIntent.putExtra("beforePage", beforePage);
					// The whole model is sent as an extra alongside its goodsId.
					shareIntent.putExtra("goodsDetailModel", goodsDetailModel);
					shareIntent.putExtra("content", goodsDetailModel.getGoodsName());
					GroupControl.jumpInActivity(ProductDetailsActivity.this, "shareSelectActivity", shareIntent);
					break;
				case R.product.cancel:
					hiddenAnimation();
					break;
				}

			}
		};
		view.setOnClickListener(listener);
	}

	/**
	 * 处理加入购物车
	 */
	private void dealAddShopBag() {
		styleSelect.setVisibility(View.GONE);
		// The add-to-bag reply is read with the keys "Message" and "StatusNumber", while the
		// favorite reply uses "statusCode" and "description".
		String message = map.get("Message");
		String statusCode = map.get("StatusNumber");
		if ("1".equals(statusCode)) {
			// 广播改变购物袋数量
			sendBroadcast(new Intent("com.jaltanex.vipstore.RefreshShopBagNum"));
			showDialog(message, "继续购物", "去购物袋", "tabShopBag");
			click(true);
		}
		else {
			singleDialog(message);
			// Both branches re-enable the page buttons that were disabled when the panel opened.
			click(true);
		}
	}

	/**
	 * 处理加入收藏夹
	 */
	private void dealAddFavorite() {
		// A null reply shows nothing. The "statusCode" value must be non-null, since equals is
		// called on it.
		if (map != null) {
			String statusCode = map.get("statusCode");
			String description = map.get("description");
			if (statusCode.equals("1")) {// 收藏夹添加完成
				showDialog(description, "继续购物", "去收藏夹", "tabFavorate");
			}
			else {// 收藏夹未完成添加
				singleDialog(description);
			}
		}
	}

	/**
	 * 控制收藏、分享等按钮是否可用
	 * 
	 * @param b
	 */
	public void click(boolean b) {
		// Only these six views are toggled. Back, cancel and the popup buttons stay clickable, so
		// the user can always close a panel.
		favorite.setClickable(b);
		share.setClickable(b);
		imageLogo.setClickable(b);
		loupImage.setClickable(b);
		moreDetails.setClickable(b);
		addShopBag.setClickable(b);
	}

	/**
	 * 设置加入购物車页面数据
	 */
	public void setAddShopBagData() {
		// With no model loaded, the panel keeps whatever it showed before.
		if (goodsDetailModel != null) {
			color.setText(goodsDetailModel.getColor());

			// 设置尺码下拉框
			ArrayAdapter<GoodsSizeModel> adapterSize = new ArrayAdapter<GoodsSizeModel>(this, R.layout.spinner_size, R.spinner.size, listSizeID);
			spinnerSize.setAdapter(adapterSize);

			ArrayAdapter adapterNumber = new ArrayAdapter(this, R.layout.spinner_size, R.spinner.size, listNumber);
			spinnerNumber.setAdapter(adapterNumber);

			// 尺码下拉框选择事件
			spinnerSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					// Spinners also report their initial selection. For sizes [S, M] the list is
					// [placeholder, S, M], so sizeId starts as the placeholder. For a single size
					// [S], sizeId becomes S straight away.
					sizeId = listSizeID.get(position).getSizeID().toString();
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

			// 购买数量下拉框选择事件
			spinnerNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					// The list mixes a String prompt with Integers, so toString yields "--请选择--"
					// or a count such as "2".
					numbers = listNumber.get(position).toString();
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

		}
	}

	/**
	 * 设置页面数据
	 */
	public void setPageData() {
		if (goodsDetailModel != null) {
			productName.setText(goodsDetailModel.getGoodsName());
			marketPrice.setText("￥" + goodsDetailModel.getMarketPrice());
			vipStorePrice.setText("￥" + goodsDetailModel.getVipstorePrice());

			// 设置加入购物车数据
			listSizeID = goodsDetailModel.getSizes();
			// One size locks the spinner. Several sizes get the placeholder at index 0, and the
			// check on the first entry keeps it from being inserted twice if the same list is
			// processed again.
			if (listSizeID != null && listSizeID.size() > 0) {
				if (listSizeID.size() <= 1) {
					spinnerSize.setClickable(false);
				}
				else if (!"1q2w3e4r5t".equals(listSizeID.get(0).getSizeID())) {
					listSizeID.add(0, new GoodsSizeModel("1q2w3e4r5t", "--请选择--"));
				}
			}

			// 由可以购买的数量的最大值，产生下拉框
			String number = goodsDetailModel.getBuyNumber();
			if (number != null && !"".equals(number)) {
				// A non-numeric value makes parseInt throw NumberFormatException. For example, "3"
				// gives [1, 2, 3] and then ["--请选择--", 1, 2, 3], while "1" gives [1] with the
				// spinner locked. "0" gives an empty, locked list.
				int buyNumber = Integer.parseInt(number);
				listNumber = new ArrayList<Integer>();
				for (int i = 1; i <= buyNumber; i++) {
					listNumber.add(i);
				}
				if (listNumber.size() <= 1) {
					spinnerNumber.setClickable(false);
				}
				else {
					listNumber.add(0, "--请选择--");
				}
			}
			if ("0".equals(goodsDetailModel.getNumber().trim())) {
				addShopBag.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 设置标题数据
	 */
	public void setTitleData() {
		// Any other beforePage value leaves the title bar as laid out.
		if (beforePage.equals("FavoriteActivity")) {
			backs.setText("返  回");
			share.setText("分享");
			share.setBackgroundResource(R.drawable.topbar_share_button);
			favorite.setVisibility(View.INVISIBLE);
		}
		else if (beforePage.equals("SpecialProductsActivity")) {
			backs.setText("活动详情");
			favorite.setText("收藏");
			share.setText("分享");
			imageRight.setBackgroundResource(R.drawable.topbar_two_button);
		}
		else if (beforePage.equals("ShopBagActivity")) {
			backs.setText("购物袋");
			favorite.setText("收藏");
			share.setText("分享");
			imageRight.setBackgroundResource(R.drawable.topbar_two_button);
			// Arriving from the shopping bag never offers add-to-bag, which matches the rule in
			// refreshHandler.
			addShopBag.setVisibility(View.GONE);
		}
	}

	/**
	 * 返回按钮
	 */
	public void backButton() {
		// The back target is chosen from beforePage, and the key string passed to GroupControl
		// matches the page. Unknown pages do nothing.
		if (beforePage.equals("FavoriteActivity")) {
			Intent intentBack = new Intent(this, FavoriteActivity.class);
			GroupControl.backActivity(this, "favoriteActivity", intentBack);
		}
		else if (beforePage.equals("SpecialProductsActivity")) {
			Intent intentBack = new Intent(this, SpecialProductsActivity.class);
			GroupControl.backActivity(this, "specialProductActivity", intentBack);
		}
		else if (beforePage.equals("ShopBagActivity")) {
			Intent intentBack = new Intent(this, ShopBagActivity.class);
			GroupControl.backActivity(this, "shopBagActivity", intentBack);
		}
	}

	/**
	 * Registers the same target with GroupControl.setJumpParam without navigating. onResume calls
	 * it on every return to the foreground.
	 */
	public void setBackButton() {
		if (beforePage.equals("FavoriteActivity")) {
			Intent intentSetBack = new Intent(this, FavoriteActivity.class);
			GroupControl.setJumpParam(this, "favoriteActivity", intentSetBack);
		}
		else if (beforePage.equals("SpecialProductsActivity")) {
			Intent intentSetBack = new Intent(this, SpecialProductsActivity.class);
			GroupControl.setJumpParam(this, "specialProductActivity", intentSetBack);
		}
		else if (beforePage.equals("ShopBagActivity")) {
			Intent intentSetBack = new Intent(this, ShopBagActivity.class);
			GroupControl.setJumpParam(this, "shopBagActivity", intentSetBack);
		}
	}

	/**
	 * 实体按钮事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false leaves the back key unconsumed here, while returning true consumes every
		// other key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return true;
	}

	/**
	 * 控制布局隐藏和显示的动画属性
	 * 
	 * @param context
	 * @param anim
	 * @param view
	 * @param visibility
	 */
	private void buttonAnimation(Context context, int anim, View view, int visibility) {
		// The animation starts first, then the visibility is set, so hiding with GONE plays the
		// scale-out animation.
		Animation animation = AnimationUtils.loadAnimation(context, anim);
		view.startAnimation(animation);
		view.setVisibility(visibility);
	}

	/**
	 * 点击小的时的隐藏效果
	 */
	private void hiddenAnimation() {
		// Closes the share panel and re-enables the page buttons. Each share action and cancel
		// goes through here.
		buttonAnimation(ProductDetailsActivity.this, R.anim.scale_to_cancel, hiddle, View.GONE);
		click(true);
	}

	/**
	 * 共有的单一按钮
	 * 
	 * @param msg
	 */
	public void singleDialog(String msg) {
		// Built on the parent's context for the same reason as the layout in onCreate.
		AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
		builder.setTitle("提示");
		builder.setMessage(msg);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * 显示两个按钮的对话框
	 * 
	 * @param description
	 * @param leftButton
	 * @param rightButton
	 * @param key
	 */
	public void showDialog(String description, String leftButton, String rightButton, final String key) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
		builder.setTitle("提示");
		builder.setMessage(description);
		// The left label is the positive button and only closes the dialog. The right, negative
		// button switches the parent's tab by key.
		builder.setPositiveButton(leftButton, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setNegativeButton(rightButton, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				GroupControl.setCheckedRadio(key);
			}
		});
		builder.create().show();
	}

	/**
	 * 进入放大缩小页面
	 */
	public void animation() {
		// Started with startActivity directly, unlike the other screens, which open through
		// GroupControl.jumpInActivity.
		Intent intent = new Intent(getParent(), BigImageActivity.class);
		intent.putExtra("goodsId", goodsId);
		intent.putExtra("beforePage", beforePage);

		startActivity(intent);
	}

	/**
	 * 点击更多详情跳入页面
	 * 
	 * @param id
	 */
	public void jumpMoreDetails(String id, String beforePage) {
		Intent intent = new Intent(this, MoreDetailsActivity.class);
		// The extra named "goodsId" carries the whole model, so MoreDetailsActivity reads a model
		// under that key.
		intent.putExtra("goodsId", goodsDetailModel);
		intent.putExtra("beforePage", beforePage);
		GroupControl.jumpInActivity(this, "moreDetailsActivity", intent);
	}

	/**
	 * 程序从后台转至前台
	 */
	@Override
	protected void onResume() {
		// 设置返回按钮
		setBackButton();
		// The return target is registered before super.onResume runs.
		super.onResume();
	}
}
