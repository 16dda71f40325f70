// Stand-in for SmartRefreshLayout 1.x: the type listeners receive (the app calls nothing on it).
package com.scwang.smartrefresh.layout.api;

/**
 * This interface is empty here, while the library's declares finishRefresh, finishLoadMore and the
 * enable setters, so listeners here must cast to call them.
 */
public interface RefreshLayout {
}
