/*
 * Receives the platform's notifications once init registers it with WGPlatform.WGSetObserver. Only
 * login results change state: success stores the LoginRet in the static field shared by every
 * WeGameSdkImpl instance, records it locally and starts a background report, while the listed
 * failure flags report failure through the SDK's callback. Share, wakeup, relation, location and
 * feedback notifications are only logged, and the crash hook returns a timestamped line.
 */
package cn.draritro.commonsdk.impl;

import com.tencent.msdk.api.CallbackRet;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.ShareRet;
import com.tencent.msdk.api.WGPlatformObserver;
import com.tencent.msdk.api.WakeupRet;
import com.tencent.msdk.remote.api.RelationRet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.LoginRecorder;

class WGObserver implements WGPlatformObserver {
   final WeGameSdkImpl sdk;

   WGObserver(WeGameSdkImpl instance) {
      this.sdk = instance;
   }

   private void logCallbackRet(CallbackRet ret) {
      LogUtil.log(ret.toString() + ":flag:" + ret.flag);
      LogUtil.log(ret.toString() + "desc:" + ret.desc);
      LogUtil.log(ret.toString() + "platform:" + ret.platform);
   }

   public void OnFeedbackNotify(int platform, String feedback) {
      LogUtil.log(String.format(Locale.CHINA, "flag: %d; desc: %s;", new Object[]{Integer.valueOf(platform), feedback}));
   }

   public void OnRelationNotify(RelationRet relationRet) {
      LogUtil.log("OnRelationNotify" + relationRet);
   }

   public void OnLocationNotify(RelationRet relationRet) {
      LogUtil.log(relationRet);
   }

   public void OnLoginNotify(LoginRet loginRet) {
      LogUtil.log("called");
      LogUtil.log("ret.flag" + loginRet.flag);
      switch(loginRet.flag) {
          case 0:
              

                 // Stored first, because the saveRecord thread and later charge, sendGolds and
                 // submitExtendData calls read open_id from this static field.
                 WeGameSdkImpl.loginRet = loginRet;
                 LoginRecorder.recordLogin(this.sdk.activity, WeGameSdkImpl.loginRet.open_id, "", this.sdk.callback);
                 this.sdk.saveRecord(WeGameSdkImpl.loginRet.open_id);
                 break;
          // These flags report failure to the caller with status -1; any other flag falls to
          // default and is only logged above.
          case 2000:
          case 2001:
          case 2002:
          case 2004:
              
                 LogUtil.log(loginRet.desc);
                 this.sdk.onLoginFail();
                 break;
          default: 
              break;
      }

   }

   /**
    * Builds the returned text from the current device time on each call.
    */
   public String OnCrashExtMessageNotify() {
      LogUtil.log(String.format(Locale.CHINA, "OnCrashExtMessageNotify called", new Object[0]));
      Date today = new Date();
      SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
      return "Upload extra crashing message on " + date.format(today);
   }

   /**
    * Case 0 falls through to the break of case 1000, so success does nothing; the other listed
    * flags only log the description.
    */
   public void OnShareNotify(ShareRet shareRet) {
      LogUtil.log("called");
      switch(shareRet.flag) {
          case 0:
              
          case 1000:
              break;
          case 1001:
          case 1003:
              
              LogUtil.log(shareRet.desc);
              break;
          case 2000:
          case 2001:
          case 2002:
              
              LogUtil.log(shareRet.desc);
              break;
          case 2003:
          case 2004:
          default:
      }

   }

   public void OnWakeupNotify(WakeupRet wakeupRet) {
      LogUtil.log("OnWakeupNotify called");
      this.logCallbackRet(wakeupRet);
      if(wakeupRet.flag == 0) {
         ;
      }

   }
}
