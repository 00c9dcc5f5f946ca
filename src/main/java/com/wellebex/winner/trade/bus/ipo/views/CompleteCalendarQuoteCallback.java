/*
 * Fills the completed-calendar rows with quotes from the reply's snapshot object. For each code it
 * writes the price into cell 7 and the percent change against the issue price in cell 3 into cell
 * 8, then gives the items to the list and posts a refresh.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import com.wellebex.winner.connection.http.Response;
import com.wellebex.winner.connection.http.ResponseCallback;
import com.wellebex.winner.net.request.api.RealQuoteRequest;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.json.JSONException2;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.trade.views.listview.CellText;

final class CompleteCalendarQuoteCallback implements ResponseCallback {
	
	final CompleteCalendarListView view;

	@Override
	public void onResponse(Response response) {
		RealQuoteRequest request = new RealQuoteRequest(response);
		JSONObject jsonObject = request.getData();
		try {
			JSONObject dataObject = jsonObject.getJSONObject("data")
					.getJSONObject("snapshot");
			// codes and items are read by the same index, so item j must belong to code j.
			for (int j = 0; j < view.codes.size(); j++) {
				String nowDate = dataObject.getJSONArray(view.codes.get(j)).getString(2);
				// A parse failure for this row is swallowed by the empty catch below, so that row
				// keeps its old cells and the loop goes on.
				try {
					float nowPer = Float.valueOf(nowDate);
					// 现价无效时取第4列的价格
					if (nowPer <= 0) {
						nowDate = dataObject.getJSONArray(view.codes.get(j)).getString(3);
						nowPer = Float.valueOf(nowDate);
					}
					view.items.get(j).setCell7(new CellText(nowDate));
					Float issuePer = Float.valueOf(view.items.get(j).getCell3().getText());
					// For example, an issue price of 10 and a current price of 12.5 give (12.5 -
					// 10) / 10 * 100 = 25, formatted by priceFormat with "%" appended.
					CellText cell8 = new CellText(
							view.priceFormat.format((nowPer - issuePer)
									/ issuePer * 100)
									+ "%");
					cell8.setColor(ColorTheme.changeColor(
							nowPer, issuePer));
					view.items.get(j).setCell8(cell8);
				} catch (Exception e) {
				}
			}
			view.listView.setItems(view.items);
			view.handler.post(new CalendarRefreshRunnable(view.listView));
		} catch (JSONException2 e) {
			e.printStackTrace();
		}
	}
	
	CompleteCalendarQuoteCallback(CompleteCalendarListView view) {
		this.view=view;
	}
}
