/*
 * Shows the member's favorite goods, first from a cached copy and then from the server, with a
 * loading bar, a retry button, and prompts for a logged-out member or an empty list. Each onResume
 * resets the views to the loading state and calls addData. If a cached list exists, the worker
 * thread posts 1 to draw it, fetches fresh data, and posts 2 to redraw. Otherwise it fetches and
 * posts 1. In both cases it then writes the result back to ViewDataCache. handlerData maps 0 to
 * not logged in, -1 to a failed request, 1 to the first display and 2 to a refresh.
 */
package com.jaltanex.vipstore.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaltanex.vipstore.adapter.FavoriteAdapter;
import com.jaltanex.vipstore.cache.ViewDataCache;
import com.jaltanex.vipstore.model.GoodsListModel;
import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @Description 收藏夹 界面
 */
public class FavoriteActivity extends Activity {

	/**
	 * Replaced by the loading thread and read on the UI thread by dealDataToAdapter; it holds the
	 * cached list first, then the server's list.
	 */
	private List<GoodsListModel> list;// 收藏夹列表数据

	private ListView favoriteList;// 收藏夹列表
	private FavoriteAdapter adapter;// 收藏夹适配器

	private ProgressBar progressBar;
	private Button retry;
	private TextView readError;

	private String memberId;// 会员号

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.favorite);

		favoriteList = (ListView) findViewById(R.favorite.favoriteList);
		progressBar = (ProgressBar) findViewById(R.favorite.progressBar);
		readError = (TextView) findViewById(R.favorite.readError);
		retry = (Button) findViewById(R.favorite.retry);

		// A zero cache color hint is transparent, so scrolling does not paint a solid colour
		// behind the rows.
		favoriteList.setCacheColorHint(0);

		retry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retry puts the views back into the loading state and reruns the same load path
				// as onResume.
				progressBar.setVisibility(View.VISIBLE);
				readError.setVisibility(View.GONE);
				retry.setVisibility(View.GONE);

				addData();
			}
		});
	}

	@Override
	protected void onResume() {
		// 清空返回上一层界面 参数
		GroupControl.clearJumpParam();

		// 隐藏软键盘
		GroupControl.hiddenInputMethod(FavoriteActivity.this);

		// The list is made INVISIBLE rather than GONE, so it keeps its layout space while loading.
		progressBar.setVisibility(View.VISIBLE);
		favoriteList.setVisibility(View.INVISIBLE);
		readError.setVisibility(View.GONE);
		retry.setVisibility(View.GONE);

		addData();
		super.onResume();
	}

	/**
	 * 处理收藏夹列表数据
	 */
	private void dealDataToAdapter() {
		// A null list and an empty list both end in the no-favorites dialog. A non-empty list gets
		// a new adapter on every call, plus a toast about long-press deletion.
		if (list != null) {
			if (list.size() > 0) {

				CommonUtil.showToast(FavoriteActivity.this, "长按列表可删除条目");

				adapter = new FavoriteAdapter(FavoriteActivity.this,
						getParent(), list);

				favoriteList.setAdapter(adapter);
			} else {
				showNoDataDialog();
			}
		} else {
			showNoDataDialog();
		}
	}

	// 加载收藏夹列表数据
	private void addData() {

		// 获取会员号
		memberId = ActivityControl.getMemberID(FavoriteActivity.this);

		// Without a member ID no request is made; the login dialog opens and message 0 replaces
		// the loading bar with the please-log-in text.
		if (memberId != null) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						try {
							list = ViewDataCache.getFavoriteList();
							// For example, with a cached list the screen shows it after a 500 ms
							// pause, then redraws from the server on message 2. Without a cache,
							// the first and only draw waits for the server.
							if (list != null) {
								// 延迟加载正式数据
								Thread.sleep(500);
								handlerData.sendEmptyMessage(1);

								list = ActivityControl.getFavorites(memberId);
								handlerData.sendEmptyMessage(2);
							} else {
								list = ActivityControl.getFavorites(memberId);
								handlerData.sendEmptyMessage(1);
							}

							// Storing the fetched list lets the next resume show it straight away.
							ViewDataCache
									.setFavoriteList((ArrayList<GoodsListModel>) list);
						} catch (IOException e) {
							// 首次请求失败，不再延迟，重新加载一次
							list = ViewDataCache.getFavoriteList();
							if (list != null) {
								handlerData.sendEmptyMessage(1);

								// An IOException raised anywhere in this retry block goes to the
								// outer catch, which posts -1 and shows retry.
								list = ActivityControl.getFavorites(memberId);
								handlerData.sendEmptyMessage(2);
							} else {
								list = ActivityControl.getFavorites(memberId);
								handlerData.sendEmptyMessage(1);
							}

							ViewDataCache
									.setFavoriteList((ArrayList<GoodsListModel>) list);
						} catch (InterruptedException e) {
							// An interrupted sleep stops this load without posting any message, so
							// the loading bar stays up.
							e.printStackTrace();
						}
					} catch (IOException e) {
						// 请求超时处理
						handlerData.sendEmptyMessage(-1);
					}
				}
			}).start();
		} else {
			CommonUtil.showDialog(getParent(), true);
			handlerData.sendEmptyMessage(0);
		}
	}

	/**
	 * 加载数据时信息处理
	 */
	private Handler handlerData = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			// 非登录用户
			case 0:
				// 移除进度条
				progressBar.setVisibility(View.GONE);

				readError.setText("请登录！");
				readError.setVisibility(View.VISIBLE);
				break;
			// 加载网络请求超时
			case -1:
				// 初始化模块
				favoriteList.setVisibility(View.INVISIBLE);
				progressBar.setVisibility(View.GONE);

				// 显示出错信息
				readError.setVisibility(View.VISIBLE);
				retry.setVisibility(View.VISIBLE);
				break;
			// 加载正式数据
			case 1:
				// 加载收藏夹列表数据
				dealDataToAdapter();

				// 初始化模块
				favoriteList.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);

				// 不显示错误提示信息
				readError.setVisibility(View.GONE);
				retry.setVisibility(View.GONE);
				break;
			// 加载最新数据
			case 2:
				// Detaching the adapter drops the cached rows before a new adapter is built for
				// the fresh list.
				favoriteList.setAdapter(null);
				// An empty or null fresh list opens the no-favorites dialog, even if the cached
				// list had rows.
				dealDataToAdapter();

				// 如果有调整数据，刷新适配器数据
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
		}
	};

	/**
	 * 没有收藏参数，显示提示对话框
	 */
	private void showNoDataDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
		builder.setTitle("提示");
		builder.setMessage("您没有收藏任何商品！");
		builder.setPositiveButton("去购物", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Switches the tab bar to the tabVIPStore tab instead of starting an activity.
				GroupControl.setCheckedRadio("tabVIPStore");
			}
		});
		builder.create().show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 返回键不在此处理，其余按键均拦截
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is left unconsumed for other handling, and every other key is swallowed.
			return false;
		} else {
			return true;
		}
	}
}
