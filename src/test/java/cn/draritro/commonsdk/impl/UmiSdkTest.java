/*
 * Robolectric tests for the channel set up by CommonSdkChanleId.YOUMI, covering init params,
 * login, relogin, logout, pay, role data and the account view. UmiPaySDKManager's static fields
 * record the params, the last payment, the last role and a running count of account views opened.
 * initChannel clears lastPayment and asserts that init answers 0 before every test.
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.umipay.android.UmiPaySDKManager;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class UmiSdkTest extends ChannelHarness {
	@Before
	public void initChannel() throws Exception {
		UmiPaySDKManager.lastPayment = null;
		assertEquals(0, init(CommonSdkChanleId.YOUMI).code());
	}

	@Test
	public void initSetsAppParams() {
		assertEquals("app_id_demo", UmiPaySDKManager.params.appId);
	}

	@Test
	public void loginReachesGameAndServer_cancelGivesMinusThree() throws Exception {
		Results r = login("y1");
		assertEquals("y1", r.json().getString("userId"));
		assertEquals("y1", server.await("umi", "login", 5000).get("uid"));
		// A login with no account answers -3.
		assertEquals(-3, login(null).code());
	}

	@Test
	public void reLoginAndLogout() throws Exception {
		login("y1");
		StandIn.account = "y2";
		Results re = new Results();
		sdk.reLogin(activity, new CommonSdkLoginInfo(), re);
		await(() -> re.size() > 0);
		assertEquals("y2", re.json().getString("userId"));

		Results out = new Results();
		sdk.logout(activity, out);
		// Logout answers asynchronously; once it has, a charge makes no order and answers -1.
		await(() -> out.size() > 0);
		assertEquals(0, out.code());
		Results r = chargeAndWait();
		assertEquals("logged out, no order", -1, r.code());
	}

	@Test
	public void payOrdersThenOpensThePayViewWithTheRole() throws Exception {
		login("y1");
		Results r = charge();
		// The pay view gives no answer to r, so wait for the recorded payment: its trade number
		// has the umi_ prefix, the money is 6 and the role grade is the string 9.
		await(() -> UmiPaySDKManager.lastPayment != null);
		assertEquals("y1", server.await("umi", "order", 0).get("uid"));
		assertTrue(UmiPaySDKManager.lastPayment.tradeno.startsWith("umi_"));
		assertEquals(6, UmiPaySDKManager.lastPayment.payMoney);
		assertEquals("9", UmiPaySDKManager.lastPayment.roleGrade);
		settle();
		assertEquals("the pay view has no listener", 0, r.size());
	}

	@Test
	public void notLoggedInGivesNullOrderAndOpensTheLogin() throws Exception {
		Results r = chargeAndWait();
		// Without a login the charge answers -1 and no payment is recorded.
		assertEquals(-1, r.code());
		assertNull(UmiPaySDKManager.lastPayment);
	}

	@Test
	public void roleDataReachesServerAndSdk_golds() throws Exception {
		login("y1");
		assertRoleAndGoldsReach("umi", "y1", 28);
		assertEquals("hero", UmiPaySDKManager.lastRole.roleName);
	}

	@Test
	public void floatAndUserCentreOpenTheAccountView() throws Exception {
		// accountViews is a static count that is never reset, so compare against the value read
		// first; the float and the user centre each open one view.
		int before = UmiPaySDKManager.accountViews;
		sdk.controlFlowView(activity, true);
		sdk.showPersonView(activity, new Results());
		assertEquals(before + 2, UmiPaySDKManager.accountViews);
	}

	@Test
	public void initFailsWithoutItsSettings() throws Exception {
		assertEquals(-1, initWithout("app_params", CommonSdkChanleId.YOUMI).code());
	}
}
