/*
 * A list item for one service column. It inflates a single button that shows the title, and keeps
 * the column's code, detail text and sub-entries as plain fields for callers to read back.
 */
package com.wellebex.winner.application.hsactivity.info.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.info.model.InfoServiceEntry;

import java.util.ArrayList;

/**
 * 财经服务 -- 主界面列表项
 */
public class InfoServiceItemView extends BaseListItemView
{

	//栏目(标题)名 
	private String title = "";

	//数据类型编码
	private String code = "";

	//数据类型描述
	private String detail = "";
	
	//此栏目下包含的子栏目
	private ArrayList<InfoServiceEntry> items ; 
	
	//此栏目的按钮
	private Button button ;
	
	public InfoServiceItemView(Context context) {
		super(context);
		
		LayoutInflater layoutInflater = 
			(LayoutInflater)context.
			getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		layoutInflater.inflate(R.layout.info_service_list_item, this, true);
		
		button = (Button) findViewById(R.id.info_service_list_item);
	}

	/**
	 * 获取标题
	 * @return InfoServiceItemView.title
	 */
	public final String getTitle(){
		return title ;
	}
	
	/**
	 * 设置标题
	 * @param title - InfoServiceItemView.title
	 */
	public final void setTitle(String title){
		// The title is stored even when the button is missing, so getTitle still returns it.
		this.title	= title ;
		if(button != null)
			button.setText(title);
	}
	
	/**
	 * 设置子列表
	 * @param items
	 */
	public final void setServices(ArrayList<InfoServiceEntry> items){
		// The list reference is kept as given, and getServices returns that same reference, so
		// later changes by the caller show through.
		this.items = items ;
	}
	
	/**
	 * 获取数据类型编码
	 */
	public final String getCode(){
		return code ;
	}
	
	/**
	 * 设置数据类型编码
	 * @param code
	 */
	public final void setCode(String code){
		// Code and detail default to empty strings, not null, until they are set.
		this.code = code ;
	}
	
	/**
	 * 获取子列表
	 */
	public final ArrayList<InfoServiceEntry> getServices() {
		return items;
	}
	
	/**
	 * 设置数据类型描述
	 * @param detail
	 */
	public final void setDetail(String detail){
		this.detail = detail ;
	}
}
