package com.jaltanex.vipstore.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;

import java.net.URLEncoder;

/**
 * 
 * @Description 分享到微博：选择微博，编辑内容，打开该微博的分享页面
 */
public class ShareSelecteActivity extends Activity {

	private EditText shareContent;
	private RadioGroup radioGroup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_select);

		shareContent = (EditText) findViewById(R.shareSelect.shareContent);
		radioGroup = (RadioGroup) findViewById(R.shareSelect.radioGroup);
		shareContent.setText(getIntent().getStringExtra("content"));

		listener(findViewById(R.shareSelect.cancel));
		listener(findViewById(R.shareSelect.shareBlog));
	}

	@Override
	protected void onResume() {
		GroupControl.setJumpParam(this, getBackScreenID(), getBackIntent());
		super.onResume();
	}

	private void listener(View view) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.shareSelect.cancel:
					GroupControl.backActivity(ShareSelecteActivity.this, getBackScreenID(), getBackIntent());
					break;
				case R.shareSelect.shareBlog:
					share();
					break;
				}
			}
		});
	}

	/**
	 * 打开所选微博的公开分享页面
	 */
	@SuppressWarnings("deprecation")
	private void share() {
		String text = URLEncoder.encode(shareContent.getText().toString());
		String url;
		switch (radioGroup.getCheckedRadioButtonId()) {
		case R.shareSelect.sinaBlog:
			url = "http://service.weibo.com/share/share.php?title=" + text;
			break;
		case R.shareSelect.tencentBlog:
			url = "http://share.v.t.qq.com/index.php?c=share&a=index&title=" + text;
			break;
		case R.shareSelect.wangyiBlog:
			url = "http://t.163.com/article/user/checkLogin.do?info=" + text;
			break;
		default:
			CommonUtil.commonDialog(getParent(), "提示", "请选择要分享的微博！", "确定", null);
			return;
		}
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * 返回来源页面：商品详情页传String类型的goodsId，更多详情页传商品Model
	 */
	private Intent getBackIntent() {
		Intent from = getIntent();
		Intent intent;
		if ("moreDetailsActivity".equals(from.getStringExtra("from"))) {
			intent = new Intent(this, MoreDetailsActivity.class);
			intent.putExtra("goodsId", from.getSerializableExtra("goodsDetailModel"));
		} else {
			intent = new Intent(this, ProductDetailsActivity.class);
			intent.putExtra("goodsId", from.getStringExtra("goodsId"));
		}
		intent.putExtra("beforePage", from.getStringExtra("beforePage"));
		return intent;
	}

	private String getBackScreenID() {
		return "moreDetailsActivity".equals(getIntent().getStringExtra("from"))
				? CommonUtil.ScreenID.MORE_DETAILS_ACTIVITY
				: CommonUtil.ScreenID.PRODUCT_DETAILS_ACTIVITY;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return true;
	}
}
