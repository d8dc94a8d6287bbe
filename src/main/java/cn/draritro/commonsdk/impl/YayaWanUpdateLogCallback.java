/*
 * Receives YayaWan update download events after a successful login and only prints them to
 * standard output; no result reaches the game callback.
 */
package cn.draritro.commonsdk.impl;

import com.yayawan.sdk.callback.YayaWanUpdateCallback;

import java.io.File;

class YayaWanUpdateLogCallback implements YayaWanUpdateCallback {

    final YayaWanLoginCallback loginCallback;
    
    
    YayaWanUpdateLogCallback(YayaWanLoginCallback yayaWanLoginCallback) {
        this.loginCallback = yayaWanLoginCallback;
    }

    @Override
    public void onCancel() {
        System.out.println("退出下载");

    }

    @Override
    public void onStart() {
        System.out.println("开始下载");
    }

    @Override
    public void onSuccess(File file) {
        // The downloaded file is only printed, not opened or installed here.
        System.out.println("下载成功"+file);
        
    }

}
