/*
 * A list item that inflates a title and body text pair; callers fill it through setTitle and
 * setBody, and an empty body takes the body text out of the layout.
 */
package com.wellebex.winner.application.hsactivity.info.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.crash.StringUtils;

/**
 * 用于展开显示二级标题
 */
public class ExpandInfoTitleView extends BaseListItemView
{
	//标题(栏目)名
	private String title ; 

	//内容
	private String body ;

	protected TextView titleView ;
	protected TextView bodyView ;

	public ExpandInfoTitleView(Context context) {
		super(context);
		LayoutInflater layoutInflater = 
			(LayoutInflater)context.
			getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		layoutInflater.inflate(R.layout.info_expand_child_view, this, true);
		
		titleView = (TextView)this.findViewById(R.id.title);
		bodyView = (TextView)this.findViewById(R.id.body);
	}
	
	/**
	 * 设置标题
	 * @param title
	 */
	public final void setTitle(String title){
		// A null title leaves the previously shown text in place.
		if(title == null){
			return ;
		}
		this.title = title ;
		titleView.setText(title);
	}
	
	/**
	 * 设置内容
	 * @param body
	 */
	public final void setBody(String body){
		// Only the empty case touches visibility; the other branch sets the text and leaves
		// visibility as it was.
		if(StringUtils.isEmpty(body)){
			bodyView.setVisibility(View.GONE);
		}else{
			this.body = body ;
			bodyView.setText(body);
		}
	}
}
