/*
 * Shows a list of image paths in a centered dialog of the given pixel size. A ViewPager holds one
 * inflated page per image, and a text counter such as 2/5 tracks the current page. Page views are
 * built here and handed to MyViewPagerAdapter together with the paths, and tapping any image
 * dismisses the dialog.
 */
package com.alnevio.counselor.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.adapter.MyViewPagerAdapter;

import java.util.List;

public class ImageUtil {
	
	public static void DialogShow(Context mContext, int pos, final List<String> imgfile,int width, int heigth) {
		final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
		View[] mview = null;
		MyViewPagerAdapter.ViewHolder dialogviewholder;
		if(imgfile.size() >0){
			// With an empty list no page views are created and the adapter receives null.
			mview = new View[imgfile.size()];
			for (int i = 0; i < imgfile.size(); i++) {
				View view = LayoutInflater.from(mContext).inflate(R.layout.activity_notice_showdialog_imageview, null);
				mview[i] = view;
				// ViewHolder is an inner class of the adapter, so a throwaway adapter instance is
				// built to construct it; the holder is then stored as the page's tag.
				dialogviewholder = new MyViewPagerAdapter().new ViewHolder();
				dialogviewholder.iv_notice_showdialog_imageview = (ImageView) view.findViewById(R.id.iv_notice_showdialog_imageview);
				view.setTag(dialogviewholder);
				dialogviewholder.iv_notice_showdialog_imageview.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						if (dialog != null) {
							dialog.dismiss();
						}
					}
				});
			}
		}
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_notice_activity_viewpager, null);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		lp.x = 0;
		lp.y = 0;
		lp.width = width;
		lp.height = heigth;
		window.setAttributes(lp);
		dialog.setContentView(view, new RelativeLayout.LayoutParams(width,heigth));
		ViewPager vp_dialog_notice_activity_photo = (ViewPager) view.findViewById(R.id.vp_dialog_notice_activity_photo);
		final TextView tv_picture_count = (TextView) view.findViewById(R.id.tv_picture_count);
		MyViewPagerAdapter adapter = new MyViewPagerAdapter(mContext, mview, imgfile);
		// A new ViewPager already sits on item 0, so setCurrentItem(0) reports no page change and
		// the counter is set by hand; for other positions the listener below fills it.
		if(pos == 0){
			tv_picture_count.setText((pos+1)+"/"+imgfile.size());
		}
		// The listener is attached before setCurrentItem so the jump to pos reaches it.
		vp_dialog_notice_activity_photo.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageSelected(int pos) {
				tv_picture_count.setText((pos+1)+"/"+imgfile.size());
			}
			public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {
			}
			public void onPageScrollStateChanged(int state) {
			}
		});
		vp_dialog_notice_activity_photo.setAdapter(adapter);
		vp_dialog_notice_activity_photo.setCurrentItem(pos);
		dialog.show();
	}

}
