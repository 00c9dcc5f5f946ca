/*
 * Push packet for function 731004 that sends push_msg_id and reads msg_content. The request is
 * built with the no-argument constructor; a received reply is wrapped by the byte-array
 * constructor.
 */
package com.wellebex.protocol.message.push;

public final class PushMessageContent extends PushMessageBase {
    /**
     * 构造函数
     */
    public PushMessageContent() {
        super(731004);
    }

    public PushMessageContent(byte[] data) {
        super(data);
        // Sets the function id to 731004 after decoding, so decoded and built instances report the
        // same id.
        setFunctionId(731004);
    }

    /**
     * 设置输入参数 push_msg_id<br>
     * 参数为String
     */
    public final void setPushMsgId(String newPushMsgId) {
        if (records != null) {
            records.addColumn("push_msg_id");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.updateValue("push_msg_id", newPushMsgId);
        }
    }

    /**
     * 获取返回数据 msg_content<br>
     * 返回值为String
     */
    public final String getMsgContent() {
        // An empty string stands in for a missing record table.
        return records != null ? records.getString("msg_content") : "";
    }
}
