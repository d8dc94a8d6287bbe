/*
 * Robolectric tests that drive the channel adapter behind sdk, set up for
 * CommonSdkChanleId.BAIDU91, through init, login, relogin, logout, charge, role data, screens and
 * release. Each test checks the codes in Results, the fields recorded on the NdCommplatform
 * singleton and NdToolBar.last, and what the test server received under the tag "91". Every test
 * starts from initChannel, so each one begins initialised and logged out.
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

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.gc.widget.NdToolBar;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class NdSdkTest extends ChannelHarness {
	/**
	 * Singleton shared by every test; its public fields (appInfo, orientation, lastBuy, destroyed)
	 * show what the adapter passed to it.
	 */
	private final NdCommplatform nd = NdCommplatform.getInstance();

	@Before
	public void initChannel() throws Exception {
		// The singleton outlives each test, so it is logged out and its lastBuy cleared before
		// init; without this a login or order from an earlier test would leak into
		// notLoggedInGivesNullOrder.
		nd.ndLogout(1, activity);
		nd.lastBuy = null;
		CommonSdkInitInfo info = new CommonSdkInitInfo();
		info.setChanleId(CommonSdkChanleId.BAIDU91);
		// Location 4 is what comes back as NdToolBar.last.type in initSetsAppInfoAndToolBar.
		info.setLocation(4);
		assertEquals(0, init(info).code());
	}

	@Test
	public void initSetsAppInfoAndToolBar() {
		assertEquals(100001, nd.appInfo.appId);
		assertEquals(1, nd.orientation);
		assertEquals(4, NdToolBar.last.type);
	}

	@Test
	public void loginReachesGameAndServer_cancelGivesTwo() throws Exception {
		Results r = login("q1");
		assertEquals("q1", r.json().getString("userId"));
		assertEquals("q1", server.await("91", "login", 5000).get("uid"));
		// A login with no account is a cancel, which this channel answers with 2 rather than a
		// failure code.
		assertEquals(2, login(null).code());
	}

	@Test
	public void reLoginLogoutAndTheirListeners() throws Exception {
		login("q1");
		StandIn.account = "q2";
		Results re = new Results();
		sdk.reLogin(activity, new CommonSdkLoginInfo(), re);
		// reLogin answers asynchronously, so wait for the first result before reading it.
		await(() -> re.size() > 0);
		assertEquals("q2", re.json().getString("userId"));

		Results switched = new Results();
		sdk.setReloginLisentener(switched);
		StandIn.account = "q3";
		// A switch started from the platform side answers the listener set by
		// setReloginLisentener, not re; a switch with no account answers it with -1.
		nd.switchAccount();
		assertEquals("q3", switched.json().getString("userId"));
		StandIn.account = null;
		nd.switchAccount();
		assertEquals(-1, switched.code());

		Results background = new Results();
		sdk.setLogoutListener(background);
		// Leaving the platform answers the logout listener with 0.
		nd.leavePlatform();
		assertEquals(0, background.code());

		Results out = new Results();
		sdk.logout(activity, out);
		assertEquals(0, out.code());
	}

	@Test
	public void payOrdersThenAnswersUnpaidAndPaid() throws Exception {
		login("q1");
		// The order reaches the server and the platform even though the outcome is unpaid (-2);
		// the serial carries the 91_ prefix and the count is 60.
		Results unpaid = chargeAndWait();
		assertEquals(-2, unpaid.code());
		assertEquals("q1", server.await("91", "order", 0).get("uid"));
		assertTrue(nd.lastBuy.serial.startsWith("91_"));
		assertEquals(60, nd.lastBuy.count);

		// Only the pay outcome changes, so the same charge now answers 0.
		StandIn.paid = true;
		Results paid = chargeAndWait();
		assertEquals(0, paid.code());
	}

	@Test
	public void notLoggedInGivesNullOrder() throws Exception {
		// Without a login no order is made: the answer is -1 and nothing reaches lastBuy.
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
		assertNull(nd.lastBuy);
	}

	@Test
	public void roleDataAndGoldsReachServer() throws Exception {
		login("q1");
		assertRoleAndGoldsReach("91", "q1", 65);
	}

	@Test
	public void screensToolBarAndRelease() throws Exception {
		Results centre = new Results();
		sdk.showPersonView(activity, centre);
		// The user centre needs a login: it answers -1 before one and 0 after.
		assertEquals(-1, centre.code());
		login("q1");
		sdk.showPersonView(activity, centre);
		assertEquals(0, centre.code());

		Results exit = new Results();
		sdk.showExitView(activity, exit);
		// settle lets posted work run, so the empty result shows that backing out answered
		// nothing, not that the answer had yet to arrive.
		settle();
		assertEquals("going back answers nothing", 0, exit.size());
		StandIn.confirm = true;
		sdk.showExitView(activity, exit);
		await(() -> exit.size() > 0);
		assertEquals(0, exit.code());

		Results pause = new Results();
		sdk.showPaseView(activity, pause);
		await(() -> pause.size() > 0);
		assertEquals(0, pause.code());

		sdk.controlFlowView(activity, true);
		assertTrue(NdToolBar.last.shown);
		sdk.controlFlowView(activity, false);
		assertFalse(NdToolBar.last.shown);
		// Release both recycles the toolbar and destroys the platform.
		sdk.DoRelease(activity);
		assertTrue(NdToolBar.last.recycled);
		assertTrue(nd.destroyed);
	}

	@Test
	public void initFailsWithoutItsSettings() throws Exception {
		// With app_credentials missing init answers -1, and the float calls made after it must
		// still not throw.
		assertEquals(-1, initWithout("app_credentials", CommonSdkChanleId.BAIDU91).code());
		sdk.controlFlowView(activity, true);
		sdk.controlFlowView(activity, false);
	}
}
