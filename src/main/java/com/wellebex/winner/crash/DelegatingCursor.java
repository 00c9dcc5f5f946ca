/*
 * Wraps another Cursor and forwards each call to it unchanged, except getString, which passes
 * non-empty text through ResourceUtils.decode before returning it. Position, columns, observers
 * and lifecycle all live in the wrapped cursor. The wrapper holds no state of its own, so callers
 * use it exactly like the cursor it was built from.
 */
package com.wellebex.winner.crash;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

public final class DelegatingCursor implements Cursor {
	/**
	 * Every method dereferences this field, so the constructor must receive a non-null cursor.
	 */
	private Cursor cursor;

	public DelegatingCursor(final Cursor cursor) {
		this.cursor = cursor;
	}

	@Override
	public final void close() {
		// Closing the wrapper closes the wrapped cursor; the wrapper has no separate state to
		// release.
		this.cursor.close();
	}

	@Override
	public final void copyStringToBuffer(int columnIndex, CharArrayBuffer buffer) {
		// Copies the raw stored text, not the decoded form that getString returns, so the two can
		// differ for the same column.
		this.cursor.copyStringToBuffer(columnIndex, buffer);
	}

	@Override
	public final void deactivate() {
		this.cursor.deactivate();
	}

	@Override
	public final byte[] getBlob(int columnIndex) {
		// Blobs are returned as stored; decoding applies only to getString.
		return this.cursor.getBlob(columnIndex);
	}

	@Override
	public final int getColumnCount() {
		return this.cursor.getColumnCount();
	}

	@Override
	public final int getColumnIndex(String columnName) {
		return this.cursor.getColumnIndex(columnName);
	}

	@Override
	public final int getColumnIndexOrThrow(String columnName) {
		return this.cursor.getColumnIndexOrThrow(columnName);
	}

	@Override
	public final String getColumnName(int columnIndex) {
		return this.cursor.getColumnName(columnIndex);
	}

	@Override
	public final String[] getColumnNames() {
		// Column names and indexes are those of the wrapped query, so callers look columns up as
		// they would on the original cursor.
		return this.cursor.getColumnNames();
	}

	@Override
	public final int getCount() {
		return this.cursor.getCount();
	}

	@Override
	public final double getDouble(int columnIndex) {
		return this.cursor.getDouble(columnIndex);
	}

	@Override
	public final Bundle getExtras() {
		return this.cursor.getExtras();
	}

	@Override
	public final float getFloat(int columnIndex) {
		return this.cursor.getFloat(columnIndex);
	}

	@Override
	public final int getInt(int columnIndex) {
		return this.cursor.getInt(columnIndex);
	}

	@Override
	public final long getLong(int columnIndex) {
		return this.cursor.getLong(columnIndex);
	}

	@Override
	public final int getPosition() {
		return this.cursor.getPosition();
	}

	@Override
	public final short getShort(int columnIndex) {
		return this.cursor.getShort(columnIndex);
	}

	@Override
	public final String getString(int columnIndex) {
		// Reads the stored text first; null or empty values skip decoding and are returned as they
		// are.
		String value = this.cursor.getString(columnIndex);
		try{
			if (!StringUtils.isEmpty((CharSequence) value)) {
				// If decode throws, the exception is caught below before value is reassigned, so
				// the caller receives the raw stored string instead of an error.
				value = ResourceUtils.decode(value);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public final int getType(int columnIndex) {
		// The annotation marks this as needing API level HONEYCOMB or later; the type comes
		// straight from the wrapped cursor.
		return this.cursor.getType(columnIndex);
	}

	@Override
	public final boolean getWantsAllOnMoveCalls() {
		return this.cursor.getWantsAllOnMoveCalls();
	}

	@Override
	public final boolean isAfterLast() {
		return this.cursor.isAfterLast();
	}

	@Override
	public final boolean isBeforeFirst() {
		return this.cursor.isBeforeFirst();
	}

	@Override
	public final boolean isClosed() {
		return this.cursor.isClosed();
	}

	@Override
	public final boolean isFirst() {
		return this.cursor.isFirst();
	}

	@Override
	public final boolean isLast() {
		return this.cursor.isLast();
	}

	@Override
	public final boolean isNull(int columnIndex) {
		return this.cursor.isNull(columnIndex);
	}

	@Override
	public final boolean move(int offset) {
		return this.cursor.move(offset);
	}

	@Override
	public final boolean moveToFirst() {
		return this.cursor.moveToFirst();
	}

	@Override
	public final boolean moveToLast() {
		return this.cursor.moveToLast();
	}

	@Override
	public final boolean moveToNext() {
		// All moves act on the wrapped cursor, so getPosition and the isFirst/isLast style checks
		// always reflect its position.
		return this.cursor.moveToNext();
	}

	@Override
	public final boolean moveToPosition(int position) {
		return this.cursor.moveToPosition(position);
	}

	@Override
	public final boolean moveToPrevious() {
		return this.cursor.moveToPrevious();
	}

	@Override
	public final void registerContentObserver(ContentObserver observer) {
		this.cursor.registerContentObserver(observer);
	}

	@Override
	public final void registerDataSetObserver(DataSetObserver observer) {
		// Observers are registered on the wrapped cursor, so its change notifications reach them
		// directly.
		this.cursor.registerDataSetObserver(observer);
	}

	@Override
	public final boolean requery() {
		return this.cursor.requery();
	}

	@Override
	public final Bundle respond(Bundle extras) {
		return this.cursor.respond(extras);
	}

	@Override
	public final void setNotificationUri(ContentResolver cr, Uri uri) {
		this.cursor.setNotificationUri(cr, uri);
	}

	@Override
	public final void unregisterContentObserver(ContentObserver observer) {
		this.cursor.unregisterContentObserver(observer);
	}

	@Override
	public final void unregisterDataSetObserver(DataSetObserver observer) {
		this.cursor.unregisterDataSetObserver(observer);
	}

	@Override
	public final void setExtras(Bundle extras) {
		this.cursor.setExtras(extras);
	}

	@Override
	public final Uri getNotificationUri() {
		return this.cursor.getNotificationUri();
	}
}
