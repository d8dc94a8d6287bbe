/*
 * Robolectric tests for the Xiaomi channel, through miActivity and through the common sdk calls.
 * The shared MiCommplatform instance is held in a field, and its lastPurchase is cleared along
 * with the stored account before each test, while init is left to each test. The tests cover
 * login, order and pay, and show that the Xiaomi charge carries role and server names. They also
 * show that a cancelled login fails with -1, that setting a logout listener keeps the login, that
 * the exit view answers -1, and that the user centre starts an intent the package manager
 * resolves.
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.brinetor.PlatformAndGameInfo;
import com.game.sanguojindutiao.platform.mi.miActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class XiaomiSdkAdapterTest extends ChannelHarness {
	private final MiCommplatform mi = MiCommplatform.getInstance();

	@Before
	public void clearLogin() {
		XiaomiSdkAdapter.account = null;
		mi.lastPurchase = null;
	}

	@Test
	public void miActivityStartsInitsAndLogsTheGameIn() throws Exception {
		StandIn.account = "p1";
		// Setting up miActivity inits and logs in. The uid the activity stores is the account with
		// an xm_ prefix, while the server receives the bare account.
		ActivityController<miActivity> game = Robolectric.buildActivity(miActivity.class).setup();
		await(() -> game.get().mLoginInfo.login_result == PlatformAndGameInfo.enLoginResult_Success);
		assertEquals("xm_p1", game.get().mLoginInfo.account_uid);
		assertEquals("p1", server.await("mi", "login", 5000).get("uid"));
		game.pause().stop().destroy();
	}

	@Test
	public void initSetsAppInfo() throws Exception {
		assertEquals(0, init(CommonSdkChanleId.XIAOMI).code());
		assertEquals("2882303761517000000", MiCommplatform.appInfo.appId);
		assertEquals("5601700000000", MiCommplatform.appInfo.appKey);
		assertEquals(ScreenOrientation.vertical, MiCommplatform.appInfo.orientation);
	}

	@Test
	public void loginReachesGameAndServer_cancelFails() throws Exception {
		init(CommonSdkChanleId.XIAOMI);
		Results r = login("p1");
		assertEquals(0, r.code());
		assertEquals("p1", r.json().getString("userId"));
		assertEquals("p1", server.await("mi", "login", 5000).get("uid"));

		// A cancelled login on this channel fails with -1 rather than 2.
		assertEquals(-1, login(null).code());
	}

	@Test
	public void logoutAnswers_settingTheLogoutListenerKeepsTheLogin() throws Exception {
		init(CommonSdkChanleId.XIAOMI);
		Results r = login("p1");
		sdk.setLogoutListener(new Results());
		// After settling, the login still has its single result and the stored account still holds
		// p1. Adding "" turns the uid into a string whatever its type.
		settle();
		assertEquals(1, r.size());
		assertEquals("p1", XiaomiSdkAdapter.account.getUid() + "");

		Results out = new Results();
		sdk.logout(activity, out);
		await(() -> out.size() > 0);
		assertEquals(0, out.code());
	}

	/**
	 * Charges with the harness chargeInfo and returns once the first result arrives.
	 */
	private Results pay() throws Exception {
		Results r = new Results();
		sdk.charge(activity, chargeInfo(), r);
		await(() -> r.size() > 0);
		return r;
	}

	@Test
	public void payOrdersThenChargesWithRoleData() throws Exception {
		init(CommonSdkChanleId.XIAOMI);
		login("p1");
		assertEquals(-2, pay().code());
		Map<String, String> order = server.await("mi", "order", 0);
		assertEquals("p1", order.get("uid"));
		assertTrue(mi.lastPurchase.cpOrderId.startsWith("mi_"));
		// miBi is 6 for the harness charge, and the pay parameters carry the role name hero and
		// server name s3 from the charge info.
		assertEquals(6, mi.lastPurchase.miBi);
		assertEquals("hero", mi.lastPayParams.getString("roleName"));
		assertEquals("s3", mi.lastPayParams.getString("serverName"));

		StandIn.paid = true;
		assertEquals(0, pay().code());
	}

	@Test
	public void notLoggedInGivesNullOrderAndNoCharge() throws Exception {
		init(CommonSdkChanleId.XIAOMI);
		assertEquals(-1, pay().code());
		assertNull(mi.lastPurchase);
		// Without a login nothing at all is posted to the server, not even an order.
		assertTrue(server.received().isEmpty());
	}

	@Test
	public void roleDataAndGoldsReachServer() throws Exception {
		init(CommonSdkChanleId.XIAOMI);
		login("p1");
		// The role and golds are checked by hand here: the role post carries the uid and role_id
		// r1, and sendGolds(50) reaches the server as the string "50".
		sdk.submitExtendData(activity, role());
		sdk.sendGolds(50);
		Map<String, String> role = server.await("mi", "role", 5000);
		assertEquals("p1", role.get("uid"));
		assertEquals("r1", role.get("role_id"));
		assertEquals("50", server.await("mi", "golds", 5000).get("golds"));
	}

	@Test
	public void exitViewEndsTheLoginAndUserCentreOpensTheEntrancePage() throws Exception {
		init(CommonSdkChanleId.XIAOMI);
		login("p1");
		Results exit = new Results();
		sdk.showExitView(activity, exit);
		await(() -> exit.size() > 0);
		// The exit view answers -1 once it closes, after a wait.
		assertEquals(-1, exit.code());

		sdk.showPersonView(activity, new Results());
		Intent started = shadowOf(activity).getNextStartedActivity();
		// The user centre is opened by starting an intent with this action, which the package
		// manager must be able to resolve to an activity.
		assertEquals("com.xiaomi.sdk.window.SHOW_ACTIVITY", started.getAction());
		assertFalse(activity.getPackageManager().queryIntentActivities(started, 0).isEmpty());
	}

	@Test
	public void initFailsWithoutItsSettings() throws Exception {
		assertEquals(-1, initWithout("xiaomi_params", CommonSdkChanleId.XIAOMI).code());
	}
}
