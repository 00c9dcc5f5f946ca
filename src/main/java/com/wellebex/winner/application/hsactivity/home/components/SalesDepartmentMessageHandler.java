package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Message;

import com.wellebex.trade.packet.request.BranchRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.request.AuditRequest;
import com.wellebex.winner.client.LabelSet;
import com.wellebex.winner.crash.ResponseHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the department maps from two responses: departments by region, then regions to cities.
 */
final class SalesDepartmentMessageHandler extends ResponseHandler
{
	final SalesDepartmentInfoActivity activity;

	SalesDepartmentMessageHandler(SalesDepartmentInfoActivity salesdepartmentinfoactivity)
	{
		super();
		activity = salesdepartmentinfoactivity;
	}

	@Override
	public final void onFinished()
	{
	}

	@Override
	public final void onSuccess(Message message)
	{
		if (message.obj != null && (message.obj instanceof ResponseMessage))
		{
			ResponseMessage event = (ResponseMessage)message.obj;
			switch (event.getFunctionId())
			{
			// Function 20027 lists departments; each one is filed under its trimmed region number.
			case 20027:
				AuditRequest magicdataregular = new AuditRequest(event.getBody());
				magicdataregular.reset();
				while (magicdataregular.moveNext()) 
				{
					LabelSet labelSet = new LabelSet();
					labelSet.shortName = magicdataregular.getAddress();
					labelSet.name = magicdataregular.getDepartName();
					// code holds the map coordinates, later split on "|" into lat and lon.
					labelSet.code = magicdataregular.getField("vc_baidu_map");
					labelSet.remark = magicdataregular.getTelNo();
					String key = magicdataregular.getRegionNo().trim();
					labelSet.market = magicdataregular.getField("vc_url");
					// Creates the region's list on first sight; later records append to it.
					Object obj1 = (List) activity.departmentMap.get(key);
					if (obj1 == null)
						obj1 = new ArrayList();
					((List) (obj1)).add(labelSet);
					activity.departmentMap.put(key, ((List<LabelSet>) (obj1)));
				}
				SalesDepartmentInfoActivity.requestDepartmentList(activity);
				break;
			// Function 50203 maps regions to city names; it depends on the 20027 data being loaded
			// already.
			case 50203:
				BranchRequest branchrequest1 = new BranchRequest(event.getBody());
				branchrequest1.reset();
				List departmentsForRegion;
				String key;
				while (branchrequest1.moveNext())
				{
					key = branchrequest1.getRegionNo().trim();
					// Empty or unknown regions are skipped, so a city only appears if it has
					// departments.
					if (!"".equals(key) && (departmentsForRegion = (List)activity.departmentMap.get(key)) != null)
						activity.searchMap.put(branchrequest1.getCityName(), activity.departmentMap.get(key));
				}
				SalesDepartmentInfoActivity.showDepartmentAreas(activity);
				break;
			}
		}
	}
}
