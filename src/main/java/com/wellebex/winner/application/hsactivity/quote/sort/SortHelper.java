/*
 * A periodic task that re-sends one quote ranking request on each tick. Each run builds a DdxQuery
 * from the stored paging, sort and record parameters and sends it through TradeConnection, and the
 * reply goes to the given Handler. The interval comes from the "refresh_time" config entry, or
 * 5000 ms if reading it throws. setCodeAndDepth changes two of the parameters, and the change
 * takes effect on the next run.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.os.Handler;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.sdk.comm.impl.packet.Packet;
import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.sdk.scheduler.PeriodicTask;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeConnection;

import java.util.ArrayList;

public final class SortHelper extends PeriodicTask {

    //翻页起始位置
    private int pageIndex;

    private short code;

    private short depth;

    //排序类型
    private byte field;

    private int pageSize;

    private short offset;

    /**
     * Request function number handed to DdxQuery. It stays 5009 unless the constructor that takes
     * functionType sets it.
     */
    private int functionType = 5009;

    private ArrayList<SecurityKey> keys;

    private Handler handler;

    /**
     * Fallback interval of 5000 ms. Each constructor replaces it with the configured value when
     * the config read succeeds.
     */
    private int refreshInterval = 5 * 1000;

    private byte[] payload;

    private SecurityKey key;

    private Runnable overrideRunnable;

    /**
     * Stores the single-key parameters and sets the run interval. Any exception from the config
     * lookup falls back to 5000 ms, so construction itself never fails on a missing entry.
     */
    private SortHelper(int pageIndex, short code, short offset, int pageSize,
                       byte field, byte[] payload, SecurityKey key, Handler handler, short depth) {
		super();
		this.pageIndex = pageIndex;
		this.code = code;
		this.offset = offset;
		this.payload = payload;
		this.pageSize = pageSize;
		this.field = field;
		this.handler = handler;
		this.depth = depth;
		this.key = key;
		try {
			refreshInterval = WinnerApplication.getInstance().getConfigStore().getTimeout("refresh_time");
		} catch (Exception e) {
			refreshInterval = 5 * 1000;
		}
		setIntervalMs(refreshInterval);
	}

    public SortHelper(int pageIndex, short code, short offset, int pageSize,
                      byte field, byte[] payload, SecurityKey key, Handler handler, short depth, int functionType) {
        this(pageIndex, code, offset, pageSize, field, payload, key, handler, depth);
        // Assigned after this(...) so it replaces the field's default of 5009.
        this.functionType = functionType;
    }

    /**
     * List-based variant. key stays null, so only the records list goes out, and functionType
     * keeps its default.
     */
    public SortHelper(int pageIndex, short code, short offset, int pageSize,
                      byte field, byte[] payload, ArrayList<SecurityKey> keys, Handler handler, short depth) {
        this.pageIndex = pageIndex;
        this.code = code;
        this.offset = offset;
        this.payload = payload;
        this.pageSize = pageSize;
        this.field = field;
        this.handler = handler;
        this.depth = depth;
        this.keys = keys;
        try {
            refreshInterval = WinnerApplication.getInstance().getConfigStore().getTimeout("refresh_time");
        } catch (Exception e) {
            refreshInterval = 5 * 1000;
        }
        setIntervalMs(refreshInterval);
    }

	@Override
	public final void execute() {
		// When set, the runnable takes the place of the whole request and nothing is sent.
		if (overrideRunnable != null) {
			overrideRunnable.run();
		} else {
			DdxQuery req = new DdxQuery(functionType);
			req.setPageIndex(pageIndex);
			req.setCode(code);
			req.setOffset(offset);
			req
					.setPageSize(pageSize);
			req.setField(field);
			if(payload != null){
				req.setPayload(payload);
			}
            // The records list is set first and the single key is appended after it, so both can
            // be present together.
            if(keys != null) {
                req.setRecords(keys);
                req.setOffset(offset);
            }
            if(key != null) {
            	req.addRecord(key);
            }
			Packet pack = new Packet();
			pack.setPeer(req);
			pack.setDepth(depth);
			
			// The reply is delivered to handler, the Handler given at construction.
			TradeConnection.send(pack, handler);
		}

	}


    /**
     * Narrowing casts wrap values outside the short range. For example, a code of 40000 is stored
     * as -25536.
     */
    public final void setCodeAndDepth(int code, int depth) {
        this.code = (short) code;
        this.depth = (short) depth;
    }

}
