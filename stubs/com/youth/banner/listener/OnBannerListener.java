package com.youth.banner.listener;

/**
 * Stand-in for Banner 1.x's OnBannerListener (com.youth.banner 1.x is not served; 2.x has
 * another API): told the position of a tapped banner page.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
