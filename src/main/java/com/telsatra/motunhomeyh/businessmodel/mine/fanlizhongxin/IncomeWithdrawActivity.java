/*
 * Lets the user withdraw commission and shows the withdrawable amount, the target account and a
 * log of payouts. It drives two presenters. The base-class IncomeWithdrawPresenter reads the
 * amount and account (onGetPayWithdraw, in every onResume) and the log (onGetPayShowLog, once in
 * loadData). A second CashWithdrawalPresenter sends the withdrawal; it is created and attached in
 * initViews and detached in onDestroy. After a withdrawal succeeds, both reads run again so the
 * amount and the log include it.
 */
package com.telsatra.motunhomeyh.businessmodel.mine.fanlizhongxin;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.AccountMoneyItemAdapter;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.bean.PayShowLogBean;
import com.telsatra.motunhomeyh.bean.WithdrawBean;
import com.telsatra.motunhomeyh.businessmodel.contract.CashWithdrawalContract;
import com.telsatra.motunhomeyh.businessmodel.contract.IncomeWithdrawContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.CashWithdrawalPresenter;
import com.telsatra.motunhomeyh.businessmodel.presenter.IncomeWithdrawPresenter;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.telsatra.motunhomeyh.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 佣金提现: the withdrawable commission and the account it goes to, a withdrawal in whole yuan,
 * and the log of commissions and withdrawals.
 */
public class IncomeWithdrawActivity extends BaseActivity<IncomeWithdrawPresenter>
        implements IncomeWithdrawContract.incomeWithdrawView, CashWithdrawalContract.cashWithdrawalView {

    /**
     * Unlike mPresenter, this presenter is attached and detached by this class itself.
     */
    CashWithdrawalPresenter cashWithdrawalPresenter;
    EditText moneyEt;
    List<PayShowLogBean> list = new ArrayList<>();
    AccountMoneyItemAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_income_withdraw;
    }

    @Override
    protected IncomeWithdrawPresenter onCreatePresenter() {
        return new IncomeWithdrawPresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(true, true, getString(R.string.withdraw_title));
        cashWithdrawalPresenter = new CashWithdrawalPresenter(mContext);
        cashWithdrawalPresenter.attachView(this);
        moneyEt = findViewById(R.id.money_et);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AccountMoneyItemAdapter(list, mContext);
        recyclerView.setAdapter(adapter);
        // The account row opens SetAccountActivity. The onResume fetch then shows the new account
        // on return.
        findViewById(R.id.account_tv).setOnClickListener(v -> startActivity(new Intent(mContext, SetAccountActivity.class)));
        findViewById(R.id.withdraw_tv).setOnClickListener(v -> {
            String money = moneyEt.getText().toString().trim();
            // An empty field or a value of 0 or less shows the withdraw_money_empty toast and
            // sends nothing. For example, "0" and "-5" are both refused.
            if (!CheckUtils.checkStringNoNull(money) || Integer.parseInt(money) <= 0) {
                MyToast.s(getString(R.string.withdraw_money_empty));
                return;
            }
            // The amount goes to the presenter twice: once as the parsed int and once as the
            // trimmed text.
            cashWithdrawalPresenter.onWithdrawal(Integer.parseInt(money), money);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onGetPayWithdraw();
    }

    @Override
    protected void loadData() {
        mPresenter.onGetPayShowLog();
    }

    /**
     * With no account, the withdraw_no_account text is shown. Otherwise a type of "1" selects the
     * Alipay label and any other type the bank label, followed by two spaces and the account
     * itself.
     */
    @Override
    public void onSuccess(WithdrawBean data) {
        ((TextView) findViewById(R.id.withdrawable_tv)).setText("¥" + data.getAmount());
        ((TextView) findViewById(R.id.account_tv)).setText(data.getAccount() == null ? getString(R.string.withdraw_no_account)
                : ("1".equals(data.getAccount().getType()) ? getString(R.string.account_alipay) : getString(R.string.account_bank))
                + "  " + data.getAccount().getAccount());
    }

    @Override
    public void onPayShowLogSuccess(List<PayShowLogBean> data) {
        // The log is replaced in place because the adapter holds this list.
        list.clear();
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * This is the no-argument success, answering a withdrawal. It clears the input and reloads
     * both the withdrawable amount and the log.
     */
    @Override
    public void onSuccess() {
        MyToast.s(getString(R.string.withdraw_done));
        moneyEt.setText("");
        mPresenter.onGetPayWithdraw();
        mPresenter.onGetPayShowLog();
    }

    @Override
    public void onFail() {

    }

    @Override
    protected void onDestroy() {
        // This matches the attachView in initViews and runs before the base class is torn down.
        cashWithdrawalPresenter.detachView();
        super.onDestroy();
    }
}
