/*
 * Binds a list of ResCustomerRemark records to rows of one layout, showing the section that
 * matches each record's remarkType: text with a schedule icon (0), up to three images (1), a voice
 * bubble (2), or a separate full-width text block (4). Each row's createTime is parsed by
 * strToDateLong and then formatted twice by dateToStrLong, once into a time label and once into a
 * day label. Tapping a voice bubble stores the tapped icon and position in ivMedia and indexMedia.
 * It then calls downMusic, which puts a local file name in the shared fileName field. An existing
 * file plays at once; otherwise an asynchronous download plays it when it finishes. setList
 * replaces the rows and triggers a redraw.
 */
package com.alnevio.counselor.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alnevio.counselor.R;
import com.alnevio.counselor.record.MediaManager;
import com.alnevio.counselor.utils.ConstantsTool;
import com.alnevio.counselor.utils.ImageUtil;

import java.io.File;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import message.customer.data.ResCustomerRemark;

public class ScheduleProcessAdapter extends BaseAdapter {

	private Context context;
	private MediaPlayer mediaPlayer = new MediaPlayer();
	/**
	 * Icon view of the voice bubble tapped last; playMusic animates it, and the download callback
	 * compares against it.
	 */
	private ImageView ivMedia = null;
	/**
	 * Position of the voice row tapped last, -1 before any tap; getView resets the idle icon only
	 * on other positions, so the playing row keeps its animation across the redraws that playback
	 * triggers.
	 */
	private int indexMedia = -1;
	/**
	 * Owned by the adapter: setList copies the caller's elements into it instead of keeping the
	 * caller's list.
	 */
	private List<ResCustomerRemark> list = new ArrayList<ResCustomerRemark>();
	private int mRemarkType = 0;
	
	
    private ImageLoadingListener animateFirstListener = new ConstantsTool.AnimateFirstDisplayListener();
	private int width = 0;//屏幕宽度
    /**
     * Screen width and height in pixels, read once in the constructor and passed to
     * ImageUtil.DialogShow when an image is tapped.
     */
    private int width_pic = 0;
    private int height_pic = 0;
    
    private String TAG = ScheduleProcessAdapter.class.getSimpleName();

	// plays the file named by the "pathName" extra on the current voice view
	private Handler playMedia = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			playMedia(msg.getData().getString("pathName"), ivMedia);
			// Returning false lets the Handler also run its own handleMessage, which does nothing
			// for a plain Handler.
			return false;
		}
	});
	
	/**
	 * Display sizes are read once here, so the stored widths are not updated if the screen size
	 * changes later.
	 */
	public ScheduleProcessAdapter(Context context){
		this.context = context;
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		width = wm.getDefaultDisplay().getWidth();
	    width_pic = wm.getDefaultDisplay().getWidth();
	    height_pic = wm.getDefaultDisplay().getHeight();
	   
	}
	
	@Override
	public int getCount() {
		// Zero for both a null list and an empty one.
		if ((null != list) && (list.size() > 0)) {
			return list.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int arg0) {
		// Delegates to List.get, so a position outside the list throws IndexOutOfBoundsException.
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	/**
	 * Builds or reuses a row view, resets the sections that differ between types, then fills only
	 * the section for this record's remarkType.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		final ViewHolder holder;
		// The findViewById lookups run once per inflated view; the holder is cached in the tag and
		// reused when the list recycles the view.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_list_customer_calendar, null);
			holder.tv_time_one = (TextView) convertView.findViewById(R.id.tv_time_one);
			holder.tv_day_one = (TextView) convertView.findViewById(R.id.tv_day_one);
			holder.iv_gray_info_one = (ImageView) convertView.findViewById(R.id.iv_gray_info_one);
			holder.tv_content_one = (TextView) convertView.findViewById(R.id.tv_content_one);
			
			holder.ll_content_text = (LinearLayout) convertView.findViewById(R.id.ll_content_text);
			holder.rl_content_voice = (RelativeLayout) convertView.findViewById(R.id.rl_content_voice);
			holder.rl_content_picture = (RelativeLayout) convertView.findViewById(R.id.rl_content_picture);
			
			holder.ll_all = (LinearLayout) convertView.findViewById(R.id.ll_all);
			holder.ll_four = (LinearLayout) convertView.findViewById(R.id.ll_four);
			holder.tv_day_four = (TextView) convertView.findViewById(R.id.tv_day_four);
			holder.tv_time_four = (TextView) convertView.findViewById(R.id.tv_time_four);
			holder.tv_content_four = (TextView) convertView.findViewById(R.id.tv_content_four);
			// voice
			holder.tv_time_two = (TextView) convertView.findViewById(R.id.tv_time_two);
			holder.tv_day_two = (TextView) convertView.findViewById(R.id.tv_day_two);
			holder.rl_bg_focused = (RelativeLayout) convertView.findViewById(R.id.rl_bg_focused);
			holder.iv_bg_focused = (ImageView) convertView.findViewById(R.id.iv_bg_focused);
			holder.tv_second = (TextView) convertView.findViewById(R.id.tv_second);
			// image
			holder.tv_time_three = (TextView) convertView.findViewById(R.id.tv_time_three);
			holder.tv_day_three = (TextView) convertView.findViewById(R.id.tv_day_three);
			holder.iv_image_one = (ImageView)convertView.findViewById(R.id.iv_image_one);
			holder.iv_image_two = (ImageView)convertView.findViewById(R.id.iv_image_two);
			holder.iv_image_three = (ImageView)convertView.findViewById(R.id.iv_image_three);
			
			holder.ll_one = (LinearLayout)convertView.findViewById(R.id.ll_one);
			holder.ll_two = (LinearLayout)convertView.findViewById(R.id.ll_two);
			holder.ll_three = (LinearLayout)convertView.findViewById(R.id.ll_three);
			
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
			// A recycled view keeps the visibility from the row it showed before, so images and
			// the type-4 block are reset on every bind. The image branch then re-shows only as
			// many images as it has URLs.
			holder.iv_image_one.setVisibility(View.GONE);
			holder.iv_image_two.setVisibility(View.GONE);
			holder.iv_image_three.setVisibility(View.GONE);
			
			holder.ll_all.setVisibility(View.VISIBLE);
			holder.ll_four.setVisibility(View.GONE);
			
		if (list != null) {
			if(list.get(position).getRemarkType() == 0) {
				holder.ll_one.setVisibility(View.VISIBLE);
				holder.ll_two.setVisibility(View.GONE);
				holder.ll_three.setVisibility(View.GONE);
                // Schedule type 0 hides the icon, 1 shows the phone icon, 2 the info icon and 4
                // the other icon; 3 makes the icon visible without setting an image.
                if (list.get(position).getScheduleType() == 0) { 
                	holder.iv_gray_info_one.setVisibility(View.GONE);
				} else if (list.get(position).getScheduleType() == 1) {
					holder.iv_gray_info_one.setVisibility(View.VISIBLE);
					holder.iv_gray_info_one.setImageResource(R.drawable.icon_gray_phone);
				} else if (list.get(position).getScheduleType() == 2) {
					holder.iv_gray_info_one.setVisibility(View.VISIBLE);
					holder.iv_gray_info_one.setImageResource(R.drawable.icon_gray_info);
				} else if (list.get(position).getScheduleType() == 3) {
					holder.iv_gray_info_one.setVisibility(View.VISIBLE);
				}else if (list.get(position).getScheduleType() == 4) {
					holder.iv_gray_info_one.setVisibility(View.VISIBLE);
					holder.iv_gray_info_one.setImageResource(R.drawable.icon_gray_qita);
				}
				// createTime must match yyyy-MM-dd HH:mm:ss; a value whose time part is 14:05:09
				// gives 14:05 here. A value that does not parse yields an empty label (see
				// dateToStrLong).
				holder.tv_time_one.setText(dateToStrLong(strToDateLong(list.get(position).getCreateTime()), "HH:mm"));
				holder.tv_day_one.setText(dateToStrLong(strToDateLong(list.get(position).getCreateTime()), "yyyy-MM-dd"));
				holder.tv_content_one.setText(list.get(position).getRemarkContent());
		} else if(list.get(position).getRemarkType() == 1) {
				holder.ll_one.setVisibility(View.GONE);
				holder.ll_three.setVisibility(View.VISIBLE);
				holder.ll_two.setVisibility(View.GONE);
				// Image URLs are joined by ';', so "u1;u2" gives two entries and two visible
				// images; String.split drops trailing empty entries.
				final String[] strUrl = list.get(position).getFilePaths().split(";");
				
				// Each image's listener passes all URLs to the viewer, with its own index (0, 1 or
				// 2) as the starting image.
				holder.iv_image_one.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ArrayList<String> attachPics = new ArrayList<String>();
						if ((null != strUrl) && (strUrl.length > 0)) {
			    			for(int i = 0; i < strUrl.length; i ++){
			    				attachPics.add(strUrl[i]);
			    			}
						}
	                     ImageUtil.DialogShow(context, 0, attachPics, width_pic, height_pic);
					}
				});
				holder.iv_image_two.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ArrayList<String> attachPics = new ArrayList<String>();
						if ((null != strUrl) && (strUrl.length > 0)) {
			    			for(int i = 0; i < strUrl.length; i ++){
			    				attachPics.add(strUrl[i]);
			    			}
						}
	                    ImageUtil.DialogShow(context, 1, attachPics, width_pic, height_pic);
					}
				});
				holder.iv_image_three.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ArrayList<String> attachPics = new ArrayList<String>();
						if ((null != strUrl) && (strUrl.length > 0)) {
			    			for(int i = 0; i < strUrl.length; i ++){
			    				attachPics.add(strUrl[i]);
			    			}
						}
	                    ImageUtil.DialogShow(context, 2, attachPics, width_pic, height_pic);
					}
				});
				
				// Returning false leaves the long press unconsumed, so releasing it still runs the
				// click listener and opens the viewer.
				holder.iv_image_one.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View view) {
						return false;
					}
				});
				holder.iv_image_two.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View view) {
						return false;
					}
				});
				holder.iv_image_three.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View view) {
						return false;
					}
				});
				// Only counts of one to three match a branch; with more than three URLs, every
				// image view stays hidden from the reset above.
				if (1 == strUrl.length) {
					holder.iv_image_one.setVisibility(View.VISIBLE);
				  ImageLoader.getInstance().displayImage(strUrl[0], holder.iv_image_one, ConstantsTool.options, animateFirstListener);
				} else if (2 == strUrl.length) {
					holder.iv_image_one.setVisibility(View.VISIBLE);
					holder.iv_image_two.setVisibility(View.VISIBLE);
					
					ImageLoader.getInstance().displayImage(strUrl[0], holder.iv_image_one, ConstantsTool.options, animateFirstListener);
					ImageLoader.getInstance().displayImage(strUrl[1], holder.iv_image_two, ConstantsTool.options, animateFirstListener);
				} else if (3 == strUrl.length) {
					holder.iv_image_one.setVisibility(View.VISIBLE);
					holder.iv_image_two.setVisibility(View.VISIBLE);
					holder.iv_image_three.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(strUrl[0], holder.iv_image_one, ConstantsTool.options, animateFirstListener);
					ImageLoader.getInstance().displayImage(strUrl[1], holder.iv_image_two, ConstantsTool.options, animateFirstListener);
					ImageLoader.getInstance().displayImage(strUrl[2], holder.iv_image_three, ConstantsTool.options, animateFirstListener);
				}
				holder.tv_time_three.setText(dateToStrLong(strToDateLong(list.get(position).getCreateTime()), "HH:mm"));
				holder.tv_day_three.setText(dateToStrLong(strToDateLong(list.get(position).getCreateTime()), "yyyy-MM-dd"));
				
		} else if(list.get(position).getRemarkType() == 2) {
					holder.ll_one.setVisibility(View.GONE);
					holder.ll_three.setVisibility(View.GONE);
					holder.ll_two.setVisibility(View.VISIBLE);
					holder.tv_time_two.setText(dateToStrLong(strToDateLong(list.get(position).getCreateTime()), "HH:mm"));
					holder.tv_day_two.setText(dateToStrLong(strToDateLong(list.get(position).getCreateTime()), "yyyy-MM-dd"));
					// Duration is shown with two single quotes appended, e.g. 12 becomes 12''.
					holder.tv_second.setText(list.get(position).getVoiceDuration() + "''");
					final int index = position;
					final ImageView imageView = holder.iv_bg_focused;
					
					// Rows other than the one tapped last get the idle icon; the tapped row keeps
					// whatever animation playback set.
					if (indexMedia != position) {
						holder.iv_bg_focused.setBackgroundResource(R.drawable.v_anim4);
					}
					// bubble width grows with the voice duration
					RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) holder.rl_bg_focused.getLayoutParams();
					// Integer math, computed left to right: on a 1080 px screen, 1080/5*3 = 648; a
					// 30 s clip gives 30*648/60 + 150 = 474 px, and a 60 s clip 798 px. The width
					// keeps growing past 60 s.
					linearParams.width = list.get(position).getVoiceDuration() * (width/5*3)/60 + 150;
					holder.rl_bg_focused.setLayoutParams(linearParams);
					holder.rl_bg_focused.setOnClickListener(new View.OnClickListener() {  // 单击 播放 录音
						@Override
						public void onClick(View view) {
							// The target view and position are stored before downMusic runs,
							// because its download callback compares ivMedia with the view it
							// captured.
							ivMedia = imageView;
							indexMedia = index;
							String url = list.get(index).getFilePaths();
								downMusic(url);
								
								// fileName was just set by downMusic. If the file is not on disk
								// yet, this check fails, and the download callback plays it
								// instead.
								if (new File(fileName).exists()) playMusic(fileName);
						}
					});
					holder.rl_bg_focused.setOnLongClickListener(new View.OnLongClickListener() {
						@Override
						public boolean onLongClick(View view) {
							return false;
						}
					});
			} else if(list.get(position).getRemarkType() == 3) {

			} else if(list.get(position).getRemarkType() == 4) {
				 
				// Every type-4 row is logged at error level on each bind.
				Log.e(TAG, "position = " + position + ",type = " + list.get(position).getRemarkType());
				
				// Type 4 hides the shared block and shows the separate one; the reset before the
				// type checks undoes this when the view is reused for another type.
				holder.ll_all.setVisibility(View.GONE);
				holder.ll_four.setVisibility(View.VISIBLE);
				holder.tv_time_four.setText(dateToStrLong(strToDateLong(list.get(position).getCreateTime()), "HH:mm"));
				
				holder.tv_day_four.setText(dateToStrLong(strToDateLong(list.get(position).getCreateTime()), "yyyy-MM-dd"));
				holder.tv_content_four.setText(list.get(position).getRemarkContent());
				 
				
			}
	      }

		return convertView;
	}

	
	/**
	 * Requests a redraw so other rows return to the idle icon, then starts the play animation on
	 * the given view and plays the file through MediaManager. The idle icon comes back on
	 * completion, or at once if playSound reports failure. R.drawable.play must be an
	 * animation-list for the AnimationDrawable cast to succeed. The handler and the download
	 * callback call it.
	 */
	public void playMedia(String paht,final ImageView viewanim){
		notifyDataSetChanged();
		viewanim.setBackgroundResource(R.drawable.play);
		final AnimationDrawable drawable = ( AnimationDrawable ) viewanim.getBackground();
		drawable.start();
		boolean media = MediaManager.playSound(paht, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {
				viewanim.setBackgroundResource(R.drawable.v_anim4);
			}
		});
		if(!media){
			viewanim.setBackgroundResource(R.drawable.v_anim4);
		}
		

	}
	
	 /**
	  * Passing a ParsePosition makes SimpleDateFormat return null for text it cannot parse instead
	  * of throwing. A new formatter is built on each call.
	  */
	 public static Date strToDateLong(String strDate) {

	        Date strtodate = null;

	        try {

	            SimpleDateFormat formatter =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	            ParsePosition pos = new ParsePosition(0);

	            strtodate = formatter.parse(strDate, pos);

	        } catch (Exception e) {

	            e.printStackTrace();

	        }

	        return strtodate;

	 }
	 
	 /**
	  * Formatting a null date throws inside the try, which is caught, so an unparsed createTime
	  * yields an empty string.
	  */
	 public static String dateToStrLong(Date dateDate, String forMatter) {

			String dateString = "";
	        try {
	            SimpleDateFormat formatter = new SimpleDateFormat(forMatter);
	            dateString = formatter.format(dateDate);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }

	        return dateString;
	    }

	/**
	 * Holds every view of one inflated row, across all four layouts, so getView can switch
	 * sections without more lookups.
	 */
	class ViewHolder {

		public ImageView iv_gray_info_one;
		public TextView tv_time_one;
		public TextView tv_day_one;
		public TextView tv_content_one;
		public TextView tv_time_two;
		public TextView tv_day_two;
		public TextView tv_second;
		public TextView tv_time_three;
		public TextView tv_day_three;
		
		public LinearLayout ll_all; 
		public LinearLayout ll_four;
		public TextView tv_time_four;
		public TextView tv_day_four;
		public TextView tv_content_four;

		public RelativeLayout rl_bg_focused;
		public RelativeLayout rl_content_picture;
		public RelativeLayout rl_content_voice;
		public LinearLayout ll_content_text;
		public ImageView iv_image_one;
		public ImageView iv_image_two;
		public ImageView iv_image_three;
		public ImageView iv_bg_focused;

		public LinearLayout ll_one;
		public LinearLayout ll_two;
		public LinearLayout ll_three;

	}

	
	/**
	 * Replaces the contents instead of the reference, so the list field stays the same object,
	 * then redraws the rows.
	 */
	public void setList(List<ResCustomerRemark> list1 ) {
		if (list.size() > 0) {
			list.clear();
		}
		list.addAll(list1);
		notifyDataSetChanged();
	}
	
	/**
	 * Written by downMusic and read by the voice click listener right after the call; it holds the
	 * local path of the clip requested last.
	 */
	private String fileName = "";
	/**
	 * Set only when external storage is mounted.
	 */
	private File path = null;
	
	/**
	 * The local name is "voice_" plus the last '/' segment of the URL, e.g. a URL ending in
	 * /rec01.amr maps to voice_rec01.amr in the storage directory.
	 */
	public void downMusic(String url) {
		String name = "voice_";
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			path = new File(Environment.getExternalStorageDirectory() + "/ucan_counselor/");
			if (!path.exists()) {	
				path.mkdir();
			}
		}

		File filePath = new File("" +path);
		if (!filePath.exists()) {
			filePath.mkdirs();
		}
		fileName = filePath + "/" + name + url.split("/")[url.split("/").length-1];

		final File voice_file = new File(fileName);

		// An existing file is reused without downloading. The download runs asynchronously into a
		// temporary file, which is renamed and played on the tapped view once it completes.
		if (!voice_file.exists()) {
			// Captures the tapped view at the start of the download, to compare with ivMedia when
			// it finishes.
			final ImageView target = ivMedia;
			Ion.with(context).load(url)
			.write(new File(fileName + ".tmp"))
			.setCallback(new FutureCallback<File>() {

				@Override
				public void onCompleted(Exception arg0, File arg1) {
					// Checking ivMedia == target means that a tap on another bubble during the
					// download stops this clip from playing.
					if (arg0 == null && arg1 != null && arg1.renameTo(voice_file) && ivMedia == target) {
						playMedia(voice_file.getPath(), target);
					}
				}
				
			});
		}
	}

      /**
       * Same steps as playMedia, but it acts on the ivMedia field. The completion listener reads
       * that field when playback ends, so it resets the icon of whichever bubble was tapped last.
       */
      public void playMusic(String path) {
		
		notifyDataSetChanged();
		ivMedia.setBackgroundResource(R.drawable.play);
		final AnimationDrawable drawable = (AnimationDrawable) ivMedia.getBackground();
		drawable.start();
		boolean media = MediaManager.playSound(path, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer arg0) {
				ivMedia.setBackgroundResource(R.drawable.v_anim4);
			}
		});
		if(!media){
			ivMedia.setBackgroundResource(R.drawable.v_anim4);
		}
		
	}

}
