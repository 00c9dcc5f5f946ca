package com.wellebex.winner.application.hsactivity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.connection.TradeConnection;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The phone registration screen (menu 1-3): the verification code the stand-in sends activates the phone. */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumLoginActivityTest {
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
	public void theSentCodeActivatesThePhoneShownRegisteredInTheSettings() {
		final Activity screen = h.open(from, "1-3");
		((TextView) screen.findViewById(R.id.register_phone)).setText("13912345678");
		screen.findViewById(R.id.register_get_verify).performClick();
		assertTrue(h.waitFor(() -> ShadowToast.showedToast("验证码已发送，请查收！"), 10));
		String code = h.standIns.quote.sentCode("13912345678");
		assertNotNull(code);
		((TextView) screen.findViewById(R.id.register_verify)).setText(code);
		screen.findViewById(R.id.activation).performClick();
		// Activation passes only when both the success toast has shown and the screen has begun to
		// finish.
		assertTrue(h.waitFor(() -> ShadowToast.showedToast("激活成功！") && screen.isFinishing(), 10));
		assertEquals("13912345678", h.app.getCacheStore().getValue("user_telephone"));
		List<String> shown = AppHarness.texts(h.open(from, "1-20"));
		// In the settings list the value follows its label, so the text after 注册手机 is the phone's
		// state.
		assertEquals(shown.toString(), "<已注册>", shown.get(shown.indexOf("注册手机") + 1));
	}

	@Test
	public void kindsWhoseConfiguredTitlesAreLeftEmptyGetTheirOwnTitles() {
		// This configured value leaves titles empty; the screen must still show 短信注册 and 验证.
		h.app.getConfigStore().setValue("reg_support_with_title", "1,:2,");
		Activity screen = h.open(from, "1-3");
		List<String> shown = AppHarness.texts(screen);
		assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("短信注册", "验证")));
	}

	@Test
	public void anEmptyOrShortNumberGetsTheScreensMessage() {
		Activity screen = h.open(from, "1-3");
		screen.findViewById(R.id.activation).performClick();
		assertTrue(h.waitFor(() -> ShadowToast.showedToast("手机号码输入不正确！"), 5));
		((TextView) screen.findViewById(R.id.register_phone)).setText("139123");
		assertTrue(!screen.findViewById(R.id.register_get_verify).isEnabled());
		screen.findViewById(R.id.activation).performClick();
		assertEquals(null, h.standIns.quote.sentCode("139123"));
	}
}
