/*
 * A screen where the user enters an owner name and a bank card number, with a clear icon on the
 * card field and validation on the next-step button. onCreate inflates the layout, binds views
 * through ButterKnife, then installs listeners; those steps must follow the binding because they
 * dereference the bound fields. The clear icon's visibility is kept in step by three listeners on
 * the editStoreaddress field, whose text is checked as a bank card number: a click on the icon
 * empties the field, focus changes show or hide the icon, and text changes show it only while the
 * field is focused and non-empty.
 */
package com.test.cheng.practice.view.customer.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.test.cheng.practice.R;
import com.test.cheng.practice.utils.StringUtils;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.view.base.BaseActivity;

public class BindCardActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_deliver)
    View vDeliver;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_ownername_label)
    TextView tvOwnernameLabel;
    @BindView(R.id.edit_ownername)
    EditText editOwnername;
    @BindView(R.id.tv_storeaddress_label)
    TextView tvStoreaddressLabel;
    @BindView(R.id.edit_storeaddress)
    EditText editStoreaddress;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.iv_delete)
    ImageView mDelete;

    /**
     * Launches the screen with a plain intent carrying no extras.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, BindCardActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bankcard);
        // Must run before the two init methods, which would otherwise hit null view fields.
        ButterKnife.bind(this);
        initCardEtListner();
        initNextButton();
    }

    private void initCardEtListner() {
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text also fires afterTextChanged, which hides the icon since the
                // length is now 0; the next line hides it directly either way.
                editStoreaddress.setText("");
                mDelete.setVisibility(View.GONE);
            }
        });
        editStoreaddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On gaining focus the icon appears only if text is already present; an empty
                // field keeps it hidden.
                if (hasFocus) {
                    if (editStoreaddress.getText().toString().length() > 0) {
                        mDelete.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On losing focus the soft keyboard for this window is closed and the icon
                    // hidden.
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    mDelete.setVisibility(View.GONE);
                }
            }
        });
        editStoreaddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing "6" into the focused field gives length 1 and shows the icon; a text
                // change while the field is unfocused, or deleting the last character, hides it.
                if (s.toString().length() > 0&&editStoreaddress.isFocused()) {
                    mDelete.setVisibility(View.VISIBLE);
                } else {
                    mDelete.setVisibility(View.GONE);
                }
            }
        });
        // Starts hidden, since the field begins empty and unfocused.
        mDelete.setVisibility(View.GONE);
    }

    private void initNextButton() {
        // The activity itself is the listener, so clicks arrive in onClick and are dispatched by
        // view id.
        tvNextStep.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next_step:
                String userName = editOwnername.getText().toString().trim();
                // The trimmed name is checked first; on failure a toast asks for a Chinese name
                // and the method returns, so the card number is not checked and at most one toast
                // is shown per click.
                boolean isChinese = StringUtils.isChinese(userName);
                if (!isChinese) {
                    ToastUtils.show(this, "请输入中文姓名");
                    return;
                }
                // The card number is trimmed before checking, so leading or trailing spaces do not
                // make an otherwise valid number fail.
                boolean isBankCard = StringUtils.isBankCard(editStoreaddress.getText().toString().trim());

                if (!isBankCard) {
                    // An invalid card number shows a toast asking for a correct bank card number.
                    ToastUtils.show(this, "请输入正确的银行卡号");
                }

                break;
        }
    }
}
