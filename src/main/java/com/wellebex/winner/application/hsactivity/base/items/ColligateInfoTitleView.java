/*
 * List row that inflates info_list_item_xxdl and shows a title and a date in two TextViews. It
 * also shows a marker that is visible only when the date matches the application's current station
 * value. The setters keep the strings in fields and push them into the child views. The title
 * colour starts white and can be replaced by a colour value or by a colour resource.
 */
package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;

public class ColligateInfoTitleView extends BaseListItemView {

	
	private TextView infoText;
	
	protected TextView dateView;
	
	public TextView newIcon;
	
	private String title;
	
	private String date;

	private String extra;
	
	private String serialNo = "";

	public ColligateInfoTitleView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.info_list_item_xxdl, this, true);
		infoText = (TextView) findViewById(R.id.info_text);
		dateView = (TextView) findViewById(R.id.info_date);
		newIcon = (TextView)this.findViewById(R.id.infonewIv);
		// White is only the starting colour; setTitleColor and setTitleColorRes overwrite it.
		infoText.setTextColor(Color.WHITE);
	}

	public final void setTitleColor(int color) {
		infoText.setTextColor(color);
	}

	/**
	 * @param serialNo
	 *            the serial number to set
	 */
	public final void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
	
	public final void setTitleColorRes(int colorRes) {
		// Resolves the resource id to a colour value through this view's Resources.
		infoText.setTextColor(getResources().getColor(colorRes));
	}
	
	public final void setTitle(String title) {
		// A null title is ignored, so the previous text stays; setDate treats a null date the same
		// way.
		if(title!=null){
			this.title = title;
			infoText.setText(title);
		}
	}

	public final void setDate(String date) {
		if (date != null) {
			dateView.setText(date);
			this.date = date;
			
			// The marker shows only on an exact string match with getCurrentStation(); any other
			// value hides it with GONE, so it takes no space.
			String currentStation = WinnerApplication.getInstance().getCurrentStation();
			if(date.equals(currentStation)){
				newIcon.setVisibility(View.VISIBLE);
			}else{
				newIcon.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * @param extra
	 *            the extra to set
	 */
	public final void setExtra(String extra) {
		this.extra = extra;
	}

}
