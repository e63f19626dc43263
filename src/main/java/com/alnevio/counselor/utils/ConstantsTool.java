/*
 * Provides two shared Universal-Image-Loader option sets and a load listener that fades images in.
 * Both option sets cache in memory and on disk, honour EXIF orientation and decode to RGB_565; the
 * second also draws the picture as a circle. The listener keeps its list of shown addresses in a
 * static field, so every listener instance shares it for the life of the process.
 */
package com.alnevio.counselor.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Display options shared by the screens that load images with Universal-Image-Loader.
 */
public class ConstantsTool {

	/**
	 * Pictures as they are, kept in memory and on disk.
	 */
	public static DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();

	/**
	 * The same, drawn as a circle (head icons).
	 */
	public static DisplayImageOptions optionsCircle = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.displayer(new CircleBitmapDisplayer())
			.build();

	/**
	 * Fades an image in the first time its address is shown; later it appears at once.
	 */
	public static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		/**
		 * The list is wrapped so that each single add or contains call is serialized. Nothing in
		 * this code ever removes an entry.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			// A failed load (null bitmap) and an address already in the list both leave the view
			// as the loader drew it, with no animation.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				if (!displayedImages.contains(imageUri)) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
}
