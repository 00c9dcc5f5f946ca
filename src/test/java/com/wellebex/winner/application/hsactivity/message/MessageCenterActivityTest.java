package com.wellebex.winner.application.hsactivity.message;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.wellebex.winner.AppHarness;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.service.XyMessageService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** The message centre: a message pushed to the user (XyMessageService) and listed by the screen (menu 1-22). */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity from;

	@Before
	public void connect() {
		h.behindLicence();
		// a request an earlier test's screen sent late may have made a connector on no servers
		TradeConnection.disconnect();
		assertTrue(h.connect());
		from = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void showsTheMessagePushedToTheUser() {
		push();
		final NotificationManager notifications = (NotificationManager) h.app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertTrue(h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(notifications).size() == 1
						&& "新股申购提醒".equals(shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle());
			}
		}, 10));
		// the message centre lists it from the main connection
		assertTrue(h.waitForText(h.open(from, "1-22"), "新股申购提醒", 10));
	}

	@Test
	public void openingTheMessageShowsItsContentAndMarksItRead() {
		push();
		final MessageCenterActivity screen = (MessageCenterActivity) h.open(from, "1-22");
		assertTrue(h.waitForText(screen, "新股申购提醒", 10));
		ListView list = screen.refreshListView.list;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) != null) {
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
				break;
			}
		}
		assertTrue(h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.detailWindow != null && "示例科技今日申购".equals(screen.detailWindow.contentView.getText().toString());
			}
		}, 10));
		// the read receipt reached the message centre: the unread messages are none now
		checkBox(screen.getWindow().getDecorView()).setChecked(true);
		assertTrue(h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.messageSet != null && screen.messageSet.getRecordCount() == 0;
			}
		}, 10));
	}

	/** the user's number, the message service as the app starts it (it subscribes the number at message_center_server), and a message to the number */
	private void push() {
		h.app.getCacheStore().setValue("user_telephone", "13800000000");
		StringUtils.startPushService(h.app);
		Robolectric.buildService(XyMessageService.class, shadowOf(h.app).getNextStartedService()).create().startCommand(0, 1);
		h.standIns.message.push("13800000000", "新股申购提醒", "示例科技今日申购");
	}

	private static CheckBox checkBox(View view) {
		if (view instanceof CheckBox) {
			return (CheckBox) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			CheckBox found = checkBox(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
