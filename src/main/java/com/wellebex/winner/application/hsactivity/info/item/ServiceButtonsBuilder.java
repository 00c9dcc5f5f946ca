/*
 * Rebuilds the service button grid on the handler's thread. It clears the table, lays out one row,
 * or two when there are more than four entries, and inflates one toggle button per entry. Each
 * button's id is its list position and its tag is the entry code. All buttons share the view's
 * click listener, and the first is marked selected without sending any message.
 */
package com.wellebex.winner.application.hsactivity.info.item;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.ToggleButton;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.info.model.InfoServiceEntry;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 生成按钮
 */
final class ServiceButtonsBuilder implements Runnable {
	final InfoServiceHorizontalScrollView view;

	ServiceButtonsBuilder(InfoServiceHorizontalScrollView infoServiceHorizontalScrollView) {
		view = infoServiceHorizontalScrollView;
	}

	public final void run() {
		// Nothing is cleared when the list is null or empty, so the old buttons stay.
		if(view.services == null || view.services.size() <= 0){
			return ;
		}

		view.removeAllViews();

		int count = view.services.size();
		
		TableRow row1 = new TableRow(view.context);
		view.addView(row1);
		
		TableRow row2 = null ; 
		if(count > 4){
			row2 = new TableRow(view.context);
			view.addView(row2);
		}
		
		android.widget.TableRow.LayoutParams params = null ;
		
		// Each button is a quarter of SplashActivity.screenWidth, or a quarter of 90% of it beyond
		// eight entries. Example: a width of 1080 gives 270 each, or 243 with nine or more
		// entries.
		if(count > 8){
			params = new TableRow.LayoutParams((SplashActivity.screenWidth * 9 / 10) / 4, ViewGroup.LayoutParams.WRAP_CONTENT);  
		}else{
			params = new TableRow.LayoutParams(SplashActivity.screenWidth / 4, ViewGroup.LayoutParams.WRAP_CONTENT);  
		}

		for (int i = 0; i < count; i++) {
			LinearLayout layout = (LinearLayout) ((LayoutInflater) view.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.item_info_service_button, null);
			// One params object is shared by every button's layout.
			layout.setLayoutParams(params);
			ToggleButton titleTextView = 
				(ToggleButton) layout.findViewById(R.id.item_info_service_button);

			InfoServiceEntry service = view.services.get(i);
			titleTextView.setId(i);
			titleTextView.setTag(service.getCode());
			titleTextView.setText(service.getTitle());
			titleTextView.setTextOn(service.getTitle());
			titleTextView.setTextOff(service.getTitle());
			titleTextView.setChecked(false);
			titleTextView.setOnClickListener(view.buttonClickListener);
	
			// If the color selector fails to load, the error is printed and the button keeps its
			// default text color.
			try {
				ColorStateList csl = ColorStateList.createFromXml(view.getContext().getResources(),
						view.getContext().getResources().getXml(R.drawable.menu_color_selector));
				titleTextView.setTextColor(csl);
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			// Row 1 takes the first four entries or the first half rounded up, whichever is more.
			// Example: 6 entries split 0 to 3 and 4 to 5, and 10 split 0 to 4 and 5 to 9. An index
			// reaches row2 only when count is over four, so row2 exists whenever it is used.
			if(i < (count + 1) / 2 || i < 4){
				row1.addView(layout);
			}else{
				row2.addView(layout);
			}

			//设置第一个按钮为默认点击后的样式
			if (i == 0) {
				// This is the same selection swap as in the click listener, but no message is sent
				// for this default choice.
				if (titleTextView != null) {
					titleTextView.setBackgroundResource(R.drawable.info_first_servie_button_select);
					if(view.selectedButton != null){
						view.selectedButton.setChecked(false);
					}
					view.selectedButton = titleTextView;
					view.selectedButton.setChecked(true);
				}
			}
		}
	}
}
