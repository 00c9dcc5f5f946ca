/*
 * Outbound push packet for function 731002 that writes device_token, push_ctype, push_user_id and
 * terminal_id into a one-row record table and reads error_info back. Each setter registers its
 * column, appends a row only when the table is still empty, then writes its value. Setters can
 * therefore be called in any order, and none of them adds a second row. When the record table is
 * absent, every setter does nothing and the getter yields an empty string.
 */
package com.wellebex.protocol.message.push;

public final class PushDeviceReply extends PushMessageBase {
    /**
     * 构造函数
     */
    public PushDeviceReply() {
        super(731002);
    }

    /**
     * 设置输入参数 device_token<br>
     * 参数为String
     */
    public final void setDeviceToken(String newDeviceToken) {
        // A null record table makes this a silent no-op; the value is not kept anywhere for later.
        if (records != null) {
            records.addColumn("device_token");
            // Only the first setter to run creates the row; later calls reuse it, so calling a
            // setter twice rewrites the value instead of adding a row.
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.updateValue("device_token", newDeviceToken);
        }
    }

    /**
     * 设置输入参数 push_ctype<br>
     * 参数为String
     */
    public final void setPushCtype(String newPushCtype) {
        if (records != null) {
            records.addColumn("push_ctype");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.updateValue("push_ctype", newPushCtype);
        }
    }

    /**
     * 设置输入参数 push_user_id<br>
     * 参数为String
     */
    public final void setPushUserId(String newPushUserId) {
        if (records != null) {
            records.addColumn("push_user_id");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.updateValue("push_user_id", newPushUserId);
        }
    }

    /**
     * 获取返回数据 error_info<br>
     * 返回值为String
     */
    @Override
    public final String getErrorInfo() {
        // Gives an empty string rather than null when there is no record table.
        return records != null ? records.getString("error_info") : "";
    }

    /**
     * 设置输入参数 terminal_id<br>
     * 参数为String
     */
    public final void setTerminalId(String newTerminalId) {
        if (records != null) {
            records.addColumn("terminal_id");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.updateValue("terminal_id", newTerminalId);
        }
    }
}
