/*
 * Binds SiteModel entries to rows that show the sender and time, and makes each row open
 * SiteDetailsActivity through GroupControl.jumpInActivity with that note's id. activity is the
 * page that performs the jump, while context, the hosting group, only builds the intent.
 */
package com.jaltanex.vipstore.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaltanex.vipstore.activity.R;
import com.jaltanex.vipstore.activity.SiteDetailsActivity;
import com.jaltanex.vipstore.model.SiteModel;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;

import java.util.ArrayList;

/**
 * 站内信列表的适配器，每行显示发信人与时间，点击一行打开该站内信
 */
public class SiteInformationAdapter extends BaseAdapter {

	private Activity activity;
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<SiteModel> models;

	/**
	 * @param activity
	 *            当前页面
	 * @param context
	 *            所在的ActivityGroup
	 */
	public SiteInformationAdapter(Activity activity, Context context,
			ArrayList<SiteModel> models) {
		this.activity = activity;
		this.context = context;
		this.inflater = LayoutInflater.from(activity);
		this.models = models;
	}

	@Override
	public int getCount() {
		return models.size();
	}

	@Override
	public Object getItem(int position) {
		return models.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.siteinformation_adapter, null);
		}
		TextView content = (TextView) convertView.findViewById(R.siteInformation.content);
		// final so the click listener captures this position's model; the listener is replaced on
		// every bind, so a recycled row opens the note it now shows.
		final SiteModel model = models.get(position);
		// Four spaces separate sender and time in the single text view.
		content.setText(model.getNote_from_member_name() + "    " + model.getNote_time());
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, SiteDetailsActivity.class);
				// noteID is the extra key SiteDetailsActivity reads to load the message.
				intent.putExtra("noteID", model.getNote_id());
				GroupControl.jumpInActivity(activity, CommonUtil.ScreenID.SITE_DETAILS_ACTIVITY, intent);
			}
		});
		return convertView;
	}
}
