// Stand-in control: what a user would do in the channels' own screens (their SDKs can't be had).
package standin;

import android.os.Handler;
import android.os.Looper;

public class StandIn {
	/** The account a user signs in with; while null every login answers as cancelled. */
	public static String account;
	/** False: every payment answers unpaid. Only a test's own call sets it true. */
	public static boolean paid;
	/** False: dialogs such as exit answer as the user going back. */
	public static boolean confirm;

	/** Session token that a channel hands out for the signed-in account. */
	public static String tokenOf(String user) {
		return "tk-" + user;
	}

	/** Runs a channel screen's answer on the main thread, as the SDKs do. */
	public static void answer(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}
}
