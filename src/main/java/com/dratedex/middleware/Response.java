package com.dratedex.middleware;

/**
 * Callback that plugins answer. Failure messages are the texts of YWConstant.
 */
public interface Response<T> {

    /**
     * 成功回调
     *
     * @param result 结果
     */
    void onSuccess(T result);

    /**
     * 失败回调
     *
     * @param msg 失败原因
     */
    void onFailed(String msg);
}
