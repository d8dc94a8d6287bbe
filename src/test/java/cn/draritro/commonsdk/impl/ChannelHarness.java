package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import cn.draritro.commonsdk.CommonSdkManger;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.SdkConfig;
import standin.PlatformServer;
import standin.StandIn;

/** Shared set-up for the adapter tests: the game's activity, the server stand-in, the results. */
public abstract class ChannelHarness {
	protected Activity activity;
	protected PlatformServer server;
	protected final CommonSdkManger sdk = CommonSdkManger.getInstance();

	/** Every answer a game callback got, as "code result". */
	protected static class Results implements CommonSdkCallBack {
		/**
		 * codes and results are always appended together, so index i of each list belongs to the
		 * same answer.
		 */
		final List<Integer> codes = new ArrayList<Integer>();
		final List<String> results = new ArrayList<String>();

		@Override
		public synchronized void onFinish(String result, int code) {
			codes.add(code);
			results.add(result);
		}

		synchronized int size() {
			return codes.size();
		}

		synchronized int code() {
			// code() and json() read only the latest answer and throw on an empty list, so call
			// them only once size() is above 0.
			return codes.get(codes.size() - 1);
		}

		synchronized JSONObject json() throws Exception {
			return new JSONObject(results.get(results.size() - 1));
		}
	}

	@Before
	public void startGame() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		server = PlatformServer.start(SdkConfig.getServerUrl(activity));
		// clear() drops reports left by earlier tests, so server.await sees only this test's
		// reports.
		server.clear();
		// The StandIn flags are static. Each test starts with no account, so logins cancel, with
		// charges unpaid and confirm off.
		StandIn.account = null;
		StandIn.paid = false;
		StandIn.confirm = false;
	}

	/** Tasks whose looper waits for an SDK's answer, and the empty loopers that idle on purpose. */
	private static final List<String> LOOPING = Arrays.asList("MeizuPayOrderTask", "YouleExtendDataTask",
			"EmptyLooperTask", "LooperTask");

	/** Every worker thread that the test's jobs started has ended. */
	@After
	public void workersEnd() throws InterruptedException {
		await(() -> !workerRunning());
	}

	private static boolean workerRunning() {
		// A thread counts as a running worker while any frame on its stack is a run() method of a
		// class under cn.draritro.commonsdk.impl, other than those in LOOPING.
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				String task = frame.getClassName().replaceFirst("^cn\\.draritro\\.commonsdk\\.impl\\.", "");
				if (!task.equals(frame.getClassName()) && frame.getMethodName().equals("run") && !LOOPING.contains(task)) {
					return true;
				}
			}
		}
		return false;
	}

	/** What the worker threads of a job threw, each of which would end the app. */
	protected List<Throwable> crashesOf(Runnable job) throws InterruptedException {
		List<Throwable> crashes = Collections.synchronizedList(new ArrayList<Throwable>());
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		// While the job runs, a worker that throws is recorded instead of ending the test process.
		// The earlier handler is restored in finally even if the job throws.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
		try {
			job.run();
			// settle() and workersEnd() run before the handler is restored, so exceptions thrown
			// late by workers are still collected.
			settle();
			workersEnd();
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
		return crashes;
	}

	/** Runs the main looper until the condition holds (5 s at most). */
	protected static void await(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (!done.getAsBoolean()) {
			// Fails with "timed out" after 5000 ms. An answer posted to the main thread only
			// arrives through idle(). The sleep gives worker threads time to post.
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** Runs the main looper for a while, for answers that may or may not come. */
	protected static void settle() throws InterruptedException {
		// The window is fixed at 300 ms, so an assertion of "no answer" would miss an answer that
		// comes later than that.
		long end = System.currentTimeMillis() + 300;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** Starts the game's pay flow; the order request reaches the server before the charge. */
	protected Results charge() {
		Results r = new Results();
		sdk.charge(activity, chargeInfo(), r);
		return r;
	}

	/** Plays Android's part: shows the screen the code last started from the game's activity. */
	@SuppressWarnings("unchecked")
	protected Activity showStartedScreen() throws Exception {
		return showStartedScreen(activity);
	}

	@SuppressWarnings("unchecked")
	protected static Activity showStartedScreen(Activity from) throws Exception {
		// getNextStartedActivity() consumes the intent, unlike peekNextStartedActivity(). When
		// nothing was started it returns null, and the next line throws NullPointerException.
		Intent intent = shadowOf(from).getNextStartedActivity();
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The game's pay flow through to its first answer. */
	protected Results chargeAndWait() throws Exception {
		Results r = charge();
		await(() -> r.size() > 0);
		return r;
	}

	/** Role data and golds reach the platform server with the uid and the channel tag. */
	protected void assertRoleAndGoldsReach(String tag, String uid, int golds) throws Exception {
		sdk.submitExtendData(activity, role());
		sdk.sendGolds(golds);
		assertEquals(uid, server.await(tag, "role", 5000).get("uid"));
		// The server report holds strings, so golds is compared as text.
		assertEquals("" + golds, server.await(tag, "golds", 5000).get("golds"));
	}

	/** Init with one manifest setting missing. */
	protected Results initWithout(String metaKey, int chanleId) throws Exception {
		// This edits the meta-data that Robolectric holds for this app's package, so only the
		// current test's app loses the key.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData.remove(metaKey);
		return init(chanleId);
	}

	protected Results init(int chanleId) throws Exception {
		CommonSdkInitInfo info = new CommonSdkInitInfo();
		info.setChanleId(chanleId);
		return init(info);
	}

	protected Results init(CommonSdkInitInfo info) throws Exception {
		Results r = new Results();
		sdk.init(activity, info, r);
		await(() -> r.size() > 0);
		return r;
	}

	protected Results login(String account) throws Exception {
		StandIn.account = account;
		Results r = new Results();
		sdk.login(activity, new CommonSdkLoginInfo(), r);
		await(() -> r.size() > 0);
		return r;
	}

	protected static CommonSdkChargeInfo chargeInfo() {
		CommonSdkChargeInfo info = new CommonSdkChargeInfo();
		// The amount is in hundredths. The adapters shown turn 600 into 6, "6.00" or 6f.
		info.setAmount(600);
		info.setProductId("1");
		info.setProductName("元宝");
		info.setRoleId("r1");
		info.setRoleName("hero");
		info.setRoleLevel("9");
		info.setServerId("3");
		info.setServerName("s3");
		info.setCallBackInfo("cb");
		return info;
	}

	protected static CommonSdkExtendData role() {
		CommonSdkExtendData data = new CommonSdkExtendData();
		data.setRoleId("r1");
		data.setRoleName("hero");
		data.setRoleLevel("9");
		data.setServceId("3");
		data.setServceName("s3");
		return data;
	}
}
