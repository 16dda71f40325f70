/*
 * Reuses the Alipay account screen for a bank card. The parent's load, code and save flow stays
 * the same, with a different layout, type "2", four extra fields that are filled from the saved
 * account, and a different presenter call on save.
 */
package com.telsatra.motunhomeyh.businessmodel.mine.fanlizhongxin;

import android.widget.EditText;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.bean.AccountBankBean;

/**
 * 银行卡账户: the Alipay form plus bank, branch, province and city.
 */
public class SetBankAccountActivity extends SetAlipayAccountActivity {

    EditText bankEt;
    EditText branchBankEt;
    EditText provinceEt;
    EditText cityEt;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_bank_account;
    }

    @Override
    protected String accountType() {
        return "2";
    }

    @Override
    protected void initViews() {
        // super runs first because it binds the shared fields and listeners and sets the Alipay
        // title, which the next line replaces.
        super.initViews();
        initTitle(true, true, getString(R.string.account_bank_title));
        bankEt = findViewById(R.id.bank_et);
        branchBankEt = findViewById(R.id.branch_bank_et);
        provinceEt = findViewById(R.id.province_et);
        cityEt = findViewById(R.id.city_et);
    }

    @Override
    protected void save(String code) {
        // Unlike the parent, this sends the type as the accountType() string and calls
        // onSetBankAccount, whose success arrives through onSetBankSuccess.
        mPresenter.onSetBankAccount(text(accountEt), text(bankEt), text(branchBankEt), text(cityEt), accountId,
                text(mobileEt), text(nameEt), text(provinceEt), accountType(), code, codeId);
    }

    @Override
    protected void fill(AccountBankBean bean) {
        // The parent fills name, account and mobile; the four bank fields follow.
        super.fill(bean);
        bankEt.setText(bean.getBank());
        branchBankEt.setText(bean.getBranchBank());
        provinceEt.setText(bean.getProvince());
        cityEt.setText(bean.getCity());
    }
}
