/*
 * Receives the outcome of the Mogoo login dialog opened by MogooSdkAdapter.login. Completion
 * stores the uid, records the login, starts the server report and sends the sid to the SDK. Cancel
 * reports status 2 through notifyLoginCancelled, and both error paths report status -1 the same
 * way.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Bundle;

import com.mogoo.appserver.MGBaseAbstract;
import com.mogoo.error.DialogError;
import com.mogoo.error.MogooError;
import com.mogoo.listener.DialogListener;
import com.mogoo.mg.Mogoo;

import cn.draritro.commonsdk.util.LoginRecorder;

class MogooLoginListener implements DialogListener {
  final Activity activity;
  
  final String[] params;
  
  final MogooSdkAdapter adapter;
  
  MogooLoginListener(MogooSdkAdapter adapter, Activity activity, String[] params) {
    this.adapter = adapter;
    this.activity = activity;
    this.params = params;
  }
  
  public void onCannel() {
    this.adapter.notifyLoginCancelled(2);
  }
  
  public void onComplete(Bundle bundle) {
    // The static uid set here is what getOderId, sendGolds and submitExtendData read later; a
    // missing key leaves it null.
    MogooSdkAdapter.uid = bundle.getString("mg_prefix_mid");
    LoginRecorder.recordLogin(this.adapter.activity, MogooSdkAdapter.uid, "", this.adapter.callback);
    this.adapter.uploadLogin(MogooSdkAdapter.uid);
    // params holds the two values from SdkConfig.getMogooParams, which login already checked for
    // null before opening the dialog.
    MGBaseAbstract.getInstance(Mogoo.class, this.activity, this.params[0], this.params[1]).mgSendCpSid(this.activity, MogooSdkAdapter.uid, "1");
  }
  
  public void onError(DialogError error) {
    this.adapter.notifyLoginCancelled(-1);
  }
  
  public void onMogooError(MogooError error) {
    this.adapter.notifyLoginCancelled(-1);
  }
}
