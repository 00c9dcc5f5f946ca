/*
 * Keeps a static cache of AccountSession records, filled when the request sent by registerCallback
 * succeeds and CacheUpdateCallback stores the result and sets loaded. Each getter first moves the
 * cache's cursor to the record whose key equals the argument, then reads a value from it. When
 * nothing is cached or the value is empty, the getters return a default instead.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.util;

import android.text.TextUtils;

import com.wellebex.sdk.common.packet.biz.trade.session.AccountSession;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;

public final class BjhgUtil
{

    public static String getPrimaryValue(String s)
    {
        // If s is empty or matches no record, the value comes from whichever record the cursor
        // already rests on, which is the last record after a failed search.
        locateRecord(s);
        if (cachedInfo != null && !TextUtils.isEmpty(cachedInfo.getPrimary()))
            return cachedInfo.getPrimary();
        else
            return "1";
    }

    public static boolean isLoaded()
    {
        return loaded;
    }

    public static String getSecondaryValue(String s)
    {
        locateRecord(s);
        if (cachedInfo != null && !TextUtils.isEmpty(cachedInfo.getSecondary()))
            return cachedInfo.getSecondary();
        else
            return "1";
    }

    public static void registerCallback()
    {
        TradeRequests.sendRequest(new AccountSession(), callback, true);
    }

    public static String getTertiaryValue(String s)
    {
        locateRecord(s);
        if (cachedInfo != null && !TextUtils.isEmpty(cachedInfo.getPrimary()))
            return cachedInfo.getTertiary();
        else
            return "0";
    }

    // Moves the cached result set onto the record whose key equals s
    private static void locateRecord(String s)
    {
        // With no cache or an empty key, the cursor is left exactly where it was.
        if (cachedInfo != null && !TextUtils.isEmpty(s))
        {
            int j = cachedInfo.getRecordCount();
            for (int i = 0; i < j; i++)
            {
                // The cursor is moved before each comparison, so a match returns with the cache
                // already positioned on that record.
                cachedInfo.setPosition(i);
                if (s.equals(cachedInfo.getCurrentKey()))
                    return;
            }
        }
    }

    private static final ResponseHandler callback = new CacheUpdateCallback();
    static AccountSession cachedInfo;
    static boolean loaded = false;

}
