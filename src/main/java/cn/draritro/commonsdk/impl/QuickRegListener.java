/*
 * Handles the end of a quick-registration flow on the YW platform: on success it reads the
 * platform uid, stores it in the static YaowanSdkImpl.userId, records the login and reports the
 * uid through the owner's sdkImpl.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.LoginRecorder;

import com.yw.platform.YWCallBackListener;
import com.yw.platform.YWPlatform;

class QuickRegListener extends YWCallBackListener.OnQuickRegProcessListener{

    final YaowanQuickRegHandler owner;
    
    QuickRegListener(YaowanQuickRegHandler owner) {
        this.owner = owner;
    }

    @Override
    public void finishRegProcess(int result) {
        // Only result 0 is acted on; any other result is ignored and no callback fires.
        if(result == 0){
            YaowanSdkImpl.userId = YWPlatform.getInstance().ywGetUid()+"";
             LogUtil.logWithTag("uid=="+YaowanSdkImpl.userId,"reg");
            LoginRecorder.recordLogin(owner.sdkImpl.activity, YaowanSdkImpl.userId, "", owner.sdkImpl.callBack);
            owner.sdkImpl.reportUid(YaowanSdkImpl.userId);
           
        }
    }
}
