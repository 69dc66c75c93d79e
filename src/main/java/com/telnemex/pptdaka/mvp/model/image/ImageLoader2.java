/*
 * Loads images into views through Glide with static helpers that share two steps. normalizeUrl
 * trims the URL, and isSameTarget compares it with a tag stored on the ImageView under the view's
 * own id, skipping the request on a match. Each loader then picks placeholder, error and fallback
 * drawables plus an optional crop, rounding or caching setting before Glide delivers into the
 * view. fetchBitmap is the one blocking call, loadBitmap passes pixels to Glide as PNG bytes, and
 * loadLargeImage downloads a file for a SubsamplingScaleImageView.
 */
package com.telnemex.pptdaka.mvp.model.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.transform.RoundTransformation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * 图片加载与缓存
 * 本图片加载库，使用Glide
 */
public class ImageLoader2 {

    /**
     * 加载用户头像图片
     */
    public static void loadUserPhoto(String url, ImageView imageView) {
        // The tag check runs before any Glide work; for example, calls with " a.png" and then
        // "a.png" load only once, since both normalize to a.png.
        String normalizeUrl = normalizeUrl(url);
        if (isSameTarget(normalizeUrl, imageView)) {
            return;
        }
        // The default user photo is used as placeholder, error and fallback image; Glide shows the
        // fallback when the URL is null.
        Glide.with(imageView.getContext()).load(normalizeUrl).apply(new RequestOptions()
                .placeholder(R.drawable.common_default_userphoto).error(R.drawable.common_default_userphoto)
                .fallback(R.drawable.common_default_userphoto)).into(imageView);
    }

    /**
     * 加载图片
     *
     * @param url       图片路径
     */
    public static void loadImage(String url, ImageView imageView) {
        String normalizeUrl = normalizeUrl(url);
        if (isSameTarget(normalizeUrl, imageView)) {
            return;
        }
        // centerCrop and DiskCacheStrategy.ALL set this apart from loadWithoutTagCheck; ALL caches
        // both the source data and the decoded result.
        Glide.with(imageView.getContext())
                .load(normalizeUrl)
                .apply(new RequestOptions().placeholder(R.drawable.image_default)
                        .error(R.drawable.image_default)
                        .fallback(R.drawable.image_default)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    /**
     * 不对比ImageView的Tag
     */
    public static void loadWithoutTagCheck(String url, ImageView imageView) {
        // Neither reads nor updates the view tag, so a later checked call compares against the URL
        // the last checked call stored.
        String normalizeUrl = normalizeUrl(url);
        Glide.with(imageView.getContext())
                .load(normalizeUrl)
                .apply(new RequestOptions().placeholder(R.drawable.image_default)
                        .error(R.drawable.image_default)
                        .fallback(R.drawable.image_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    /**
     * 加载图片，指定圆角
     * @param url 图片路径
     */
    public static void loadTransformed(String url, ImageView imageView, int radius) {
        String normalizeUrl = normalizeUrl(url);
        if (isSameTarget(normalizeUrl, imageView)) {
            return;
        }
        Glide.with(imageView.getContext())
                .load(normalizeUrl)
                .apply(new RequestOptions().placeholder(R.drawable.image_default)
                        .error(R.drawable.image_default)
                        .fallback(R.drawable.image_default)
                        .transform(new RoundTransformation(imageView.getContext(), radius))
                )
                .into(imageView);
    }

    /**
     * 加载图片，圆形剪裁
     */
    public static void loadCircle(String url, ImageView imageView) {
        String normalizeUrl = normalizeUrl(url);
        if (isSameTarget(normalizeUrl, imageView)) {
            return;
        }
        // Built in two apply steps: first the default user photo as placeholder, error and
        // fallback, then a CircleCrop bitmap transform.
        RequestBuilder<Drawable> builder = Glide.with(imageView.getContext()).load(normalizeUrl);
        builder = builder.apply(new RequestOptions().placeholder(R.drawable.common_default_userphoto)
                .error(R.drawable.common_default_userphoto)
                .fallback(R.drawable.common_default_userphoto));
        builder.apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }

    /**
     * 加载图片，指定圆角
     * @param url 图片路径
     */
    public static void loadTransformedDefault(String url, ImageView imageView, int radius) {
        String normalizeUrl = normalizeUrl(url);
        if (isSameTarget(normalizeUrl, imageView)) {
            return;
        }
        // Builds the same request as loadTransformed.
        Glide.with(imageView.getContext())
                .load(normalizeUrl)
                .apply(new RequestOptions().placeholder(R.drawable.image_default)
                        .error(R.drawable.image_default)
                        .fallback(R.drawable.image_default)
                        .transform(new RoundTransformation(imageView.getContext(), radius)))
                .into(imageView);
    }

    /**
     * 是否是相同的ImageView状态
     */
    private static boolean isSameTarget(String tag, ImageView imageView) {
        // The URL is stored under a key equal to the view's own id, so each view remembers one
        // URL.
        String oldTag = (String) imageView.getTag(imageView.getId());
        // A match needs a stored tag that FormatUtils.isBlank does not report as blank and that
        // equals the new URL.
        if (!FormatUtils.isBlank(oldTag) && oldTag.equals(tag)) {
            return true;
        }
        // The tag is recorded before Glide starts, so a second call with the same URL returns
        // early even if the first load failed.
        imageView.setTag(imageView.getId(), tag);
        return false;
    }

    /**
     * 格式化URL链接，去除首尾空白；https链接保持不变
     */
    @Nullable
    public static String normalizeUrl(String url) {
        // Null and empty strings are returned unchanged; " a.png " becomes "a.png".
        if (!TextUtils.isEmpty(url)) {
            url = url.trim();
        }
        return url;
    }

    // 同步方法, 得到的Bitmap对象有可能为空
    public static Bitmap fetchBitmap(Context context, String url) {
        String normalizeUrl = normalizeUrl(url);
        Bitmap bitmap;
        try {
            // submit().get() blocks the calling thread until Glide decodes the bitmap, so this
            // must not run on the main thread, where Glide rejects it.
            bitmap = Glide.with(context).asBitmap().load(normalizeUrl).submit().get();
            return bitmap;
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag cleared by the catch, so callers can still see the
            // interruption; the method then returns null.
            Thread.currentThread().interrupt();
        }
        return null;
    }

    /**
     * 显示R资源下的图片
     */
    public static void loadResource(@DrawableRes int resource, ImageView imageView) {
        // Resource ids skip URL normalization and the tag check, so every call issues a new Glide
        // request.
        Glide.with(imageView.getContext()).load(resource).into(imageView);
    }

    /**
     * 显示R资源下的图片
     */
    public static void loadResourceTransformed(@DrawableRes int resource, ImageView imageView, int radius) {
        Glide.with(imageView.getContext()).load(resource)
                .apply(RequestOptions.circleCropTransform()
                        .transform(new RoundTransformation(imageView.getContext(), radius))
                ).into(imageView);
    }

    /**
     * 加载圆形图标
     *
     * @param url       图片路径
     */
    public static void loadCircleCached(String url, ImageView imageView) {
        // Uses disk_default as placeholder and error image, with circle cropping and full disk
        // caching.
        String normalizeUrl = normalizeUrl(url);
        if (isSameTarget(normalizeUrl, imageView)) {
            return;
        }
        Glide.with(imageView.getContext())
                .load(normalizeUrl)
                .apply(RequestOptions.circleCropTransform()
                                .placeholder(R.drawable.disk_default)
                                .error(R.drawable.disk_default)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(imageView);
    }

    /**
     * 加载Bitmap类型图片
     */
    public static void loadBitmap(Bitmap bitmap, ImageView imageView) {
        // A null bitmap leaves the view unchanged.
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Compresses to PNG, which ignores the quality value of 100, and Glide then loads the
        // resulting bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bytes = stream.toByteArray();
        // DiskCacheStrategy.NONE keeps these in-memory bytes out of Glide's disk cache.
        Glide.with(imageView.getContext()).load(bytes).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(imageView);
    }


    /**
     * 加载大图，下载后交给SubsamplingScaleImageView显示
     */
    public static void loadLargeImage(String url, final SubsamplingScaleImageView imageView) {
        String normalizeUrl = normalizeUrl(url);
        // Panning, zoom and quick scale are turned off before the download, so the image is shown
        // fixed.
        imageView.setPanEnabled(false);
        imageView.setZoomEnabled(false);
        imageView.setQuickScaleEnabled(false);
        // download() fetches the source file rather than a decoded bitmap, so the subsampling view
        // decodes it itself from the file path.
        Glide.with(imageView.getContext()).download(normalizeUrl).into(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                setImageFromFile(resource, transition);
            }
            // On failure only the base SimpleTarget handling runs and no image is set on the view.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }

            public void setImageFromFile(File file, Transition<? super File> transition) {
                imageView.setImage(ImageSource.uri(file.getAbsolutePath()));
            }
        });
    }
}
