/*
 * Robolectric tests for the Youle channel, which drives XDwanGameSdk. Setup clears the user id and
 * last payment, inits, and checks the orientation passed to the SDK. Login is read from the SDK's
 * answer and reported to the server under tag 0. Role data goes both to the server and to the
 * SDK's server info.
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.xdwan.gamesdk.XDwanGameSdk;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class YouleSdkTest extends ChannelHarness {
	private XDwanGameSdk xd;

	@Before
	public void initChannel() throws Exception {
		YouleSdk.userId = "";
		// The SDK instance is fetched with the harness activity before init, so lastPayment can be
		// cleared before anything charges.
		xd = XDwanGameSdk.getInstance(activity);
		xd.lastPayment = null;
		assertEquals(0, init(CommonSdkChanleId.YOULE).code());
		assertEquals(0x0012, xd.orientation);
	}

	@Test
	public void loginReadsTheUserFromTheAnswer_reportedUnderTagZero_cancelGivesTwo() throws Exception {
		Results r = login("l1");
		assertEquals("l1", r.json().getString("userId"));
		assertEquals("l1", server.await("0", "login", 5000).get("uid"));
		assertEquals(2, login(null).code());
	}

	@Test
	public void payOrdersThenAnswersUnpaid_paidIsCheckedThenSucceeds() throws Exception {
		login("l1");
		Results unpaid = chargeAndWait();
		assertEquals(-2, unpaid.code());
		assertEquals("l1", server.await("youle", "order", 0).get("uid"));
		assertEquals("6", xd.lastPayment.amount);
		// The payment carries the amount as the string "6" and the role level 9 from the role
		// data.
		assertEquals(9, xd.lastPayment.roleLevel);

		StandIn.paid = true;
		Results paid = chargeAndWait();
		assertEquals(0, paid.code());
	}

	@Test
	public void notLoggedInGivesNullOrder() throws Exception {
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
		assertNull(xd.lastPayment);
	}

	@Test
	public void roleDataReachesServerAndSdk_golds() throws Exception {
		login("l1");
		assertRoleAndGoldsReach("youle", "l1", 17);
		// The SDK's server info arrives later, so the test waits, and its server id is 3.
		await(() -> xd.lastSerInfo != null);
		assertEquals(3, xd.lastSerInfo.serverId);

		server.clear();
		CommonSdkExtendData named = role();
		// A role whose server id is s3 must not make submitExtendData crash, and the server still
		// receives s3 as given.
		named.setServceId("s3");
		assertTrue(crashesOf(() -> sdk.submitExtendData(activity, named)).isEmpty());
		assertEquals("s3", server.await("youle", "role", 5000).get("server_id"));
	}
}
