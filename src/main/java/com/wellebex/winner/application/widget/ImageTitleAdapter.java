/*
 * Adapter that shows StyleItem entries as rows with an icon, a title and a description, all set
 * from resource ids.
 */
package com.wellebex.winner.application.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

import java.util.ArrayList;

final class ImageTitleAdapter extends BaseAdapter {
	final AEStyle style;
	private ArrayList<StyleItem> items;

	/**
	 * The list is kept by reference, so later changes to it show on the next redraw. It must not
	 * be null, because getCount reads its size.
	 */
	public ImageTitleAdapter(AEStyle style, ArrayList items) {
		this.style = style;
		this.items = items;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row is reused as is. The image and both text fields are overwritten
			// below, so no stale content remains.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_and_title_view, null);
		}
		ImageView imageview = (ImageView) convertView.findViewById(R.id.iv);
		TextView label = (TextView) convertView.findViewById(R.id.tv);
		TextView detail = (TextView) convertView.findViewById(R.id.detail);
		StyleItem item = this.items.get(position);
		imageview.setImageResource(item.iconRes);
		label.setText(item.titleRes);
		detail.setText(item.descriptionRes);

		// The item's url is put on the row so click handlers can tell which entry was chosen.
		convertView.setTag(item.url);
		return convertView;
	}

}
