/*
 * Supplies a MessageCallBack that reports failures to the user as long toasts. Status 1 shows the
 * bundle's error_code and msg, status 2 shows a network message, and status 5 shows the msg. Any
 * other status, including 0, is ignored.
 */
package com.jalvirex.mobile.video.actions;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.mobile.video.constants.ActionConstant;

/**
 * 操作模板
 *
 * @ClassName: ActionTemplate
 */
public class ActionTemplate implements ActionConstant {
    /**
     * 创建回调
     */
    public final CallBack.MessageCallBack createCallback() {
        return new CallBack.MessageCallBack() {
            @Override
            public void handler(Context context, int status, Bundle bundle) {
                switch (status) {
                    case 1://回调失败
                        // Values are read with the untyped Bundle.get and joined as text, so a
                        // missing key appears as null in the message.
                        Toast.makeText(context, "调用接口异常：错误代码（" + bundle.get("error_code")
                                + "），异常信息（" + bundle.get("msg") + "）",
                                Toast.LENGTH_LONG).show();
                        break;
                    case 2://网络不可用
                        Toast.makeText(context, "网络不给力，请重试！", Toast.LENGTH_LONG).show();
                        break;
                    case 5://程序异常
                        Toast.makeText(context, "程序异常：异常信息（" + bundle.get("msg") + "）",
                                Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }
            }
        };
    }
}
