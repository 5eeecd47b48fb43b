/*
 * Builds display options that show default_image while loading, for an empty URI and on failure;
 * every type value gives the same result.
 */
package com.drabetro.cloud.base;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.wondertek.cj_yun.R;

public class ImageOptionsUtils {
    public static DisplayImageOptions getListOptions(int type) {
        return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_image)
                .showImageForEmptyUri(R.drawable.default_image).showImageOnFail(R.drawable.default_image).build();
    }
}
