/*
 * Maps the Keno pay result onto the outer object. Codes 0 and 3 count as success and 1, 2 and 4 as
 * failure. Any other code produces no callback.
 */
package cn.draritro.commonsdk.impl;

import com.bykernel.sdk.KNCallbackListener;

class KenoPayListener implements KNCallbackListener {
	private final KenoSdkImpl outer;

	KenoPayListener(KenoSdkImpl kenoSdkImpl) {
		outer = kenoSdkImpl;
	}
	@Override
	public void callback(int key, String msg) {
		switch (key) {
		//支付返回值 0：成功 1：失败 2：取消 3：检查中 4：错误
		case 0:			
			outer.onPaySuccess();
			break;

		case 1:			
			outer.onPayFailed();
			break;
		case 2: 			
			outer.onPayFailed();
			break;
			
		case 3:
			outer.onPaySuccess();
			break;
		case 4:			
			outer.onPayFailed();
			break;
		default:
			break;
		}
		
	}
}
