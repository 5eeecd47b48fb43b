/* Stand-in for SmartRefreshLayout's refresh and load-more listener, under its obfuscated names. */
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j;

public interface d {
    /** Load more. */
    void a(j refreshLayout);

    /** Refresh. */
    void b(j refreshLayout);
}
