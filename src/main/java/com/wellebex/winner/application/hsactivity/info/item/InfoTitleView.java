/*
 * A list item that inflates a title text and a content text and exposes getters for its title,
 * content and footer; the title starts as an empty string and the other two as null.
 */
package com.wellebex.winner.application.hsactivity.info.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;

/**
 * 用于展开显示二级标题
 */
public class InfoTitleView extends BaseListItemView
{
	//标题(栏目)名
	private String title = "";

	//内容
	private String content;

	//辅助描述
	private String footer ;

	/**
	 * Protected so that subclasses can fill the two inflated text views directly.
	 */
	protected TextView titleView ;
	protected TextView contentView ;

	public InfoTitleView(Context context) {
		super(context);
		LayoutInflater layoutInflater = 
			(LayoutInflater)context.
			getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		layoutInflater.inflate(R.layout.info_list_item, this, true);
		
		titleView = (TextView)this.findViewById(R.id.info_text);
		
		contentView = (TextView)this.findViewById(R.id.info_content);
	}

	public final String getTitle(){
		return title ;
	}
	
	public final String getContent(){
		return content ;
	}
	
	public final String getFooter() {
		return footer ;
	}
}
