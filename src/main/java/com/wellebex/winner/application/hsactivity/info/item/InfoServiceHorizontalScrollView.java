/*
 * Holds a grid of toggle buttons, one per service entry. setServices stores the list and posts a
 * ServiceButtonsBuilder to the message handler, and the shared click listener reports taps back
 * through that same handler.
 */
package com.wellebex.winner.application.hsactivity.info.item;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TableLayout;
import android.widget.ToggleButton;

import com.wellebex.winner.application.hsactivity.info.model.InfoServiceEntry;

import java.util.ArrayList;

/**
 * 财经服务 -- 横向滚动条按钮
 */
public class InfoServiceHorizontalScrollView extends TableLayout
{

	//点击后向主界面传送消息的Handler
	Handler messageHandler ;

	//按钮列表
	ArrayList<InfoServiceEntry> services ;

	//选择的按钮项
	ToggleButton selectedButton ;
	
	Context context ;
	
	/**
	 * A single instance is shared by every button that ServiceButtonsBuilder creates.
	 */
	OnClickListener buttonClickListener = new ServiceButtonClickListener(this);
	
	public InfoServiceHorizontalScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context ;
	}
	
	//设置处理消息的handler
	public final void setMessageHandler(Handler messageHandler){
		this.messageHandler = messageHandler ;
	}
	
	//设置按钮列表
	public final void setServices(ArrayList<InfoServiceEntry> _services){
		services = _services ;
		// setMessageHandler must have been called first. The build runs later on the handler's
		// thread and reads services at that point, so the latest list set before it runs is the
		// one built.
		messageHandler.post(new ServiceButtonsBuilder(this));
	}
	
}
