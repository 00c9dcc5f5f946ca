package com.wellebex.winner.crash;

import static org.junit.Assert.assertEquals;

import com.wellebex.stockwinner.hazq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** the entrust input checks behind every order screen's OK button (TradeNormalEntrustView.checkInput) */
@RunWith(RobolectricTestRunner.class)
public class AmountValidatorTest {

	@Test
	public void pricesAreCheckedBeforeAnOrderGoesOut() {
		assertEquals(R.string.priceisnull, AmountValidator.checkPrice(""));
		assertEquals(R.string.priceiszero, AmountValidator.checkPrice("0.00"));
		assertEquals(R.string.priceiserror, AmountValidator.checkPrice("12.3.4"));
		assertEquals(R.string.priceisnegative, AmountValidator.checkPrice("-1"));
		assertEquals(0, AmountValidator.checkPrice("12.50"));
	}

	@Test
	public void amountsAreCheckedBeforeAnOrderGoesOut() {
		assertEquals(R.string.amountisnull, AmountValidator.checkAmount(""));
		assertEquals(R.string.amountiserror, AmountValidator.checkAmount("10a"));
		assertEquals(R.string.amountiszero, AmountValidator.checkAmount("0"));
		assertEquals(0, AmountValidator.checkAmount("100"));
	}
}
