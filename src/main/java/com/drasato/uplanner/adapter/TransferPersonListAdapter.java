/*
 * Renders SchoolSellorInfo rows as grid cells. Each cell shows a coloured circle with one
 * character of the user's name, a rounded head image loaded through Universal Image Loader, the
 * name and a selection mark. getView does the binding. When an image finishes loading, its URL
 * goes into tags, and any later bind of an item with that URL hides the character circle at once.
 * refreshSelected stores the single highlighted position in lastPosition and invalidates the data
 * set so visible cells are rebound; passing -1 also empties tags.
 */
package com.drasato.uplanner.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.alnevio.counselor.R;
import com.drasato.uplanner.common.base.BaseAdapter;
import com.drasato.uplanner.common.utils.DisplayUtils;
import com.drasato.uplanner.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import message.customermanagement.data.SchoolSellorInfo;

import org.xutils.image.ImageOptions;

/**
 * 转交人员显示adapter
 */
public class TransferPersonListAdapter extends BaseAdapter<SchoolSellorInfo> {


    /**
     * URLs of head images that have finished loading; getView hides the character circle for any
     * item whose URL is listed. Entries are added only in onLoadingComplete and removed only by
     * refreshSelected(-1).
     */
    List<String> tags = new ArrayList<>();

    /**
     * Position drawn as selected; -1 matches no row, since adapter positions start at 0.
     */
    int lastPosition = -1;

    private Paint bgPen = new Paint();
    private Paint pen = new Paint();
    /**
     * Field initializers run after super(ctx) returns, so getContext() can be called here; the
     * result is the corner radius handed to RoundedBitmapDisplayer in options.
     */
    private int radus = DisplayUtils.dip2px(getContext(), getContext().getResources().getDimension(R.dimen.size_floating_button_big));
    private int quaterRadus = radus / 4;
    ImageOptions imageOptions = new ImageOptions.Builder()
            .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            .setCircular(true)
            .setCrop(true)
            .build();

    /**
     * Loading, empty-URI and failure states all show a transparent colour, and decoded images are
     * cached in memory and on disk as RGB_565.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.color.transparent)
            .showImageForEmptyUri(R.color.transparent)
            .showImageOnFail(R.color.transparent)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .displayer(new RoundedBitmapDisplayer(radus))
            .build();

    public TransferPersonListAdapter(Context ctx) {
        super(ctx);

        pen.setColor(Color.WHITE);
        pen.setStrokeWidth(10);
        pen.setTextSize(DisplayUtils.dip2px(ctx, 25));
        pen.setFakeBoldText(true);
        pen.setAntiAlias(true);//抗锯齿
        pen.setTextAlign(Paint.Align.LEFT);

    }

    /**
     * Pass -1 to clear the selection and forget loaded URLs; any other value only moves the
     * highlight. notifyDataSetInvalidated makes the list rebind its views so the new highlight is
     * drawn.
     */
    public void refreshSelected(int position) {

        if (position == -1) {
            tags.clear();
        }
        lastPosition = position;

        notifyDataSetInvalidated();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null root drops the layout root's own layout params; the holder is
            // stored as the view's tag so recycled views skip the lookups.
            convertView = getInflater().inflate(R.layout.item_dialog_grid, null);
            holder = new ViewHolder();
            holder.hIvHead = (ImageView) convertView.findViewById(R.id.item_dialog_iv_head);
            holder.hIvSelect = (ImageView) convertView.findViewById(R.id.item_dialog_selected);
            holder.hTvName = (TextView) convertView.findViewById(R.id.item_dialog_tv_name);
            holder.hTvHead = (TextView) convertView.findViewById(R.id.item_dialog_tv_head);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled view may still carry INVISIBLE from an earlier item, so visibility is reset
        // before the tags check.
        holder.hTvHead.setVisibility(View.VISIBLE);
        holder.hTvHead.setBackgroundResource(getCircleDrawable(position));
        holder.hTvHead.setText(getFristChineseChar(getItem(position).getUserName()));
        if (tags.contains(getItem(position).getHeadIconUrl())) {
            holder.hTvHead.setVisibility(View.INVISIBLE);
        }

        // hIvHead's tag holds the URL last requested for this view, so rebinding the same item
        // skips a new load. A null head icon URL is compared safely.
        if (!TextUtils.equals(getItem(position).getHeadIconUrl(), (String) holder.hIvHead.getTag())) {
            // The listener reads getItem(position) when loading completes and records that URL, so
            // later binds with the same URL hide the circle without waiting for a load.
            ImageLoader.getInstance().displayImage(getItem(position).getHeadIconUrl(), holder.hIvHead, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (!tags.contains(getItem(position).getHeadIconUrl())) {
                        tags.add(getItem(position).getHeadIconUrl());
                    }
                    holder.hTvHead.setVisibility(View.INVISIBLE);
                    super.onLoadingComplete(imageUri, view, loadedImage);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    super.onLoadingFailed(imageUri, view, failReason);
                }
            });
            // Stored after the request, so the next bind of this view with the same URL skips
            // displayImage and hTvHead visibility then depends only on tags.
            holder.hIvHead.setTag(getItem(position).getHeadIconUrl());
        }
        holder.hTvName.setText(getItem(position).getUserName());
        // Both selection outputs are reset first because views are recycled; only the row equal to
        // lastPosition gets green text and the visible mark.
        holder.hIvSelect.setVisibility(View.INVISIBLE);
        holder.hTvName.setTextColor(getContext().getResources().getColor(R.color.text_normal));
        if (lastPosition == position) {
            holder.hTvName.setTextColor(getContext().getResources().getColor(R.color.green_fresh));
            holder.hIvSelect.setVisibility(View.VISIBLE);
        } else {
            holder.hIvSelect.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Keeps the four child views found when a row is inflated, so rebinding a recycled row needs
     * no findViewById.
     */
    static class ViewHolder {
        TextView hTvHead;   //头像姓名
        TextView hTvName;   //姓名
        ImageView hIvHead;  //头像
        ImageView hIvSelect;    //是否选择
    }

    /**
     * 按位置轮换背景
     */
    private int getCircleDrawable(int position) {
        int res;
        // Cycles four backgrounds by position, e.g. position 6 gives 6 % 4 = 2, yellow, and
        // position 4 returns to pick; default catches negative remainders such as -1 % 4 = -1.
        switch (position % 4) {
            case 0:
                res = R.drawable.shape_circle_pick;
                break;
            case 1:
                res = R.drawable.shape_circle_blue;
                break;
            case 2:
                res = R.drawable.shape_circle_yellow;
                break;
            case 3:
                res = R.drawable.shape_circle_green;
                break;
            default:
                res = R.drawable.shape_circle_pick;
                break;
        }
        return res;
    }

    /**
     * 获取第一个汉字，没有汉字时取第一个字符
     */
    private String getFristChineseChar(String content) {
        // Null or empty names give an empty string. Otherwise the first character Utils.isChinese
        // accepts is used, and if it accepts none the first character is, e.g. "Tom" with no
        // accepted character gives "T".
        String firstLetter = "";
        if (!TextUtils.isEmpty(content)) {
            char letter = ' ';
            boolean flag = false;
            for (int i = 0; i < content.length(); i++) {
                if (Utils.isChinese(content.charAt(i))) {
                    flag = true;
                    letter = content.charAt(i);
                    break;
                }
            }
            if (!flag) {
                letter = content.charAt(0);
            }
            firstLetter = "" + letter;
        }
        return firstLetter;
    }
}
