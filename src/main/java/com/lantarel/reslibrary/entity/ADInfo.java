/*
 * Plain data holder that describes one ad placement and is passed into ResManger.getSplash and
 * initBanner; the public fields and their getters and setters hold the same values.
 */
package com.lantarel.reslibrary.entity;

import android.widget.FrameLayout;

public class ADInfo {
    public double scale;
    public double refreshTime;
    public ADType adType;
    /**
     * When set, initBanner uses this view as the banner container instead of creating its own
     * FrameLayout.
     */
    public FrameLayout adView;
    public int adWidth;
    public int adHeigth;

    public int getAdWidth() {
        return adWidth;
    }

    public void setAdWidth(int adWidth) {
        this.adWidth = adWidth;
    }

    public int getAdHeigth() {
        return adHeigth;
    }

    public void setAdHeigth(int adHeigth) {
        this.adHeigth = adHeigth;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public double getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(double refreshTime) {
        this.refreshTime = refreshTime;
    }

    public ADType getAdType() {
        return adType;
    }

    public void setAdType(ADType adType) {
        this.adType = adType;
    }

    public FrameLayout getAdView() {
        return adView;
    }

    public void setAdView(FrameLayout adView) {
        this.adView = adView;
    }
}
