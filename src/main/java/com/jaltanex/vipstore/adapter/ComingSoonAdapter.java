/*
 * Adapts a list of strings to comingsoon_adapter rows, recycling convertView when one is given; an
 * empty string becomes a blank row with downImage hidden.
 */
package com.jaltanex.vipstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaltanex.vipstore.activity.R;

import java.util.List;

/**
 * 即将销售列表的适配器，每行一个活动名称；空字符串为补足行数的空行
 */
public class ComingSoonAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<String> list;

	public ComingSoonAdapter(Context context, List<String> list) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they are not stable if the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.comingsoon_adapter, null);
		}
		// Both the text and the icon visibility are set on every call, because a recycled view may
		// come from a blank row or a filled one.
		TextView title = (TextView) convertView.findViewById(R.comingSoon.title);
		title.setText(list.get(position));
		// 空行不显示图标
		convertView.findViewById(R.comingSoon.downImage).setVisibility(
				"".equals(list.get(position)) ? View.INVISIBLE : View.VISIBLE);
		return convertView;
	}
}
