// Stand-in for the banner library's OnBannerListener (com.youth.banner.listener; not served here): told the
// index, in the list given to Banner.update, of the page the user tapped.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
