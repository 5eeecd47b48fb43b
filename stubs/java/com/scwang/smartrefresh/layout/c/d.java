/*
 * Stand-in for SmartRefreshLayout's obfuscated refresh and load-more listener (c.d).
 */
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j;

public interface d {
    /** Load more. */
    void a(j refreshLayout);

    /** Refresh. */
    void b(j refreshLayout);
}
