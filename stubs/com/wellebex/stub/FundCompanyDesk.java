/*
 * Stand-in (not the broker's quote server) for the fund companies list of the fund market page
 * (FundMarketView): QuoteServer hands it function 650 (vc_position_str, the offset; l_request_num)
 * and it answers with the companies of the funds of products.txt (U lines), in file order, each
 * with fund_company (its code), company_name and fund_count (how many of those funds it runs).
 */
package com.wellebex.stub;

import com.wellebex.dataset.memory.MemoryDataset;
import com.wellebex.trade.packet.RecordPacket;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FundCompanyDesk {
	/** 650: the page of the companies from the offset vc_position_str, l_request_num of them */
	byte[] companies(byte[] body) {
		Map<String, String[]> companies = new LinkedHashMap<String, String[]>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(MarketState.open("products.txt"), "UTF-8"));
			try {
				for (String line; (line = reader.readLine()) != null;) {
					String[] f = line.split("\\|");
					if (f.length > 4 && "U".equals(f[0])) {
						String[] c = companies.get(f[3]);
						companies.put(f[3], new String[] { f[3], f[4], String.valueOf(c == null ? 1 : Integer.parseInt(c[2]) + 1) });
					}
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		RecordPacket in = new RecordPacket(body);
		List<String[]> rows = new ArrayList<String[]>(companies.values());
		int start = Math.min(Integer.parseInt(in.getField("vc_position_str")), rows.size());
		int end = Math.min(rows.size(), start + Integer.parseInt(in.getField("l_request_num")));
		String[] columns = { "fund_company", "company_name", "fund_count" };
		MemoryDataset ds = QuoteServer.dataset(columns);
		for (String[] row : rows.subList(start, end)) {
			QuoteServer.row(ds, columns, row);
		}
		return QuoteServer.encode(ds);
	}
}
