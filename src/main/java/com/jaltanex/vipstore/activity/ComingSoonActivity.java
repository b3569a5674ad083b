/*
 * Shows a list of upcoming goods titles, loaded again on each resume through
 * ActivityControl.getComingSoon on a background thread. The loaded models go into a field, and a
 * handler message switches back to the UI thread, where getData turns them into rows padded to
 * twelve or the read-error text is shown on failure.
 */
package com.jaltanex.vipstore.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaltanex.vipstore.adapter.ComingSoonAdapter;
import com.jaltanex.vipstore.model.VIPGoodsModel;
import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ComingSoonActivity extends Activity{

	private ArrayList<VIPGoodsModel> models;
	private ListView listView;
	private ProgressBar progressBar;
	private TextView readError;
	private List<String> list;

	@Override
	protected void onResume() {
		// Clears GroupControl jump parameters left by other screens and hides the keyboard before
		// reloading.
		GroupControl.clearJumpParam();
		GroupControl.hiddenInputMethod(this);

		checkData();
		super.onResume();
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comingsoon);

        listView = (ListView) findViewById(R.comingSoon.productImmediately);
		progressBar = (ProgressBar) findViewById(R.comingSoon.progressBar);
		readError = (TextView) findViewById(R.comingSoon.readError);
		listView.setCacheColorHint(0); 
		list = new ArrayList<String>();
	}

	private void getData() {
		list = new ArrayList<String>();
		
		// A null result leaves the list empty, so all twelve rows end up blank.
		if (models != null) {
			for (int i = 0; i < models.size(); i++) {
				String content = models.get(i).getTitle();
				list.add(content);
			}
		}
		// pad with empty rows so the list always shows at least 12 entries
		if(list.size() < 12){
			// The starting size is saved because the loop grows the list; with 5 titles m is 5 and
			// 7 blank rows are added, giving 12.
			int m = list.size();
			for(int j = 0;j< 12-m;j++){
				list.add("");
			}
		}
		ComingSoonAdapter comingSoonAdapter = new ComingSoonAdapter(this,
				list);
		listView.setAdapter(comingSoonAdapter);
		
	}

	private void checkData() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Waits 200 ms before fetching; a first IOException gets one immediate retry,
					// and only a second failure sends -1.
					Thread.sleep(200);
					models = ActivityControl.getComingSoon();
					handler.sendEmptyMessage(1);
				} catch (IOException e) {
					try {
						models = ActivityControl.getComingSoon();
						handler.sendEmptyMessage(1);
					} catch (IOException e1) {
						handler.sendEmptyMessage(-1);
					}
				} catch (InterruptedException e) {
					// An interrupt sends no message, so the progress bar stays visible.
					e.printStackTrace();
				}
			}
		}).start();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case -1:
				// 读取失败，请重新读取
				progressBar.setVisibility(View.GONE);
				readError.setVisibility(View.VISIBLE);
				break;
			case 1:
				getData();
				listView.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				readError.setVisibility(View.GONE);

				break;
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// As in the other screens, back is left unhandled so this activity does not finish itself,
		// while other keys are consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			return false;
		}
		return true;
	}    
}
