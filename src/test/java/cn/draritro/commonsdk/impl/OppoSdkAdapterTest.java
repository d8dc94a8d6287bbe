/*
 * Robolectric tests for OppoSdkAdapter under CommonSdkChanleId.OPPO. One test drives the game's
 * oppoActivity through its lifecycle; the rest call the adapter through sdk and check Results
 * codes, fields recorded on the GameCenterSDK singleton, and what the test server received under
 * "oppo". Unlike several sibling tests, init is not done in @Before, so each test calls init
 * itself and initFailsWithoutItsSettings can start from an uninitialised adapter. clearLogin wipes
 * the adapter's static currentUser and the singleton's lastPay and user, which would otherwise
 * carry over between tests.
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.brinetor.PlatformAndGameInfo;
import com.game.sanguojindutiao.platform.nearme.gamecenter.oppoActivity;
import com.nearme.gamecenter.open.api.GameCenterSDK;
import com.nearme.gamecenter.open.api.GameCenterSettings;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class OppoSdkAdapterTest extends ChannelHarness {
	/**
	 * Singleton whose public fields record the calls the adapter made into it.
	 */
	private final GameCenterSDK oppo = GameCenterSDK.getInstance();

	@Before
	public void clearLogin() {
		OppoSdkAdapter.currentUser = null;
		oppo.lastPay = null;
		oppo.user = null;
	}

	@Test
	public void oppoActivityStartsInitsAndLogsTheGameIn() throws Exception {
		StandIn.account = "op1";
		// setup() runs create, start and resume, which is enough for the activity to init and log
		// in on its own; the await polls until mLoginInfo reports success.
		ActivityController<oppoActivity> game = Robolectric.buildActivity(oppoActivity.class).setup();
		await(() -> game.get().mLoginInfo.login_result == PlatformAndGameInfo.enLoginResult_Success);
		assertEquals("op1", game.get().mLoginInfo.account_uid);
		assertTrue("float shown on resume", oppo.spriteShown);
		// Pausing hides the floating sprite that resume showed.
		game.pause();
		assertFalse(oppo.spriteShown);
		game.stop().destroy();
	}

	@Test
	public void initSetsKeysAndOrientation() throws Exception {
		// init copies the app key into GameCenterSDK.settings and turns on portrait orientation.
		assertEquals(0, init(CommonSdkChanleId.OPPO).code());
		assertEquals("oppo_secret", GameCenterSDK.settings.appKey);
		assertTrue(GameCenterSettings.isOritationPort);
	}

	@Test
	public void loginReachesGameAndServer_cancelFails() throws Exception {
		init(CommonSdkChanleId.OPPO);
		Results r = login("op1");
		assertEquals("op1", r.json().getString("userId"));
		assertEquals("op1", server.await("oppo", "login", 5000).get("uid"));
		// A login with no account answers -1 on this channel, not 2.
		assertEquals(-1, login(null).code());
	}

	@Test
	public void reLoginAndTheSwitchListener() throws Exception {
		init(CommonSdkChanleId.OPPO);
		login("op1");
		StandIn.account = "op2";
		Results re = new Results();
		sdk.reLogin(activity, new CommonSdkLoginInfo(), re);
		await(() -> re.size() > 0);
		assertEquals("op2", re.json().getString("userId"));

		Results switched = new Results();
		sdk.setReloginLisentener(switched);
		// The float is shown before switchAccountInSprite is triggered, and the switch answers the
		// relogin listener asynchronously, hence the await.
		sdk.controlFlowView(activity, true);
		StandIn.account = "op3";
		oppo.switchAccountInSprite();
		await(() -> switched.size() > 0);
		assertEquals("op3", switched.json().getString("userId"));
	}

	@Test
	public void payOrdersThenAnswersUnpaidAndPaid() throws Exception {
		init(CommonSdkChanleId.OPPO);
		login("op1");
		Results unpaid = chargeAndWait();
		assertEquals(-2, unpaid.code());
		assertEquals("op1", server.await("oppo", "order", 0).get("uid"));
		// The order id carries the oppo_ prefix and the amount handed to the SDK is 600.
		assertTrue(oppo.lastPay.orderId.startsWith("oppo_"));
		assertEquals(600, oppo.lastPay.amount);

		StandIn.paid = true;
		Results paid = chargeAndWait();
		assertEquals(0, paid.code());
	}

	@Test
	public void notLoggedInGivesNullOrder() throws Exception {
		init(CommonSdkChanleId.OPPO);
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
		assertNull(oppo.lastPay);
	}

	@Test
	public void roleDataReachesServerAndGameCentre_golds() throws Exception {
		init(CommonSdkChanleId.OPPO);
		login("op1");
		assertRoleAndGoldsReach("oppo", "op1", 75);
		// The extend info reaches the game centre asynchronously, so poll for it; it is a query
		// string built from the role's game id, service, role name and grade.
		await(() -> oppo.lastExtendInfo != null);
		assertEquals("gameId=1&service=s3&role=hero&grade=9", oppo.lastExtendInfo);
	}

	@Test
	public void userInfoAndQuietScreens() throws Exception {
		init(CommonSdkChanleId.OPPO);
		Results info = new Results();
		// Without a login getUserInfo answers -1; info is reused after login, so wait for a second
		// answer, which carries the user id.
		sdk.getUserInfo(activity, info);
		await(() -> info.size() > 0);
		assertEquals(-1, info.code());
		login("op1");
		sdk.getUserInfo(activity, info);
		await(() -> info.size() > 1);
		assertEquals("op1", info.json().getString("userId"));

		Results quiet = new Results();
		sdk.showExitView(activity, quiet);
		sdk.showPersonView(activity, quiet);
		sdk.getAdult(activity, quiet);
		// These three calls answer nothing on this channel; settle first so that any late answer
		// would be counted.
		settle();
		assertEquals(0, quiet.size());
	}

	@Test
	public void initFailsWithoutItsSettings() throws Exception {
		// With oppo_keys missing, init answers -1.
		assertEquals(-1, initWithout("oppo_keys", CommonSdkChanleId.OPPO).code());
	}
}
