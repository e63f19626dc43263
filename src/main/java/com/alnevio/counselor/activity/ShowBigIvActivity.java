/*
 * Shows a single image full-screen. onCreate makes a bare ImageView the content view, then
 * initMembers reads the "url" extra and passes it to the shared ImageLoader with the common
 * display options and a first-display listener.
 */
package com.alnevio.counselor.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alnevio.counselor.frame.AbsEncActivity;
import com.alnevio.counselor.utils.ConstantsTool;

/**
 * 显示大图的activity
 *
 */
public class ShowBigIvActivity extends AbsEncActivity {

	private ImageLoadingListener animateFirstListener = new ConstantsTool.AnimateFirstDisplayListener();
	private ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		imageView = new ImageView(this);
		setContentView(imageView);
		
		initMembers();
	}
	/**
	 * Returns 0 because onCreate sets the content view directly instead of using a layout.
	 */
	@Override
	protected int getLayoutId() {
		return 0;
	}

	@Override
	public void initMembers() {
		String url = getIntent().getStringExtra("url");
		onLoadImage(imageView, url);
	}

	@Override
	public void initData() {
		
	}
	/**
	 * 加载图片
	 */
	private void onLoadImage(ImageView iv, String url) {
		ImageLoader.getInstance().displayImage(url, iv, ConstantsTool.options,
				animateFirstListener);
	}

}
