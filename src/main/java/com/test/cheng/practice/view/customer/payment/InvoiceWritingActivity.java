/*
 * Lets the user pick an invoice kind (none, normal for a person, normal for a company, or VAT),
 * fill in the details that kind needs, confirm them and submit. The three start methods put the
 * type, order_id and b_id extras that onCreate reads; b_id decides between the customer request
 * and the salesman request. The radio listeners set invoiceType and show or hide form sections,
 * then initSubmitButton rebuilds the confirm dialog and the tv_sure listener for that type. On
 * success, confirming may open InvoiceListActivity, posts an InvoiceChooseEvent and finishes this
 * screen.
 */
package com.test.cheng.practice.view.customer.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.event.InvoiceChooseEvent;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.CustomerRequest;
import com.test.cheng.practice.utils.DialogUtils;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.utils.TypeUtils;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.widget.RoundCornerDialog;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Registered as the OnCheckedChangeListener of the three invoice-kind buttons; the personal and
 * company title buttons get their own anonymous listeners in checkCommon.
 */
public class InvoiceWritingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.btn_invoice_none)
    RadioButton btnInvoiceNone;
    @BindView(R.id.btn_invoice_common)
    RadioButton btnInvoiceCommon;
    @BindView(R.id.btn_invoice_vat)
    RadioButton btnInvoiceVat;
    /**
     * Values of invoiceType. These are not the codes sent to the server: submission maps NONE to
     * (0, 0), personal to (1, 1), company to (1, 2) and VAT to (2, 0) as the first two request
     * arguments.
     */
    private final int NONE_INVOICE = 0;
    private final int NORMAL_INVOICE_PERSONAL = 1;
    private final int NORMAL_INVOICE_COMPANY = 2;
    private final int VAT_INVOICE = 3;
    @BindView(R.id.radogroup_type)
    RadioGroup radogroupType;
    @BindView(R.id.btn_personal)
    RadioButton btnPersonal;
    @BindView(R.id.btn_company)
    RadioButton btnCompany;
    @BindView(R.id.radogroup_title)
    RadioGroup radogroupTitle;
    @BindView(R.id.edit_company_name)
    EditText editCompanyName;
    @BindView(R.id.img_tips)
    ImageView imgTips;
    @BindView(R.id.edit_company_code)
    EditText editCompanyCode;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_bank)
    EditText editBank;
    @BindView(R.id.edit_bankaccount)
    EditText editBankaccount;
    @BindView(R.id.ll_container_more)
    LinearLayout llContainerMore;
    @BindView(R.id.ll_company_invoice)
    LinearLayout llCompanyInvoice;
    @BindView(R.id.common_container)
    LinearLayout commonContainer;
    @BindView(R.id.rl_container_messgage)
    RelativeLayout rlContainerMessgage;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * The confirmation dialog and its views. initSubmitButton replaces all of them with fresh
     * instances each time it runs, so a reference kept from an earlier call points at a dialog
     * that is no longer shown.
     */
    private AlertDialog alertDialog;
    private View dialogView;
    private TextView tvInvType;
    private TextView tvInvPayee;
    private TextView tvInvNumber;
    private TextView tvInvAddress;
    private TextView tvInvPhone;
    private TextView tvInvBank;
    private TextView tvBankAccount;
    private TextView tvDialogCancel;
    private TextView tvDialogSure;
    /**
     * Rows of the confirmation dialog that setDialogText hides by kind: row 01 for the none
     * choice, rows 02 to 06 when there is no payee, and rows 03 to 06 when there is no address.
     */
    private LinearLayout llContainer01;
    private LinearLayout llContainer02;
    private LinearLayout llContainer03;
    private LinearLayout llContainer04;
    private LinearLayout llContainer05;
    private LinearLayout llContainer06;
    /**
     * Built by initSubmitButton for the invoiceType current at that moment, then set on tvSure.
     * The case it was built for is fixed: it decides which fields are validated and which codes
     * are sent. It must therefore be rebuilt whenever invoiceType changes.
     */
    private View.OnClickListener onSubmitClickListener;
    /**
     * Starts at NONE, which matches the default selection that initCheckBoxs makes through
     * checkNoneCommon.
     */
    private int invoiceType = NONE_INVOICE;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    /**
     * Only passed on to InvoiceListActivity.start; it is 0 when the extra is absent.
     */
    private int type;
    /**
     * An empty b_id selects CustomerRequest.subInvoiceInfo. Any other value selects
     * salemanSubInvoiceInfo, with b_id as its first argument. onCreate overwrites this default
     * with the extra, which every start method sets.
     */
    private String b_id = "";
    /**
     * Non-empty only through the third start method. A non-empty orderId makes the customer path
     * open InvoiceListActivity with the order id.
     */
    private String orderId;
    @BindView(R.id.v_deliver)
    View vDeliver;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * 启动方式一
     *
     * @param mContext 上下文
     */
    public static void start(Context mContext, int type) {
        // Puts empty strings for order_id and b_id rather than leaving them out, so onCreate reads
        // "" instead of null and b_id.equals("") can be called.
        Intent intent = new Intent(mContext, InvoiceWritingActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("order_id", "");
        intent.putExtra("b_id", "");
        mContext.startActivity(intent);
    }

    /**
     * 启动方式二
     *
     * @param mContext 上下文
     */
    public static void start(Context mContext, String b_id, int type) {
        // Salesman entry: a non-empty b_id routes submission to salemanSubInvoiceInfo, and the
        // list screen is then opened with b_id.
        Intent intent = new Intent(mContext, InvoiceWritingActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("b_id", b_id);
        intent.putExtra("order_id", "");
        mContext.startActivity(intent);
    }

    /**
     * 启动方式三
     *
     * @param mContext 上下文
     * @param orderId  订单id
     */
    public static void start(Context mContext, int type, String orderId) {
        // Customer entry tied to an order: after a successful submission, the list screen is
        // opened with this orderId.
        Intent intent = new Intent(mContext, InvoiceWritingActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("order_id", orderId);
        intent.putExtra("b_id", "");
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_writing);
        // The extras are read before binding. "type" falls back to 0, while the two strings are
        // null if the activity is started without one of the start methods.
        type = getIntent().getIntExtra("type", 0);
        orderId = getIntent().getStringExtra("order_id");
        b_id = getIntent().getStringExtra("b_id");
        // Binding must follow setContentView so the ids resolve, and must precede the init calls
        // below, which all use the bound fields.
        ButterKnife.bind(this);

        tvTitle.setText(getString(R.string.setting_invoice_info));
        tvRight.setText(getString(R.string.invoice_tips));

        // initCheckBoxs sets invoiceType to NONE first, so initSubmitButton builds the none
        // listener. initSubmitButton, initInvoiceTips and initNeed2Know then call
        // setOnClickListener on tvSure, imgTips and tvRight, replacing the listeners bind
        // attached. Those taps therefore open the dialogs built here rather than reaching
        // onViewClicked.
        initCheckBoxs();
        initSubmitButton();
        initInvoiceTips();
        initNeed2Know();
    }

    /**
     * Builds the notice dialog once. tvRight only shows this same instance and tvSure only
     * dismisses it, so the page loaded from assets is kept between openings.
     */
    private void initNeed2Know() {
        final AlertDialog dialogNeed2Know = new AlertDialog.Builder(this, R.style.mydialog).setCancelable(true).create();
        View invoiceTipsView = View.inflate(this, R.layout.dialog_invoice_guide, null);
        View tvSure = invoiceTipsView.findViewById(R.id.tv_sure);
        WebView webView = (WebView) invoiceTipsView.findViewById(R.id.webview);
        WebSettings wSet = webView.getSettings();
        // JavaScript is turned on for the local page, and text zoom is fixed at 100 percent.
        wSet.setJavaScriptEnabled(true);
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setSupportZoom(true);
        TextView tv = (TextView) invoiceTipsView.findViewById(R.id.tv_title);
        tv.setText("发票须知");
        webView.loadUrl("file:///android_asset/invoice_needs2know.html");
        // Scrolls the page to the top before the dialog is first shown.
        webView.scrollTo(0, 0);
        dialogNeed2Know.setView(invoiceTipsView);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogNeed2Know.dismiss();
            }
        });

        // Replaces the listener bound to tv_right, so a tap shows this dialog instead of going
        // through onViewClicked to showInvoiceTipsDialog.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogNeed2Know.show();
            }
        });
    }

    /**
     * Same construction as initNeed2Know, but it loads the tax-number explanation page and is
     * opened by imgTips. Unlike that dialog, it leaves text zoom and zoom support at the WebView
     * defaults.
     */
    private void initInvoiceTips() {
        final AlertDialog dialogInvoice = new AlertDialog.Builder(this, R.style.mydialog).setCancelable(true).create();
        View invoiceTipsView = View.inflate(this, R.layout.dialog_invoice_guide, null);
        View tvSure = invoiceTipsView.findViewById(R.id.tv_sure);
        WebView webView = (WebView) invoiceTipsView.findViewById(R.id.webview);
        WebSettings wSet = webView.getSettings();
        wSet.setJavaScriptEnabled(true);
        TextView tv = (TextView) invoiceTipsView.findViewById(R.id.tv_title);
        tv.setText("发票税号说明");
        webView.loadUrl("file:///android_asset/invoice_shuoming.html");
        webView.scrollTo(0, 0);
        dialogInvoice.setView(invoiceTipsView);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogInvoice.dismiss();
            }
        });

        // Replaces the img_tips listener that bind set.
        imgTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogInvoice.show();
            }
        });
    }

    /**
     * Rebuilds the confirmation dialog and the submit listener for the current invoiceType. It
     * re-inflates dialog_invoice, finds every row and text view again into the fields, and finally
     * sets the new listener on tvSure. It runs from onCreate, from onCheckedChanged for none and
     * VAT, from checkCommon, and from the personal and company title listeners. Re-inflating also
     * restores the layout's default visibility for the rows that setDialogText hides.
     */
    private void initSubmitButton() {
        alertDialog = new AlertDialog.Builder(this, R.style.mydialog).setCancelable(true).create();
        dialogView = View.inflate(this, R.layout.dialog_invoice, null);
        tvInvType = (TextView) dialogView.findViewById(R.id.tv_inv_type);
        tvInvPayee = (TextView) dialogView.findViewById(R.id.tv_inv_payee);
        tvInvNumber = (TextView) dialogView.findViewById(R.id.tv_inv_number);
        tvInvAddress = (TextView) dialogView.findViewById(R.id.tv_inv_address);
        tvInvPhone = (TextView) dialogView.findViewById(R.id.tv_inv_phone);
        tvInvBank = (TextView) dialogView.findViewById(R.id.tv_inv_bank);
        tvBankAccount = (TextView) dialogView.findViewById(R.id.tv_bank_account);
        tvDialogCancel = (TextView) dialogView.findViewById(R.id.tv_dialog_cancel);
        tvDialogSure = (TextView) dialogView.findViewById(R.id.tv_dialog_sure);
        llContainer01 = (LinearLayout) dialogView.findViewById(R.id.ll_container01);
        llContainer02 = (LinearLayout) dialogView.findViewById(R.id.ll_container02);
        llContainer03 = (LinearLayout) dialogView.findViewById(R.id.ll_container03);
        llContainer04 = (LinearLayout) dialogView.findViewById(R.id.ll_container04);
        llContainer05 = (LinearLayout) dialogView.findViewById(R.id.ll_container05);
        llContainer06 = (LinearLayout) dialogView.findViewById(R.id.ll_container06);
        // Sure starts highlighted; tapping either dialog button moves the selected state to that
        // button.
        tvDialogSure.setSelected(true);
        // Each case builds a listener that validates the fields its type needs, fills the dialog,
        // wires Cancel and Sure, and shows the dialog. The default case leaves
        // onSubmitClickListener as it was.
        switch (invoiceType) {
            case NONE_INVOICE:
                onSubmitClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The none kind has no details; with a null payee, setDialogText hides
                        // every detail row.
                        setDialogText(null, null, null, null, null, null);
                        // Cancel and Sure get their listeners again on every tap of tvSure. Each
                        // call replaces the previous listener, so repeated taps do not stack
                        // listeners.
                        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvDialogSure.setSelected(false);
                                tvDialogCancel.setSelected(true);
                                alertDialog.dismiss();
                            }
                        });
                        tvDialogSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvDialogSure.setSelected(true);
                                tvDialogCancel.setSelected(false);
                                // b_id is compared with equals, so it must not be null; the start
                                // methods always supply at least "".
                                if (b_id.equals("")) {
                                    // Sends codes (0, 0) with all six detail strings null.
                                    Call<Result<Object>> invoiceInfo = CustomerRequest.subInvoiceInfo(0, 0, null, null, null, null, null, null);
                                    invoiceInfo.enqueue(new BaseCallback<Result<Object>>() {
                                        @Override
                                        protected void success(Result<Object> result) {
                                            // invoiceType is read when the response arrives, not
                                            // when the listener was built, so the list screen
                                            // opens here only if the type is no longer NONE by
                                            // then.
                                            if (invoiceType != 0) {
                                                // orderId can be null when the activity was started
                                                // without the start methods, hence the null check
                                                // before equals.
                                                if (orderId != null && !orderId.equals("")) {
                                                    InvoiceListActivity.start(InvoiceWritingActivity.this, type, orderId);
                                                } else {
                                                    InvoiceListActivity.start(InvoiceWritingActivity.this, type);
                                                }

                                            }
                                            // Dismisses the dialog, broadcasts the choice, then
                                            // closes this screen. These steps run only inside
                                            // success, so the dialog stays open if success is
                                            // never called.
                                            alertDialog.dismiss();
                                            EventBus.getDefault().post(new InvoiceChooseEvent());
                                            finish();
                                        }
                                    });
                                } else {
                                    // The salesman path sends b_id with the same codes and no
                                    // details, and on success it always opens the list with b_id.
                                    Call<Result<Object>> invoiceInfo = CustomerRequest.salemanSubInvoiceInfo(b_id, 0, 0,
                                            null, null, null, null, null, null);
                                    invoiceInfo.enqueue(new BaseCallback<Result<Object>>() {
                                        @Override
                                        protected void success(Result<Object> result) {
                                            InvoiceListActivity.start(InvoiceWritingActivity.this, b_id, type);
                                            alertDialog.dismiss();
                                            EventBus.getDefault().post(new InvoiceChooseEvent());
                                            finish();
                                        }
                                    });
                                }

                            }
                        });
                        // The same dialogView is set on the same alertDialog each time; both were
                        // created together in the initSubmitButton call that built this listener.
                        alertDialog.setView(dialogView);
                        alertDialog.show();
                    }
                };
                break;
            case NORMAL_INVOICE_PERSONAL:
                onSubmitClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setDialogText(null, null, null, null, null, null);
                        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvDialogSure.setSelected(false);
                                tvDialogCancel.setSelected(true);
                                alertDialog.dismiss();
                            }
                        });
                        tvDialogSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvDialogSure.setSelected(true);
                                tvDialogCancel.setSelected(false);
                                if (b_id.equals("")) {
                                    // Personal normal invoice: codes (1, 1) and no details.
                                    // setDialogText shows the personal label in the payee row.
                                    Call<Result<Object>> invoiceInfo = CustomerRequest.subInvoiceInfo(1, 1, null, null, null, null, null, null);
                                    invoiceInfo.enqueue(new BaseCallback<Result<Object>>() {
                                        @Override
                                        protected void success(Result<Object> result) {
                                            if (orderId != null && !orderId.equals("")) {
                                                InvoiceListActivity.start(InvoiceWritingActivity.this, type, orderId);
                                            } else {
                                                InvoiceListActivity.start(InvoiceWritingActivity.this, type);
                                            }

                                            alertDialog.dismiss();
                                            EventBus.getDefault().post(new InvoiceChooseEvent());
                                            finish();
                                        }
                                    });
                                } else {
                                    Call<Result<Object>> invoiceInfo = CustomerRequest.salemanSubInvoiceInfo(b_id, 1, 1,
                                            null, null, null, null, null, null);
                                    invoiceInfo.enqueue(new BaseCallback<Result<Object>>() {
                                        @Override
                                        protected void success(Result<Object> result) {
                                            InvoiceListActivity.start(InvoiceWritingActivity.this, b_id, type);
                                            alertDialog.dismiss();
                                            EventBus.getDefault().post(new InvoiceChooseEvent());
                                            finish();
                                        }
                                    });
                                }

                            }
                        });
                        alertDialog.setView(dialogView);
                        alertDialog.show();
                    }
                };
                break;
            case NORMAL_INVOICE_COMPANY:
                onSubmitClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read and trimmed when tapped, so input made only of whitespace counts as
                        // empty.
                        final String invPayee = editCompanyName.getText().toString().trim();
                        final String invNumber = editCompanyCode.getText().toString().trim();
                        // The checks run in order and stop at the first empty field. For example,
                        // with both fields blank, only the company-name toast appears and no
                        // dialog opens.
                        if (invPayee == null || invPayee.length() <= 0) {
                            ToastUtils.show(InvoiceWritingActivity.this, "请填写企业名称");
                            return;
                        }

                        if (invNumber == null || invNumber.length() <= 0) {
                            ToastUtils.show(InvoiceWritingActivity.this, "请填写纳税人识别号");
                            return;
                        }
                        // With the payee set and a null address, setDialogText shows rows 01 and
                        // 02 and hides rows 03 to 06.
                        setDialogText(invPayee, invNumber, null, null, null, null);
                        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvDialogSure.setSelected(false);
                                tvDialogCancel.setSelected(true);
                                alertDialog.dismiss();
                            }
                        });
                        tvDialogSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvDialogSure.setSelected(true);
                                tvDialogCancel.setSelected(false);
                                if (b_id.equals("")) {
                                    // Company normal invoice: codes (1, 2) with the name and tax
                                    // number; address, phone, bank and account go as null.
                                    Call<Result<Object>> invoiceInfo = CustomerRequest.subInvoiceInfo(1, 2, invPayee, invNumber, null, null, null, null);
                                    invoiceInfo.enqueue(new BaseCallback<Result<Object>>() {
                                        @Override
                                        protected void success(Result<Object> result) {
                                            if (orderId != null && !orderId.equals("")) {
                                                InvoiceListActivity.start(InvoiceWritingActivity.this, type, orderId);
                                            } else {
                                                InvoiceListActivity.start(InvoiceWritingActivity.this, type);
                                            }

                                            alertDialog.dismiss();
                                            EventBus.getDefault().post(new InvoiceChooseEvent());
                                            finish();
                                        }
                                    });
                                } else {
                                    Call<Result<Object>> invoiceInfo = CustomerRequest.salemanSubInvoiceInfo(b_id, 1, 2,
                                            invPayee, invNumber, null, null, null, null);
                                    invoiceInfo.enqueue(new BaseCallback<Result<Object>>() {
                                        @Override
                                        protected void success(Result<Object> result) {
                                            InvoiceListActivity.start(InvoiceWritingActivity.this, b_id, type);
                                            alertDialog.dismiss();
                                            EventBus.getDefault().post(new InvoiceChooseEvent());
                                            finish();
                                        }
                                    });
                                }

                            }
                        });
                        alertDialog.setView(dialogView);
                        alertDialog.show();
                    }
                };
                break;
            case VAT_INVOICE:
                onSubmitClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // VAT needs all six fields. Each is trimmed, then checked in the order
                        // listed; the first empty one shows its toast and ends the tap.
                        final String invPayee = editCompanyName.getText().toString().trim();
                        final String invNumber = editCompanyCode.getText().toString().trim();
                        final String invAdress = editAddress.getText().toString().trim();
                        final String invPhone = editPhone.getText().toString().trim();
                        final String ivnBank = editBank.getText().toString().trim();
                        final String invBankAccount = editBankaccount.getText().toString().trim();
                        if (invPayee == null || invPayee.length() <= 0) {
                            ToastUtils.show(InvoiceWritingActivity.this, "请填写企业名称");
                            return;
                        }

                        if (invNumber == null || invNumber.length() <= 0) {
                            ToastUtils.show(InvoiceWritingActivity.this, "请填写纳税人识别号");
                            return;
                        }

                        if (invAdress == null || invAdress.length() <= 0) {
                            ToastUtils.show(InvoiceWritingActivity.this, "请填写注册地址");
                            return;
                        }

                        if (invPhone == null || invPhone.length() <= 0) {
                            ToastUtils.show(InvoiceWritingActivity.this, "请输入手机号");
                            return;
                        }

                        if (ivnBank == null || ivnBank.length() <= 0) {
                            ToastUtils.show(InvoiceWritingActivity.this, "请填写开户银行");
                            return;
                        }

                        if (invBankAccount == null || invBankAccount.length() <= 0) {
                            ToastUtils.show(InvoiceWritingActivity.this, "请填写银行账号");
                            return;
                        }

                        // All six values are non-null here, so setDialogText reaches its last
                        // branch and fills every row.
                        setDialogText(invPayee, invNumber, invAdress, invPhone, ivnBank, invBankAccount);
                        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvDialogSure.setSelected(false);
                                tvDialogCancel.setSelected(true);
                                alertDialog.dismiss();
                            }
                        });
                        tvDialogSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvDialogSure.setSelected(true);
                                tvDialogCancel.setSelected(false);
                                if (b_id.equals("")) {
                                    // VAT codes (2, 0) with all six details, in the same order as
                                    // the salesman call below.
                                    Call<Result<Object>> invoiceInfo = CustomerRequest.subInvoiceInfo(2, 0, invPayee, invNumber, invAdress,
                                            invPhone, ivnBank, invBankAccount);
                                    invoiceInfo.enqueue(new BaseCallback<Result<Object>>() {
                                        @Override
                                        protected void success(Result<Object> result) {
                                            if (orderId != null && !orderId.equals("")) {
                                                InvoiceListActivity.start(InvoiceWritingActivity.this, type, orderId);
                                            } else {
                                                InvoiceListActivity.start(InvoiceWritingActivity.this, type);
                                            }

                                            alertDialog.dismiss();
                                            EventBus.getDefault().post(new InvoiceChooseEvent());
                                            finish();
                                        }
                                    });
                                } else {
                                    Call<Result<Object>> invoiceInfo = CustomerRequest.salemanSubInvoiceInfo(b_id, 2, 0,
                                            invPayee, invNumber, invAdress, invPhone, ivnBank, invBankAccount);
                                    invoiceInfo.enqueue(new BaseCallback<Result<Object>>() {
                                        @Override
                                        protected void success(Result<Object> result) {
                                            InvoiceListActivity.start(InvoiceWritingActivity.this, b_id, type);
                                            alertDialog.dismiss();
                                            EventBus.getDefault().post(new InvoiceChooseEvent());
                                            finish();
                                        }
                                    });
                                }

                            }
                        });
                        alertDialog.setView(dialogView);
                        alertDialog.show();
                    }
                };
                break;
            default:
                break;
        }
        // The new listener replaces the one from the previous call; the default case would leave
        // the listener that was built last.
        tvSure.setOnClickListener(onSubmitClickListener);
    }

    /**
     * Fills the confirmation dialog from the arguments and invoiceType: the first block picks the
     * type label and payee text, and the second hides rows according to which arguments are null.
     * For none, every argument is null, so row 01 and rows 02 to 06 are hidden. For company, the
     * name and number are passed with a null address, so row 02 is visible and rows 03 to 06 are
     * hidden. For VAT, all six are passed and every text view is filled.
     */
    private void setDialogText(String invPayee, String invNumber, String invAdress,
                               String invPhone, String ivnBank, String invBankAccount) {
        if (invoiceType == NONE_INVOICE) {
            tvInvType.setText("不开发票");
            llContainer01.setVisibility(View.GONE);
        } else if (invoiceType == NORMAL_INVOICE_PERSONAL || invoiceType == NORMAL_INVOICE_COMPANY) {
            // Both normal kinds share the same type label; only the payee text differs.
            tvInvType.setText(getResources().getString(R.string.personal_invoice));
            if (invoiceType == NORMAL_INVOICE_PERSONAL) {
                tvInvPayee.setText(getResources().getString(R.string.personal));
            } else {
                tvInvPayee.setText(invPayee);
                tvInvNumber.setText(invNumber);
                llContainer02.setVisibility(View.VISIBLE);
            }
        } else {
            tvInvType.setText(getResources().getString(R.string.vat_invoice));
            tvInvPayee.setText(invPayee);
        }

        // A null payee means there are no details at all.
        if (invPayee == null) {
            llContainer02.setVisibility(View.GONE);
            llContainer03.setVisibility(View.GONE);
            llContainer04.setVisibility(View.GONE);
            llContainer05.setVisibility(View.GONE);
            llContainer06.setVisibility(View.GONE);
        } else if (invAdress == null) {
            llContainer03.setVisibility(View.GONE);
            llContainer04.setVisibility(View.GONE);
            llContainer05.setVisibility(View.GONE);
            llContainer06.setVisibility(View.GONE);
        } else {
            // Reached only by VAT, which writes the payee again along with the other five values.
            tvInvPayee.setText(invPayee);
            tvInvNumber.setText(invNumber);
            tvInvAddress.setText(invAdress);
            tvInvPhone.setText(invPhone);
            tvInvBank.setText(ivnBank);
            tvBankAccount.setText(invBankAccount);
        }
    }

    /**
     * checkNoneCommon runs before the listeners are attached, so its setChecked(true) does not
     * call onCheckedChanged and cannot trigger a second initSubmitButton.
     */
    private void initCheckBoxs() {
        checkNoneCommon();

        btnInvoiceNone.setOnCheckedChangeListener(this);
        btnInvoiceCommon.setOnCheckedChangeListener(this);
        btnInvoiceVat.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps the three kind buttons mutually exclusive by hand. Unchecking the other two from
        // here calls this method again with isChecked false, which every case ignores, so it does
        // not loop. The common case omits initSubmitButton because checkCommon already calls it.
        switch (buttonView.getId()) {
            case R.id.btn_invoice_none:
                if (isChecked) {
                    btnInvoiceCommon.setChecked(false);
                    btnInvoiceVat.setChecked(false);
                    checkNoneCommon();
                    initSubmitButton();
                }
                break;
            case R.id.btn_invoice_common:
                if (isChecked) {
                    btnInvoiceNone.setChecked(false);
                    btnInvoiceVat.setChecked(false);
                    //普通发票
                    checkCommon();
                }
                break;
            case R.id.btn_invoice_vat:
                if (isChecked) {
                    btnInvoiceNone.setChecked(false);
                    btnInvoiceCommon.setChecked(false);
                    checkCompany();
                    initSubmitButton();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 不开发票
     */
    private void checkNoneCommon() {
        // When this is called from onCheckedChanged the button is already checked, so
        // setChecked(true) fires no further callback.
        invoiceType = NONE_INVOICE;
        btnInvoiceNone.setChecked(true);
        commonContainer.setVisibility(View.GONE);
        rlContainerMessgage.setVisibility(View.GONE);
    }

    /**
     * 普通发票
     */
    private void checkCommon() {
        // Shows the form and the title group, then installs the personal and company listeners
        // again. setOnCheckedChangeListener replaces the earlier ones, so repeated visits do not
        // add more listeners.
        rlContainerMessgage.setVisibility(View.VISIBLE);
        commonContainer.setVisibility(View.VISIBLE);
        radogroupTitle.setVisibility(View.VISIBLE);
        btnPersonal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llCompanyInvoice.setVisibility(View.GONE);
                    invoiceType = NORMAL_INVOICE_PERSONAL;
                    initSubmitButton();
                }
            }
        });
        btnCompany.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llCompanyInvoice.setVisibility(View.VISIBLE);
                    // The company title needs only a name and a tax number, so the extra VAT rows
                    // are hidden.
                    llContainerMore.setVisibility(View.GONE);
                    invoiceType = NORMAL_INVOICE_COMPANY;
                    initSubmitButton();
                }
            }
        });
        // Defaults to personal. setChecked(true) fires nothing if btnPersonal is already checked
        // from an earlier visit, so invoiceType and initSubmitButton are set here directly. When
        // the listener does fire, initSubmitButton simply runs twice for the same type.
        llCompanyInvoice.setVisibility(View.GONE);
        btnPersonal.setChecked(true);
        invoiceType = NORMAL_INVOICE_PERSONAL;
        initSubmitButton();
    }

    /**
     * 专用发票
     */
    private void checkCompany() {
        // VAT shows the company fields and the extra VAT rows, and hides the title group because
        // VAT has no personal or company choice. It does not rebuild the submit button;
        // onCheckedChanged calls initSubmitButton right after.
        invoiceType = VAT_INVOICE;
        rlContainerMessgage.setVisibility(View.VISIBLE);
        commonContainer.setVisibility(View.VISIBLE);
        radogroupTitle.setVisibility(View.GONE);
        llCompanyInvoice.setVisibility(View.VISIBLE);
        llContainerMore.setVisibility(View.VISIBLE);
    }

    /**
     * Bound to these four ids by the view binder; tv_left closes the screen.
     */
    @OnClick({R.id.tv_left, R.id.tv_right, R.id.img_tips, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
            case R.id.img_tips:
                showInvoiceTipsDialog();
                break;
            case R.id.tv_sure:
                showComfirmDialog();
                break;
        }
    }

    /**
     * Creates and shows a new rounded dialog from dialog_invoice_confirm on every call, with 300
     * dp converted by TypeUtils.dip2px as one of its sizes. Nothing inside the dialog is wired
     * here.
     */
    private void showComfirmDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_invoice_confirm, null);
        RoundCornerDialog dialog = DialogUtils.getRoundDialog(this, dialogView, -1,
                TypeUtils.dip2px(this, 300), Gravity.CENTER, -1);
        dialog.show();
    }

    /**
     * Same pattern, using dialog_invoice_guide with sizes of 360 and 300 dp. No page is loaded
     * into this layout's web view here, unlike in initInvoiceTips and initNeed2Know.
     */
    private void showInvoiceTipsDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_invoice_guide, null);
        RoundCornerDialog dialog = DialogUtils.getRoundDialog(this, dialogView, TypeUtils.dip2px(this, 360),
                TypeUtils.dip2px(this, 300), Gravity.CENTER, -1);
        dialog.show();
    }
}
