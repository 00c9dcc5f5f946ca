/*
 * Decodes one derivative record from a packet buffer at a given offset, in one of two widths
 * chosen by the connection's protocol version. The constructor fills the inherited header and
 * quote fields and the first-level fields declared here, and the getters only return what was
 * read.
 */
package com.wellebex.index2;

import com.wellebex.core.util.data.binary.codec.ByteCodec;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

/**
 * Record of the derivative quote with the first level's order counts. It takes the same room as a
 * stock record (112 bytes, 160 under protocol version 64): header, average price, best bid and
 * ask, the first level's short price and volume offsets with their order counts, reserved bytes,
 * then category and status.
 */
public final class DerivativeRealTimeData extends RealTimeData {
    /**
     * Read from a fixed 16-byte block after the best ask: three two-byte values, one four-byte
     * count, then three more two-byte values.
     */
    private short buy1Price;
    private short buy1Volume;
    private int buy1Count;
    private short sell1Price;
    private short sell1Volume;
    private short sell1Count;
    private short sell1Extra;

    @Override
    public final int getRecordLength() {
        // Read from the connection on each call, so the width follows the version active at that
        // moment.
        return ConnectionManager.getInstance().getVersion() == 64 ? 160 : 112;
    }

    public DerivativeRealTimeData(byte[] bytes, int offset) throws Exception {
        // Throws before reading anything when fewer than a full record's bytes remain after
        // offset.
        if (bytes.length < offset + getRecordLength()) {
            throw new Exception("Can't Constructs DerivativeRealTimeData Object");
        }
        // Fixed before offset moves, so category and status are read backwards from the record
        // end, past the reserved bytes.
        int end = offset + getRecordLength();
        boolean wide = ConnectionManager.getInstance().getVersion() == 64;
        this.date = ByteCodec2.readInt(bytes, offset);
        this.time = ByteCodec2.readInt(bytes, offset + 4);
        this.sequence = ByteCodec2.readInt(bytes, offset + 8);
        this.channel = ByteCodec2.readInt(bytes, offset + 12);
        offset += 16;
        if (wide) {
            // Wide layout: 8-byte timestamp and average price; the long read is widened into the
            // float field.
            this.timestamp = ByteCodec.readLong(bytes, offset);
            this.averagePrice = ByteCodec.readLong(bytes, offset + 8);
            offset += 16;
        } else {
            this.timestamp = ByteCodec.readUnsignedInt(bytes, offset);
            this.averagePrice = ByteCodec2.readFloat(bytes, offset + 4);
            offset += 8;
        }
        // Forward reads end at offset+40 in the narrow layout and offset+56 in the wide one before
        // the short block.
        this.bid1Price = ByteCodec2.readInt(bytes, offset);
        offset += 4;
        this.bid1Volume = wide ? ByteCodec.readLong(bytes, offset) : ByteCodec2.readInt(bytes, offset);
        offset += wide ? 8 : 4;
        this.ask1Price = ByteCodec2.readInt(bytes, offset);
        offset += 4;
        this.ask1Volume = wide ? ByteCodec.readLong(bytes, offset) : ByteCodec2.readInt(bytes, offset);
        offset += wide ? 8 : 4;
        // Short block spans bytes 40 to 56 (narrow) or 56 to 72 (wide) of the record.
        this.buy1Price = ByteCodec2.readShort(bytes, offset);
        this.buy1Volume = ByteCodec2.readShort(bytes, offset + 2);
        this.buy1Count = ByteCodec2.readInt(bytes, offset + 4);
        this.sell1Price = ByteCodec2.readShort(bytes, offset + 8);
        this.sell1Volume = ByteCodec2.readShort(bytes, offset + 10);
        this.sell1Count = ByteCodec2.readShort(bytes, offset + 12);
        this.sell1Extra = ByteCodec2.readShort(bytes, offset + 14);
        // Narrow: category at offset+104 and status at offset+108; wide: offset+152 and
        // offset+156.
        this.category = ByteCodec2.readInt(bytes, end - 8);
        this.status = ByteCodec2.readInt(bytes, end - 4);
    }

    public final short getBuy1Price() {
        return this.buy1Price;
    }

    public final short getBuy1Volume() {
        return this.buy1Volume;
    }

    public final int getBuy1Count() {
        return this.buy1Count;
    }

    public final short getSell1Price() {
        return this.sell1Price;
    }

    public final short getSell1Volume() {
        return this.sell1Volume;
    }

    public final short getSell1Count() {
        return this.sell1Count;
    }

    public final short getSell1Extra() {
        return this.sell1Extra;
    }
}
