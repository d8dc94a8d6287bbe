/*
 * Robolectric tests for UcChannelSdk under CommonSdkChanleId.UC, covering init of game params and
 * the float button, a login verified by the server, relogin with the switch listener, logout, pay,
 * role data, and the exit, user centre and release calls. initChannel clears the static uid and
 * UCGameSDK's lastPay, then inits with location 4 before each test. Pay answers nothing to its
 * Results, so the tests read UCGameSDK.defaultSDK()'s recorded fields instead.
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.uc.gamesdk.UCGameSDK;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class UcChannelSdkTest extends ChannelHarness {
	private final UCGameSDK uc = UCGameSDK.defaultSDK();

	@Before
	public void initChannel() throws Exception {
		UcChannelSdk.uid = null;
		uc.lastPay = null;
		CommonSdkInitInfo info = new CommonSdkInitInfo();
		info.setChanleId(CommonSdkChanleId.UC);
		// With location 4, init places the float button at 100,50, as
		// initSetsGameParamsAndShowsTheFloatButton checks.
		info.setLocation(4);
		assertEquals(0, init(info).code());
	}

	@Test
	public void initSetsGameParamsAndShowsTheFloatButton() {
		assertEquals(1, uc.params.gameId);
		assertEquals(2, uc.params.serverId);
		assertTrue(uc.floatCreated);
		assertEquals(100, uc.floatX);
		assertEquals(50, uc.floatY);
	}

	@Test
	public void loginIsCheckedByTheServer_cancelGivesTwo() throws Exception {
		Results r = login("u1");
		assertEquals("u1", r.json().getString("userId"));
		// The verify event carries the token tk-u1 the SDK gave, ahead of the login event.
		assertEquals("tk-u1", server.await("uc", "verify", 0).get("token"));
		assertEquals("u1", server.await("uc", "login", 5000).get("uid"));
		assertEquals(2, login(null).code());
	}

	@Test
	public void reLoginLogoutAndTheSwitchListener() throws Exception {
		login("u1");
		Results switched = new Results();
		sdk.setReloginLisentener(switched);
		StandIn.account = "u2";
		Results re = new Results();
		sdk.reLogin(activity, new CommonSdkLoginInfo(), re);
		await(() -> re.size() > 0);
		assertEquals("u2", re.json().getString("userId"));
		// The switch listener was registered before reLogin, and the relogin also answers it with
		// 0.
		assertEquals(0, switched.code());

		Results out = new Results();
		sdk.logout(activity, out);
		assertEquals(0, out.code());
	}

	@Test
	public void payOrdersThenPaysWithTheRoleInYuan() throws Exception {
		login("u1");
		Results r = charge();
		// Pay is asynchronous and answers nothing, so wait on the SDK's lastPay rather than on r.
		await(() -> uc.lastPay != null);
		assertEquals("u1", server.await("uc", "order", 0).get("uid"));
		assertTrue(uc.lastPay.transactionNumCP.startsWith("uc_"));
		// The amount is a float in yuan, 6, and the pay carries role id r1.
		assertEquals(6f, uc.lastPay.amount, 0f);
		assertEquals("r1", uc.lastPay.roleId);
		// settle before checking, so that any late answer would be counted.
		settle();
		assertEquals("the pay answer is only logged", 0, r.size());
	}

	@Test
	public void notLoggedInGivesNullOrder() throws Exception {
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
		assertNull(uc.lastPay);
	}

	@Test
	public void roleDataReachesServerAndSdk_golds() throws Exception {
		login("u1");
		assertRoleAndGoldsReach("uc", "u1", 22);
		// The role handed to the SDK has zone name s3.
		assertEquals("s3", uc.lastRole.getString("zoneName"));
	}

	@Test
	public void exitUserCentreFloatAndRelease() throws Exception {
		Results exit = new Results();
		sdk.showExitView(activity, exit);
		await(() -> exit.size() > 0);
		// Backing out of exit answers -1 and confirming answers 0; exit is reused, so the second
		// wait needs two answers.
		assertEquals(-1, exit.code());
		StandIn.confirm = true;
		sdk.showExitView(activity, exit);
		await(() -> exit.size() > 1);
		assertEquals(0, exit.code());

		sdk.showPersonView(activity, new Results());
		assertTrue(uc.userCenterShown);
		sdk.controlFlowView(activity, false);
		assertFalse(uc.floatShown);
		sdk.DoRelease(activity);
		assertFalse(uc.floatCreated);
	}

	@Test
	public void initFailsWithoutItsSettings() throws Exception {
		assertEquals(-1, initWithout("game_params", CommonSdkChanleId.UC).code());
	}
}
