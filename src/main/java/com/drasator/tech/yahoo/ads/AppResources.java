/*
 * Groups integer resource identifiers by resource type, one holder class per type, so code can
 * refer to layouts, views, styles, strings, colours and other resources by field name. The values
 * are compile-time constants; the binding classes read the layout and Id entries to inflate native
 * ad views and find their child views.
 */
package com.drasator.tech.yahoo.ads;

public final class AppResources {

    /**
     * Private constructors here and in each nested class keep these holders from being
     * instantiated; only their static fields are meant for use.
     */
    private AppResources() {
    }

    public static final class xml {
        public static final int backup_rules = 0x7f160002;
        public static final int data_extraction_rules = 0x7f160004;

        private xml() {
        }
    }

    public static final class style {
        public static final int Base_Theme_AppkitTechApplovinYahooAdapter = 0x7f14005a;
        public static final int Theme_AppkitTechApplovinYahooAdapter = 0x7f140596;

        private style() {
        }
    }

    public static final class string {
        public static final int title_activity_interstitial = 0x7f130248;
        public static final int see_it = 0x7f130225;

        private string() {
        }
    }

    /**
     * Each layout constant is inflated by the binding class of the matching size.
     */
    public static final class layout {
        public static final int native_ad_view_medium = 0x7f0d031c;
        public static final int native_ad_view_small = 0x7f0d031d;

        private layout() {
        }
    }

    /**
     * Ids present in both native ad layouts, such as title, image and tv_ad_snippet, are single
     * constants used by both binding classes.
     */
    public static final class Id {
        public static final int advertiser = 0x7f0a0054;
        public static final int body = 0x7f0a008e;
        public static final int btn_cta = 0x7f0a00a1;
        public static final int cta = 0x7f0a013a;
        public static final int cv_ad_avatar = 0x7f0a0140;
        public static final int cv_media_container = 0x7f0a0141;
        public static final int fl_media_view = 0x7f0a01bb;
        public static final int gl_media_end = 0x7f0a01c4;
        public static final int image = 0x7f0a01e1;
        public static final int iv_ad_avatar = 0x7f0a01f3;
        public static final int ll_ad_options = 0x7f0a0204;
        public static final int cl_ad_container = 0x7f0a0116;
        public static final int title = 0x7f0a03f9;
        public static final int tv_ad_indicator = 0x7f0a040d;
        public static final int tv_ad_snippet = 0x7f0a040e;

        private Id() {
        }
    }

    public static final class drawable {
        public static final int chevron_right = 0x7f08017d;
        public static final int arrow_circle_right = 0x7f080151;
        public static final int bg_native_ad_indicator = 0x7f080163;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int fab_margin = 0x7f0700d1;

        private dimen() {
        }
    }

    public static final class color {
        public static final int light_blue = 0x7f0600d8;
        public static final int black = 0x7f060036;
        public static final int gray = 0x7f0600d0;
        public static final int blue = 0x7f060038;
        public static final int dark_dray = 0x7f060071;
        public static final int green = 0x7f0600d1;
        public static final int white = 0x7f06047a;
        public static final int transparent = 0x7f060477;

        private color() {
        }
    }

}
