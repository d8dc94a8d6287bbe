/*
 * Robolectric tests for the BAINA channel adapter: init orientation, login reporting, order
 * placement with unpaid and paid answers, refusal of a zero amount, and role and gold reports. All
 * of them go through CommonSdkManger except one case that drives BnSdkListener directly.
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.baina.sdk.BNSDK;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class BnSdkAdapterTest extends ChannelHarness {
	private final BNSDK bn = BNSDK.getInstance();

	@Before
	public void clearOrder() {
		// BNSDK is a singleton, so its last order id is cleared so that order assertions see only
		// this test's order.
		bn.lastOrderId = null;
	}

	@Test
	public void initSetsOrientation() throws Exception {
		assertEquals(0, init(CommonSdkChanleId.BAINA).code());
		// The harness never sets landscape, so init passes orientation 0 to BNSDK.
		assertEquals(0, bn.orientation);
	}

	@Test
	public void loginReachesGameAndServer_cancelFails() throws Exception {
		init(CommonSdkChanleId.BAINA);
		Results r = login("1001");
		assertEquals(0, r.code());
		assertEquals("1001", r.json().getString("userId"));
		assertEquals("1001", server.await("bn", "login", 5000).get("uid"));
		// A cancelled login answers -1 rather than staying silent.
		assertEquals(-1, login(null).code());
	}

	@Test
	public void payOrdersThenAnswersUnpaidAndPaid() throws Exception {
		init(CommonSdkChanleId.BAINA);
		login("1001");
		Results unpaid = chargeAndWait();
		assertEquals(-2, unpaid.code());
		assertEquals("1001", server.await("bn", "order", 0).get("uid"));
		assertTrue(bn.lastOrderId.startsWith("bn_"));
		// The 600 from chargeInfo reaches BNSDK as the whole amount 6.
		assertEquals(6, bn.lastAmount);

		StandIn.paid = true;
		Results paid = chargeAndWait();
		assertEquals(0, paid.code());

		// A fresh adapter with only its callBack set lets OnOrderFinish run on its own; status 199
		// with null data must still answer -2.
		BnSdkAdapter adapter = new BnSdkAdapter();
		Results error = new Results();
		adapter.callBack = error;
		new BnSdkListener(adapter).OnOrderFinish(199, null);
		assertEquals(-2, error.code());
	}

	@Test
	public void notLoggedInGivesNullOrder_zeroAmountIsRefused() throws Exception {
		init(CommonSdkChanleId.BAINA);
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
		assertNull(bn.lastOrderId);

		login("1001");
		CommonSdkChargeInfo free = chargeInfo();
		// A zero amount is refused before any order is placed: the callback gets the message text
		// itself and lastOrderId stays null.
		free.setAmount(0);
		Results refused = new Results();
		sdk.charge(activity, free, refused);
		await(() -> refused.size() > 0);
		assertEquals("输入金额不正确", refused.results.get(0));
		assertNull(bn.lastOrderId);
	}

	@Test
	public void roleDataAndGoldsReachServer() throws Exception {
		init(CommonSdkChanleId.BAINA);
		login("1001");
		// This channel tags its server records "bn", and 20 golds must arrive as "20".
		assertRoleAndGoldsReach("bn", "1001", 20);
	}
}
