/*
 * Stand-in for SmartRefreshLayout's obfuscated layout interface (a.j), which the listener gets.
 */
package com.scwang.smartrefresh.layout.a;

public interface j {
}
