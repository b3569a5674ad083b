/*
 * Backs the shopping-bag list by splitting the bag items into a "vs" group and an "hk" group, each
 * followed by a made-up "button" row that holds the group's subtotal and opens checkout.
 * dealListData rebuilds the shown rows in models from the raw items in thisModels, and getView
 * draws each row according to its source value. Every item row runs a countdown clock, and when it
 * reaches zero dealDeleteShopBag drops the row locally. A long press instead asks the server to
 * delete the item on a worker thread and hands the result, through the shared param field, to
 * deleteHandler on the UI thread. After either removal, the group's subtotal row is dropped if the
 * group is now empty; otherwise the rows are rebuilt.
 */
package com.jaltanex.vipstore.adapter;

import android.app.Activity;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaltanex.vipstore.activity.OrderInformationActivity;
import com.jaltanex.vipstore.activity.ProductDetailsActivity;
import com.jaltanex.vipstore.activity.R;
import com.jaltanex.vipstore.model.CartGoodsModel;
import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;
import com.jaltanex.vipstore.utils.CustomDigitalClock;
import com.jaltanex.vipstore.utils.SharePreferenceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class ShopBagAdapter extends BaseAdapter {
	/**
	 * Used for dialogs, the layout inflater and intents, while mContext supplies the member ID,
	 * sends broadcasts and is cast to Activity for navigation, so mContext must be an Activity.
	 */
	private Context context;
	private Context mContext;
	/**
	 * Set again on each getView call and passed straight to the image download, so each call hands
	 * over the views of the row being built.
	 */
	private ImageView leftImageView;
	private ProgressBar progressBar;
	private LayoutInflater mInflater;
	/**
	 * Shown rows built by dealListData, in the order vs items, vs subtotal button, hk items, hk
	 * subtotal button; getCount, getItem and every position refer to this list.
	 */
	private ArrayList<CartGoodsModel> models;
	/**
	 * Raw bag items as passed in or fetched; rows removed from models are also removed here, so a
	 * local rebuild does not bring them back.
	 */
	private ArrayList<CartGoodsModel> thisModels;
	/**
	 * Scratch lists refilled on each removal only to test whether a group still has items.
	 */
	private ArrayList<CartGoodsModel> vsModels;
	private ArrayList<CartGoodsModel> hkModels;
	private String message;
	/**
	 * Running subtotals of totalPrice per group, reset to zero and summed again on each rebuild.
	 */
	private double vs = 0;
	private double hk = 0;
	private String memberID;
	/**
	 * Taken once at construction, and every clock ends at this instant plus the row's remaining
	 * seconds, so rows drawn later still count down to the same moment.
	 */
	private long currentTime;
	private ProgressDialog waitDialog;
	/**
	 * Result of the last delete request, written by the worker thread before it sends its message
	 * and read by onClickDeleteShopBag on the UI thread.
	 */
	private HashMap<String, String> param;


	/**
	 * adapter 构造方法
	 * @param mContext   当前上下文
	 * @param context    跳转上下文
	 * @param thisModels 数据集合
	 */
	public ShopBagAdapter(Context mContext, Context context, ArrayList<CartGoodsModel> thisModels) {
		this.context = context;
		this.mContext = mContext;
		this.thisModels = thisModels;
		// The member ID is read once here, and all later bag fetches and delete requests use it.
		this.memberID = ActivityControl.getMemberID(mContext);
		// Builds the rows from the given list without a server call, so models is ready before the
		// first getCount.
		dealListData(false);
		
		waitDialog = CommonUtil.commonProgressDialog(context, null, null, true);
		currentTime = System.currentTimeMillis();

		mInflater = LayoutInflater.from(context);
	}


	/*
	 * 对数据集进行处理
	 */
	private void dealListData(boolean flag) {
		
		// A new list on each call, so a rebuild never keeps rows from before; thisModels is only
		// read below.
		models = new ArrayList<CartGoodsModel>();
		vs = 0;
		hk = 0;

		//如果需要重新从Server获取数据
		if (flag) {
			// With flag set, a failed fetch is tried once more; if that also fails, the previous
			// thisModels is kept and the rows are built from it.
			try {
				thisModels = ActivityControl.getShopBag(memberID);
			} catch (IOException e1) {
				try {
					thisModels = ActivityControl.getShopBag(memberID);
				} catch (IOException e) {
					CommonUtil.printException(e);
				}
			}
		} 
		
		// On null or empty input, models stays empty and getCount returns 0.
		if (null != thisModels && 0 < thisModels.size()) {
			//找出vs
			for (CartGoodsModel item : thisModels) {
				if ("vs".equals(item.getFrom())) {
					models.add(item);
					// totalPrice is a string, and a value that is not a number makes parseDouble
					// throw, which stops the rebuild.
					vs += Double.parseDouble(item.getTotalPrice());
				}
			}
			
			//添加vs 计算Button
			int vsSize = models.size();
			// The vs subtotal row goes right after the last vs item and is marked "vipstore".
			if (null != models && 0 < vsSize) {
				models.add(new CartGoodsModel("button", vs, "vipstore"));
			}
			
			for (CartGoodsModel item : thisModels) {
				if ("hk".equals(item.getFrom())) {
					models.add(item);
					hk += Double.parseDouble(item.getTotalPrice());
				}
			}
			//只有香港商品, 则在末尾添加计算Button
			if (null != models && 0 == vsSize) {
				// With no vs items, models holds only hk items at this point, so a non-empty list
				// gets the hk subtotal row marked "lux4u".
				if (0 < models.size()) {
					models.add(new CartGoodsModel("button", hk, "lux4u"));
				}
			} 
			//既有香港商品, 也有vs商品, 则在列表中插入香港商品小计Button
			else if (null != models && 0 < vsSize) {
				// models now holds the vs items, the vs button and any hk items, so more than one
				// row beyond the vs items means at least one hk item. For example, 2 vs and 3 hk
				// items give 6 rows; 6 - 2 = 4, so the hk button is added, while with no hk items
				// the difference is 1 and it is not.
				if (models.size() - vsSize > 1) {
					models.add(new CartGoodsModel("button", hk, "lux4u"));
				}
			}
			
		} 
	}
 
 
	@Override
	public int getCount() {
		return models.size();
	}
 
    @Override  
    public long getItemId(int position) {  
        // Every row reports id 0, so rows are told apart by position only.
        return 0;  
    }   
 
	@Override
	public Object getItem(int position) {
		return models.get(position);
	}

	/**
	 * Runs when a row's countdown ends: it removes the row locally without a server call,
	 * refreshes the list and tells the user the item expired.
	 */
	private void dealDeleteShopBag(int position, String from) {
		// The broadcast goes out before any removal, even when the list is too short to change.
		mContext.sendBroadcast(new Intent("com.jaltanex.vipstore.RefreshShopBagNum"));
		CommonUtil.printOut("models.size:  " + models.size() + "   remove position :  " + position);
		// With one row or none, nothing is removed and no dialog is shown.
		if (models.size() > 1) {
			// An item row always has at least its group's subtotal row after it, so this holds for
			// item rows. For example, with 6 rows and position 4, 6 >= 6 and the row is removed.
			if (models.size() >= position + 2) {
				thisModels.remove(models.remove(position));
			}
			if ("vs".equals(from)) {
				
				vsModels = new ArrayList<CartGoodsModel>();
				for (CartGoodsModel item : models) {
					if ("vs".equals(item.getFrom())) {
						vsModels.add(item);
					}
				}
				if (vsModels.size() == 0) {
					// With no vs items left, the vs subtotal row has moved to index 0.
					models.remove(0);
				} else {
					// The group's subtotal is worked out again without the expired item.
					dealListData(false);
				}
				
			} else if ("hk".equals(from)) {
				
				hkModels = new ArrayList<CartGoodsModel>();
				for (CartGoodsModel item : models) {
					if ("hk".equals(item.getFrom())) {
						hkModels.add(item);
					}
				}
				if (hkModels.size() == 0) {
					// The hk subtotal row is always the last row, so it is removed when no hk item
					// remains.
					models.remove(models.size() - 1);
				} else {
					dealListData(false);
				}
				
			}
			this.notifyDataSetChanged();
			
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			// The dialog can only be closed by its button, so the empty-bag check behind that
			// button always runs.
			builder.setCancelable(false);
			builder.setTitle("提示");
			builder.setMessage("您的商品抢购时间已截止，已从购物袋内删除此条信息！");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// When the last item has expired, the user is offered a switch to the store
					// tab.
					if (models.size() < 1) {
						AlertDialog.Builder builderNull = new AlertDialog.Builder(context);
						builderNull.setTitle("提示")
						.setMessage("您的购物袋中还没有商品")
						.setPositiveButton("去购物", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								GroupControl.setCheckedRadio("tabVIPStore");
							}
						});
						builderNull.show();
					}
				}
			});
			builder.show();
		}
	}
	
	/**
	 * Created without a Looper argument, so it handles messages on the thread that built the
	 * adapter; the delete worker threads send their results here.
	 */
	private Handler deleteHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// The wait dialog shown at the delete confirmation is closed for both outcomes.
			waitDialog.dismiss();
			switch (msg.what) {
			case 1:
				// arg1 carries the row position and obj carries the group, "vs" or "hk".
				onClickDeleteShopBag(msg.arg1, (String) msg.obj);
				break;

			case -1:
				CommonUtil.commonDialog(context, null, null, null, null);
				break;
			}
		};
	};
	/**
	 * Fetches the bag on a worker thread, one retry included, and rebuilds the list on the UI
	 * thread. When both attempts fail, the list is rebuilt from the local data, which no longer
	 * holds the deleted item.
	 */
	private void reloadListData() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				ArrayList<CartGoodsModel> loaded = null;
				try {
					loaded = ActivityControl.getShopBag(memberID);
				} catch (IOException e1) {
					try {
						loaded = ActivityControl.getShopBag(memberID);
					} catch (IOException e) {
						CommonUtil.printException(e);
					}
				}
				final ArrayList<CartGoodsModel> fresh = loaded;
				// A Runnable posted here runs on the handler's thread without passing through
				// handleMessage, so the wait dialog is not touched by this step.
				deleteHandler.post(new Runnable() {
					@Override
					public void run() {
						if (fresh != null) {
							thisModels = fresh;
						}
						dealListData(false);
						notifyDataSetChanged();
					}
				});
			}
		}).start();
	}

	/**
	 * Reports the server's answer stored in param; the rows change only after the user confirms
	 * the dialog, and only for status "1".
	 */
	private void onClickDeleteShopBag(int position, String from) {
		// A null or empty result shows nothing.
		if (null != param && 0 < param.size()) {
			if ("0".equals(param.get("StatusCode"))) {
				message = "购物车内不存在此商品";
			} 
			
			if ("1".equals(param.get("StatusCode"))) {
				message = "删除成功";
				mContext.sendBroadcast(new Intent("com.jaltanex.vipstore.RefreshShopBagNum"));
			}
			new AlertDialog.Builder(context)
			.setTitle("提示")
			.setMessage(message)
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					if ("1".equals(param.get("StatusCode"))) {
						// position is the row the long press was on; the same item is also dropped
						// from thisModels so that a later local rebuild leaves it out.
						thisModels.remove(models.remove(position));
						if ("vs".equals(from)) {
							vsModels = new ArrayList<CartGoodsModel>();
							for (CartGoodsModel item : models) {
								if ("vs".equals(item.getFrom())) {
									vsModels.add(item);
								}
							}
							if (vsModels.size() == 0) {
								// With no vs item left, the vs subtotal row is now the first row.
								models.remove(0);
							} else {
								// Unlike the expiry path, the subtotal here is rebuilt from a new
								// server fetch.
								reloadListData();
							}
							
						} else if ("hk".equals(from)) {
							
							hkModels = new ArrayList<CartGoodsModel>();
							for (CartGoodsModel item : models) {
								if ("hk".equals(item.getFrom())) {
									hkModels.add(item);
								}
							}
							if(hkModels.size() == 0) {
								models.remove(models.size() - 1);
							} else {
								reloadListData();
							}
							
						}
					}

					// Runs for every status, so the list redraws even when nothing was removed.
					ShopBagAdapter.this.notifyDataSetChanged();
					if (models.size() < 1) {
						AlertDialog.Builder builderNull = new AlertDialog.Builder(context);
						builderNull.setTitle("提示")
						.setMessage("您的购物袋中还没有商品")
						.setPositiveButton("去购物", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								GroupControl.setCheckedRadio("tabVIPStore");
							}
						});
						builderNull.show();
					}
				}
			}).create().show();
		}
	}

	/**
	 * 长按删除、单击跳转
	 */
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		
		// The passed-in view is never reused: each call inflates a new row, so clocks and
		// listeners are always set up for the current position.
		if (models.get(position).getFrom().equals("vs")) {
			view = mInflater.inflate(R.layout.shopbag_adapter, null);

			leftImageView = (ImageView)view.findViewById(R.shopBag.leftImage);
			TextView name = (TextView) view.findViewById(R.shopBag.name);
			TextView number = (TextView) view.findViewById(R.shopBag.number);
			TextView price = (TextView) view.findViewById(R.shopBag.price);
			progressBar = (ProgressBar) view.findViewById(R.shopBag.progressbar);
			name.setText(models.get(position).getGoodsName());
			price.setText(models.get(position).getTotalPrice());
			number.setText(models.get(position).getGoodsNumber());
			
			CustomDigitalClock clock = (CustomDigitalClock) view.findViewById(R.shopBag.clock);
			// The remaining time is in seconds. For example, with currentTime T and a remaining
			// time of 90, the clock ends at T + 90000 ms.
			clock.setEndTime(currentTime + Integer.valueOf(models.get(position).getRemainTime()) * 1000, false);
			clock.setDeadtimeListener(new CustomDigitalClock.DeadtimeListener() {
				
				@Override
				public void onTimeEnd() {
					// Uses the position captured when this row was built.
					dealDeleteShopBag(position, models.get(position).getFrom());
				}
			});
			clock.setRemainFiveMinutesListener(new CustomDigitalClock.RemainFiveMinuteListener() {
				
				@Override
				public void remainFiveMinute() {
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setTitle("提示");
					builder.setMessage("您的商品抢购时间即将截止，请尽快完成订单！");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.create().show();
				}
			});
			// The image is loaded under the key "list_" plus the goods ID, with
			// productlist_imageshow_background as the empty drawable.
			asyncDownLoad(mContext, "list_"+models.get(position).getGoodsId(), leftImageView, progressBar, models.get(position).getImageUrl(), R.drawable.productlist_imageshow_background, position);
 
			view.setOnClickListener(new View.OnClickListener() {
 
				@Override
				//订单页面唯一单击形式：跳转商品详情页面
				public void onClick(View v) {
					// The gray highlight stays until the touch listener sees ACTION_UP.
					v.setBackgroundColor(Color.GRAY);
					
					//跳转到商品详情页面
					Intent intent = new Intent(context,ProductDetailsActivity.class);
					intent.putExtra("goodsId", models.get(position).getGoodsId());
					intent.putExtra("beforePage", "ShopBagActivity");
					GroupControl.jumpInActivity((Activity)mContext, "productDetailsActivity", intent);
				}
			});
			
			view.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_UP:
						v.setBackgroundColor(Color.TRANSPARENT);
						break;
					}
					// Returning false leaves the event unconsumed, so click and long click still
					// fire.
					return false;
				}
			});
 
			//删除功能(长单击事件)
			view.setOnLongClickListener(new View.OnLongClickListener() {
				
				// Long press asks for confirmation, then runs the server delete on a worker thread
				// and reports back through deleteHandler.
				@Override
				public boolean onLongClick(View v) {
					//按下变颜色
					v.setBackgroundColor(Color.GRAY);
					
					//删除购物车列表项点击弹框
					new AlertDialog.Builder(context).setTitle("删除").setMessage("确定删除此条信息？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {				
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							// The wait dialog stays up until deleteHandler gets either result
							// message.
							waitDialog.show();
							new Thread(new Runnable() {
								@Override
								public void run() {
									Message msg = new Message();
									// obj tells the handler which group the row belongs to.
									msg.obj = "vs";
									try {
										// The server's answer goes into the shared param field;
										// the message only signals whether the call returned or
										// threw.
										param = ActivityControl.deleteShopBag(
												memberID, 
												models.get(position).getColorId(),
												models.get(position).getGoodsId(), 
												models.get(position).getGoodsNumber(), 
												models.get(position).getSizeId(), 
												models.get(position).getId()
												);
										msg.what = 1;
										msg.arg1 = position;
										deleteHandler.sendMessage(msg);
									} catch (IOException e) {
										msg.what = -1;
										deleteHandler.sendMessage(msg);
									}
								}
							}).start();
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					}).create().show();
					// Returning true consumes the long press, so the single-click jump does not
					// also run.
					return true;
				}
			});
		} 
		
		// Built like the vs row, except that the row is tagged with the goods ID and the delete
		// message is marked "hk".
		if (models.get(position).getFrom().equals("hk")) {
				view = mInflater.inflate(R.layout.shopbag_adapter, null);
				
				leftImageView = (ImageView)view.findViewById(R.shopBag.leftImage);
				TextView name = (TextView) view.findViewById(R.shopBag.name);
				TextView number = (TextView) view.findViewById(R.shopBag.number);
				TextView price = (TextView) view.findViewById(R.shopBag.price);
				progressBar = (ProgressBar) view.findViewById(R.shopBag.progressbar);
				name.setText(models.get(position).getGoodsName());
				price.setText(models.get(position).getTotalPrice());
				number.setText(models.get(position).getGoodsNumber());
 
				view.setTag(models.get(position).getGoodsId());
				
				CustomDigitalClock clock = (CustomDigitalClock) view.findViewById(R.shopBag.clock);
				clock.setEndTime(currentTime + Integer.valueOf(models.get(position).getRemainTime()) * 1000, false);
				clock.setDeadtimeListener(new CustomDigitalClock.DeadtimeListener() {
					
					@Override
					public void onTimeEnd() {
						dealDeleteShopBag(position, models.get(position).getFrom());
					}
				});
				clock.setRemainFiveMinutesListener(new CustomDigitalClock.RemainFiveMinuteListener() {
					
					@Override
					public void remainFiveMinute() {
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						builder.setTitle("提示");
						builder.setMessage("您的商品抢购时间即将截止，请尽快完成订单！");
						builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						builder.create().show();
					}
				});
				view.setOnClickListener(new View.OnClickListener() {
 
					@Override
					//订单页面唯一单击形式：跳转商品详情页面
					public void onClick(View v) {
						v.setBackgroundColor(Color.GRAY);
						
						//跳转到商品详情页面
						Intent intent = new Intent(context,ProductDetailsActivity.class);
						intent.putExtra("goodsId", models.get(position).getGoodsId());
						intent.putExtra("beforePage", "ShopBagActivity");
						GroupControl.jumpInActivity((Activity)mContext, "productDetailsActivity", intent);
					}
				});
				
				view.setOnTouchListener(new View.OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
						case MotionEvent.ACTION_UP:
							v.setBackgroundColor(Color.TRANSPARENT);
							break;
						}
						return false;
					}
				});
				
 
				//删除功能(长单击事件)
				view.setOnLongClickListener(new View.OnLongClickListener() {
					
					@Override
					public boolean onLongClick(View v) {
						//按下变颜色
						v.setBackgroundColor(Color.GRAY);
						
						//删除购物车列表项点击弹框
						new AlertDialog.Builder(context).setTitle("删除").setMessage("确定删除此条信息？")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {				
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
								waitDialog.show();
								new Thread(new Runnable() {
									@Override
									public void run() {
										Message msg = new Message();
										msg.obj = "hk";
										try {
											param = ActivityControl.deleteShopBag(
													memberID, 
													models.get(position).getColorId(),
													models.get(position).getGoodsId(), 
													models.get(position).getGoodsNumber(), 
													models.get(position).getSizeId(), 
													models.get(position).getId()
													);
											msg.what = 1;
											msg.arg1 = position;
											deleteHandler.sendMessage(msg);
										} catch (IOException e) {
											msg.what = -1;
											deleteHandler.sendMessage(msg);
										}
									}
								}).start();
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						}).create().show();
						return true;
					}
				});
				asyncDownLoad(mContext, "list_"+models.get(position).getGoodsId(), leftImageView, progressBar, models.get(position).getImageUrl(), R.drawable.productlist_imageshow_background, position);
		}
		
		//底部总价Button
 
		if (models.get(position).getFrom().equals("button")) {
			// Subtotal row, whose settlement button opens checkout for the group named by getCome.
			view = mInflater.inflate(R.layout.shopbag_adater_footer, null);					
			Button settlement = (Button) view.findViewById(R.shopBag.settlement);
			TextView compute = (TextView) view.findViewById(R.shopBag.compute);
			// settlement is tagged with "button" and compute with the group's come value.
			settlement.setTag(models.get(position).getFrom());
			compute.setTag(models.get(position).getCome());
			// Shown with two decimals, so a subtotal of 12.5 shows as ¥12.50.
			compute.setText("¥"+String.format(Locale.US, "%.2f", models.get(position).getPrice()));
			
			settlement.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					//向sharedpreference存储comefrom东东
					SharePreferenceUtil.setShareStringValue(context, "come", models.get(position).getCome());
					intent.setClass(mContext, OrderInformationActivity.class);
					GroupControl.jumpInActivity((Activity)mContext, "orderInformationActivity", intent);
				}
			});
			// The footer row itself takes no focus or clicks; only its settlement button reacts.
			view.setFocusable(false);
			view.setClickable(false);
		}
 
		// A row whose source is none of "vs", "hk" or "button" returns the passed-in view
		// unchanged, which may be null.
		return view;
	}

	private void asyncDownLoad(Context context, String key,
			ImageView imageView, ProgressBar progressBar, String imgUrl,
			int emptyDrawableID, final int count) {
		// The download is handed to CommonUtil with the given key, views, URL and empty drawable.
		CommonUtil.asyncDownloadImage(context, key, imageView, progressBar, imgUrl, emptyDrawableID);
	}	
}
