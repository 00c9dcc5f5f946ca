package com.wellebex.winner.crash;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ActivityNavigator.dispatchPage against the function modules of the config (group 3 of the functions table) */
@RunWith(RobolectricTestRunner.class)
public class ActivityNavigatorTest {
	@Rule
	public AppHarness h = new AppHarness();

	@Test
	public void configuredModulesOpenAndHiddenOnesDoNot() {
		h.behindLicence();
		assertTrue(h.connect());
		// the records a config reply writes: the home screen on, the ranking screen hidden
		AccountDbHelper.getInstance(h.app).insertRecord("1-4", 3, "首页", "1", "", "1");
		AccountDbHelper.getInstance(h.app).insertRecord("1-9", 3, "综合排名", "1", "", "0");
		h.app.getDataStore().load();
		assertTrue(h.open("1-4") instanceof HsMainActivity);
		assertNull(h.open("1-9"));
	}
}
