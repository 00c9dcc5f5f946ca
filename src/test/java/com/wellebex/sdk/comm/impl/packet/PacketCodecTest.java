package com.wellebex.sdk.comm.impl.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.wellebex.a.c.a.a.k.trade.AssetBalanceRequest;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.protocol.Header2;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;
import com.wellebex.sdk.net.transport.connector.ConnectParams;
import com.wellebex.sdk.protocol.minute.TickDecoder;
import com.wellebex.trade.packet.RecordPacket;

import org.junit.Test;

import java.io.ByteArrayInputStream;

/**
 * The byte formats the session and the quote screens rest on (see the README): a trade request
 * encoded into a framed envelope and read back, a quote reply and a push of version 64 decoded,
 * and an error reply.
 */
public class PacketCodecTest {

	@Test
	public void requestIsFramedAndReadBack() throws Exception {
		AssetBalanceRequest request = new AssetBalanceRequest();
		request.setMoneyType("0");
		Packet envelope = new Packet();
		envelope.setBody(request);
		envelope.setParam("markid", "app-1");

		byte[] frame = ConnectParams.frame(envelope.serialize());
		assertEquals(0x09, frame[0]);
		Packet read = new Packet();
		read.parse(new ConnectParams(new ByteArrayInputStream(frame)).getBytes(), 0);

		assertEquals(405, read.getFunctionId());
		assertEquals(103, read.getSystemId());
		assertEquals(envelope.getEventId(), read.getEventId());
		assertEquals("app-1", read.getAppId());
		RecordPacket body = new RecordPacket(read.getBody());
		assertEquals(1, body.getRecordCount());
		assertEquals("0", body.getField("money_type"));
	}

	@Test
	public void minuteReplyIsDecoded() {
		Header2 header = new Header2();
		header.setCommand(513);
		header.setKey(new SecurityKey("600000", 0x1101));
		byte[] reply = new byte[16 + 12 + 2 * 8];
		System.arraycopy(header.toBytes(), 0, reply, 0, 16);
		System.arraycopy(ByteCodec2.intToBytes(20261213), 0, reply, 16, 4);
		System.arraycopy(ByteCodec2.intToBytes(1130), 0, reply, 20, 4);
		System.arraycopy(ByteCodec2.shortToBytes(2), 0, reply, 24, 2);
		System.arraycopy(ByteCodec2.intToBytes(10250), 0, reply, 28, 4);
		System.arraycopy(ByteCodec2.intToBytes(300), 0, reply, 32, 4);
		System.arraycopy(ByteCodec2.intToBytes(10260), 0, reply, 36, 4);
		System.arraycopy(ByteCodec2.intToBytes(500), 0, reply, 40, 4);

		TickDecoder decoder = new TickDecoder(reply);
		assertEquals(513, decoder.getHeader().getCommand());
		assertEquals(20261213, decoder.getDate());
		assertEquals(2, decoder.getTicks().size());
		assertEquals(10260, decoder.getTicks().get(1).getPrice());
		assertEquals(500L, decoder.getTicks().get(1).getVolume());
	}

	/** a push under protocol version 64: each stock record (prefix, key, 36-byte info, 184-byte record) is stepped over whole */
	@Test
	public void pushOfVersion64ReadsEveryRecord() {
		short version = ConnectionManager.getInstance().getVersion();
		ConnectionManager.getInstance().setVersion((short) 64);
		try {
			byte[] push = new byte[6 + 2 * 232];
			System.arraycopy(ByteCodec2.shortToBytes(2), 0, push, 4, 2);
			for (int i = 0; i < 2; i++) {
				System.arraycopy(new SecurityKey("60000" + i, 0x1101).toBytes(), 0, push, 6 + i * 232 + 4, 8);
				System.arraycopy(ByteCodec2.intToBytes(10250 + i), 0, push, 6 + i * 232 + 84, 4);
			}
			PushDataMessage message = new PushDataMessage(push);
			assertEquals(10251, message.findEntry(new SecurityKey("600001", 0x1101)).getData().getBid1Price());
		} finally {
			ConnectionManager.getInstance().setVersion(version);
		}
	}

	@Test
	public void errorReplyCarriesNumberAndText() throws Exception {
		Packet error = new Packet();
		error.advance();
		error.setOffset(-1);
		error.setLogin("-10200", "timeout");
		Packet read = new Packet();
		read.parse(error.serialize(), 0);

		assertEquals(1, read.getPacketType());
		assertTrue(read.getStatus() != 0);
		assertEquals("-10200", read.getErrorNo());
		assertEquals(-10200, read.getErrorCode());
		assertNotNull(read.getErrorInfo());
		assertEquals("timeout", read.getErrorMessage());
	}
}
