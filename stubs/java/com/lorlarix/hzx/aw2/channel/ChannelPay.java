package com.lorlarix.hzx.aw2.channel;

import android.app.Activity;

import com.dratedex.middleware.IPay;
import com.dratedex.middleware.Null;
import com.dratedex.middleware.Order;
import com.dratedex.middleware.Response;
import com.dratedex.middleware.YWConstant;

/**
 * Stand-in for the channel SDK's billing (config type 2): no payment is made, every order is
 * answered unpaid.
 */
public class ChannelPay implements IPay {

    public ChannelPay(Activity activity) {
    }

    @Override
    public void pay(Order order, Response<Null> payCallBack) {
        payCallBack.onFailed(YWConstant.PAY_FAILED);
    }
}
