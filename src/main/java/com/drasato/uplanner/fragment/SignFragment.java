/*
 * Hosts two child fragments, achievements and orders, behind two tab labels and switches between
 * them with show and hide, so each keeps its state once added; a third label opens the payment
 * history activity. switchTab creates both children on first use, records the selected tab in
 * mType, restyles the labels and runs one fragment transaction. The achievement tab is selected
 * when the business logic starts.
 */
package com.drasato.uplanner.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.activity.PayHistoryActivity;
import com.drasato.uplanner.common.base.BaseFragment;
import com.drasato.uplanner.common.utils.FragmentUtils;

public class SignFragment extends BaseFragment {
    /**
     * Created lazily by switchTab and kept for this fragment's lifetime, so switching back shows
     * the same instance.
     */
    AchievementFragment mFragmentAchievement;
    OrderListFragment mFragmentOrderList;

    public enum TabType {ACHIEVEMENT, ORDERLIST}

    TextView mTvAchievement;
    TextView mTvOrderList;

    /**
     * Selected tab; null until the first switchTab, which is why the first call always takes
     * effect.
     */
    TabType mType;

    public static SignFragment newInstance() {
        return new SignFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign;
    }

    @Override
    protected void initMember(View rootView) {
        mTvAchievement = (TextView) find(R.id.sign_tv_achievenment);
        mTvOrderList = (TextView) find(R.id.sign_tv_orderlist);
    }

    @Override
    protected void addListener() {
        mTvAchievement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(TabType.ACHIEVEMENT);
            }
        });
        mTvOrderList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(TabType.ORDERLIST);
            }
        });
        find(R.id.sign_tv_payhistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PayHistoryActivity.class));
            }
        });
    }

    @Override
    protected void bizLogic(Bundle savedInstanceState) {
        switchTab(TabType.ACHIEVEMENT);
    }


    private void switchTab(TabType type) {
        if (mFragmentAchievement == null) {
            mFragmentAchievement = AchievementFragment.newInstance();
        }
        if (mFragmentOrderList == null) {
            mFragmentOrderList = OrderListFragment.newInstance();
        }
        // Selecting the tab that is already selected does nothing and runs no transaction.
        if (mType != type) {
                switch (type) {
                    case ACHIEVEMENT:
                        mType = TabType.ACHIEVEMENT;
                        changeColor(mTvAchievement, mTvOrderList);
                        showAndHide(mFragmentAchievement, mFragmentOrderList);
                        break;
                    case ORDERLIST:
                        mType = TabType.ORDERLIST;
                        changeColor(mTvOrderList, mTvAchievement);
                        showAndHide(mFragmentOrderList, mFragmentAchievement);
                        break;
                    default:
                        break;
                }
        }
    }

    /**
     * Builds one transaction that hides fHide if it is attached, then adds fShow to the content
     * container the first time or shows it afterwards. Because show and hide are used instead of
     * replace, both children stay attached once added. Example: the first switch to ORDERLIST
     * hides the achievement fragment and adds the order fragment.
     */
    private void showAndHide(Fragment fShow, Fragment fHide) {
        FragmentTransaction tr = getChildFragmentManager().beginTransaction();
        if (fHide != null && fHide.isAdded()) {
            tr.hide(fHide);
        }
        if (!fShow.isAdded()) {
            tr.add(R.id.sign_fl_content, fShow).commit();
        } else {
            tr.show(fShow).commit();
        }
    }

    /**
     * The selected label gets the primary colour and the tab background drawable; the other label
     * gets white text and no background.
     */
    private void changeColor(TextView selectTv, TextView unselectTv) {
        selectTv.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
        unselectTv.setTextColor(Color.WHITE);
        selectTv.setBackgroundResource(R.drawable.shape_top_tab_tv_bg);
        unselectTv.setBackground(null);
    }

    /**
     * Uses the outer fragment manager, unlike showAndHide, which uses the child manager.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentUtils.replaceFragment(getFragmentManager(), fragment, R.id.sign_fl_content, true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
