/*
 * Handles the two server replies that build the department screen's data, one after the other.
 * Function 20027 carries department records, which are grouped by trimmed region number into
 * departmentMap before requestDepartmentList is called. Function 50203 carries regions: each city
 * name is mapped to its region's list in searchMap, and then the areas are shown. Other function
 * ids and messages that are not responses are ignored.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Message;

import com.wellebex.trade.packet.request.BranchRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.request.AuditRequest;
import com.wellebex.winner.client.LabelSet;
import com.wellebex.winner.crash.ResponseHandler;

import java.util.ArrayList;
import java.util.List;

final class SalesDepartmentMessageHandler extends ResponseHandler
{
	final SalesDepartmentInfoActivity activity;

	SalesDepartmentMessageHandler(SalesDepartmentInfoActivity activity)
	{
		super();
		this.activity = activity;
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
			case 20027:
				AuditRequest departmentRecords = new AuditRequest(event.getBody());
				departmentRecords.reset();
				while (departmentRecords.moveNext()) 
				{
					LabelSet labelSet = new LabelSet();
					// The LabelSet fields are used this way: shortName holds the address, code the
					// map coordinates, remark the phone number, and market the link. The adapter
					// and click listeners read them in the same way.
					labelSet.shortName = departmentRecords.getAddress();
					labelSet.name = departmentRecords.getDepartName();
					labelSet.code = departmentRecords.getField("vc_baidu_map");
					labelSet.remark = departmentRecords.getTelNo();
					String key = departmentRecords.getRegionNo().trim();
					labelSet.market = departmentRecords.getField("vc_url");
					List<LabelSet> regionDepartments = activity.departmentMap.get(key);
					// A region seen for the first time gets a new list. For a known region the put
					// stores the same list object again.
					if (regionDepartments == null)
						regionDepartments = new ArrayList();
					regionDepartments.add(labelSet);
					activity.departmentMap.put(key, regionDepartments);
				}
				SalesDepartmentInfoActivity.requestDepartmentList(activity);
				break;
			case 50203:
				BranchRequest branchRequest = new BranchRequest(event.getBody());
				branchRequest.reset();
				List departmentsForRegion;
				String key;
				while (branchRequest.moveNext())
				{
					key = branchRequest.getRegionNo().trim();
					// Blank region numbers and regions with no departments are left out, so only
					// cities that have departments appear. Cities sharing a region share one list.
					if (!"".equals(key) && (departmentsForRegion = activity.departmentMap.get(key)) != null)
						activity.searchMap.put(branchRequest.getCityName(), activity.departmentMap.get(key));
				}
				SalesDepartmentInfoActivity.showDepartmentAreas(activity);
				break;
			}
		}
	}
}
