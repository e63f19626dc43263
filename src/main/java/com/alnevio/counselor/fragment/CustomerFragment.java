/*
 * Shows the counselor's customers as one list that changes with the selected group, reloading it
 * from the server whenever the group, visibility or a refresh calls for it. requestCustomer reads
 * customerFlag and sends the matching query: all customers, one intent level or one learning
 * state. Each success handler clears namePhoneList and sourceDateListTotal, converts the response
 * to NamePhoneBean rows, turns those into sorted SortModel rows through filledData, and binds a
 * new SortAdapter. requestGroupInfo runs beside it and pushes group counts to the hosting
 * MainActivity. The static ConstantsBase.CUSTOMERPOSITION carries the last tapped row across
 * reloads so the list can scroll back to it.
 */
package com.alnevio.counselor.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.activity.CreateCustomerActivityOrder;
import com.alnevio.counselor.activity.CustomerDetailActivity;
import com.alnevio.counselor.activity.MainActivity;
import com.alnevio.counselor.activity.SearchCustomerActivity;
import com.alnevio.counselor.activity.TodoCustomerActivity;
import com.alnevio.counselor.bean.NamePhoneBean;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.frame.Controler;
import com.alnevio.counselor.frame.IEnActivity;
import com.alnevio.counselor.interfaces.CustomerItemLongClickListener;
import com.alnevio.counselor.network.ApiUtils;
import com.alnevio.counselor.sortlistview.CharacterParser;
import com.alnevio.counselor.sortlistview.PinyinComparator;
import com.alnevio.counselor.sortlistview.SideBar;
import com.alnevio.counselor.sortlistview.SortAdapter;
import com.alnevio.counselor.sortlistview.SortModel;
import com.alnevio.counselor.utils.Cn2Spell;
import com.alnevio.counselor.utils.ConstantsBase;
import com.alnevio.counselor.view.SlidingMenu;
import com.alnevio.counselor.view.XListView;
import com.drasato.uplanner.adapter.TransferPersonListAdapter;
import com.drasato.uplanner.api.Api;
import com.drasato.uplanner.api.ReturnData;
import com.drasato.uplanner.common.http.SimpleHanlder;
import com.drasato.uplanner.common.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import message.customer.data.ResCustomer;
import message.customer.msg.RESQueryCustomers;
import message.followup.data.CustomerLearnSimpleInfo;
import message.followup.data.CustomerSimpleInfo;
import message.followup.data.IntentItem;
import message.followup.data.LearnStateItem;
import message.followup.msg.REQQueryIntentCustomers;
import message.followup.msg.RESCustomerGroupList;
import message.followup.msg.RESQueryIntentCustomers;
import message.followup.msg.RESQueryLearningCustomers;

/**
 * 客户类别fragment
 */
public class CustomerFragment extends Fragment implements com.alnevio.counselor.frame.Callback.ICallback,
        View.OnClickListener, XListView.OnXListViewListener {
    /**
     * 当前客户分组类型 10:全部等
     */
    private int customerFlag = 0;
    /**
     * 判断客户等级或者是意向客户等
     */
    private int flagItem = 0;
    /**
     * 左上角按钮图标
     */
    private ImageView iv_left_image;
    /**
     * rl_no_group opens the ungrouped-customer screen and carries the count set by
     * requestGroupInfoSuccess; requestCustomer shows or hides it and rl_top_right depending on the
     * group.
     */
    private RelativeLayout rl_top_back, rl_top_right, rl_no_group;
    /**
     * Only assigned by requestDataIntent, which passes this fragment as the callback; a new
     * Controler replaces the old one on each such call.
     */
    public Controler mControler;
    private TextView tv_top_title, tv_search_customer;
    /**
     * slide_menu and rl_shade come from setFragmentArgs and are only used when rl_top_back is
     * clicked, so that call has to happen before the button is usable.
     */
    private SlidingMenu slide_menu;
    private RelativeLayout rl_shade, rl_search, rl_search_all;
    /**
     * 全局当前的上下文
     */
    private Context context;
    private SideBar sideBar;
    private TextView dialog, tv_nogroup_count;
    /**
     * Rebuilt by each success handler around sourceDateListTotal, so it always reads the same list
     * object that the click handlers index into.
     */
    private SortAdapter adapter;
    TransferPersonListAdapter mTpAdapter;
    private AlertDialog mTransferListDialog;
    /**
     * 通过汉字取得汉字拼音的工作类
     */
    private CharacterParser characterParser;

    /**
     * 用于对汉字拼音首字母进行排序
     */
    private PinyinComparator pinyinComparator;

    /**
     * 通过服务器返回的数据转NamePhoneBean,再把NamePhoneBean转为SortModel
     */
    private ArrayList<NamePhoneBean> namePhoneList = new ArrayList<NamePhoneBean>();
    /**
     * 最终显示数据
     */
    private List<SortModel> sourceDateListTotal = new ArrayList<SortModel>();
    /**
     * Tag string kept on the instance; no logging in this class reads it.
     */
    private String TAG = "CustomerFragment";
    private int lastLongClickPosition;
    private XListView mListView;

    /**
     * Hands over the host's sliding menu and shade overlay; onClick toggles the menu and shows the
     * shade together.
     */
    public void setFragmentArgs(SlidingMenu slide_menu, RelativeLayout rl_shade) {
        this.slide_menu = slide_menu;
        this.rl_shade = rl_shade;
    }

    /**
     * Title pushed into tv_top_title by every request path, so a setTopBarTitle call takes effect
     * at the next request.
     */
    private String topBarTitle = "";

    /**
     * Reloads group counts and customers only when the fragment becomes visible again while
     * showing group 10 (all customers); other groups keep their last list until refreshed.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && customerFlag == 10) {
            requestGroupInfo();
            requestCustomer();
        }
    }

    /**
     * 请求客户数量
     */
    private int reqCustomerCount = 5;
    /**
     * 服务器定义的意向学员状态
     */
    private int serverIntentState;

    /**
     * Views are bound before the two requests start because requestCustomer writes to
     * tv_top_title, sideBar and the other views right away. customerFlag should therefore already
     * be set through setCustomerFlag before this runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        // Inflated without a parent, so the layout's root parameters are not applied against the
        // container.
        View view = LayoutInflater.from(context).inflate(R.layout.fram_customer, null);
        initTopBar(view);
        initViews(view);
        requestGroupInfo();
        requestCustomer();

        return view;
    }

    /**
     * Binds the top bar; the left button opens the sliding menu and the right one starts customer
     * creation, both through onClick.
     */
    private void initTopBar(View view) {
        iv_left_image = (ImageView) view.findViewById(R.id.iv_left_image);
        rl_top_back = (RelativeLayout) view.findViewById(R.id.rl_top_back);
        rl_top_right = (RelativeLayout) view.findViewById(R.id.rl_top_right);

        tv_top_title = (TextView) view.findViewById(R.id.tv_top_title);
        iv_left_image.setBackgroundResource(R.drawable.icon_active);
        rl_top_back.setVisibility(View.VISIBLE);
        rl_top_back.setOnClickListener(this);
        rl_top_right.setOnClickListener(this);
    }

    /**
     * Binds the search bar, the ungrouped entry, the letter sidebar and the list, and wires every
     * list listener before any data arrives.
     */
    private void initViews(View view) {
        tv_search_customer = (TextView) view.findViewById(R.id.tv_search_customer);
        tv_search_customer.setOnClickListener(this);

        tv_nogroup_count = (TextView) view.findViewById(R.id.tv_nogroup_count);
        rl_no_group = (RelativeLayout) view.findViewById(R.id.rl_no_group);
        rl_no_group.setOnClickListener(this);

        rl_search_all = (RelativeLayout) view.findViewById(R.id.rl_search_all);
        rl_search = (RelativeLayout) view.findViewById(R.id.rl_search);
        rl_search.setOnClickListener(this);
        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        sideBar = (SideBar) view.findViewById(R.id.sidrbar);
        dialog = (TextView) view.findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        // Touching a letter jumps to the first row whose section matches it; adapter must already
        // exist, which holds once a success handler or requestDataIntent has run.
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no row starts with that letter, so the list stays where it is.
                if (position != -1) {
                    mListView.setSelection(position);
                }
            }
        });
        mListView = (XListView) view.findViewById(R.id.mListView);

        // 给listview设置点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long l) {
                // The list's position counts one row ahead of sourceDateListTotal, so tapping
                // position 1 opens index 0; the same offset is why transferSuccess removes
                // position - 1.
                final SortModel vo = sourceDateListTotal.get(position - 1);
                // The raw position is stored in shared static state so each success handler can
                // scroll back to this row once the list is reloaded.
                ConstantsBase.CUSTOMERPOSITION = position;
                CustomerDetailActivity.start(getActivity(), false, customerFlag, vo);
            }
        });
        // The long-press listener reads rows through parent.getItemAtPosition, which already takes
        // the leading row into account, so no -1 is applied there.
        CustomerItemLongClickListener listener=new CustomerItemLongClickListener((IEnActivity) getActivity(),mListView) {
            @Override
            public String getCustomerId(AdapterView<?> parent, int position) {
                SortModel model= (SortModel) parent.getItemAtPosition(position);
                return model.getCustomerId();
            }

            @Override
            public String getStudentName(AdapterView<?> parent, int position) {
                SortModel model= (SortModel) parent.getItemAtPosition(position);
                return model.getName();
            }
        };
        listener.setListener(new CustomerItemLongClickListener.OnTransferSuccessListener() {
            @Override
            public void transferSuccess(int position) {
                // After a successful transfer the row leaves this list locally, without a reload
                // from the server.
                adapter.remove(position-1);
            }
        });
        mListView.setOnItemLongClickListener(listener);
        mListView.setOnXListViewListener(this);
        mListView.setDividerHeight(0);
        // Only pull-to-refresh is enabled; onXListViewLoadMore is empty, so each group loads in
        // one response.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(true);

    }

    /**
     * ConstantsBase.createCustomerSave is a static flag set elsewhere; while it is true every
     * resume reloads the counts and the current group. Nothing in this class resets it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (ConstantsBase.createCustomerSave) {
            requestGroupInfo();
            requestCustomer();
        }
    }

    /**
     * 设置customerFlag
     *
     * @param customerFlag      当前客户分组状态
     * @param flagItem          当前客户等级标志
     * @param serverIntentState 服务器定义的意向等级
     */
    public void setCustomerFlag(int customerFlag, int flagItem, int serverIntentState) {
        // Only stores the values; the list changes at the next requestCustomer, refresh or
        // visibility change. serverIntentState is only read for group 10000.
        this.customerFlag = customerFlag;
        this.flagItem = flagItem;
        this.serverIntentState = serverIntentState;
    }

    /**
     * Dispatches all clickable views registered in initTopBar and initViews by view id.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Search receives the current group as "searchGroup" when it is one of the listed
            // values; group 10000 also passes the server intent state, and any other flag, such as
            // 24, starts the search with no group extra.
            case R.id.tv_search_customer:
                intent = new Intent(context, SearchCustomerActivity.class);
                if (customerFlag == 10) {
                    intent.putExtra("searchGroup", 10);
                } else if (customerFlag == 16) {
                    intent.putExtra("searchGroup", 16);
                } else if (customerFlag == 17) {
                    intent.putExtra("searchGroup", 17);
                } else if (customerFlag == 18) {
                    intent.putExtra("searchGroup", 18);
                } else if (customerFlag == 23) {
                    intent.putExtra("searchGroup", 23);
                } else if (customerFlag == 15) {
                    intent.putExtra("searchGroup", 15);
                } else if (customerFlag == 19) {
                    intent.putExtra("searchGroup", 19);
                } else if (customerFlag == 20) {
                    intent.putExtra("searchGroup", 20);
                } else if (customerFlag == 21) {
                    intent.putExtra("searchGroup", 21);
                } else if (customerFlag == 22) {
                    intent.putExtra("searchGroup", 22);
                }else if(customerFlag==10000){
                    intent.putExtra("searchGroup", 10000);
                    intent.putExtra("customerIntentState",serverIntentState);
                }
                // setFlags replaces any flags on the intent, while the create-customer branch
                // below uses addFlags instead.
                intent.setFlags(104);
                startActivity(intent);
                break;
            case R.id.rl_no_group:
                intent = new Intent(context, TodoCustomerActivity.class);
                // The ungrouped screen gets the current group so it can return to the same
                // context.
                intent.putExtra("customerFlag", customerFlag);
                startActivity(intent);
                break;
            case R.id.rl_top_back:
                slide_menu.toggle();
                rl_shade.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_top_right:
                intent = new Intent(context, CreateCustomerActivityOrder.class);
                intent.addFlags(100);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Chooses the query and the view layout from customerFlag; any value without a case, including
     * the default 0, sends no request and leaves the list untouched. Group 10 is the only one that
     * shows the letter sidebar, since only requestCustomerAll sorts rows into letter sections.
     */
    public void requestCustomer() {
        switch (customerFlag) {
            case 10:
                rl_search_all.setVisibility(View.VISIBLE);
                sideBar.setVisibility(View.VISIBLE);
                rl_no_group.setVisibility(View.VISIBLE);
                tv_top_title.setText(topBarTitle);
                rl_top_right.setVisibility(View.VISIBLE);
                // flagItem is forced to 10 before the request because the success handler passes
                // it to the new SortAdapter.
                flagItem = 10;
                requestCustomerAll();
                break;
            case 15:
                sideBar.setVisibility(View.GONE);
                rl_search_all.setVisibility(View.GONE);
                rl_top_right.setVisibility(View.GONE);
                rl_no_group.setVisibility(View.GONE);
                // Groups 15 and 24 hide search, create and ungrouped controls together; the other
                // intent groups keep the search bar.
                requestCustomerByIntent(INTENT.INVILID, "", -1, -1);
                break;
            case 16:
                rl_search_all.setVisibility(View.VISIBLE);
                sideBar.setVisibility(View.GONE);
                requestCustomerByIntent(INTENT.HIGHT, "", -1, -1);
                break;
            case 17:
                rl_search_all.setVisibility(View.VISIBLE);
                sideBar.setVisibility(View.GONE);
                requestCustomerByIntent(INTENT.MIDDLE, "", -1, -1);
                break;
            case 18:
                rl_search_all.setVisibility(View.VISIBLE);
                sideBar.setVisibility(View.GONE);
                requestCustomerByIntent(INTENT.LOW, "", -1, -1);
                break;
            case 19:
                rl_search_all.setVisibility(View.VISIBLE);
                sideBar.setVisibility(View.GONE);
                // Groups 19 to 22 map one-to-one onto the STUDY constants, which
                // requesCustomerByLearnState sends as the learning state.
                requesCustomerByLearnState(STUDY.STARING_COURSE, "", -1, -1);
                break;
            case 20:
                rl_search_all.setVisibility(View.VISIBLE);
                sideBar.setVisibility(View.GONE);
                requesCustomerByLearnState(STUDY.UNSTART_COURSE, "", -1, -1);
                break;
            case 21:
                rl_search_all.setVisibility(View.VISIBLE);
                sideBar.setVisibility(View.GONE);
                requesCustomerByLearnState(STUDY.STARTED_COURSE, "", -1, -1);
                break;
            case 22:
                rl_search_all.setVisibility(View.VISIBLE);
                sideBar.setVisibility(View.GONE);
                requesCustomerByLearnState(STUDY.FINISH_COURSE, "", -1, -1);
                break;
            case 23:
                rl_search_all.setVisibility(View.VISIBLE);
                sideBar.setVisibility(View.GONE);
                requestCustomerByIntent(INTENT.UNDEAL, "", -1, -1);
                break;
            case 24:
                sideBar.setVisibility(View.GONE);
                rl_search_all.setVisibility(View.GONE);
                rl_top_right.setVisibility(View.GONE);
                rl_no_group.setVisibility(View.GONE);
                requestCustomerByIntent(INTENT.SIGNED, "", -1, -1);
                break;
            case 10000:
                rl_search_all.setVisibility(View.VISIBLE);
                sideBar.setVisibility(View.GONE);
                // For 10000 the server-defined intent state is the intent asked for, as its search sends it.
                requestCustomerByIntent(serverIntentState, "", -1, -1);
                break;
        }
    }

    /**
     * 意向学员分类
     */
    public static final class INTENT {
        /**
         * 高意向
         */
        public static final int HIGHT = 0;
        /**
         * 中意向
         */
        public static final int MIDDLE = 1;
        /**
         * 低意向
         */
        public static final int LOW = 2;
        /**
         * 未处理
         */
        public static final int UNDEAL = 4;
        /**
         * 已报名
         */
        public static final int SIGNED = 5;
        /**
         * 无效
         */
        public static final int INVILID = 6;

    }

    /**
     * 在读学员分类
     */
    public static final class STUDY {
        /**
         * 在读课程
         */
        public static final int STARING_COURSE = 0;
        /**
         * 未开课
         */
        public static final int UNSTART_COURSE = 1;
        /**
         * 已开课
         */
        public static final int STARTED_COURSE = 2;
        /**
         * 已结课
         */
        public static final int FINISH_COURSE = 3;

    }

    /**
     * Legacy query path through Controler: it binds the adapter to the current list, shows the
     * loading dialog and sends an intent query limited to reqCustomerCount rows. Its response goes
     * to onCallback, which does not update the list.
     */
    public void requestDataIntent(String userId, String intentId, int flagItem, String groupName) {
        mListView.removeFooterView();
        tv_top_title.setText(topBarTitle);
        rl_no_group.setVisibility(View.GONE);
        rl_top_right.setVisibility(View.GONE);

        // Only the intermediate list is cleared; sourceDateListTotal keeps its rows and is handed
        // to the adapter again.
        namePhoneList.clear();
        if (adapter == null) {
            adapter = new SortAdapter(context, sourceDateListTotal, flagItem);
            mListView.setAdapter(adapter);
        } else {
            adapter.setFlagItem(flagItem);
            adapter.setListData(sourceDateListTotal);
            adapter.notifyDataSetChanged();
        }
        showloadDialog();
        // The -1 argument precedes the row count of 5 taken from reqCustomerCount.
        REQQueryIntentCustomers reqQueryIntentCustomers = new REQQueryIntentCustomers(userId, intentId, groupName, -1, reqCustomerCount);
        CacheParams param = new CacheParams(ApiUtils.NetParams(reqQueryIntentCustomers.getRequestParams()));
        mControler = new Controler(context, iv_left_image, 0, param, this);
    }

    /**
     * 为ListView填充数据
     */
    private List<SortModel> filledData(ArrayList<NamePhoneBean> bean, boolean isSort) {
        // Builds one SortModel per bean in input order, then sorts the whole list with
        // pinyinComparator whether or not isSort is set. Only with isSort are section letters
        // assigned, which the sidebar needs.
        List<SortModel> mSortList = new ArrayList<SortModel>();
        for (int i = 0; i < bean.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(bean.get(i).getCusLinkMan());
            sortModel.setPhone(bean.get(i).getLinkManPhone());
            sortModel.setCustomerId(bean.get(i).getCustomerId());
            sortModel.setStudentCode(bean.get(i).getStudentCode());
            sortModel.setLastfollowTimeDesc(bean.get(i).getLastfollowTimeDesc());

            sortModel.setFollowUpStatusDesc(bean.get(i).getFollowUpStatusDesc());
            sortModel.setFollowUpState(bean.get(i).getFollowUpState());
            sortModel.setIntentState(bean.get(i).getIntentState());

            sortModel.setClassBeginDate(bean.get(i).getClassBeginDate());
            sortModel.setSubmitDate(bean.get(i).getSubmitDate());
            sortModel.setCustomerPhone(bean.get(i).getLinkManPhone());
            sortModel.setLearnStateDesc(bean.get(i).getLearnStateDesc());
            sortModel.setLearnState(bean.get(i).getLearnState());

            sortModel.setSysSource(bean.get(i).getSysSource());
            sortModel.setLearnState(bean.get(i).getLearnState());
            sortModel.setGroup(bean.get(i).getGroup());
            sortModel.setCanFallBack(bean.get(i).getCanFallBack());

            // 汉字转换成拼音
            String pinyin = Cn2Spell.converterToSpell(bean.get(i).getCusLinkMan());
            sortModel.setFullLetter(pinyin);

            if (isSort) {
                // The first character of the spelling is upper-cased; a spelling beginning with
                // "w" gets section "W", one beginning with a digit or symbol gets "#". This needs
                // a spelling of at least one character.
                String sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                }
            }
            mSortList.add(sortModel);
        }
        Collections.sort(mSortList,pinyinComparator);
        return mSortList;
    }

    /**
     * Receives Controler responses, such as the one from requestDataIntent; it is empty, so those
     * responses change nothing on screen.
     */
    @Override
    public void onCallback(int id, View view, CacheParams params, String result) {

    }

    /**
     * Controler failures are ignored as well; no dialog is closed here.
     */
    @Override
    public void onFailureCallback(int id, View view, CacheParams params,
                                  String result) {
    }

    /**
     * 从服务器数据里获取默认手机号码并赋值,ResCustomer格式
     */
    public void setNamePhoneBean(List<ResCustomer> resCustomer) {
        for (int i = 0; i < resCustomer.size(); i++) {
            NamePhoneBean namePhoneBean = new NamePhoneBean();
            namePhoneBean.setCusLinkMan(resCustomer.get(i).getStuName());
            namePhoneBean.setCustomerId(resCustomer.get(i).getCustomerId() + "");
            namePhoneBean.setStudentCode(resCustomer.get(i).getStudentCode());
            namePhoneBean.setFollowUpStatusDesc(resCustomer.get(i).getFollowUpStateDesc());
            namePhoneBean.setFollowUpState(resCustomer.get(i).getFollowUpState());
            namePhoneBean.setIntentState(resCustomer.get(i).getIntentState());
            namePhoneBean.setGroup(resCustomer.get(i).getGroup());

            // Picks the phone whose isDefault is 1; if the loop runs to the end without one, j
            // equals the size and the first phone is used. For phones [0, 1, 0] the second is
            // taken; for [0, 0] the first.
            if (resCustomer.get(i).getResPhones().size() > 0) {
                int j = 0;
                for (; j < resCustomer.get(i).getResPhones().size(); j++) {
                    if (resCustomer.get(i).getResPhones().get(j).getIsDefault() == 1) {
                        namePhoneBean.setLinkManPhone(resCustomer.get(i).getResPhones().get(j).getLinkManPhone());
                        namePhoneList.add(namePhoneBean);
                        break;
                    }
                }
                // 没有默认号码时取第一个
                if (j == resCustomer.get(i).getResPhones().size()) {
                    namePhoneBean.setLinkManPhone(resCustomer.get(i).getResPhones().get(0).getLinkManPhone());
                    namePhoneList.add(namePhoneBean);
                }
            }
            // Set after the bean was added, and it still shows up in the list because the list
            // holds the same bean object.
            namePhoneBean.setSysSource(resCustomer.get(i).getSysSource());
        }
    }

    /**
     * 设置数据,CustomerSimpleInfo格式
     */
    public void setNamePhoneBeanIntent(List<CustomerSimpleInfo> resCustomer) {
        for (int i = 0; i < resCustomer.size(); i++) {
            NamePhoneBean namePhoneBean = new NamePhoneBean();
            namePhoneBean.setCusLinkMan(resCustomer.get(i).getCustomerName());
            namePhoneBean.setCustomerId(resCustomer.get(i).getCustomerId());
            namePhoneBean.setFollowUpStatusDesc(resCustomer.get(i).getFollowUpStatusDesc());
            namePhoneBean.setLastfollowTimeDesc(resCustomer.get(i).getLastfollowTimeDesc());
            namePhoneBean.setIntentState(resCustomer.get(i).getIntentState());
            namePhoneBean.setLinkManPhone(resCustomer.get(i).getCustomerPhone());
            namePhoneBean.setSysSource(resCustomer.get(i).getSysSource());
            namePhoneBean.setCanFallBack(resCustomer.get(i).getCanFallBack());
            namePhoneList.add(namePhoneBean);
        }
    }

    /**
     * 设置数据,customerLearnSimpleInfo格式
     */
    public void setNamePhoneBeanReading(List<CustomerLearnSimpleInfo> resCustomer) {
        for (int i = 0; i < resCustomer.size(); i++) {
            NamePhoneBean namePhoneBean = new NamePhoneBean();
            namePhoneBean.setCusLinkMan(resCustomer.get(i).getCustomerName());
            namePhoneBean.setCustomerId(resCustomer.get(i).getCustomerId());
            namePhoneBean.setClassBeginDate(resCustomer.get(i).getClassBeginDate());
            namePhoneBean.setSubmitDate(resCustomer.get(i).getClassBeginDate());
            namePhoneBean.setFollowUpStatusDesc(resCustomer.get(i).getLearnStateDesc());
            namePhoneBean.setLearnState(resCustomer.get(i).getLearnState());
            namePhoneBean.setLinkManPhone(resCustomer.get(i).getCustomerPhone());
            namePhoneBean.setSysSource(resCustomer.get(i).getSysSource());
            namePhoneList.add(namePhoneBean);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onXListViewRefresh(View view) {
        // Clears the shown rows and resets the saved position to -1 first, so the reload scrolls
        // to the top instead of back to the last tapped row.
        sourceDateListTotal.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        mListView.setSelection(0);
        ConstantsBase.CUSTOMERPOSITION = -1;
        requestGroupInfo();
        requestCustomer();
        // The refresh header is stopped right after the requests are sent, not when their
        // responses arrive in the callbacks.
        mListView.stopRefresh();
        mListView.stopLoadMore();
    }

    @Override
    public void onXListViewLoadMore(View view) {


    }

    /**
     * Stores the title only; it shows up once a request path writes it to tv_top_title.
     */
    public void setTopBarTitle(String topBarTitle) {
        this.topBarTitle = topBarTitle;
    }

    /**
     * 清空所有列表数据
     */
    public void clearSourceDateListTotal() {
        sourceDateListTotal.clear();
        ConstantsBase.CUSTOMERPOSITION = -1;
    }

    /**
     * Reloads only the current group; unlike refresh by pull, group counts are not requested and
     * the saved position is kept.
     */
    public void refresh() {
        requestCustomer();
    }

    /**
     * 全部分组
     */
    private void requestCustomerAll() {
        showloadDialog();
        rl_no_group.setVisibility(View.VISIBLE);
        tv_top_title.setText(topBarTitle);
        Api.getCustomerListByKey("", new SimpleHanlder<ReturnData<RESQueryCustomers>>() {
            @Override
            protected void doSuccess(ReturnData<RESQueryCustomers> rd, byte[] bytes) {
                closeloadDialog();
                if (rd.isSuccess()) {
                    requestCustomerAllSuccess(rd.getData());
                } else {
                    Utils.toast(rd.getMsg());
                }
            }

            @Override
            protected void doFailure(String s, Throwable throwable) {
                closeloadDialog();
                Utils.toast(s);
            }
        });
    }

    /**
     * 全部分组成功
     */
    private void requestCustomerAllSuccess(RESQueryCustomers data) {
        // Both lists are cleared before converting, so the reload replaces the rows; a null or
        // empty customer list leaves the screen empty.
        namePhoneList.clear();
        sourceDateListTotal.clear();
        if (!Utils.isListEmpty(data.getResCustomers())) {
            setNamePhoneBean(data.getResCustomers());
        }

        // true here gives each row a section letter, which the sidebar in group 10 relies on.
        List<SortModel> sourceDateList = filledData(namePhoneList, true);

        sourceDateListTotal.addAll(sourceDateList);
        // A new adapter is built with flagItem, which requestCustomer set to 10 for this path.
        adapter = new SortAdapter(context, sourceDateListTotal, flagItem);
        adapter.notifyDataSetChanged();
        mListView.setAdapter(adapter);
        // Scrolls back to the row saved by onItemClick, or to the top after a refresh or clear has
        // set it to -1.
        if (ConstantsBase.CUSTOMERPOSITION != -1) {
            mListView.setSelection(ConstantsBase.CUSTOMERPOSITION);
        } else {
            mListView.setSelection(0);
        }
    }

    /**
     * 意向级别
     */
    private void requestCustomerByIntent(int intentId, String searchKey, int offset, int limit) {
        showloadDialog();
        tv_top_title.setText(topBarTitle);
        rl_no_group.setVisibility(View.GONE);
        Api.getCustomerByIntent(intentId, searchKey, offset, limit, new SimpleHanlder<ReturnData<RESQueryIntentCustomers>>() {
            @Override
            protected void doSuccess(ReturnData<RESQueryIntentCustomers> rd, byte[] bytes) {
                closeloadDialog();
                if (rd.isSuccess()) {
                    requestCustomerByIntentSuccess(rd.getData());
                } else {
                    Utils.toast(rd.getMsg());
                }
            }

            @Override
            protected void doFailure(String s, Throwable throwable) {
                closeloadDialog();
                Utils.toast(s);
            }
        });
    }

    /**
     * 意向级别成功
     */
    private void requestCustomerByIntentSuccess(RESQueryIntentCustomers data) {
        // Same rebuild as the all-customers handler but without section letters, which matches the
        // hidden sidebar for these groups.
        namePhoneList.clear();
        sourceDateListTotal.clear();
        if (!Utils.isListEmpty(data.getCustomerSimpleInfo())) {
            setNamePhoneBeanIntent(data.getCustomerSimpleInfo());
        }
        List<SortModel> sourceDateList = filledData(namePhoneList, false);
        sourceDateListTotal.addAll(sourceDateList);
        adapter = new SortAdapter(context, sourceDateListTotal, flagItem);
        mListView.setAdapter(adapter);

        if (ConstantsBase.CUSTOMERPOSITION != -1) {
            mListView.setSelection(ConstantsBase.CUSTOMERPOSITION);
        } else {
            mListView.setSelection(0);
        }
    }

    /**
     * 在读分组
     */
    private void requesCustomerByLearnState(int studyState, String searchKey, int offset, int limit) {
        tv_top_title.setText(topBarTitle);
        rl_no_group.setVisibility(View.GONE);

        if (adapter == null) {
            adapter = new SortAdapter(context, sourceDateListTotal, flagItem);
            mListView.setAdapter(adapter);
        } else {
            adapter.setFlagItem(flagItem);
            adapter.setListData(sourceDateListTotal);
            adapter.notifyDataSetChanged();
        }
        showloadDialog();
        Api.getCustomerByStudyState(studyState, searchKey, offset, limit, new SimpleHanlder<ReturnData<RESQueryLearningCustomers>>() {
            @Override
            protected void doSuccess(ReturnData<RESQueryLearningCustomers> rd, byte[] bytes) {
                closeloadDialog();
                if (rd.isSuccess()) {
                    requesCustomerByLearnStateSuccess(rd.getData());
                } else {
                    Utils.toast(rd.getMsg());
                }
            }

            @Override
            protected void doFailure(String s, Throwable throwable) {
                closeloadDialog();
                Utils.toast(s);
            }
        });
    }

    /**
     * 在读分组成功
     */
    private void requesCustomerByLearnStateSuccess(RESQueryLearningCustomers data) {
        // Replaces the rows with the learning-state response, unsorted by letter, and restores the
        // saved scroll position the same way as the other handlers.
        namePhoneList.clear();
        sourceDateListTotal.clear();
        if (!Utils.isListEmpty(data.getCustomerLearnSimpleInfo())) {
            setNamePhoneBeanReading(data.getCustomerLearnSimpleInfo());
        }
        List<SortModel> sourceDateList = filledData(namePhoneList, false);
        sourceDateListTotal.addAll(sourceDateList);
        adapter = new SortAdapter(context, sourceDateListTotal, flagItem);
        mListView.setAdapter(adapter);
        if (ConstantsBase.CUSTOMERPOSITION != -1) {
            mListView.setSelection(ConstantsBase.CUSTOMERPOSITION);
        } else {
            mListView.setSelection(0);
        }
    }

    /**
     * Fetches group counts independently of the customer list; the two requests can finish in
     * either order.
     */
    public void requestGroupInfo() {
        Api.getCustomerGroupInfo(new SimpleHanlder<ReturnData<RESCustomerGroupList>>() {
            @Override
            protected void doSuccess(ReturnData<RESCustomerGroupList> rd, byte[] bytes) {
                if (rd.isSuccess()) {
                    requestGroupInfoSuccess(rd.getData());
                } else {
                    Utils.toast(rd.getMsg());
                }
            }

            @Override
            protected void doFailure(String s, Throwable throwable) {
                Utils.toast(s);
            }
        });

    }

    /**
     * The activity can be gone by the time the response arrives, so a null host ends the update.
     * The counts go to MainActivity, and the ungrouped count shows in brackets, e.g. 3 becomes
     * "(3)".
     */
    private void requestGroupInfoSuccess(RESCustomerGroupList bean) {
        if (bean != null) {
            MainActivity act = (MainActivity) getActivity();
            if (act == null) {
                return;
            }
            List<IntentItem> intentItemList = bean.getIntentItemList();
            List<LearnStateItem> learnStateItemList = bean.getLearnStateItemList();
            act.setInvalidCount(bean.getInvalidCount());
            act.setIntentList(intentItemList);
            act.setLearnStateItem(learnStateItemList);
            act.setAllCusomerCount(bean.getAllCusomerCount());
            tv_nogroup_count.setText("(" + bean.getUnGroupCount() + ")");
        }
    }

    /**
     * 显示load dialog
     */
    private void showloadDialog() {
        ((MainActivity) getActivity()).showloadDialog(getString(R.string.load_prompt));
    }

    /**
     * 取消load dialog
     */
    private void closeloadDialog() {
        // Called from network callbacks, so the host activity is checked for null before the
        // dialog is closed.
        MainActivity act = (MainActivity) getActivity();
        if (act != null) {
            act.closeloadDialog();
        }
    }

}
