/*
 * Shows a rotating strip of notice titles at the top of the home screen. loadData reads the
 * "marquee" config and sends a query with the shared handler, and onResponse fills three parallel
 * lists (titles, dates, serials) from the reply. It then posts AnnouncementRefreshTask to the UI
 * thread, which turns each title into a clickable line inside the flipper that createView built.
 * The click listener and the refresh task both read those lists by index, so the three lists must
 * stay the same length and order.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ViewFlipper;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.info.request.NoticeDetail;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;

/**
 * 公告flipper，显示activity上方应用标准模板的那个flipper
 */
public final class AnnouncementComponent extends HomeComponent {

	
	/**
	 * Id returned by the query sent in loadData.
	 */
	protected int taskId;
	/**
	 *  flipper容器
	 */
	ViewGroup flipperContainer;
	/**
	 * 公告条数不超过两条时为true
	 */
	protected boolean isFewItems = false;
	/**
	 * Service number parsed from the config; onResponse ignores replies whose first record carries
	 * a different one.
	 */
	private String marqueeTitle = null;
	/**
	 * Starts at 15 and is replaced by the second '-' part of the config when that part parses.
	 */
	private int marqueeSpeed = 15;
	private NoticeDetail dataReader;
	/**
	 * flipper中的item的单击事件侦听
	 */
	View.OnClickListener itemClickListener = new AnnouncementItemClickListener(this);
	/**
	 * Parallel to dates and serials: entry i of each list describes the same notice, and that i is
	 * the tag on the matching flipper line.
	 */
	ArrayList<String> titles = new ArrayList<String>();
	ArrayList<String> dates = new ArrayList<String>();
	ArrayList<String> serials = new ArrayList<String>();
	
	public AnnouncementComponent(Activity activity, Handler handler){
		super(activity, handler);
	}
	
	@Override
	public final void loadData() {
		// Config format is "[prefix:]title-speed". For "x:ABC-20" the split gives ["x:ABC","20"],
		// the text after the colon gives the title "ABC" and the speed becomes 20. For "ABC" alone
		// the title is "ABC" and the speed keeps its default. A null or empty value sends no
		// query.
		String marquee = WinnerApplication.getInstance().getConfigStore().getConfig("marquee");
		if(marquee != null && marquee.length() != 0){
			String[] split = marquee.split("-");
			int index = split[0].indexOf(":");
			if(index == -1)
				marqueeTitle = split[0];
			else
				marqueeTitle = split[0].substring(index+1);
			
			if (split.length > 1)
				marqueeSpeed = StringUtils.parseInt(split[1], marqueeSpeed);
			// 发送公告
			taskId = TradeRequests.sendPairQuery(marqueeTitle, "0", marqueeSpeed, handler);
		}
	}
	
	@Override
	public final void createView(ViewGroup container) {
		
		dataSource = dataHelper.createTheme();
		
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View rootView = inflater.inflate(R.layout.home_announcement_flipper_layout, container);
		
		// The cast at the end of this method needs this view to be a ViewFlipper in the layout.
		flipperContainer = (ViewGroup)rootView.findViewById(R.id.home_annu_container);
		// Alpha 0 keeps the container transparent until the refresh task sets the notice
		// background.
		flipperContainer.setBackgroundColor(Color.argb(0, 255, 0, 0));
		
		ImageButton saleDepartment = (ImageButton)rootView.findViewById(R.id.IB_sale_department);
		
		// The sale-department button shows only when the config flag is true; otherwise it is
		// taken out of the layout.
		if (!WinnerApplication.getInstance().getConfigStore().getBoolean("sale_department_available")) {
			saleDepartment.setVisibility(View.GONE);
		} else {
			saleDepartment.setOnClickListener(new SaleDepartmentClickListener(this));
		}
		//开启flipper
		((ViewFlipper) flipperContainer).startFlipping();
		
	}
	
	@Override
	public final void onResponse(ResponseMessage message) {
		switch (message.getFunctionId()) {
		case 20526: // 0x502E
			dataReader = new NoticeDetail(message.getData());
			// Only the first record is checked: if its service number differs from marqueeTitle,
			// the reply is ignored. An empty reply skips this check and adds no rows.
			if (dataReader.moveNext() && !dataReader.getServiceNo().equals(marqueeTitle))
				break;
			// Rewind, because the check above already consumed the first record.
			dataReader.reset();
			while (dataReader.moveNext()) {
				titles.add(dataReader.getTitle());
				dates.add(dataReader.getSendDate());
				serials.add(dataReader.getSerialNo());
			}
			if (titles == null || titles.size() <= 2) {
				isFewItems = true;
			}
			// View changes belong on the UI thread, so the lines are rendered there after all rows
			// are stored.
			activity.runOnUiThread(new AnnouncementRefreshTask(this));
			break;
		}
	}

	@Override
	public final void onResume() {
		
	}

	@Override
	public final void onDestroy() {
		
	}
}
