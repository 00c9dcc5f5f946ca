/*
 * Stand-in (not the broker's info server) for the news lists of the main connection's info
 * screens (InfoRealtimeActivity, InfoSerialsActivity): QuoteServer hands it the news list request
 * (function 730011: service_no, start from 1, limit; answered with index_no, title, summary,
 * send_date, send_time, atattch_num, l_total_count) and the notice list (20526: l_service_no, the
 * offset vc_position_str, l_request_num; answered with l_serial_no, l_service_no, vc_position_str,
 * l_send_date, l_send_time, vc_title), each a page of the column's news of news.txt, newest first,
 * each dated so many days before today; and the service tree (20018: the services of
 * info_services.txt under the site vc_service_site).
 */
package com.wellebex.stub;

import com.wellebex.dataset.memory.MemoryDataset;
import com.wellebex.trade.packet.RecordPacket;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class NewsDesk {
	/** the news of news.txt in file order, each its fields */
	private final List<String[]> news = new ArrayList<String[]>();
	/** the info services of info_services.txt, depth first */
	private final List<String[]> services = new ArrayList<String[]>();

	NewsDesk() {
		load("news.txt", news);
		load("info_services.txt", services);
	}

	private static void load(String name, List<String[]> rows) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(MarketState.open(name), "UTF-8"));
			try {
				for (String line; (line = reader.readLine()) != null;) {
					if (line.trim().length() > 0 && !line.startsWith("#")) {
						rows.add(line.split("\\|", -1));
					}
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** 20018: the services under the site vc_service_site (those whose site is longer and begins with it), depth first */
	byte[] services(byte[] body) {
		String site = new RecordPacket(body).getField("vc_service_site");
		String[] columns = { "vc_service_site", "l_service_no", "l_parent_no", "vc_service_name" };
		MemoryDataset ds = QuoteServer.dataset(columns);
		for (String[] service : services) {
			if (site != null && service[0].startsWith(site) && service[0].length() > site.length()) {
				QuoteServer.row(ds, columns, service);
			}
		}
		return QuoteServer.encode(ds);
	}

	/** the column's news, newest first */
	private List<String[]> column(String serviceNo) {
		List<String[]> column = new ArrayList<String[]>();
		for (String[] n : news) {
			if (n[0].equals(serviceNo)) {
				int at = 0;
				while (at < column.size() && sent(column.get(at)).compareTo(sent(n)) >= 0) {
					at++;
				}
				column.add(at, n);
			}
		}
		return column;
	}

	/** 20526: the column's notices from the offset vc_position_str, l_request_num of them */
	byte[] notices(byte[] body) {
		RecordPacket in = new RecordPacket(body);
		List<String[]> column = column(in.getField("l_service_no"));
		int start = Integer.parseInt(in.getField("vc_position_str"));
		String[] columns = { "l_serial_no", "l_service_no", "vc_position_str", "l_send_date", "l_send_time", "vc_title" };
		MemoryDataset ds = QuoteServer.dataset(columns);
		for (int i = start; i < Math.min(column.size(), start + Integer.parseInt(in.getField("l_request_num"))); i++) {
			String[] n = column.get(i);
			QuoteServer.row(ds, columns, new String[] { String.valueOf(news.indexOf(n) + 1), n[0], String.valueOf(i + 1),
					sent(n).substring(0, 8), n[4], n[1] });
		}
		return QuoteServer.encode(ds);
	}

	/** 730011: the page (start from 1, limit) of the column's news, newest first */
	byte[] list(byte[] body) {
		RecordPacket in = new RecordPacket(body);
		List<String[]> column = column(in.getField("service_no"));
		int start = Math.max(Integer.parseInt(in.getField("start")), 1) - 1;
		int limit = Integer.parseInt(in.getField("limit"));
		String[] columns = { "index_no", "title", "summary", "send_date", "send_time", "atattch_num", "l_total_count" };
		MemoryDataset ds = QuoteServer.dataset(columns);
		for (int i = start; i < Math.min(column.size(), start + limit); i++) {
			String[] n = column.get(i);
			QuoteServer.row(ds, columns, new String[] { String.valueOf(news.indexOf(n) + 1), n[1], n[2],
					sent(n).substring(0, 8), n[4], "0", String.valueOf(column.size()) });
		}
		return QuoteServer.encode(ds);
	}

	/** the day and time the news was sent: yyyyMMddHHmmss */
	private static String sent(String[] n) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(n[3]));
		return new SimpleDateFormat("yyyyMMdd").format(c.getTime()) + n[4];
	}
}
