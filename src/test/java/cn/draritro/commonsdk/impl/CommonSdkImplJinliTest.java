/*
 * Drives the Jinli adapter under Robolectric: start-up through the game activity, init, login and
 * re-login, paying, and the screen calls that must answer nothing. The tests share static login
 * state in CommonSdkImplJinli and AmigoPayer, so clearLogin resets it before each test.
 * StandIn.account picks the account a login yields and StandIn.paid picks whether a charge is
 * paid. server.await reads what the adapter reported to the game server under "jinli". The
 * expected result codes are 0 for success, -1 for failure, 2 for a cancelled login and -2 for an
 * unpaid charge.
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.brinetor.PlatformAndGameInfo;
import com.obtatec.gsp.AmigoPayer;
import com.obtatec.gsp.GnCommplatform;
import com.obtatec.gsp.GnEFloatingBoxPositionModel;
import com.obtatec.sanguojindutiao.platform.am.jinliActivity;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class CommonSdkImplJinliTest extends ChannelHarness {
	/**
	 * These fields are static and outlive a test, so a uid or pid from an earlier login would
	 * otherwise make a charge look logged in.
	 */
	@Before
	public void clearLogin() {
		CommonSdkImplJinli.uid = null;
		CommonSdkImplJinli.pid = null;
		AmigoPayer.lastPayInfo = null;
	}

	@Test
	public void jinliActivityStartsInitsAndLogsTheGameIn() throws Exception {
		StandIn.account = "j1";
		// setup() takes the activity through create, start and resume, and init and login are
		// started from there. The await polls because the login answer arrives asynchronously.
		ActivityController<jinliActivity> game = Robolectric.buildActivity(jinliActivity.class).setup();
		await(() -> game.get().mLoginInfo.login_result == PlatformAndGameInfo.enLoginResult_Success);
		// The game's account uid is the SDK account with a prefix: "j1" becomes "jl_j1".
		assertEquals("jl_j1", game.get().mLoginInfo.account_uid);
		assertEquals("j1", server.await("jinli", "login", 5000).get("uid"));
		game.pause().stop().destroy();
	}

	@Test
	public void initSetsKeyAndFloatPosition() throws Exception {
		CommonSdkInitInfo info = new CommonSdkInitInfo();
		info.setChanleId(CommonSdkChanleId.JINLI);
		info.setLocation(3);
		// Location 3 gives the floating box position RIGHT_TOP, as the second check below shows.
		assertEquals(0, init(info).code());
		assertEquals("app_key_demo", GnCommplatform.getInstance(activity).apiKey);
		assertEquals(GnEFloatingBoxPositionModel.RIGHT_TOP, GnCommplatform.getInstance(activity).position);
	}

	@Test
	public void loginAndReLoginReachGameAndServer_cancelGivesTwo() throws Exception {
		init(CommonSdkChanleId.JINLI);
		Results r = login("j1");
		assertEquals("j1", r.json().getString("userId"));
		assertEquals("j1", server.await("jinli", "login", 5000).get("uid"));
		// A null account ends the login without a user, and this adapter answers 2 for that.
		assertEquals(2, login(null).code());
		// A new adapter whose mBack is r, with an auth listener given an empty JSON object, must
		// answer -1 through r.
		CommonSdkImplJinli jinli = new CommonSdkImplJinli();
		jinli.mBack = r;
		new JinliAuthListener(jinli).onComplete(new JSONObject());
		assertEquals(-1, r.code());

		StandIn.account = "j2";
		Results re = new Results();
		// A relogin listener is set before reLogin, while the re-login answer itself goes to re.
		sdk.setReloginLisentener(new Results());
		sdk.reLogin(activity, new CommonSdkLoginInfo(), re);
		await(() -> re.size() > 0);
		assertEquals("j2", re.json().getString("userId"));
	}

	@Test
	public void payUsesTheServerOrderAndAnswersUnpaidAndPaid() throws Exception {
		init(CommonSdkChanleId.JINLI);
		login("j1");
		Results unpaid = chargeAndWait();
		assertEquals(-2, unpaid.code());
		// A zero wait is enough here because the order request was made before the charge
		// answered.
		Map<String, String> order = server.await("jinli", "jinli_order", 0);
		// The server order carries the player id "p-j1" for login "j1", not the bare uid.
		assertEquals("p-j1", order.get("user_id"));
		// The submit_time given to AmigoPayer must equal the one in the server order, which ties
		// the payment to that order.
		assertEquals(order.get("submit_time"), AmigoPayer.lastPayInfo.getString("submit_time"));
		assertNotNull("pay icon", AmigoPayer.lastIcon);

		StandIn.paid = true;
		Results paid = chargeAndWait();
		assertEquals(0, paid.code());
	}

	@Test
	public void noPlayerIdGivesNullOrder() throws Exception {
		init(CommonSdkChanleId.JINLI);
		// Only uid is set and pid stays null from clearLogin, so the charge answers -1 and no pay
		// info reaches AmigoPayer.
		CommonSdkImplJinli.uid = "j1";
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
		assertNull(AmigoPayer.lastPayInfo);
	}

	@Test
	public void roleDataAndGoldsReachServer() throws Exception {
		init(CommonSdkChanleId.JINLI);
		login("j1");
		assertRoleAndGoldsReach("jinli", "j1", 70);
	}

	@Test
	public void screensAnswerNothing() throws Exception {
		init(CommonSdkChanleId.JINLI);
		Results r = new Results();
		sdk.showExitView(activity, r);
		sdk.showPersonView(activity, r);
		sdk.getAdult(activity, r);
		sdk.getUserInfo(activity, r);
		// settle gives pending work time to run, so a late answer from any of the four calls would
		// show up in r.
		settle();
		assertEquals(0, r.size());
	}
}
