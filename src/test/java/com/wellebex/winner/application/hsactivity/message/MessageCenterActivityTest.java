package com.wellebex.winner.application.hsactivity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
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
	@Config(qualifiers = "w320dp-h533dp-hdpi") // a phone's 480x800 px (hdpi), its texts measured as a phone measures them
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void showsTheMessagePushedToTheUser() {
		String before = new SimpleDateFormat("HH:mm").format(new Date());
		push();
		final NotificationManager notifications = (NotificationManager) h.app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertTrue(h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(notifications).size() == 1
						&& "新股申购提醒".equals(shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle());
			}
		}, 10));
		// the message centre lists it from the main connection, under a header of the day the stand-in took it in
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		MessageCenterActivity screen = (MessageCenterActivity) h.open(from, "1-22");
		assertTrue(h.waitForText(screen, "新股申购提醒", 10));
		AppHarness.layOut(screen);
		ListView list = screen.refreshListView.list;
		View header = null;
		for (int i = 0; i < list.getChildCount(); i++) {
			header = AppHarness.texts(list.getChildAt(i)).contains(today) ? list.getChildAt(i) : header;
		}
		assertTrue(AppHarness.texts(list).toString(), header != null && AppHarness.hasRoom(header));
		// its row shows the time of day the stand-in took it in (create_time, HHmmss) as HH:mm (it showed 163454), in from
		// the screen's edge (it touched it)
		TextView time = (TextView) list.findViewById(R.id.message_date);
		String after = new SimpleDateFormat("HH:mm").format(new Date());
		assertTrue(time.getText().toString(), Arrays.asList(before, after).contains(time.getText().toString()));
		int[] at = new int[2];
		time.getLocationInWindow(at);
		assertTrue(at[0] + time.getTotalPaddingLeft() > 0 && AppHarness.hasRoom(time));
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi") // a phone's 480x800 px (hdpi)
	public void openingTheMessageShowsItsContentAndMarksItRead() {
		push();
		h.standIns.message.push("13800000000", "账户资料更新", "请核对您的账户资料");
		final MessageCenterActivity screen = (MessageCenterActivity) h.open(from, "1-22");
		assertTrue(h.waitForText(screen, "新股申购提醒", 10));
		AppHarness.tapRow(screen, "新股申购提醒");
		assertTrue(h.waitFor(() -> screen.detailWindow != null && screen.detailWindow.isShowing()
				&& "示例科技今日申购".equals(screen.detailWindow.contentView.getText().toString()), 10));
		// the window at the size the screen gives it: its texts and buttons have room, on a background that is not see-through
		View window = screen.detailWindow.getContentView();
		window.measure(View.MeasureSpec.makeMeasureSpec(screen.detailWindow.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(screen.detailWindow.getHeight(), View.MeasureSpec.EXACTLY));
		window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
		for (int id : new int[] { R.id.contentTitle, R.id.infoDate, R.id.contentNum, R.id.contentid, R.id.info_content_close,
				R.id.previous_page, R.id.info_content_reduce, R.id.info_content_add, R.id.next_page }) {
			assertTrue(AppHarness.texts(window).toString(), AppHarness.hasRoom(window.findViewById(id)));
		}
		assertTrue(window.getBackground() != null && window.getBackground().getOpacity() == PixelFormat.OPAQUE);
		// its image buttons show what they do (bare placeholders before)
		assertEquals(Arrays.asList("关闭", "上一页", "缩小字号", "放大字号", "下一页"), AppHarness.buttonWords(window));
		window.findViewById(R.id.info_content_close).performClick();
		// 仅显示未读 has room and, tapped, lists only the message left unread: the read receipt reached the message centre
		final CheckBox unreadOnly = checkBox(screen.getWindow().getDecorView());
		AppHarness.layOut(screen);
		assertTrue(AppHarness.hasRoom(unreadOnly));
		unreadOnly.performClick();
		assertTrue(unreadOnly.isChecked());
		assertTrue(h.waitFor(() -> screen.messageSet.getRecordCount() == 1 && AppHarness.texts(screen).contains("账户资料更新")
				&& !AppHarness.texts(screen).contains("新股申购提醒"), 10));
	}

	/** the title's shown buttons show their words: 返回, and 未读 on the box that lists only unread messages; the search button it hides shows none */
	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi") // a phone's 480x800 px (hdpi)
	public void theTitleShowsTheWordsOfItsShownButtonsOnly() {
		MessageCenterActivity screen = (MessageCenterActivity) h.open(from, "1-22");
		AppHarness.layOut(screen);
		assertEquals(Arrays.asList("返回", "未读"), AppHarness.buttonWords(screen.getWindow().getDecorView()));
	}

	/**
	 * 22 messages: drags up past the list's end turn to page 2, the two oldest; a drag past an end where no page lies that
	 * way (up on page 2, down on page 1's top) leaves no loading bar and the list in place (the bar stayed for good, the
	 * list pushed down under it)
	 */
	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi") // a phone's 480x800 px (hdpi)
	public void aDragPastAnEndWithNoPageThatWayLeavesTheListInPlace() {
		h.app.getCacheStore().setValue("user_telephone", "13800000000");
		for (int i = 1; i <= 22; i++) {
			h.standIns.message.push("13800000000", "告示" + i, "告示" + i + "的内容");
		}
		final MessageCenterActivity screen = (MessageCenterActivity) h.open(from, "1-22");
		assertTrue(h.waitForText(screen, "告示22", 10));
		for (int i = 0; i < 10 && !AppHarness.texts(screen).contains("告示1"); i++) {
			drag(screen, -300);
			h.waitFor(() -> screen.refreshListView.getChildAt(0).getVisibility() != View.VISIBLE, 10);
		}
		assertTrue(AppHarness.texts(screen).containsAll(Arrays.asList("告示2", "告示1")));
		assertFalse(AppHarness.texts(screen).contains("告示3"));
		staysInPlace(screen, -150);
		drag(screen, 150);
		assertTrue(h.waitForText(screen, "告示22", 10));
		staysInPlace(screen, 150);
	}

	/** a drag past an end where no page lies that way: no loading bar, the list where it was with the same rows */
	private static void staysInPlace(MessageCenterActivity screen, int dy) {
		AppHarness.layOut(screen);
		ListView list = screen.refreshListView.list;
		int top = list.getTop();
		List<String> rows = AppHarness.texts(list);
		drag(screen, dy);
		AppHarness.idle();
		AppHarness.layOut(screen);
		assertNotEquals(View.VISIBLE, screen.refreshListView.getChildAt(0).getVisibility());
		assertEquals(top, list.getTop());
		assertEquals(rows, AppHarness.texts(list));
	}

	/** the user's finger on the list, moved by dy px (up when negative), then lifted */
	private static void drag(MessageCenterActivity screen, int dy) {
		AppHarness.layOut(screen);
		Rect shown = new Rect();
		screen.refreshListView.list.getGlobalVisibleRect(shown);
		View root = screen.getWindow().getDecorView();
		long t = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, shown.centerX(), shown.centerY(), 0));
		for (int moved = 5; moved <= Math.abs(dy); moved += 5) {
			root.dispatchTouchEvent(MotionEvent.obtain(t, t + moved, MotionEvent.ACTION_MOVE, shown.centerX(),
					shown.centerY() + Integer.signum(dy) * moved, 0));
		}
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + Math.abs(dy) + 5, MotionEvent.ACTION_UP, shown.centerX(), shown.centerY() + dy, 0));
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

	/**
	 * a message of today and one of yesterday: today's row shows the "new" icon (infonew_btn) over its time, yesterday's none
	 * (setCompoundDrawables got the icon with no bounds, drawing nothing), also when today's row view is re-bound to
	 * yesterday's message as the list reuses it (it kept the icon)
	 */
	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi") // a phone's 480x800 px (hdpi)
	public void onlyTodaysRowShowsTheNewIcon() throws Exception {
		h.app.getCacheStore().setValue("user_telephone", "13800000000");
		Object old = h.standIns.message.push("13800000000", "昨日告示", "昨日告示的内容");
		// the stand-in dates a message when it takes it in; this one is dated a day earlier
		java.lang.reflect.Field created = old.getClass().getDeclaredField("created");
		created.setAccessible(true);
		((Date) created.get(old)).setTime(System.currentTimeMillis() - 24 * 3600 * 1000L);
		h.standIns.message.push("13800000000", "今日告示", "今日告示的内容");
		MessageCenterActivity screen = (MessageCenterActivity) h.open(from, "1-22");
		assertTrue(h.waitForText(screen, "昨日告示", 10));
		AppHarness.layOut(screen);
		ListView list = screen.refreshListView.list;
		List<MessageItemView> rows = new java.util.ArrayList<MessageItemView>();
		for (int i = 0; i < list.getChildCount(); i++) {
			if (list.getChildAt(i) instanceof MessageItemView) {
				rows.add((MessageItemView) list.getChildAt(i));
			}
		}
		assertEquals(Arrays.asList("今日告示", "昨日告示"), Arrays.asList(AppHarness.texts(rows.get(0)).get(0), AppHarness.texts(rows.get(1)).get(0)));
		assertFalse(newIcon(rows.get(0)).isEmpty());
		assertTrue(newIcon(rows.get(1)).isEmpty());
		// the list hands today's row view to the adapter for yesterday's row, as it does with a view scrolled away
		int yesterday = list.getPositionForView(rows.get(1)) - list.getHeaderViewsCount();
		assertEquals(rows.get(0), screen.adapter.getView(yesterday, rows.get(0), list));
		assertTrue(AppHarness.texts(rows.get(0)).contains("昨日告示") && newIcon(rows.get(0)).isEmpty());
	}

	/** the bounds of the icon a message row shows over its time, empty for none */
	private static Rect newIcon(MessageItemView row) {
		android.graphics.drawable.Drawable icon = ((TextView) row.findViewById(R.id.message_date)).getCompoundDrawables()[1];
		return icon == null ? new Rect() : icon.getBounds();
	}
}
