package com.luck.picture.lib.engine;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

/**
 * Stand-in for the picture picker's image loading engine, the interface an app implements to load
 * pictures (full size, folder covers, GIFs and grid thumbnails) into the picker's views.
 */
public interface ImageEngine {

    void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView);

    void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView);

    void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView);

    void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView);
}
