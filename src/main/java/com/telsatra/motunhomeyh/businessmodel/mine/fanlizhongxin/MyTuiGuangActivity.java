/*
 * Shows promotion statistics and a list of shared users. initViews sets up the RecyclerView with
 * an adapter backed by shareUserListBeanList and fills the phone and avatar from the stored mobile
 * and photo values. loadData asks the presenter for data through onMyShareData, and the result
 * arrives in onSuccess, which fills the text views and appends users to the list the adapter
 * already holds. The rank click opens TuiGuangPaiMingActivity only after a bean has arrived.
 */
package com.telsatra.motunhomeyh.businessmodel.mine.fanlizhongxin;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.MyTuiGuangItemAdapter;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.bean.FanlizhongxinMyTuiguangBean;
import com.telsatra.motunhomeyh.businessmodel.contract.FanlizhongxinMyTuiguangContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.FanlizhongxinMyTuiguangPresenter;
import com.telsatra.motunhomeyh.config.SharedConstants;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.ImageManager;
import com.telsatra.motunhomeyh.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyTuiGuangActivity extends BaseActivity<FanlizhongxinMyTuiguangPresenter> implements FanlizhongxinMyTuiguangContract.fanlizhongxinMyTuiguangView{

    @BindView(R.id.photo_img)
    CircleImageView photoImg;
    @BindView(R.id.mobile_tv)
    TextView mobileTv;
    @BindView(R.id.total_nums_tv)
    TextView totalNumsTv;
    @BindView(R.id.yx_nums_tv)
    TextView yxNumsTv;
    @BindView(R.id.paiming_tv)
    TextView paimingTv;
    @BindView(R.id.yxtgl_tv)
    TextView yxtglTv;
    @BindView(R.id.tgzsy_tv)
    TextView tgzsyTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    /**
     * Stays null until the first onSuccess; the rank click handler checks this.
     */
    FanlizhongxinMyTuiguangBean myTuiguangBean;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place rather than
     * reassigned for the adapter to see new rows.
     */
    List<FanlizhongxinMyTuiguangBean.ShareUserListBean> shareUserListBeanList = new ArrayList<>();

    MyTuiGuangItemAdapter myTuiGuangItemAdapter;

    @Override
    protected void initViews() {
        initTitle(true, true, "我的推广");
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter must exist before onSuccess runs, because onSuccess calls
        // notifyDataSetChanged on it.
        myTuiGuangItemAdapter = new MyTuiGuangItemAdapter( shareUserListBeanList, mContext);
        recyclerview.setAdapter(myTuiGuangItemAdapter);

        // Both values default to an empty string when they were never stored, which leaves an
        // empty phone label and an avatar URL of IMAGE_URL alone.
        String mobile = BaseApplication.mSharedPrefConfigUtil.getString(SharedConstants.mobile, "");
        String photoCode = BaseApplication.mSharedPrefConfigUtil.getString(SharedConstants.photo, "");
        mobileTv.setText(mobile);

        // R.mipmap.icon_default_photo is passed for both of the last two image arguments.
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + photoCode, photoImg, R.mipmap.icon_default_photo, R.mipmap.icon_default_photo);
    }

    @Override
    protected void loadData() {
        // The presenter reports back through onSuccess or onFail of this view interface.
        mPresenter.onMyShareData();
    }

    @Override
    protected FanlizhongxinMyTuiguangPresenter onCreatePresenter() {
        return new FanlizhongxinMyTuiguangPresenter(mContext);
    }

    @OnClick(R.id.paiming_click_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.paiming_click_tv:
                // Taps that come before data has arrived are ignored.
                if (myTuiguangBean==null)
                    return;
                Intent intent = new Intent(mContext, TuiGuangPaiMingActivity.class);
                // The rank from the last loaded bean goes to the next screen under the extra key
                // "rank".
                intent.putExtra("rank",myTuiguangBean.getRank());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(FanlizhongxinMyTuiguangBean bean) {
        myTuiguangBean = bean;
        totalNumsTv.setText("推广总次数："+myTuiguangBean.getAllNumber());
        yxNumsTv.setText("有效推广次数："+myTuiguangBean.getValidNumber());
        // Appending an empty string makes these values text, so setText takes the CharSequence
        // overload rather than treating a number as a resource id.
        yxtglTv.setText(myTuiguangBean.getValidPercent()+"");
        tgzsyTv.setText("¥"+myTuiguangBean.getAmountAll()+"元");
        paimingTv.setText(myTuiguangBean.getRank()+"");
        // Rows are appended to the adapter's list, and notifyDataSetChanged then redraws the whole
        // list.
        shareUserListBeanList.addAll(myTuiguangBean.getShareUserList());
        myTuiGuangItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_tuiguang;
    }

}
