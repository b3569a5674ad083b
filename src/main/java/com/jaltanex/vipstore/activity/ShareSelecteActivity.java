/*
 * Lets the user edit share text and open a microblog's public share page. The text comes from the
 * content extra, one of three radio buttons picks the service, and share URL-encodes the text into
 * that service's query string before handing the page to the system. Cancel and the group back
 * handling both return to the page chosen by fromMoreDetails, which is true only when the from
 * extra equals moreDetailsActivity.
 */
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
	/** 来自更多详情页（否则来自商品详情页） */
	private boolean fromMoreDetails;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_select);

		shareContent = (EditText) findViewById(R.shareSelect.shareContent);
		radioGroup = (RadioGroup) findViewById(R.shareSelect.radioGroup);
		shareContent.setText(getIntent().getStringExtra("content"));
		fromMoreDetails = "moreDetailsActivity".equals(getIntent().getStringExtra("from"));

		listener(findViewById(R.shareSelect.cancel));
		listener(findViewById(R.shareSelect.shareBlog));
	}

	@Override
	protected void onResume() {
		GroupControl.setJumpParam(this, GroupControl.detailsScreenID(fromMoreDetails),
				GroupControl.detailsIntent(this, fromMoreDetails));
		super.onResume();
	}

	private void listener(View view) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.shareSelect.cancel:
					GroupControl.backActivity(ShareSelecteActivity.this, GroupControl.detailsScreenID(fromMoreDetails),
							GroupControl.detailsIntent(ShareSelecteActivity.this, fromMoreDetails));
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
		// The one-argument URLEncoder.encode uses the platform default charset and turns spaces
		// into +, so the whole text fits in one query parameter.
		String text = URLEncoder.encode(shareContent.getText().toString());
		String url;
		// getCheckedRadioButtonId returns -1 when nothing is checked, which falls to default and
		// only shows a prompt.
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
		// ACTION_VIEW on the http URI lets the system choose an app, normally a browser, to open
		// the share page; no result comes back to this activity.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return true;
	}
}
