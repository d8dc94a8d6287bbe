// Stand-in for the Xiaomi user-centre page that answers com.xiaomi.sdk.window.SHOW_ACTIVITY.
package standin;

import android.app.Activity;

public class XiaomiEntranceActivity extends Activity {
}
