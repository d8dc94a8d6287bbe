/*
 * Forwards the outcome of the YayaWan start animation to a single CommonSdkCallBack, printing each
 * event to standard output first; cancel maps to code 1, error to -1 and success to 0.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.yayawan.sdk.callback.YayawanStartAnimationCallback;

final class AnimationCallback implements YayawanStartAnimationCallback {

    final CommonSdkCallBack callBack;
    
    AnimationCallback(CommonSdkCallBack callback) {
        this.callBack = callback;
    }

    @Override
    public void onCancel() {
        System.out.println("播放动画退出");
        callBack.onFinish("播放动画退出", 1);
    }

    @Override
    public void onError() {
        System.out.println("播放动画错误");
        callBack.onFinish("播放动画错误", -1);
    }

    @Override
    public void onSuccess() {
        System.out.println("播放动画成功");
        callBack.onFinish("播放动画成功", 0);
    }
}
