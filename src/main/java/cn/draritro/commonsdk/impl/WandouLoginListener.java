/*
 * Handles the Wandoujia login result for a WandouChannel. A cancel ends with status 2. When a
 * player is present, it refreshes WandouChannel.player, records the login through LoginRecorder
 * with the channel's callback, and reports the id on a background thread. With no player, it ends
 * with status -1.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.LoginRecorder;

import com.wandoujia.mariosdk.plugin.api.model.callback.OnLoginFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.model.LoginFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.UnverifiedPlayer;

class WandouLoginListener implements OnLoginFinishedListener {
		final WandouChannel channel;

		WandouLoginListener(WandouChannel channel) {
			this.channel=channel;
		}

		public void onLoginFinished(LoginFinishType type, UnverifiedPlayer p) {
			System.out.println("name=" + type.name());
			// The type is compared by its enum name, so only the constant named CANCEL counts as a
			// cancel. Other finish types fall through to the player check.
			if ("CANCEL".equals(type.name())) {
				channel.finishLogin(2);
				return;
			}
			if (p != null) {
				 // The stored player comes from api.getCurrentPlayerInfo, not from the
				 // UnverifiedPlayer argument, which is only checked for null.
				 WandouChannel.player = WandouChannel.api.getCurrentPlayerInfo();
				 LogUtil.log("player" + WandouChannel.player.getId());
				 LoginRecorder.recordLogin(channel.activity,WandouChannel.player.getId(),WandouChannel.player.getNick(),channel.callback);
				 channel.reportUserId(WandouChannel.player.getId());
				 return;
			}
			else
			{
				channel.finishLogin(-1);
			}
		}
	}
