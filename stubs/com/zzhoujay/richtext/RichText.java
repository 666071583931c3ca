// Stand-in for zzhoujay RichText: HTML into a TextView via android.text.Html, written for this project.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Renders HTML with Html.fromHtml. Each &lt;img&gt; is loaded through Glide.with(textView) and
 * shown once it arrives, so the loads follow the TextView's activity and stop when it is
 * destroyed; that is what bind(tag) and clear(tag) stand for here.
 */
public final class RichText {

    private RichText() {
    }

    /** Downloaded images live in Glide's own cache, so there is no directory to set up. */
    public static void initCacheDir(Context context) {
    }

    public static Builder from(String html) {
        return new Builder(html);
    }

    /** Nothing is held per tag: the image loads end with the bound activity. */
    public static void clear(Object tag) {
    }

    public static final class Builder {
        private final String html;
        private int width = Integer.MAX_VALUE;
        private int height = Integer.MIN_VALUE;

        private Builder(String html) {
            this.html = html == null ? "" : html;
        }

        public Builder bind(Object tag) {
            return this;
        }

        /** Images are drawn without a border in this stand-in, whatever the flag. */
        public Builder showBorder(boolean showBorder) {
            return this;
        }

        /**
         * Image size: Integer.MAX_VALUE as width fills the TextView's width, Integer.MIN_VALUE as
         * height keeps the image's aspect ratio; other values are pixels.
         */
        public Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public void into(final TextView textView) {
            textView.setText(Html.fromHtml(html, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    final ImageDrawable drawable = new ImageDrawable();
                    SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            drawable.setImage(new BitmapDrawable(textView.getResources(), bitmap), textView);
                            textView.setText(textView.getText());
                        }
                    };
                    Glide.with(textView).asBitmap().load(source).into(target);
                    return drawable;
                }
            }, null));
        }

        /** Placeholder given to the text at once; it draws the image once loaded. */
        private final class ImageDrawable extends Drawable {
            private Drawable image;

            void setImage(Drawable image, TextView textView) {
                int w = width;
                if (w == Integer.MAX_VALUE) {
                    w = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    if (w <= 0) {
                        w = textView.getResources().getDisplayMetrics().widthPixels;
                    }
                }
                int h = height;
                if (h == Integer.MIN_VALUE) {
                    h = image.getIntrinsicWidth() > 0
                            ? w * image.getIntrinsicHeight() / image.getIntrinsicWidth() : image.getIntrinsicHeight();
                }
                image.setBounds(0, 0, w, h);
                setBounds(0, 0, w, h);
                this.image = image;
            }

            @Override
            public void draw(Canvas canvas) {
                if (image != null) {
                    image.draw(canvas);
                }
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        }
    }
}
