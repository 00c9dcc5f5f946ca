/*
 * Builds a list of tab groups, each holding market items, from an XML description. loadConfig
 * takes the XML from the value stored under "quote_config_str", or from the bundled raw resource
 * when that value is empty. It streams the XML through parseTabs and keeps the result for getTabs.
 * Before loadConfig runs, getTabs returns an empty list.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.content.Context;
import android.util.Xml;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.quote.main.view.MarketItem;
import com.wellebex.winner.application.hsactivity.quote.main.view.QuoteGroup;
import com.wellebex.winner.crash.AccountDbHelper;
import com.wellebex.winner.crash.ResourceUtils;
import com.wellebex.winner.crash.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class QuoteMoreItemConfig {
	private Context mContext;
	private List<QuoteGroup> tabs;

	public QuoteMoreItemConfig(Context context) {
		mContext = context;
		tabs = new ArrayList<QuoteGroup>();
	}

	/**
	 * Walks the pull-parser events once: a "tab" start tag opens a new group and a fresh item
	 * list, and an "item" start tag builds an item. An item end tag appends that item, and a tab
	 * end tag attaches the list to its group and adds the group. On an XmlPullParserException the
	 * method returns the groups finished so far. If setInput itself fails, it returns null,
	 * because the list is only created on the START_DOCUMENT event.
	 */
	private static List<QuoteGroup> parseTabs(InputStream stream) throws IOException {
		List<QuoteGroup> markers = null;
		List<MarketItem> items = null;
		QuoteGroup group = null;
		MarketItem item = null;
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(stream, "UTF-8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {

				case XmlPullParser.START_DOCUMENT:
					markers = new ArrayList<QuoteGroup>();
					break;
				case XmlPullParser.START_TAG:
					String name = parser.getName();
					if (name.equalsIgnoreCase("tab")) {
						group = new QuoteGroup();
						items = new ArrayList<MarketItem>();
						group.setCode(parser.getAttributeValue(null, "caption"));
						group.setName(parser.getAttributeValue(null, "name"));

					}
					else if (group != null) {
						if (name.equalsIgnoreCase("item")) {
							item = new MarketItem();
							item.setName(parser.getAttributeValue(null, "name"));
							item.setCode(parser.getAttributeValue(null, "caption"));
							// A missing "enable" attribute makes equals run on null and throws a
							// NullPointerException. Only XmlPullParserException is caught here, so
							// that exception leaves the method, though the finally block still
							// closes the stream.
							item.setSelected(parser.getAttributeValue(null, "enable").equals("t"));
							// Integer.decode accepts decimal and "0x"-prefixed hex, so "0x10" and
							// "16" both give 16 before narrowing to short. A missing or malformed
							// value throws and leaves the method.
							item.setType(Integer.decode(parser.getAttributeValue(null, "market_type")).shortValue());
						}
					}
					break;
				case XmlPullParser.END_TAG:
					if (parser.getName().equalsIgnoreCase("tab") && group != null) {
						group.setItems(items);
						markers.add(group);
					} else if (parser.getName().equalsIgnoreCase("item") && item != null) {
						items.add(item);
					}
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} finally {
			// The stream is closed on every exit, so loadConfig does not close the stream it
			// opens.
			stream.close();
		}
		return markers;
	}

	/**
	 * On an IOException the previous tabs are kept; otherwise they are replaced by whatever
	 * parseTabs returns, which may be partial or null.
	 */
	public final void loadConfig() {
		try {
			InputStream loadFrom;
			String string = AccountDbHelper.getInstance(mContext).getValue("quote_config_str");
			// Use the stored configuration, or the bundled default when none is stored
			if(StringUtils.isEmpty(string))
			{
				loadFrom = ResourceUtils.openRawResource(mContext, R.raw.quote_more_item_config);
			}
			else {
				// The stored string is encoded as UTF-8 to match the encoding that parseTabs
				// passes to setInput.
				loadFrom = new ByteArrayInputStream(string.getBytes("UTF-8"));
			}
			List<QuoteGroup> tabs1 = parseTabs(loadFrom);
			this.tabs = tabs1;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final List<QuoteGroup> getTabs() {
		return tabs;
	}
}
