/*
 * Field layer of a packet envelope. Fields are read and written by string tag with typed getters
 * and setters. `parse` fills the fields from bytes and `serialize` turns them back into bytes.
 * Login, session, routing and charset settings sit alongside the fields.
 */
package com.wellebex.sdk.data.api.dataset.packet;

import com.wellebex.sdk.data.api.dataset.model.DatasetGroup;
import com.wellebex.sdk.net.api.packet.PacketContent;

import java.io.UnsupportedEncodingException;

/**
 * 信封的字段层：按标签读写字段，编码与解析
 */
public interface PacketWrapper {

	void setQuoteFlag(boolean compress);

	int getStatus();

	void setStatus(int status);

	int getInt(String key);

	void setInt(String key, int value);

	String getString(String key);

	void setString(String key, String value);

	void setBytes(String key, byte[] value);

	String[] getStrings(String key);

	void setStrings(String key, String[] value);

	int getOffset();

	void setOffset(int offset);

	void setPeer(PacketContent peer);

	PacketContent getPeer();

	int getMaxLevel();

	void setMaxLevel(int maxLevel);

	/**
	 * Decodes the envelope from `src` starting at offset `pos`. An unsupported charset surfaces as
	 * UnsupportedEncodingException.
	 */
	void parse(byte[] src, int pos) throws UnsupportedEncodingException;

	/**
	 * Encodes the current fields. It can fail the same way as `parse` when the charset is
	 * unsupported.
	 */
	byte[] serialize() throws UnsupportedEncodingException;

	String getAccount();

	void setLogin(String account, String password);

	String getKey();

	int getSize();

	void setSize(int size);

	int getCount();

	void setCount(int count);

	int getDepth();

	void setDepth(int depth);

	int getKind();

	void setFilter(String proName, String value);

	void setSessionName(String name);

	void setParam(String paramName, String paramValue);

	void setVtk(String vtk);

	String getVtk();

	String getMarkId();

	void setCharset(String charset);

	byte[] getPacket();

	int advance();

	/**
	 * Datasets carried by the envelope's data part.
	 */
	DatasetGroup getResults();

	boolean isClosed();
}
