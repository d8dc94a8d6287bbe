// Stand-in for the AnFan SDK's payment hook (the real SDK can't be had).
package com.anfeng.pay;

public class AnFanPayService {
	static OnPaySuc onPaySuc;

	public interface OnPaySuc {
		void paySuc(String orderNo);
	}

	public static void setOnPaySuc(OnPaySuc listener) {
		onPaySuc = listener;
	}
}
