package com.dratedex.middleware;

/**
 * Pay plugin, built from config type 2 before every pay call.
 */
public interface IPay {

    /**
     * 支付接口
     *
     * @param order 订单
     * @param payCallBack 支付结果回调接口
     */

    void pay(Order order, Response<Null> payCallBack);

}
