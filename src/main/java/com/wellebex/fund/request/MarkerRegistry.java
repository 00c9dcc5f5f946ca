/*
 * Decodes a function 654 reply into MarkerEntry objects keyed by marker name and publishes them in
 * a static map that all instances share. The byte constructor walks the records with moveNext and
 * reads each marker's sequence, name and code_num. It parses the comma-separated markets list and
 * then replaces markerMap in a single assignment.
 */
package com.wellebex.fund.request;

import com.wellebex.network.protocol.packet.trade.fund.support.MarkerEntry;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MarkerRegistry extends BaseQueryRequest
{

    public MarkerRegistry()
    {
        super(654);
    }

    public MarkerRegistry(byte[] data)
    {
        super(data);
        setFunctionId(654);

        reset();

        Map<String, MarkerEntry> rnts = new LinkedHashMap<String, MarkerEntry>();

        while (moveNext())
        {
            String marker_name = ( records != null ) ? records.getString("marker_name") : "";

            MarkerEntry markerEntry = new MarkerEntry();
            markerEntry.setSequence(( records != null ) ? records.getLong("marker") : 0);
            markerEntry.setName(marker_name);
            markerEntry.setKind(( records != null ) ? records.getInt("code_num") : 0);
            markerEntry.setItems(parseMarkets());

            // If a marker_name repeats, the later entry overwrites the earlier one but keeps the
            // first key's position, as LinkedHashMap does.
            rnts.put(marker_name, markerEntry);
        }

        // the latest decoded packet replaces the shared map
        markerMap = rnts;
    }

    /**
     * Stays null until a byte-array constructor has run; the no-argument constructor never sets
     * it.
     */
    private static Map<String, MarkerEntry> markerMap = null;

    public static Map<String, MarkerEntry> getMarkerMap()
    {
        return markerMap;
    }

    /**
     * Returns null, not an empty list, when markets is missing or empty. For example "1,2,3" gives
     * [1, 2, 3], while "1, 2" throws NumberFormatException because of the space.
     */
    private List<Short> parseMarkets() {
        String markets = this.records != null ? this.records.getString("markets") : null;
        List<Short> items = null;

        if (markets != null && markets.length() > 0)
        {
            String[] parts = markets.split(",");
            items = new ArrayList<Short>();

            for (String i : parts) {
                items.add(Short.parseShort(i));
            }
        }

        return items;
    }
}
