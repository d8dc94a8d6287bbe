/*
 * Forwards Unipay account status changes to UnipaySdk.accountCallback, which init sets: a switch
 * reports code 1 and a logout reports code 2, and nothing is sent while that callback is null.
 */
package cn.draritro.commonsdk.impl;

import com.unipay.account.AccountAPI;

class UnipayAccountStatusListener implements AccountAPI.OnAccountStatusChangedListener {

    UnipaySdk owner;

    UnipayAccountStatusListener(UnipaySdk owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAccountSwitched() {
        if (owner.accountCallback != null) {
            owner.accountCallback.onFinish("切换帐号成功", 1);
        }
    }

    @Override
    public void onLogout() {
        if (owner.accountCallback != null) {
            owner.accountCallback.onFinish("帐号切换失败退出登录", 2);
        }
    }
}
