package com.talnobex.share;

import java.util.List;

/**
 * Part of a small working replacement of the maker's share library: the share data, as Gson reads
 * it from data.json.
 */
public class ShareBean {
    private String imageUrl;
    private List<ShareImageUrlsBean> images;

    public String getImageUrl() {
        return imageUrl;
    }

    public List<ShareImageUrlsBean> getImages() {
        return images;
    }
}
