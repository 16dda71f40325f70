/*
 * Lets the user add or edit an Alipay withdrawal account. loadData asks the presenter for saved
 * accounts, and onGetAccountSuccess fills the form from the one whose type matches accountType(),
 * keeping its id so a save edits that account. Requesting an SMS code needs a mobile number and a
 * solved BlockPuzzleDialog; the puzzle result and mobile go to onSendCode, and the returned id is
 * kept in codeId. Save checks name and account, then that a code was both requested and typed,
 * before calling save(). SetBankAccountActivity reuses this whole flow by overriding the layout,
 * accountType, save and fill.
 */
package com.telsatra.motunhomeyh.businessmodel.mine.fanlizhongxin;

import android.widget.EditText;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.bean.AccountBankBean;
import com.telsatra.motunhomeyh.bean.DictListByTypeBean;
import com.telsatra.motunhomeyh.businessmodel.contract.SetAlipayAccountContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.SetAlipayAccountPresenter;
import com.telsatra.motunhomeyh.config.SharedConstants;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.telsatra.motunhomeyh.utils.MyToast;
import com.telsatra.motunhomeyh.view.yanzhengma.BlockPuzzleDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付宝账户: name, account and mobile; the SMS code comes after the slider puzzle. A saved
 * account of this type is filled in and edited rather than added again.
 */
public class SetAlipayAccountActivity extends BaseActivity<SetAlipayAccountPresenter> implements SetAlipayAccountContract.setAlipayAccountView {

    EditText nameEt;
    EditText accountEt;
    EditText mobileEt;
    EditText codeEt;
    /**
     * Empty until onSendCodeSuccess stores the id the server returned, and save is refused while
     * it is empty, so a code must be requested in this screen before any save.
     */
    String codeId = "";
    /** Id of the saved account being edited; null adds a new one. */
    String accountId;
    BlockPuzzleDialog blockPuzzleDialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_alipay_account;
    }

    @Override
    protected SetAlipayAccountPresenter onCreatePresenter() {
        return new SetAlipayAccountPresenter(mContext);
    }

    /** The account type the server keeps: "1" Alipay, "2" bank. */
    protected String accountType() {
        return "1";
    }

    @Override
    protected void initViews() {
        initTitle(true, true, getString(R.string.account_alipay_title));
        nameEt = findViewById(R.id.name_et);
        accountEt = findViewById(R.id.account_et);
        mobileEt = findViewById(R.id.mobile_et);
        codeEt = findViewById(R.id.code_et);
        // Prefills the mobile from shared preferences, defaulting to empty; a matching saved
        // account found later in onGetAccountSuccess overwrites it.
        mobileEt.setText(BaseApplication.mSharedPrefConfigUtil.getString(SharedConstants.mobile, ""));
        blockPuzzleDialog = new BlockPuzzleDialog(this);
        // The mobile is read when the puzzle is solved, not when the code button was tapped, so an
        // edit made while the puzzle is open is what gets the code.
        blockPuzzleDialog.setOnResultsListener(result -> mPresenter.onSendCode(result, text(mobileEt)));
        findViewById(R.id.code_btn_tv).setOnClickListener(v -> {
            // The puzzle opens only when CheckUtils accepts the trimmed mobile; otherwise a toast
            // is shown and no code request goes out.
            if (!CheckUtils.checkStringNoNull(text(mobileEt))) {
                MyToast.s(getString(R.string.account_mobile_empty));
                return;
            }
            blockPuzzleDialog.show();
        });
        findViewById(R.id.save_tv).setOnClickListener(v -> {
            // Checks run in order and only the first failure is toasted: name or account first,
            // then the code id and typed code.
            if (!CheckUtils.checkStringNoNull(text(nameEt)) || !CheckUtils.checkStringNoNull(text(accountEt))) {
                MyToast.s(getString(R.string.account_fill));
            } else if (!CheckUtils.checkStringNoNull(codeId) || !CheckUtils.checkStringNoNull(text(codeEt))) {
                MyToast.s(getString(R.string.account_code_empty));
            } else {
                save(text(codeEt));
            }
        });
    }

    @Override
    protected void loadData() {
        mPresenter.onSelectAccount();
    }

    protected String text(EditText et) {
        // All form values pass through here, so leading and trailing spaces are never sent.
        return et.getText().toString().trim();
    }

    protected void save(String code) {
        // Here the type goes as the int 1, while the bank override sends the accountType() string.
        mPresenter.onSetAccount(text(accountEt), accountId, text(mobileEt), text(nameEt), 1, code, codeId);
    }

    protected void fill(AccountBankBean bean) {
        nameEt.setText(bean.getName());
        accountEt.setText(bean.getAccount());
        mobileEt.setText(bean.getMobile());
    }

    @Override
    public void onGetAccountSuccess(List<AccountBankBean> data) {
        // The loop does not stop at a match, so if several saved accounts share the type the last
        // one supplies the id and fields; with no match the form stays empty and accountId stays
        // null.
        for (AccountBankBean bean : data) {
            if (accountType().equals(bean.getType())) {
                accountId = bean.getId();
                fill(bean);
            }
        }
    }

    @Override
    public void onSendCodeSuccess(String data) {
        // Kept so save can send it together with the typed code.
        codeId = data;
        MyToast.s(getString(R.string.account_code_sent));
    }

    @Override
    public void onSuccess() {
        MyToast.s(getString(R.string.account_saved));
        finish();
    }

    @Override
    public void onSetBankSuccess() {
        // A bank save reports through this callback and ends the same way, with a toast and
        // finish.
        onSuccess();
    }

    @Override
    public void onGetDictListBodySuccess(ArrayList<DictListByTypeBean> data) {

    }

    @Override
    public void onFail(int code) {

    }
}
