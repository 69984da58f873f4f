package com.dratedex.middleware;

/**
 * 订单，由游戏传给支付插件
 */
public class Order {
}
