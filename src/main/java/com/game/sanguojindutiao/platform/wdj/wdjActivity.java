/*
 * Android activity for the enPlatform_wdj build: it pins GameConfig to that code and uses
 * CommonSdkManger to show the floating view while resumed and to hide it while paused.
 */
package com.game.sanguojindutiao.platform.wdj;

import android.os.Bundle;

import cn.draritro.commonsdk.CommonSdkManger;

import com.brinetor.PlatformAndGameInfo;
import com.brinetor.gjwow.GameActivity;
import com.brinetor.gjwow.GameConfig;

public class wdjActivity extends GameActivity {
	public wdjActivity() {
		// Assigned before any lifecycle method runs, so super.onCreate already sees this build's
		// platform code.
		mGameCfg = new GameConfig(this, PlatformAndGameInfo.enPlatform_wdj);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	protected void onResume() {
		super.onResume();
		CommonSdkManger.getInstance().controlFlowView(this, true);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Reverses the onResume call, so the view is visible only while this activity is in the
		// foreground.
		CommonSdkManger.getInstance().controlFlowView(this, false);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
