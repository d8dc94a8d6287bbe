/*
 * Robolectric tests for the Wandoujia channel, reached both through the game's wdjActivity and
 * through the common sdk calls. Setup only clears the stored player, so each test calls init
 * itself. That lets one test check the keys init hands to WandouChannel.api and another check that
 * init fails once the wandou_keys setting is removed. Login, order and payment each leave a trace
 * on the local server or on the api, which the assertions read.
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.brinetor.PlatformAndGameInfo;
import com.game.sanguojindutiao.platform.wdj.wdjActivity;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class WandouChannelTest extends ChannelHarness {
	@Before
	public void clearLogin() {
		WandouChannel.player = null;
	}

	@Test
	public void wdjActivityStartsInitsAndLogsTheGameIn() throws Exception {
		StandIn.account = "d1";
		// Building and setting up the activity is enough to init and log in. The wait ends when
		// the activity's login info reports success, and the uid it stores is the account with a
		// wdj_ prefix.
		ActivityController<wdjActivity> game = Robolectric.buildActivity(wdjActivity.class).setup();
		await(() -> game.get().mLoginInfo.login_result == PlatformAndGameInfo.enLoginResult_Success);
		assertEquals("wdj_d1", game.get().mLoginInfo.account_uid);
		// The api follows the activity's lifecycle: it is resumed after setup and no longer
		// resumed after pause.
		assertTrue(WandouChannel.api.resumed);
		game.pause();
		assertFalse(WandouChannel.api.resumed);
		game.stop().destroy();
	}

	@Test
	public void initBuildsTheApiWithTheKeys() throws Exception {
		assertEquals(0, init(CommonSdkChanleId.WANDOUJIA).code());
		assertEquals(100000001L, WandouChannel.api.appKey);
		assertEquals("wandou_key", WandouChannel.api.secretKey);
	}

	@Test
	public void loginReachesGameAndServer_cancelGivesTwo_logout() throws Exception {
		init(CommonSdkChanleId.WANDOUJIA);
		Results r = login("d1");
		assertEquals("d1", r.json().getString("userId"));
		assertEquals("d1", server.await("wandou", "login", 5000).get("uid"));
		Results info = new Results();
		// getUserInfo has its answer ready without a wait, taken from the player the login stored.
		sdk.getUserInfo(activity, info);
		assertEquals("d1", info.json().getString("userId"));

		Results out = new Results();
		// Logout answers later, so the test waits. Afterwards the player is null, and a cancelled
		// login reports 2.
		sdk.logout(activity, out);
		await(() -> out.size() > 0);
		assertEquals(0, out.code());
		assertNull(WandouChannel.player);
		assertEquals(2, login(null).code());
	}

	private Results payThroughScreen() throws Exception {
		Results r = charge();
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		showStartedScreen();
		await(() -> r.size() > 0);
		return r;
	}

	@Test
	public void payOrdersThenPaysInKkkPayActivity() throws Exception {
		init(CommonSdkChanleId.WANDOUJIA);
		login("d1");
		// The unpaid answer comes back only after the started pay screen has been shown.
		assertEquals(-2, payThroughScreen().code());
		assertEquals("d1", server.await("wandou", "order", 0).get("uid"));
		assertTrue(WandouChannel.api.lastPayOrder.startsWith("wandou_"));
		// The same harness charge that reaches other channels as 6 reaches this api as 600.
		assertEquals(600, WandouChannel.api.lastPayAmount);

		StandIn.paid = true;
		assertEquals(0, payThroughScreen().code());
	}

	@Test
	public void notLoggedInGivesNullOrder() throws Exception {
		init(CommonSdkChanleId.WANDOUJIA);
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
		assertNull(shadowOf(activity).peekNextStartedActivity());
	}

	@Test
	public void roleDataAndGoldsReachServer() throws Exception {
		init(CommonSdkChanleId.WANDOUJIA);
		login("d1");
		assertRoleAndGoldsReach("wandou", "d1", 48);
	}

	@Test
	public void initFailsWithoutItsSettings() throws Exception {
		// initWithout removes the wandou_keys setting before init, which then answers -1.
		assertEquals(-1, initWithout("wandou_keys", CommonSdkChanleId.WANDOUJIA).code());
	}
}
