/*
 * Tests the Mogoo adapter on the MOGOO channel. initChannel clears the adapter's uid, inits, and
 * then fetches the MGBaseAbstract instance for the Mogoo class with the id and key shown, clearing
 * its last payment. Unlike the other channels, an unpaid charge only shows an alert dialog and
 * answers nothing, while a paid one answers 0. Server reports come under "mogoo".
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.mogoo.appserver.MGBaseAbstract;
import com.mogoo.error.DialogError;
import com.mogoo.mg.Mogoo;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MogooSdkAdapterTest extends ChannelHarness {
	private MGBaseAbstract mogoo;

	@Before
	public void initChannel() throws Exception {
		MogooSdkAdapter.uid = null;
		assertEquals(0, init(CommonSdkChanleId.MOGOO).code());
		mogoo = MGBaseAbstract.getInstance(Mogoo.class, activity, "mogoo_id", "mogoo_key");
		mogoo.lastPayment = null;
	}

	@Test
	public void loginReachesGameAndServer_cancelGivesTwo() throws Exception {
		Results r = login("o1");
		assertEquals("o1", r.json().getString("userId"));
		assertEquals("o1", server.await("mogoo", "login", 5000).get("uid"));
		// Login sets cpSid to "1".
		assertEquals("1", mogoo.cpSid);
		assertEquals(2, login(null).code());
	}

	@Test
	public void loginErrorIsReportedAsFailure_reLoginTakesTheAnswer() throws Exception {
		// A fresh adapter's reLogin leaves r waiting. The login listener's onError with a dialog
		// error must then answer -1 through r.
		MogooSdkAdapter adapter = new MogooSdkAdapter();
		Results r = new Results();
		adapter.reLogin(activity, new CommonSdkLoginInfo(), r);
		new MogooLoginListener(adapter, activity, null).onError(new DialogError("network"));
		assertEquals(-1, r.code());
	}

	@Test
	public void payUsesTheSavedLogin_unpaidOnlyAlerts_paidAnswersZero() throws Exception {
		login("o1");
		Results unpaid = charge();
		// The unpaid outcome appears as an alert rather than in unpaid, so the test waits for the
		// dialog.
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(0, unpaid.size());
		assertEquals("o1", server.await("mogoo", "order", 0).get("uid"));
		assertEquals("o1", mogoo.lastPayment.uid);
		// The payment carries the logged-in uid "o1" and money "6" for the default charge.
		assertEquals("6", mogoo.lastPayment.paymoney);

		StandIn.paid = true;
		Results paid = chargeAndWait();
		assertEquals(0, paid.code());
	}

	@Test
	public void notLoggedInGivesNullOrder() throws Exception {
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
		assertEquals(null, mogoo.lastPayment);
	}

	@Test
	public void roleDataGoldsAndRelease() throws Exception {
		login("o1");
		sdk.submitExtendData(activity, role());
		sdk.sendGolds(55);
		assertNotNull(server.await("mogoo", "role", 5000));
		// Golds reach the server as the string "55".
		assertEquals("55", server.await("mogoo", "golds", 5000).get("golds"));
		sdk.DoRelease(activity);
		// DoRelease destroys the Mogoo instance.
		assertTrue(mogoo.destroyed);
	}

	@Test
	public void initFailsWithoutItsSettings() throws Exception {
		// Without mogoo_params in the settings, init answers -1.
		assertEquals(-1, initWithout("mogoo_params", CommonSdkChanleId.MOGOO).code());
	}
}
