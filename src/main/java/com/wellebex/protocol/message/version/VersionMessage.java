/*
 * Version packet for system 200 and function 819206. The constructor makes sure the version column
 * holds a non-empty value, defaulting to "1.1.0". getEnableAmount reads enable_amount and turns
 * every missing or empty case into an empty string.
 */
package com.wellebex.protocol.message.version;

import com.wellebex.protocol.message.BaseMessage200;

public final class VersionMessage extends BaseMessage200 {
    public VersionMessage() {
        String oldVersion;
        // The parent constructor has already run, so records reflects whatever it created.
        if (null == records) {
            oldVersion = "1.1.0";
        } else {
            String value = (String) records.getString("version");
            // A null or empty stored version is replaced by the "1.1.0" default.
            if (value != null && value.length() > 0) {
                oldVersion = records.getString("version");
            } else {
                oldVersion = "1.1.0";
            }
        }

        // setVersion.
        if (records != null) {
            records.addColumn("version");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.updateValue("version", oldVersion);
        }
    }

    public VersionMessage(byte[] data) {
        super(data);
        // Pins function 819206 after decoding.
        setFunctionId(819206);
    }

    public final String getEnableAmount() {
        String str = "";
        if (null == records) {
            str = "";
        } else {
            str = records.getString("enable_amount");
            // Null, empty and missing values all come out as "".
            if (str == null || str.length() <= 0) {
                str = "";
            } else {
                str = records.getString("enable_amount");
            }
        }
        return str;
    }
}
