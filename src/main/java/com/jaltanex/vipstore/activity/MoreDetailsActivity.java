/*
 * Shows one product's full details from a GoodsDetailModel passed in the starting intent. A member
 * can share it, add it to favorites, or pick a size and quantity and add it to the shop bag.
 * onCreate binds the views and reads the model and the beforePage tag, then fills the title bar
 * (setTitleData) and the body (setPageData) before attaching one shared click handler. Network
 * calls run on worker threads, which store the reply in map and post a code to
 * addFavoriteORShopBagHandler so the result is handled on the main thread. The overlays hiddle and
 * styleSelect are shown and hidden through buttonAnimation, and click() locks the main buttons
 * while one is open.
 */
package com.jaltanex.vipstore.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.jaltanex.vipstore.model.GoodsDetailModel;
import com.jaltanex.vipstore.model.GoodsSizeModel;
import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreDetailsActivity extends Activity {

	private TextView share, favorite, endTime, moreDetailsName, brand,
			marketPrice, vipStorePrice, color;

	private Spinner spinnerSize, spinnerNumber;

	/**
	 * Quantity picked in spinnerNumber, as text; set only by the quantity spinner's listener, and
	 * equal to the prompt string while the prompt entry is selected.
	 */
	private String numbers;

	/**
	 * Reply of the last favorite or shop bag request, written by a worker thread before it posts
	 * its message; favorite replies are read by the keys statusCode/description, shop bag replies
	 * by StatusNumber/Message.
	 */
	private HashMap<String, String> map;

	private GoodsDetailModel goodsDetailModel;

	private Button addShopBag, cancel, backs, styleCanCel, sendSms, sendEmail,
			sendBlog, tel, styleSure;

	/**
	 * styleSelect holds the size and quantity pickers; hiddle holds the share buttons.
	 */
	private RelativeLayout styleSelect, hiddle;

	/**
	 * memberId is re-read on every share, favorite and add-to-bag click and is later used by the
	 * worker threads.
	 */
	private String sizeId, memberId, beforePage;

	/**
	 * Same list object backs the size spinner, so a spinner position indexes it directly.
	 */
	private List<GoodsSizeModel> listSizeID;

	private WebView productContent;

	// holds the quantities plus, at index 0, the "please select" prompt
	private List<Object> listNumber;

	private LinearLayout imageRight;

	private ProgressBar progressBar;

	private ImageView moreDetailsImage;

	private ProgressDialog progressDialog;

	/**
	 * Hands GroupControl the same return intent that the backs button builds:
	 * ProductDetailsActivity with this goods ID and the original beforePage, under the key
	 * productDetailsActivity.
	 */
	@Override
	protected void onResume() {
		// 将传递的参数设置到跳转activity
		Intent intentBack = new Intent(this, ProductDetailsActivity.class);
		intentBack.putExtra("goodsId", goodsDetailModel.getGoodsID());
		intentBack.putExtra("beforePage", beforePage);
		GroupControl
				.setJumpParam(this, "productDetailsActivity", intentBack);
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflation and all dialogs use the parent activity as their context, because this
		// activity runs inside a parent obtained through getParent.
		LayoutInflater inflater = LayoutInflater.from(getParent());
		View view = inflater.inflate(R.layout.product_more_details, null);
		setContentView(view);
		share = (TextView) findViewById(R.more.share);
		favorite = (TextView) findViewById(R.more.favorite);
		hiddle = (RelativeLayout) findViewById(R.more.hiddle);
		cancel = (Button) findViewById(R.more.cancel);
		backs = (Button) findViewById(R.more.backs);
		styleCanCel = (Button) findViewById(R.more.styleCancel);
		addShopBag = (Button) findViewById(R.more.addShopBag);
		styleSelect = (RelativeLayout) findViewById(R.more.styleSelect);
		endTime = (TextView) findViewById(R.more.endTime);
		moreDetailsName = (TextView) findViewById(R.more.moreDetailsName);
		brand = (TextView) findViewById(R.more.brand);
		marketPrice = (TextView) findViewById(R.more.marketPrice);
		vipStorePrice = (TextView) findViewById(R.more.vipStorePrice);
		color = (TextView) findViewById(R.more.color);
		spinnerSize = (Spinner) findViewById(R.more.spinnerSize);
		spinnerNumber = (Spinner) findViewById(R.more.spinnerNumber);
		productContent = (WebView) findViewById(R.more.productContent);
		imageRight = (LinearLayout) findViewById(R.more.imageRight);
		sendSms = (Button) findViewById(R.more.sendSms);
		sendEmail = (Button) findViewById(R.more.sendEmail);
		sendBlog = (Button) findViewById(R.more.sendBlog);
		tel = (Button) findViewById(R.more.tel);
		styleSure = (Button) findViewById(R.more.styleSure);
		progressBar = (ProgressBar) findViewById(R.more.progressBar);
		moreDetailsImage = (ImageView) findViewById(R.more.moreDetailsImage);
		// Shown while a favorite or shop bag request runs; the handler dismisses it for every
		// outcome.
		progressDialog = CommonUtil.commonProgressDialog(getParent(), null,
				null, false);
		Intent intent = getIntent();
		// The extra named goodsId carries the whole serialized model, not an ID; setTitleData and
		// setPageData below need both it and beforePage to be read first.
		goodsDetailModel = (GoodsDetailModel) intent
				.getSerializableExtra("goodsId");
		beforePage = intent.getStringExtra("beforePage");
		setTitleData();
		setPageData();

		listener(share);
		listener(cancel);
		listener(addShopBag);
		listener(styleCanCel);
		listener(backs);
		listener(favorite);
		listener(sendSms);
		listener(sendBlog);
		listener(tel);
		listener(styleSure);
		listener(sendEmail);
		// Loads the main image into moreDetailsImage with progressBar, under a key made from the
		// goods ID, so goods 57 gives detail_57.
		CommonUtil.asyncDownloadImage(this, "detail_"
				+ goodsDetailModel.getGoodsID(), moreDetailsImage,
				progressBar, goodsDetailModel.getImage(),
				R.drawable.product_info_mainview);
	}

	/**
	 * One handler dispatches on the clicked view's ID, so every view passed in must carry one of
	 * the R.more IDs below; any other ID does nothing.
	 */
	public void listener(View view) {
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.more.share:

					// A null member ID shows CommonUtil.showDialog instead of the action; favorite
					// and add-to-bag follow the same rule.
					memberId = ActivityControl.getMemberID(MoreDetailsActivity.this);

					if (memberId != null) {
						// Black at alpha 200 of 255 dims the screen behind the overlay.
						hiddle.setBackgroundColor(Color.argb(200, 0, 0, 0));

						buttonAnimation(MoreDetailsActivity.this,
								R.anim.scale_to_share, hiddle, View.VISIBLE);
						// Main buttons stay disabled until cancel, a share choice or the picker's
						// result calls click(true).
						click(false);

					} else {
						CommonUtil.showDialog(
								getParent(), true);
					}
					break;
				case R.more.cancel:
					buttonAnimation(MoreDetailsActivity.this,
							R.anim.scale_to_cancel, hiddle, View.GONE);
					click(true);
					break;
				case R.more.backs:
					// 返回按钮，设置跳转activity的参数
					Intent intentBack = new Intent(MoreDetailsActivity.this,
							ProductDetailsActivity.class);
					intentBack.putExtra("goodsId", goodsDetailModel.getGoodsID());
					intentBack.putExtra("beforePage", beforePage);
					GroupControl.backActivity(MoreDetailsActivity.this,
							"productDetailsActivity", intentBack);
					break;
				case R.more.favorite:
					memberId = ActivityControl.getMemberID(MoreDetailsActivity.this);

					if (memberId != null) {
						progressDialog.show();
						// Posts 0 after a reply and -1 on IOException; map is assigned before the
						// message is sent, so the handler sees the new reply.
						new Thread(new Runnable() {

							@Override
							public void run() {
								try {
									map = ActivityControl.addFavorite(memberId,
											goodsDetailModel.getGoodsID());
									addFavoriteORShopBagHandler
											.sendEmptyMessage(0);
								} catch (IOException e) {
									addFavoriteORShopBagHandler
											.sendEmptyMessage(-1);
								}

							}
						}).start();

					} else {
						CommonUtil.showDialog(
								getParent(), true);
					}
					break;
				case R.more.addShopBag:
					memberId = ActivityControl.getMemberID(MoreDetailsActivity.this);

					if (memberId != null) {
						styleSelect.setBackgroundColor(Color.argb(200, 0, 0, 0));
						buttonAnimation(MoreDetailsActivity.this,
								R.anim.scale_add_shopbag, styleSelect,
								View.VISIBLE);
						// The pickers are rebuilt from the lists prepared in setPageData each time
						// this overlay opens.
						setAddShopBagData();
						click(false);
					} else {
						CommonUtil.showDialog(
								getParent(), true);
					}
					break;
				case R.more.tel:
					// Asks for confirmation first, because ACTION_CALL starts the call directly
					// rather than opening the dialer.
					new AlertDialog.Builder(getParent())
							.setTitle("提示")
							.setMessage("您确定拨打客服电话吗？")
							.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											Intent intentPhone = new Intent(
													Intent.ACTION_CALL, Uri
															.parse("tel:"
																	+ "4000000000"));
											startActivity(intentPhone);
										}
									})
							.setNegativeButton("取消",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}).setCancelable(false).create().show();
					break;
				case R.more.sendSms:
					// Closes the share overlay and re-enables the buttons before leaving for the
					// SMS screen.
					hiddenAnimation();
					Intent intent = new Intent(MoreDetailsActivity.this,
							SendSmsActivity.class);
					intent.putExtra("productName",
							goodsDetailModel.getGoodsName());
					intent.putExtra("vipStorePrice",
							goodsDetailModel.getVipstorePrice());
					intent.putExtra("page", "MoreDetailsActivity");
					intent.putExtra("goodsDetailModel", goodsDetailModel);
					intent.putExtra("beforePage", beforePage);
					GroupControl.jumpInActivity(MoreDetailsActivity.this, "sendSmsActivity", intent);
					break;
				case R.more.styleCancel:
					buttonAnimation(MoreDetailsActivity.this,
							R.anim.scale_cancel_shopbag, styleSelect,
							View.GONE);
					click(true);
					break;
				case R.more.styleSure:
					// The request is sent only when sizeId differs from the fixed string and the
					// quantity is no longer the prompt entry; otherwise a prompt explains what is
					// missing.
					if ("1q2w3e4r5t".equals(sizeId)) {
						singleDialog("你还没有选择尺寸");
					} else if ("--请选择--".equals(numbers)) {
						singleDialog("你还没有选择要购买的数量");
					} else {
						progressDialog.show();
						new Thread(new Runnable() {

							@Override
							public void run() {
								try {
									// Uses the memberId read when the picker was opened; success
									// posts 1, IOException posts -1.
									map = ActivityControl.addShopBag(memberId,
											goodsDetailModel.getGoodsID(),
											goodsDetailModel.getColorID(),
											sizeId, numbers);
									addFavoriteORShopBagHandler
											.sendEmptyMessage(1);
								} catch (IOException e) {
									addFavoriteORShopBagHandler
											.sendEmptyMessage(-1);
								}
							}
						}).start();
					}

					break;
				case R.more.sendEmail:
					hiddenAnimation();
					CommonUtil.sendEmail(MoreDetailsActivity.this);
					break;
				case R.more.sendBlog:
					hiddenAnimation();
					Intent shareIntent = new Intent(MoreDetailsActivity.this,
							ShareSelecteActivity.class);
					shareIntent.putExtra("from", "moreDetailsActivity");
					shareIntent.putExtra("goodsId", goodsDetailModel.getGoodsID());
					shareIntent.putExtra("goodsDetailModel", goodsDetailModel);
					shareIntent.putExtra("beforePage", beforePage);
					shareIntent.putExtra("content", goodsDetailModel.getGoodsName());
					GroupControl.jumpInActivity(MoreDetailsActivity.this, "shareSelectActivity", shareIntent);
					break;
				}
			}

		});

	}

	/**
	 * Created on the main thread, so messages posted by the workers are handled there. 0 goes to
	 * the favorite result, 1 to the shop bag result, -1 to a generic failure dialog.
	 */
	private Handler addFavoriteORShopBagHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			switch (msg.what) {
			case 0:
				dealAddFavorite();
				break;
			case 1:
				dealAddShopBag();
				break;
			case -1:
				CommonUtil.commonDialog(getParent(), null, null, null,
						null);
				break;
			}
		}
	};

	/**
	 * Status "1" broadcasts RefreshShopBagNum and offers to keep shopping or switch to the
	 * tabShopBag tab; any other status shows the server message. In both cases the picker closes
	 * and the buttons are re-enabled; a null map changes nothing, so the picker stays open and the
	 * buttons stay locked.
	 */
	private void dealAddShopBag() {
		if (map != null) {

			styleSelect.setVisibility(View.GONE);
			String message = map.get("Message");
			String statusCode = map.get("StatusNumber");
			if ("1".equals(statusCode)) {
				sendBroadcast(new Intent("com.jaltanex.vipstore.RefreshShopBagNum"));
				showDialog(message, "继续购物", "去购物袋", "tabShopBag");
				click(true);
			} else {
				singleDialog(message);
				click(true);
			}
		}
	}

	/**
	 * Favorite opens no overlay, so no click() call is needed here; on status "1" the right button
	 * switches to the tabFavorate tab.
	 */
	private void dealAddFavorite() {
		if (map != null) {
			String statusCode = map.get("statusCode");
			String description = map.get("description");
			if (statusCode.equals("1")) {
				showDialog(description, "继续购物", "去收藏夹", "tabFavorate");
			} else {
				singleDialog(description);
			}
		}
	}

	public void setAddShopBagData() {
		if (goodsDetailModel != null) {
			color.setText(goodsDetailModel.getColor());

			ArrayAdapter adapterSize = new ArrayAdapter(this,
					R.layout.spinner_size, R.spinner.size, listSizeID);
			spinnerSize.setAdapter(adapterSize);

			ArrayAdapter adapterNumber = new ArrayAdapter(this,
					R.layout.spinner_size, R.spinner.size, listNumber);
			spinnerNumber.setAdapter(adapterNumber);
			spinnerSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					// Stores the chosen size's ID as text, indexed by the spinner position.
					sizeId = listSizeID.get(position).getSizeID().toString();

				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
			spinnerNumber
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {
							// For buyNumber 3 the list is [--请选择--, 1, 2, 3], so position 0 yields
							// the prompt and position 2 yields "2".
							numbers = listNumber.get(position).toString();
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
		}
	}

	public void setPageData() {
		if (goodsDetailModel != null) {
			endTime.setText(goodsDetailModel.getEndTime());
			moreDetailsName.setText(goodsDetailModel.getGoodsName());
			brand.setText("品牌：" + goodsDetailModel.getBrandName());
			marketPrice.setText("市场价：￥" + goodsDetailModel.getMarketPrice());
			vipStorePrice.setText("￥" + goodsDetailModel.getVipstorePrice());
			String content = goodsDetailModel.getDescript();
			// Color 0 makes the WebView fully transparent; the description is wrapped in a white
			// font tag and loaded as HTML with base about:blank.
			productContent.setBackgroundColor(0);
			productContent.getSettings().setJavaScriptEnabled(true);
			productContent.loadDataWithBaseURL("about:blank",
					"<font color='WHITE'>" + content + "</font>",
					"text/html", "utf-8", null);

			listSizeID = goodsDetailModel.getSizes();
			// With one size or none, the size spinner is made non-clickable.
			if (listSizeID.size() <= 1) {
				spinnerSize.setClickable(false);
			}
			// Quantities run from 1 to buyNumber; a value of 0 or less leaves the list empty.
			int buyNumber = Integer.parseInt(goodsDetailModel.getBuyNumber());
			listNumber = new ArrayList<Object>();
			for (int i = 1; i <= buyNumber; i++) {
				listNumber.add(i);
			}
			// With a single quantity there is no prompt entry and the spinner cannot be opened, so
			// numbers becomes "1" directly; with two or more, the prompt is inserted at index 0.
			if (listNumber.size() <= 1) {
				spinnerNumber.setClickable(false);
			} else {
				listNumber.add(0, "--请选择--");
			}
			
			// Stock "0" hides the add button with INVISIBLE (4), which keeps its space in the
			// layout.
			if (goodsDetailModel.getNumber().equals("0")) {
				addShopBag.setVisibility(4);
			}
		}
	}
	
	/**
	 * Sets up the title bar for the three known source pages; any other beforePage leaves the
	 * layout defaults.
	 */
	public void setTitleData() {
		if (beforePage.equals("FavoriteActivity")) {
			share.setText("分享");
			share.setBackgroundResource(R.drawable.topbar_share_button);
			favorite.setVisibility(4);
		} else if (beforePage.equals("SpecialProductsActivity")) {
			favorite.setText("收藏");
			share.setText("分享");
			imageRight.setBackgroundResource(R.drawable.topbar_two_button);
		} else if (beforePage.equals("ShopBagActivity")){
			favorite.setText("收藏");
			share.setText("分享");
			imageRight.setBackgroundResource(R.drawable.topbar_two_button);
			addShopBag.setVisibility(4);
		}
	}

	/**
	 * Visibility is set right after the animation starts, not when it finishes.
	 */
	public void buttonAnimation(Context context, int animation, View view,
			int visible) {
		Animation premotion = AnimationUtils.loadAnimation(context, animation);
		view.startAnimation(premotion);
		view.setVisibility(visible);
	}

	private void hiddenAnimation() {
		buttonAnimation(MoreDetailsActivity.this, R.anim.scale_to_cancel,
				hiddle, View.GONE);
		click(true);
	}

	public void singleDialog(String description) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
		builder.setTitle("提示");
		builder.setMessage(description);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * The left (positive) button only dismisses; the right (negative) button switches tabs through
	 * GroupControl.setCheckedRadio(key).
	 */
	public void showDialog(String description, String leftButton,
			String rightButton, final String key) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
		builder.setTitle("提示");
		builder.setMessage(description);
		builder.setPositiveButton(leftButton, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setNegativeButton(rightButton, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				GroupControl.setCheckedRadio(key);
			}
		});
		builder.create().show();
	}
	
	/**
	 * Only the main-screen controls are toggled; the buttons inside the overlays stay usable while
	 * these are locked.
	 */
	public void click(boolean flag) {
		share.setClickable(flag);
		favorite.setClickable(flag);
		tel.setClickable(flag);
		productContent.setClickable(flag);
		addShopBag.setClickable(flag);
	}

	/**
	 * Returns false for BACK, so this activity leaves it unconsumed, and true for every other key,
	 * which marks them handled here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return keyCode != KeyEvent.KEYCODE_BACK;
	}
}
