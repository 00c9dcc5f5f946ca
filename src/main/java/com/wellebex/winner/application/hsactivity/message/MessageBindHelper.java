/*
 * Static helpers that register or unregister this device for message push. They act only when the
 * data store holds item "1-22" and config message_center_mode is "1". The cache key
 * messagecenter_bind_mobile records which mobile number is bound. bindMobile writes that key,
 * register skips the request when the key matches the current number, and unregister overwrites
 * the key.
 */
package com.wellebex.winner.application.hsactivity.message;

import android.content.Context;
import android.os.Handler;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.DeviceIdentifier;
import com.wellebex.winner.crash.StringUtils;

/**
 * 消息绑定注销相关操作
 * 
 *
 */
public final class MessageBindHelper {

    /**
     * 绑定之后保存绑定信息
     */
    public static void bindMobile() {
        // This is the value registerMessagePush compares against. Registration itself never writes
        // it, so until this is called each registration attempt sends a new request.
        WinnerApplication.getInstance().getCacheStore()
                .putCache("messagecenter_bind_mobile", StringUtils.getMobileNo());
    }

    /**
     * Register message push.
     * 
     * @param context
     *            the context
     * @param callback
     *            the callback
     */
    public static void registerMessagePush(Context context, Handler callback) {
        // When either condition fails, the whole method does nothing.
        if (WinnerApplication.getInstance().getDataStore().containsItem("1-22")
                && WinnerApplication.getInstance().getConfigStore().getConfig("message_center_mode").equals("1")) {
            boolean disabled = WinnerApplication.getInstance().getCacheStore()
                    .getBoolean("disable_message_service");
            String mobileNo = StringUtils.getMobileNo();
            if (!disabled) {
                String bindedMobileNo = WinnerApplication.getInstance()
                        .getCacheStore()
                        .getValue("messagecenter_bind_mobile");
                // A missing cache value counts as not bound. Example: a stored number equal to the
                // current mobile skips the request, while a different number triggers
                // registration.
                boolean alreadyBinded = (bindedMobileNo != null && bindedMobileNo
                        .equals(mobileNo));
                if (!alreadyBinded) {
                    // getInstance(context) is called for its effect before the static getUuid
                    // read; its return value is not used.
                    DeviceIdentifier.getInstance(context);
                    TradeRequests.sendPushRegister(DeviceIdentifier.getUuid(), mobileNo, callback);
                }
            }
        }

    }

    /**
     * 注销messagepush.
     * 
     * @param context
     *            the context
     * @param callback
     *            the callback
     */
    public static void unregisterMessagePush(Context context, Handler callback) {
        if (WinnerApplication.getInstance().getDataStore().containsItem("1-22")
                && WinnerApplication.getInstance().getConfigStore().getConfig("message_center_mode").equals("1")) {
            String mobileNo = StringUtils.getMobileNo();
            DeviceIdentifier.getInstance(context);
            // The unregister request is sent, and the binding key is cleared right after without
            // waiting for the reply. As a result, the next registerMessagePush call sends a
            // registration again.
            TradeRequests.sendPushUnregister(DeviceIdentifier.getUuid(), mobileNo, callback);
            WinnerApplication.getInstance().getCacheStore()
                    .putCache("messagecenter_bind_mobile", "");
            boolean disabled = WinnerApplication.getInstance().getCacheStore()
                    .getBoolean("disable_message_service");
            // The message service is stopped only when the disable_message_service cache flag is
            // set.
            if (disabled) {
                StringUtils.stopMessageService(context);
            }
        }

    }
}
