/*
 * Listener for mm.purchasesdk that acts only in onBillingFinish and onInitFinish. Codes 102, 104
 * and 1001 build a result line from the returned map. Any other code takes the reason text from
 * Purchase.getReason and opens the owner's own charge view with its stored activity and charge
 * info. The result line goes to standard output, and onInitFinish only logs its code.
 */
package cn.draritro.commonsdk.impl;

import java.util.HashMap;

import cn.draritro.commonsdk.util.LogUtil;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

class PurchaseListener implements OnPurchaseListener {

    final CommonSdkImpl3k owner;

    PurchaseListener(CommonSdkImpl3k mmSdkAdapter) {
        super();
        owner = mmSdkAdapter;
    }

    public void onAfterApply() {
    }

    public void onAfterDownload() {
    }

    public void onBeforeApply() {
    }

    public void onBeforeDownload() {
    }

    /**
     * Each map entry is appended only when present and not blank. For example, OrderId A1 and
     * Paycode P2 with no LeftDay give the base success text followed by the OrderID A1 part and
     * then the Paycode P2 part. A null map leaves the base text.
     */
    public void onBillingFinish(int code, HashMap hashMap) {
        String result = "订购结果：订购成功";
        if (code == 102 || code == 104 || code == 1001) {
            if (hashMap == null) {
                result = "订购结果：订购成功";
            } else {
                // A non-blank LeftDay replaces the base text with one that includes the remaining
                // time. Keys are matched case-sensitively, for example "TradeID" and "Paycode".
                String leftDay = (String) hashMap.get("LeftDay");
                if (leftDay != null && leftDay.trim().length() != 0) {
                    result = "订购结果：订购成功,剩余时间 ： " + leftDay;
                }
                String orderId = (String) hashMap.get("OrderId");
                if (orderId != null && orderId.trim().length() != 0) {
                    result = result + ",OrderID ： " + orderId;
                }
                String payCode = (String) hashMap.get("Paycode");
                if (payCode != null && payCode.trim().length() != 0) {
                    result = result + ",Paycode:" + payCode;
                }
                String tradeId = (String) hashMap.get("TradeID");
                if (tradeId != null && tradeId.trim().length() != 0) {
                    result = result + ",tradeID:" + tradeId;
                }
                String orderType = (String) hashMap.get("OrderType");
                if (orderType != null && orderType.trim().length() != 0) {
                    result = result + ",ORDERTYPE:" + orderType;
                }
            }
        } else {
             // Relies on the owner having set activity and chargeInfo before billing started,
             // since the fallback view uses both.
             result = "订购结果：" + Purchase.getReason(code);
             // billing failed: fall back to the own charge view
             owner.showKkkChargeView(owner.activity, owner.chargeInfo);
        }

        System.out.println(result);
    }

    public void onInitFinish(int code) {
        LogUtil.log((new StringBuilder("onInitFinish")).append(code).toString());
    }

    public void onQueryFinish(int code, HashMap hashMap) {
    }

    public void onUnsubscribeFinish(int code) {
    }
}
