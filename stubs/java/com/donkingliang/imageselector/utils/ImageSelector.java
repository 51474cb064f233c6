/*
 * Stand-in for ImageSelector (com.donkingliang.imageselector): builder().….start(activity,
 * requestCode) opens ImageSelectorActivity, the plain picker of this stand-in, for a result.
 * The result intent holds the chosen paths as an ArrayList<String> under SELECT_RESULT.
 * The picker has no camera, cropping or full-size viewer, so those options change nothing.
 */
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean single;
        private int maxSelectCount;

        public Builder useCamera(boolean useCamera) {
            return this;
        }

        public Builder setCrop(boolean crop) {
            return this;
        }

        public Builder setViewImage(boolean viewImage) {
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        /** The most images the user may tick; 0 (the default) means no limit. */
        public Builder setMaxSelectCount(int count) {
            this.maxSelectCount = count;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(ImageSelectorActivity.EXTRA_MAX_COUNT, single ? 1 : maxSelectCount);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
