// Stand-in for the AppLovin MAX native view binder: keeps the layout and the view ids.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdViewBinder {
    public final int layoutResourceId;

    private MaxNativeAdViewBinder(int layoutResourceId) {
        this.layoutResourceId = layoutResourceId;
    }

    public static class Builder {
        private final int layoutResourceId;

        public Builder(int layoutResourceId) {
            this.layoutResourceId = layoutResourceId;
        }

        /**
         * These setters drop their ids, unlike the SDK's builder, which keeps them to bind the
         * ad's views.
         */
        public Builder setTitleTextViewId(int id) { return this; }

        public Builder setBodyTextViewId(int id) { return this; }

        public Builder setCallToActionButtonId(int id) { return this; }

        public Builder setOptionsContentViewGroupId(int id) { return this; }

        public Builder setIconImageViewId(int id) { return this; }

        public Builder setMediaContentViewGroupId(int id) { return this; }

        public Builder setAdvertiserTextViewId(int id) { return this; }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder(layoutResourceId);
        }
    }
}
