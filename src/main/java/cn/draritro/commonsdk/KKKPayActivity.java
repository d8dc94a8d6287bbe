/*
 * Runs one payment through WandouChannel.api inside a short-lived Activity. The caller sets the
 * static callBack and passes the charge in the "chargeInfo" extra. The pay result is turned into a
 * CommonBackChargeInfo for the game, and then the Activity finishes.
 */
package cn.draritro.commonsdk;

import android.app.Activity;
import android.os.Bundle;

import com.wandoujia.mariosdk.plugin.api.model.callback.OnPayFinishedListener;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.impl.WandouChannel;

/**
 * 说明:豌豆荚支付: pays the "chargeInfo" extra through WandouChannel.api and answers through callBack.
 */
public class KKKPayActivity extends Activity {
	/**
	 * Must be set before launch; onCreate copies it into a local.
	 */
	public static CommonSdkCallBack callBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final CommonSdkCallBack back = callBack;
		CommonSdkChargeInfo info = (CommonSdkChargeInfo) getIntent().getSerializableExtra("chargeInfo");
		// The amount goes to this SDK unchanged, in fen, unlike the Jolo and vivo pay paths, which
		// divide it by 100.
		WandouChannel.api.pay(this, info.getOrderId(), info.getAmount(), info.getProductName(),
				new OnPayFinishedListener() {
					@Override
					public void onPayFinished(boolean paid, String orderId) {
						CommonBackChargeInfo result = new CommonBackChargeInfo();
						// paid true gives statusCode 0 and false gives -2, matching the other pay
						// activities.
						result.statusCode = paid ? 0 : -2;
						result.desc = paid ? "充值流程完成" : "充值流程未完成";
						back.onFinish(result.toString(), result.statusCode);
						finish();
					}
				});
	}
}
