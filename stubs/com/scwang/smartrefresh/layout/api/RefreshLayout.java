// Stand-in for SmartRefreshLayout: the RefreshLayout interface, written for this project.
package com.scwang.smartrefresh.layout.api;

/**
 * The layout handed to refresh and load-more listeners.
 */
public interface RefreshLayout {
}
