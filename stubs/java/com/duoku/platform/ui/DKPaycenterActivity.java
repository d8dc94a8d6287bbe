// Stand-in for the Duoku pay centre: answers state -1 (not paid) unless a test sets StandIn.paid, then 0.
package com.duoku.platform.ui;

import android.app.Activity;
import android.os.Bundle;

import com.duoku.platform.DkPlatform;

import standin.StandIn;

public class DKPaycenterActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String orderId = getIntent().getStringExtra("cp_order_id");
		DkPlatform.answer("{\"state_code\":" + (StandIn.paid ? 0 : -1) + ",\"message\":\"\",\"cp_order_id\":\""
				+ orderId + "\"}");
		finish();
	}
}
