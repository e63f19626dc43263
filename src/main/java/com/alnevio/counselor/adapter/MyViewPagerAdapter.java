/*
 * Feeds a ViewPager with image pages built from a list of image paths, reusing a fixed array of
 * page views in rotation. The page count comes from the path list, while each position maps to
 * view position % mview.length, so there can be fewer views than images. Each view's tag holds a
 * ViewHolder whose image view gets its picture from the shared ImageLoader instance.
 */
package com.alnevio.counselor.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alnevio.counselor.utils.ConstantsTool;

import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {
	public MyViewPagerAdapter(){
		
	}
	private Context		context;
	private String 		TAG = "MyViewPagerAdapter";
	private View[]		mview ;
	private ImageLoadingListener animateFirstListener = new ConstantsTool.AnimateFirstDisplayListener();
	private  List<String> attachImg;
	/**
	 * Each view in mview must already carry a ViewHolder tag with its image view set, because
	 * instantiateItem casts the tag and loads into it.
	 */
	public MyViewPagerAdapter(Context context,View[] mview,List<String> attachImg){
		this.context = context;
		this.mview = mview;
		this.attachImg = attachImg;
	}
	
	@Override
	public int getCount() {
		return attachImg.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}
	
	
	public static DisplayImageOptions options = null;

	/**
	 * One view serves every position that shares the same remainder; with 3 views, position 4
	 * reuses view 1. It is removed first so it leaves its old slot before being added again.
	 */
	@Override
	public Object instantiateItem(View container, int position) {
		// container指创建该View的父类
		((ViewPager) container).removeView(mview[position % mview.length]);
		((ViewPager) container).addView(mview[position % mview.length], 0);

		View view = mview[position % mview.length];
		final ViewHolder viewHolder = (ViewHolder) view.getTag();
		String imagePath = attachImg.get(position);
		if(imagePath.indexOf("http")>=0){
		    ImageLoader.getInstance().displayImage(attachImg.get(position), viewHolder.iv_notice_showdialog_imageview,ConstantsTool.options,
					animateFirstListener);
		}else{
		    ImageLoader.getInstance().displayImage("file://"+imagePath, viewHolder.iv_notice_showdialog_imageview,ConstantsTool.options);
		}

		return mview[position % mview.length];
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(mview[position % mview.length]);
	}
	
	public class ViewHolder{
		public ImageView iv_notice_showdialog_imageview;//图片
		
	}
	
}
