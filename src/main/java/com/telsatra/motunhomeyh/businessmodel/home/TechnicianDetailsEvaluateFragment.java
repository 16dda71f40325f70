/*
 * Shows a merchant's review summary, a set of label filters, and a paged list of reviews.
 * initViews asks the presenter for the summary and labels (onGetComment) and for the first page of
 * reviews (getData). onCommentSuccess fills the summary chips and the label chips, and onSuccess
 * fills the review list. The fields label and skip carry the current filter and page offset
 * between calls. A label click or a pull-to-refresh sets skip back to 0, and a load-more call adds
 * one page size to it.
 */
package com.telsatra.motunhomeyh.businessmodel.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseFragment;
import com.telsatra.motunhomeyh.bean.AddEvaluateBean;
import com.telsatra.motunhomeyh.bean.CommentContentBean;
import com.telsatra.motunhomeyh.bean.CommentNumsDataBean;
import com.telsatra.motunhomeyh.businessmodel.contract.TechnicianDetailsEvaluteContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.TechnicianDetailsEvalutePresenter;
import com.telsatra.motunhomeyh.config.Constants;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.utils.ImageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价列表: the summary (score, count, good rate), the labels with their counts as a filter
 * ("全部" first), and the reviews of the merchant, paged.
 */
public class TechnicianDetailsEvaluateFragment extends BaseFragment<TechnicianDetailsEvalutePresenter> implements TechnicianDetailsEvaluteContract.evaluteListView {

    /**
     * ButterKnife fills these views from the layout; the null checks in the callbacks below rely
     * on that.
     */
    @BindView(R.id.type_rlv)
    RecyclerView typeRlv;
    @BindView(R.id.biaoqian_rlv)
    RecyclerView biaoqianRlv;
    @BindView(R.id.content_rlv)
    RecyclerView contentRlv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nodata_lv)
    LinearLayout nodataLv;

    /**
     * Holds the three summary strings (score, count, good rate) shown in typeRlv.
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * Holds the text shown on each label chip, such as a name followed by its count in brackets.
     * Its index 0 is the "all" entry.
     */
    private List<String> labelTexts = new ArrayList<>();
    /** Label names, parallel to labelTexts; "" stands for all. */
    private List<String> labels = new ArrayList<>();
    private List<CommentContentBean> commentList = new ArrayList<>();
    private TagAdapter typeAdapter;
    private TagAdapter labelAdapter;
    private CommentAdapter commentAdapter;
    private String merchantId;
    /**
     * Holds the current filter. An empty string means all reviews and makes getData send isWhole
     * "1".
     */
    private String label = "";
    /**
     * The offset of the next page. When it is 0, the next response replaces the list; when it is
     * greater than 0, the response is appended.
     */
    private int skip = 0;

    /**
     * The only way this fragment receives merchantId; initViews reads it back from the arguments.
     */
    public static TechnicianDetailsEvaluateFragment newInstance(String id) {
        TechnicianDetailsEvaluateFragment fragment = new TechnicianDetailsEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchantId", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_technician_details_evaluate;
    }

    @Override
    protected TechnicianDetailsEvalutePresenter onCreatePresenter() {
        return new TechnicianDetailsEvalutePresenter(mContext);
    }

    @Override
    protected void initViews() {
        // This requires the fragment to be made through newInstance. Without arguments,
        // getArguments() is null and this line throws.
        merchantId = getArguments().getString("merchantId");
        // Shows the three summary chips in one row of three columns.
        typeRlv.setLayoutManager(new GridLayoutManager(mContext, 3));
        typeAdapter = new TagAdapter(typeList);
        typeRlv.setAdapter(typeAdapter);

        biaoqianRlv.setLayoutManager(new GridLayoutManager(mContext, 3));
        labelAdapter = new TagAdapter(labelTexts);
        // Highlights "全部" at first, matching the empty label the fragment starts with.
        labelAdapter.selected = 0;
        biaoqianRlv.setAdapter(labelAdapter);
        labelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the highlight to the clicked chip, then fetches the first page for that
                // label.
                labelAdapter.selected = position;
                labelAdapter.notifyDataSetChanged();
                label = labels.get(position);
                skip = 0;
                getData();
            }
        });

        contentRlv.setLayoutManager(new LinearLayoutManager(mContext));
        commentAdapter = new CommentAdapter(commentList);
        contentRlv.setAdapter(commentAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads both the summary and the first page, so the counts and the
                // list stay in step.
                skip = 0;
                mPresenter.onGetComment(merchantId);
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves forward by one page. With a page size of 10, for example, the requests use
                // skip 0, 10, 20 and so on.
                skip += Constants.SIZE;
                getData();
            }
        });
        mPresenter.onGetComment(merchantId);
        getData();
    }

    @Override
    protected void updateViews() {

    }

    private void getData() {
        // The presenter takes (isWhole, label, id, size, skip).
        mPresenter.onGetData(label.isEmpty() ? "1" : "0", label, merchantId, Constants.SIZE, skip);
    }

    @Override
    public void onSuccess(List<CommentContentBean> data) {
        // If the view is no longer bound, a late response is dropped.
        if (refreshLayout == null) {
            return;
        }
        // A first-page response replaces the list and ends the refresh indicator; any other page
        // is appended and ends the load-more indicator.
        if (skip == 0) {
            commentList.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        commentList.addAll(data);
        commentAdapter.notifyDataSetChanged();
        // The empty-state layout is shown only when no reviews have been loaded in total.
        nodataLv.setVisibility(commentList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCommentSuccess(CommentNumsDataBean nums, List<AddEvaluateBean> data) {
        // Drops the response if initViews has not yet created the adapters.
        if (typeAdapter == null) {
            return;
        }
        typeList.clear();
        typeList.add("综合评分 " + nums.getScore());
        typeList.add("评价 " + nums.getTotal() + "条");
        typeList.add("好评率 " + nums.getGoodRate() + "%");
        typeAdapter.notifyDataSetChanged();

        labelTexts.clear();
        labels.clear();
        labelTexts.add("全部(" + nums.getTotal() + ")");
        labels.add("");
        for (AddEvaluateBean bean : data) {
            // The count comes as a numeric string and is cut to a whole number, so "3.0" becomes
            // "(3)".
            labelTexts.add(bean.getName() + "(" + (int) Double.parseDouble(bean.getNums()) + ")");
            labels.add(bean.getName());
        }
        // Keeps the current filter highlighted if its label is still present. indexOf gives -1 for
        // a label that is missing, and that becomes 0, which is "全部".
        labelAdapter.selected = Math.max(labels.indexOf(label), 0);
        labelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {
        // Stops both indicators, because it cannot tell whether a refresh or a load-more call
        // failed.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /** A chip of text; the one at `selected` is drawn as chosen. */
    static class TagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * -1 means no chip is highlighted; typeAdapter keeps this value, so the summary chips
         * always look unselected.
         */
        int selected = -1;

        TagAdapter(List<String> data) {
            super(R.layout.fragment_technician_details_evaluate_tag, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Compares the adapter position with selected, so selected must be an index into the
            // same list that the adapter draws.
            boolean on = helper.getAdapterPosition() == selected;
            helper.setText(R.id.tag_tv, item);
            helper.setBackgroundRes(R.id.tag_tv, on ? R.drawable.details_shape_tag_true : R.drawable.details_shape_tag_false);
            helper.setTextColor(R.id.tag_tv, mContext.getResources().getColor(on ? R.color.details_white : R.color.details_text_gray));
        }
    }

    /** One review: avatar, name, date, stars, labels and text. */
    static class CommentAdapter extends BaseQuickAdapter<CommentContentBean, BaseViewHolder> {

        CommentAdapter(List<CommentContentBean> data) {
            super(R.layout.fragment_technician_details_evaluate_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentContentBean item) {
            // The avatar is a path joined to UrlAddress.IMAGE_URL, and default_bg is shown while
            // it loads and if it fails.
            ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + item.getAvatar(), helper.getView(R.id.photo_img), R.mipmap.default_bg, R.mipmap.default_bg);
            helper.setText(R.id.name_tv, item.getNickname());
            helper.setText(R.id.time_tv, item.getCreateDate());
            ((RatingBar) helper.getView(R.id.ratingbar)).setRating((float) item.getTechnicianScore());
            // Labels come comma-separated and are shown with two spaces between them. No labels
            // give empty text.
            helper.setText(R.id.tags_tv, item.getTags() == null ? "" : item.getTags().replace(",", "  "));
            helper.setText(R.id.content_tv, item.getContent());
        }
    }
}
