/*
 * Robolectric tests for UucunSdk under CommonSdkChanleId.UUCUN, where a cancelled login and both
 * pay outcomes answer nothing to Results, logout answers asynchronously, and SdkOpenApi's static
 * flags show login state. initChannel clears the static uuptId and AppConnect's lastOrderId,
 * inits, and checks that SdkOpenApi was started.
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.blocks.thirdpay.AppConnect;
import com.loft.thirdsdk.action.UUCUNAction;
import com.uucun.android.passport.openApi.SdkOpenApi;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class UucunSdkTest extends ChannelHarness {
	private AppConnect pay;

	@Before
	public void initChannel() throws Exception {
		UucunSdk.uuptId = null;
		pay = AppConnect.getInstance(activity);
		pay.lastOrderId = null;
		assertEquals(0, init(CommonSdkChanleId.UUCUN).code());
		assertTrue(SdkOpenApi.started);
	}

	@Test
	public void loginReachesGameAndServer_cancelAnswersNothing() throws Exception {
		Results r = login("v1");
		assertEquals("v1", r.json().getString("userId"));
		assertEquals("v1", server.await("uucun", "login", 5000).get("uid"));

		// With no account, login gives no answer at all; settle first so that a late answer would
		// be caught.
		StandIn.account = null;
		Results cancelled = new Results();
		sdk.login(activity, new CommonSdkLoginInfo(), cancelled);
		settle();
		assertEquals(0, cancelled.size());
	}

	@Test
	public void logoutAnswersThroughTheLogoutResultCallback() throws Exception {
		login("v1");
		Results out = new Results();
		sdk.logout(activity, out);
		await(() -> out.size() > 0);
		assertEquals(0, out.code());
		assertFalse(SdkOpenApi.isLogined());
	}

	@Test
	public void payOrdersThenPaysWithTheAppKeys_answersAreOnlyLogged() throws Exception {
		login("v1");
		Calendar afternoon = Calendar.getInstance();
		afternoon.set(2026, Calendar.DECEMBER, 13, 15, 30, 0);
		// The pay time is taken from loginTimeMillis, so fixing it here makes the expected
		// yyyyMMddHHmmss string stable in the local time zone.
		UucunSdk.loginTimeMillis = afternoon.getTimeInMillis();
		Results r = charge();
		await(() -> pay.lastOrderId != null);
		assertEquals("v1", server.await("uucun", "order", 0).get("uid"));
		assertTrue(pay.lastOrderId.startsWith("uucun_"));
		// The fee is sent as the string 600 and the uupt id is the logged-in user.
		assertEquals("600", pay.lastFee);
		assertEquals("v1", pay.lastUuptId);
		assertEquals("10001", UUCUNAction.appId);
		assertEquals("20261213153000", pay.lastPayTime);
		// The paid charge's own Results is dropped; r, from the first charge, must still hold no
		// answer after settle.
		StandIn.paid = true;
		charge();
		settle();
		assertEquals(0, r.size());
	}

	@Test
	public void notLoggedInGivesNullOrder() throws Exception {
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
		assertNull(pay.lastOrderId);
	}

	@Test
	public void roleDataAndGoldsReachServer() throws Exception {
		login("v1");
		assertRoleAndGoldsReach("uucun", "v1", 38);
	}

	@Test
	public void exitViewUserCentreAndRelease() throws Exception {
		login("v1");
		Results exit = new Results();
		sdk.showExitView(activity, exit);
		await(() -> exit.size() > 0);
		assertEquals(0, exit.code());
		sdk.showPersonView(activity, new Results());
		assertTrue(SdkOpenApi.settingShown);
		// Log in again after the user centre so that release has a login to end.
		login("v1");
		sdk.DoRelease(activity);
		assertFalse(SdkOpenApi.isLogined());
	}
}
