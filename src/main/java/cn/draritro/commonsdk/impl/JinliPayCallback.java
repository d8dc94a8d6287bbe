/*
 * Pay callback nested in AmigoPayer. After the base payEnd runs, it maps the state code to the
 * outer object's success or failure display, unless isAppUpdate marks the code as an update case.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.LogUtil;

import com.obtatec.gsp.AmigoPayer;

class JinliPayCallback extends AmigoPayer.MyPayCallback {
	private final CommonSdkImplJinli outer;

	JinliPayCallback(CommonSdkImplJinli jinli, AmigoPayer payer) {
		// payer.super() constructs this inner-class instance with the given AmigoPayer as its
		// enclosing instance.
		payer.super();
		this.outer = jinli;
	}

	@Override  
    public void payEnd(String stateCode) {  
        super.payEnd(stateCode);     
        LogUtil.log(" mSubmitButton.setOnClickListener: payEnd,stateCode="+stateCode);   
        if(!this.outer.isAppUpdate(stateCode)){     //判断是否升级引发的支付失败，是则不处理。
        	if(stateCode.equals("9000")){       			
        		this.outer.showPaySuccess();
        	}else{
        		this.outer.showPayFail();
        	} 
        }
    }  
}
