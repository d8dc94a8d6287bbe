/*
 * Checks the Downjoy adapter, registered under the DANGLE channel id: init parameters, login and
 * logout, charging with amounts converted to yuan, the user centre, the float view and release.
 * clearLogin clears DownjoySdkAdapter.uid and inits the channel before every test, so each test
 * starts initialised. Downjoy.getInstance() keeps what the adapter passed it, and server.await
 * reads reports filed under "dangle".
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.downjoy.Downjoy;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class DownjoySdkAdapterTest extends ChannelHarness {
	@Before
	public void clearLogin() throws Exception {
		DownjoySdkAdapter.uid = null;
		init(CommonSdkChanleId.DANGLE);
	}

	@Test
	public void initPassesParamsAndLocation() throws Exception {
		CommonSdkInitInfo info = new CommonSdkInitInfo();
		info.setChanleId(CommonSdkChanleId.DANGLE);
		info.setLocation(5);
		assertEquals(0, init(info).code());
		// The key from the settings lands in the fourth init parameter.
		assertEquals("downjoy_key", Downjoy.getInstance().params[3]);
		assertEquals(5, Downjoy.getInstance().initLocation);
		assertTrue(Downjoy.getInstance().restartOnSwitch);
	}

	@Test
	public void loginReachesGameAndServer_cancelFails_logout() throws Exception {
		Results r = login("d1");
		assertEquals("d1", r.json().getString("userId"));
		assertEquals("d1", server.await("dangle", "login", 5000).get("uid"));
		// A cancelled Downjoy login answers -1, not the 2 some other channels give.
		assertEquals(-1, login(null).code());

		Results out = new Results();
		sdk.logout(activity, out);
		await(() -> out.size() > 0);
		assertEquals(0, out.code());
	}

	@Test
	public void payOrdersThenAnswersUnpaidAndPaid() throws Exception {
		login("d1");
		Results unpaid = chargeAndWait();
		assertEquals(-2, unpaid.code());
		assertEquals("d1", server.await("dangle", "order", 0).get("uid"));
		// Charge amounts are in cents and reach Downjoy in yuan as a float: the default charge
		// arrives as 6.0.
		assertEquals(6f, Downjoy.getInstance().lastMoney, 0f);

		StandIn.paid = true;
		Results paid = chargeAndWait();
		assertEquals(0, paid.code());

		// 650 cents must arrive as 6.5f. The await polls because the charge runs asynchronously.
		CommonSdkChargeInfo cents = chargeInfo();
		cents.setAmount(650);
		sdk.charge(activity, cents, new Results());
		await(() -> Downjoy.getInstance().lastMoney == 6.5f);
	}

	@Test
	public void notLoggedInGivesNullOrder() throws Exception {
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
		// lastMoney stays 0 because without a login no pay call reaches Downjoy.
		assertEquals(0f, Downjoy.getInstance().lastMoney, 0f);
	}

	@Test
	public void roleDataAndGoldsReachServer() throws Exception {
		login("d1");
		assertRoleAndGoldsReach("dangle", "d1", 60);
	}

	@Test
	public void userCentreFloatUserInfoAndRelease() throws Exception {
		login("d1");
		Results centre = new Results();
		sdk.showPersonView(activity, centre);
		await(() -> centre.size() > 0);
		// Leaving the user centre answers -1, with the label "回到游戏" in the JSON.
		assertEquals(-1, centre.code());
		assertEquals("回到游戏", centre.json().getString("label"));

		// getUserInfo gets a throwaway callback and only has to run to completion without a
		// checked answer.
		sdk.getUserInfo(activity, new Results());
		settle();

		// controlFlowView(true) resumes the Downjoy float and false pauses it. DoRelease then
		// destroys the instance.
		sdk.controlFlowView(activity, true);
		assertTrue(Downjoy.getInstance().resumed);
		sdk.controlFlowView(activity, false);
		assertFalse(Downjoy.getInstance().resumed);
		sdk.DoRelease(activity);
		assertTrue(Downjoy.getInstance().destroyed);
	}

	@Test
	public void initFailsWithoutItsSettings() throws Exception {
		// Without downjoy_params in the settings, init answers -1.
		assertEquals(-1, initWithout("downjoy_params", CommonSdkChanleId.DANGLE).code());
	}
}
