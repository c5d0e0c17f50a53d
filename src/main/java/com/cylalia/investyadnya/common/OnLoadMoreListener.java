/*
 * Callback taking one Comments argument through its single method, onLoadMore.
 */
package com.cylalia.investyadnya.common;

import com.cylalia.investyadnya.model.Comments;

public interface OnLoadMoreListener {
    void onLoadMore(Comments comments);
}
