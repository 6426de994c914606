package com.talnobex.share;

/**
 * Part of a small working replacement of the maker's share library: one dated picture (date as
 * yyyy-MM-dd) of the share data.
 */
public class ShareImageUrlsBean {
    private String date;
    private String imageUrl;

    public String getDate() {
        return date;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
