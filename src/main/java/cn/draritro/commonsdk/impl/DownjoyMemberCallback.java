/*
 * Watches the member center dialog that showPersonView opens. Closing the dialog or any error
 * sends the adapter's return-to-game exit result, while a switch-account restart sends its own
 * result.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.entry.CommonBackExitInfo;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;

import cn.draritro.commonsdk.util.LogUtil;

class DownjoyMemberCallback extends CallbackListener {
	final DownjoySdkAdapter owner;

	DownjoyMemberCallback(DownjoySdkAdapter owner) {
		this.owner = owner;
	}

	public void onError(Error error) {
		super.onError(error);
		this.owner.notifyExit();
	}

	public void onMemberCenterBack() {
		super.onMemberCenterBack();
		LogUtil.log("onMemberCenterBack用户中心退出");
		this.owner.notifyExit();
	}

	public void onMemberCenterError(DownjoyError error) {
		super.onMemberCenterError(error);
		LogUtil.log("onMemberCenterBack用户中心出错" + error.getMessage());
		this.owner.notifyExit();
	}

	public void onSwitchAccountAndRestart() {
		super.onSwitchAccountAndRestart();
		LogUtil.log("Center onSwitchAccountAndRestart");
		// Builds the same kind of exit info as notifyExit, but with which 0 and a switch-account
		// label instead of -1 and return-to-game, so the game can tell the two outcomes apart.
		CommonBackExitInfo exitInfo = new CommonBackExitInfo();
		exitInfo.which = 0;
		exitInfo.label = "切换账号";
		this.owner.callback.onFinish(exitInfo.toString(),
				exitInfo.which);
	}
}
