/* Stand-in for SmartRefreshLayout's layout interface, under its obfuscated name. */
package com.scwang.smartrefresh.layout.a;

public interface j {
}
