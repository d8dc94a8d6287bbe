/*
 * Verifies a UC login token with the server off the main thread and turns the JSON reply into a
 * login outcome on UcChannelSdk. onPreExecute shows a cancelable progress dialog kept in
 * owner.dialog, doInBackground calls ServerApi.verifyLogin, and onPostExecute closes the dialog,
 * then either records and reports the login or calls finishLogin(-1) with a toast. Cancelling the
 * dialog cancels this task through UcVerifyCancelListener.
 */
package cn.draritro.commonsdk.impl;

import android.os.AsyncTask;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.DialogUtil;
import cn.draritro.commonsdk.util.LoginRecorder;
import cn.draritro.commonsdk.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class UcLoginVerifyTask extends AsyncTask<Void, Integer, String> {
    final UcChannelSdk owner;
    private String token;

    public UcLoginVerifyTask(UcChannelSdk owner, String token) {
        super();
        this.owner = owner;
        this.token = token;
    }

    @Override
    protected String doInBackground(Void... params) {
        // Any exception from the server call leaves result null, which onPostExecute treats as a
        // failed verification.
        String result = null;
        try {
            result = ServerApi.getInstance(owner.activity).verifyLogin(token, owner.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (null != owner.dialog && owner.dialog.isShowing()) {
            owner.dialog.cancel();
        }
        if (null == result) {
            owner.finishLogin(-1);
            ToastUtil.show(owner.activity, "验证失败，请重新登陆");
        } else {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(result);
                // A state.code of 1 means success; any other code fails the login and shows the
                // server's state.msg as the toast.
                if (jsonObject.getJSONObject("state").getInt("code") == 1) {
                    String game_uid = jsonObject.getJSONObject("data").getString("ucid");
                    // The static uid is set before recordLogin and reportLogin, which both read
                    // it.
                    UcChannelSdk.uid = game_uid;
                    String nickName = jsonObject.getJSONObject("data").getString("nickName");
                    LoginRecorder.recordLogin(owner.activity, UcChannelSdk.uid, nickName, owner.callBack);
                    owner.reportLogin(UcChannelSdk.uid);
                } else {
                    owner.finishLogin(-1);
                    ToastUtil.show(owner.activity, jsonObject.getJSONObject("state").getString("msg"));

                }
            } catch (JSONException e) {
                // Malformed JSON or a missing key lands here and is handled the same way as a null
                // result.
                e.printStackTrace();
                owner.finishLogin(-1);
                ToastUtil.show(owner.activity, "验证失败，请重新登陆");
            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        owner.dialog = DialogUtil.showProgressDialog(owner.activity, "账号验证", "正在请求服务器验证...",
                new UcVerifyCancelListener(this));
    }
}
