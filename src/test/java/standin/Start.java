package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import com.brinetor.gjwow.GameActivity;

import cn.draritro.commonsdk.util.SdkConfig;

/**
 * The start command (see README): plays the host. It launches the entry activity named by
 * -Dstart.activity under Robolectric with the platform server stand-in running, signs in with
 * -Dstart.account the way a user would type it in the channel's login, and prints the init and
 * login results and what the platform server received. It never pays.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		// SDK logs go to standard out so that a run shows them.
		ShadowLog.stream = System.out;
		String name = System.getProperty("start.activity", "com.game.sanguojindutiao.platform.mi.miActivity");
		// An unset property gives null, which the channel logins answer as a cancel.
		StandIn.account = System.getProperty("start.account");
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
		PlatformServer server = PlatformServer.start(SdkConfig.getServerUrl(
				org.robolectric.RuntimeEnvironment.getApplication()));
		ActivityController<? extends Activity> game = Robolectric.buildActivity(type).setup();
		// For 3 seconds, the loop runs queued main-thread work and sets up each screen the game
		// started, so SDK screens get to run their code.
		long end = System.currentTimeMillis() + 3000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent screen = shadowOf(game.get()).getNextStartedActivity();
			if (screen != null) {
				// Android's part: a screen the SDK started is shown.
				Robolectric.buildActivity(Class.forName(screen.getComponent().getClassName())
						.asSubclass(Activity.class), screen).setup();
			}
			// This pause lets answers from other threads arrive between passes.
			Thread.sleep(20);
		}
		// Only a GameActivity carries the mLoginInfo that is printed.
		if (game.get() instanceof GameActivity) {
			GameActivity activity = (GameActivity) game.get();
			System.out.println("game login: result " + activity.mLoginInfo.login_result + ", uid "
					+ activity.mLoginInfo.account_uid);
		}
		for (Map<String, String> request : server.received()) {
			System.out.println("platform server received: " + request);
		}
		game.pause().stop().destroy();
	}
}
