/*
 * Collects a review for one order, whose id comes from the "id" extra. loadData fetches the
 * "comment_tag" dictionary into tagList, which a three-column grid shows, and each tap flips the
 * bean's own select flag. Submit requires a non-zero star score, joins the chosen tags, and calls
 * onSubmit with the anonymous flag, id, text, tags and score. On success it posts an
 * OrderSucessEventBus so subscribed order lists can refresh, then closes.
 */
package com.telsatra.motunhomeyh.businessmodel.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.AddEvaluateItemAdapter;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.bean.DictListByTypeBean;
import com.telsatra.motunhomeyh.bean.eventbus.OrderSucessEventBus;
import com.telsatra.motunhomeyh.businessmodel.contract.AddEvaluteContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.AddEvalutePresenter;
import com.telsatra.motunhomeyh.utils.MyToast;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 评价：reviews a completed order (extra "id") with a score, tags from the dictionary, text and
 * the anonymous flag; the order lists then show it as reviewed.
 */
public class AddEvaluateActivity extends BaseActivity<AddEvalutePresenter> implements AddEvaluteContract.addEvaluteView {
    RatingBar ratingBar;
    EditText contentEt;
    CheckBox anonymousCb;
    private String id;
    /**
     * Shared with the adapter; selection lives on the beans as selectFlag, so replacing the list
     * also drops any earlier choices.
     */
    private ArrayList<DictListByTypeBean> tagList = new ArrayList<>();
    private AddEvaluateItemAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_evaluate;
    }

    @Override
    protected AddEvalutePresenter onCreatePresenter() {
        return new AddEvalutePresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(true, true, getString(R.string.orders_evaluate));
        id = getIntent().getStringExtra("id");
        ratingBar = findViewById(R.id.ratingbar);
        contentEt = findViewById(R.id.content_et);
        anonymousCb = findViewById(R.id.anonymous_cb);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        // Three tags per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new AddEvaluateItemAdapter(tagList, mContext);
        recyclerView.setAdapter(adapter);
        // A tap toggles the tag; several may be chosen.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                DictListByTypeBean item = tagList.get(position);
                item.setSelectFlag(!item.isSelectFlag());
                // Whole-list notify, because the flag changed on a bean the adapter already holds.
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rating is truncated, so 3.5 stars sends 3; if the bar allows half steps, 0.5
                // becomes 0 and is refused.
                int score = (int) ratingBar.getRating();
                if (score == 0) {
                    MyToast.s(getString(R.string.orders_evaluate_no_score));
                    return;
                }
                // The chosen tags go as their texts joined by commas, e.g. "手法专业,准时".
                StringBuilder tags = new StringBuilder();
                for (DictListByTypeBean bean : tagList) {
                    if (bean.isSelectFlag()) {
                        // A separator is added only before the second and later tags, so no comma
                        // leads; with no tags chosen an empty string is sent.
                        tags.append(tags.length() > 0 ? "," : "").append(bean.getValue());
                    }
                }
                // The score goes as a string, and the text is sent as typed, untrimmed and
                // possibly empty.
                mPresenter.onSubmit(anonymousCb.isChecked(), id, contentEt.getText().toString(), tags.toString(), score + "");
            }
        });
    }

    @Override
    protected void loadData() {
        mPresenter.onGetBiaoQian("comment_tag");
    }

    @Override
    public void onGetDictListByTypeSuccess(ArrayList<DictListByTypeBean> data) {
        // Cleared first so a repeated load replaces the tags rather than duplicating them.
        tagList.clear();
        tagList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSubmitSuccess() {
        MyToast.s(getString(R.string.orders_evaluate_success));
        OrderSucessEventBus orderSucessEventBus = new OrderSucessEventBus();
        orderSucessEventBus.setSucess(true);
        // Posted before finish, so subscribers learn of the change while this screen closes.
        EventBus.getDefault().post(orderSucessEventBus);
        finish();
    }

    @Override
    public void onFail() {
    }
}
