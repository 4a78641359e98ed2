package com.welvizo.widght.pulltorefresh;

/**
 * 下拉刷新的回调接口
 */
public abstract class PullToRefreshBase {

    /**
     * 下拉和上拉分别回调
     */
    public static interface OnRefreshListener2 {

        /**
         * 下拉刷新
         */
        void onPullDownToRefresh();

        /**
         * 上拉加载更多
         */
        void onPullUpToRefresh();
    }
}
