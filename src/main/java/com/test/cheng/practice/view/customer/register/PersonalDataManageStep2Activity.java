/*
 * Second step of a verification flow: the user picks a personal or company mode and supplies one
 * photo per image slot, and the photos are uploaded together. Tapping a slot records its id in
 * currentImageView and opens a gallery, camera or cancel dialog. Either source launches the image
 * picker, and onActivityResult shrinks the chosen file with compress and passes the cached path to
 * handleCropResult. That method shows the photo in the recorded slot and stores its path in
 * mTmBitmapPath. The submit button checks that six required slots are filled, then sends their
 * paths with storeType.
 */
package com.test.cheng.practice.view.customer.register;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.request.UserRequest;
import com.test.cheng.practice.utils.DeviceUtils;
import com.test.cheng.practice.utils.DialogUtils;
import com.test.cheng.practice.utils.FileUtil;
import com.test.cheng.practice.utils.GlideImageLoader;
import com.test.cheng.practice.utils.ImageLoaderUtils;
import com.test.cheng.practice.utils.ToastUtils;
import com.test.cheng.practice.utils.TypeUtils;
import com.test.cheng.practice.view.base.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/*
 *绑定资料第二步
 */
public class PersonalDataManageStep2Activity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.rdobtn_personal)
    RadioButton rdobtnPersonal;
    @BindView(R.id.rdobtn_company)
    RadioButton rdobtnCompany;
    @BindView(R.id.group_select)
    RadioGroup groupSelect;
    @BindView(R.id.img_business_card)
    ImageView imgBusinessCard;
    @BindView(R.id.img_personal_card_front)
    ImageView imgPersonalCardFront;
    @BindView(R.id.img_personal_card_back)
    ImageView imgPersonalCardBack;
    @BindView(R.id.img_account_card)
    ImageView imgAccountCard;
    @BindView(R.id.kaihu_container)
    LinearLayout kaihuContainer;
    @BindView(R.id.img_bank_card_front)
    ImageView imgBankCardFront;
    @BindView(R.id.img_bank_card_back)
    ImageView imgBankCardBack;
    @BindView(R.id.card_container)
    LinearLayout cardContainer;
    @BindView(R.id.img_store_door)
    ImageView imgStoreDoor;
    @BindView(R.id.img_store_label)
    ImageView imgStoreLabel;
    @BindView(R.id.img_store_inside)
    ImageView imgStoreInside;
    @BindView(R.id.tv_bind)
    TextView tvBind;

    /**
     * Copied from the launching intent in onCreate. On company-mode success, the value "ishome"
     * opens the success screen and any other value posts an event instead. Being static, it is
     * shared by all instances of this activity.
     */
    private static String ishome="";
    /**
     * Entry point for this screen; isHome travels as the "ishome" extra and is read back in
     * onCreate.
     */
    public static void start(Context mContext,String isHome) {
        Intent intent = new Intent(mContext, PersonalDataManageStep2Activity.class);
        intent.putExtra("ishome",isHome);
        mContext.startActivity(intent);
    }

    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";
    private static final int REQUEST_SELECT_PICTURE = 0x01;

    /**
     * Request codes that tell gallery picks (IMAGE_PICKER) apart from direct camera captures
     * (REQUEST_CODE_SELECT) in onActivityResult.
     */
    private static final int IMAGE_PICKER=1992;
    private static final int REQUEST_CODE_SELECT=326;

    private String destinationFileName;
    /**
     * Holds the view id of the slot last tapped, and handleCropResult uses it to decide where a
     * returned photo goes. It starts at 0, which matches no case there, and stays unchanged until
     * another slot is tapped.
     */
    private int currentImageView;  // 用于标记点击的图片控件
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    protected static final int REQUEST_CAMERE = 5;
    private RadioGroup mRadioGroupCompressionSettings;
    private RadioGroup mRadioGroupAspectRatio;

    /**
     * 0 means personal and 1 means company, set by the radio buttons; it starts at 0 and is passed
     * to the upload as is.
     */
    private int storeType = 0;  //认证模式
    /**
     * Keyed by slot view id, each value is a compressed cached image path; there is one entry per
     * slot, since a later pick for the same slot replaces it.
     */
    private TreeMap<Integer, String> mTmBitmapPath = new TreeMap<Integer, String>();  //标记图片控件和图片地址的map

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_step2);
        //设置成没有裁切选择图片
        ImagePicker imagePicker = ImagePicker.getInstance();
        // The picker is a shared singleton, so these settings must be in place before either the
        // gallery or camera route launches ImageGridActivity. With a limit of one in single mode,
        // onActivityResult reads only the first returned item.
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);
        imagePicker.setMultiMode(false);
        // Read before any listener can fire, since the company-mode success callback depends on
        // it.
        ishome=getIntent().getStringExtra("ishome");

        // Must run before the field uses that follow, since the @BindView fields stay null until
        // ButterKnife assigns them.
        ButterKnife.bind(this);
        tvTitle.setText("资料认证");
        initPersonalOrCom();
        initImageViews();
        initRegisterButton();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化个人公司单选button
     */
    private void initPersonalOrCom() {
        // Both containers start hidden, and no code here makes them visible again.
        kaihuContainer.setVisibility(View.GONE);
        cardContainer.setVisibility(View.GONE);
        // These are click listeners, not a group checked-change listener, so storeType changes
        // only when a button is tapped and the initial 0 holds until the user picks.
        rdobtnPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                storeType = 0;
            }
        });
        rdobtnCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storeType = 1;
            }
        });
    }

    /**
     * 初始化ImageView为其添加点击监听
     */
    private void initImageViews() {
        // Each of the nine slots routes to this activity's onClick, which tells them apart by view
        // id.
        imgBusinessCard.setOnClickListener(this);
        imgPersonalCardFront.setOnClickListener(this);
        imgPersonalCardBack.setOnClickListener(this);
        imgAccountCard.setOnClickListener(this);
        imgBankCardFront.setOnClickListener(this);
        imgBankCardBack.setOnClickListener(this);
        imgStoreDoor.setOnClickListener(this);
        imgStoreLabel.setOnClickListener(this);
        imgStoreInside.setOnClickListener(this);

        // The title bar's left text closes this screen and discards any picks made.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onClick(View view) {
        // A fresh dialog is inflated and wired on every tap, before the switch below decides
        // whether to show it.
        View inflate = View.inflate(this, R.layout.dialog_photo_select, null);
        // The dialog is centred, and its width is the screen width less 80 dp converted to pixels
        // by dip2px.
        final Dialog dialog = DialogUtils.getRoundDialog(this, inflate, -1, DeviceUtils.getSreenWidth(this) - TypeUtils.dip2px(this, 80), Gravity.CENTER, -1);
        inflate.findViewById(R.id.tvMyPhotos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gallery or a permission prompt, then closes this dialog either way.
                pickFromGallery();
                dialog.dismiss();
            }
        });
        inflate.findViewById(R.id.takePhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // From API 23 camera access is a runtime permission; below that the install-time
                // grant is enough and the picker opens straight away.
                if (Build.VERSION.SDK_INT >= 23) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(PersonalDataManageStep2Activity.this, Manifest.permission.CAMERA);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        // Asks for the camera with request code 222 and returns before the dismiss
                        // below, so this dialog stays open behind the system prompt.
                        ActivityCompat.requestPermissions(PersonalDataManageStep2Activity.this, new String[]{Manifest.permission.CAMERA}, 222);
                        return;
                    } else {
                        Intent intent = new Intent(PersonalDataManageStep2Activity.this, ImageGridActivity.class);
                        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                        startActivityForResult(intent, REQUEST_CODE_SELECT);

                    }
                } else {
                    Intent intent = new Intent(PersonalDataManageStep2Activity.this, ImageGridActivity.class);
                    intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                }

                dialog.dismiss();
            }
        });

        inflate.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Only the nine image slots show the dialog; a click from any other view leaves it unshown
        // and currentImageView unchanged.
        switch (view.getId()) {
            case R.id.img_account_card:
                currentImageView = R.id.img_account_card;
                dialog.show();
                break;
            case R.id.img_bank_card_back:
                currentImageView = R.id.img_bank_card_back;
                dialog.show();
                break;
            case R.id.img_bank_card_front:
                currentImageView = R.id.img_bank_card_front;
                dialog.show();
                break;
            case R.id.img_business_card:
                currentImageView = R.id.img_business_card;
                dialog.show();
                break;
            case R.id.img_personal_card_back:
                currentImageView = R.id.img_personal_card_back;
                dialog.show();
                break;
            case R.id.img_personal_card_front:
                currentImageView = R.id.img_personal_card_front;
                dialog.show();
                break;
            case R.id.img_store_door:
                currentImageView = R.id.img_store_door;
                dialog.show();
                break;
            case R.id.img_store_inside:
                currentImageView = R.id.img_store_inside;
                dialog.show();
                break;
            case R.id.img_store_label:
                currentImageView = R.id.img_store_label;
                dialog.show();
                break;
        }
    }

    /*从相册选取*/
    private void pickFromGallery() {
        // READ_EXTERNAL_STORAGE exists from API 16, so older devices skip the check and open the
        // picker directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Without the permission, this call only requests it and starts no picker.
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        getString(R.string.permission_read_storage_rationale), REQUEST_STORAGE_READ_ACCESS_PERMISSION);
            } else {
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);
            }
        } else {
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, IMAGE_PICKER);
        }
    }

    /**
     * When the user has refused before, this shows an explanation first, and only its OK button
     * re-issues the request; otherwise it asks at once. The cancel button has no listener, so it
     * just closes the explanation.
     */
    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            showAlertDialog(getString(R.string.permission_title_rationale), rationale,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(PersonalDataManageStep2Activity.this,
                                    new String[]{permission}, requestCode);
                        }
                    }, "OK", null, getString(R.string.label_cancel));
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * Builds and shows a two-button alert; either listener may be null, in which case that button
     * only closes the dialog.
     */
    protected void showAlertDialog(@Nullable String title, @Nullable String message,
                                   @Nullable DialogInterface.OnClickListener onPositiveButtonClickListener,
                                   @NonNull String positiveText,
                                   @Nullable DialogInterface.OnClickListener onNegativeButtonClickListener,
                                   @NonNull String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, onPositiveButtonClickListener);
        builder.setNegativeButton(negativeText, onNegativeButtonClickListener);
        AlertDialog mAlertDialog = builder.create();
        mAlertDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker's items result code is handled; a cancelled pick or any other code is
        // ignored, leaving the slot as it was.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                // Both request codes take the same path, and with the picker limited to one image
                // only index 0 is read.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                String path = images.get(0).path;
                // compress returns an empty string on failure, which handleCropResult treats as
                // nothing to show.
                String bitmapPath=compress(path);
                handleCropResult(bitmapPath);
            }else if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                String path = images.get(0).path;
                String bitmapPath=compress(path);
                handleCropResult(bitmapPath);
            }
        }
    }

    private void handleCropResult(String resultUri) {
        // An empty or null path means compression failed, so the slot and the map stay unchanged.
        if (resultUri == null || resultUri.isEmpty()) {
            return;
        }
        imgStoreDoor.setOnClickListener(this);
        imgStoreLabel.setOnClickListener(this);
        imgStoreInside.setOnClickListener(this);
        // The slot comes from currentImageView, set by the last tap; an id not in this list falls
        // to default and the path is dropped. Each case both loads the image into that slot's view
        // and records its path, so the preview and the stored path refer to the same file.
        switch (currentImageView) {
            case R.id.img_account_card:
                ImageLoaderUtils.loadImg(this, resultUri, imgAccountCard);
                mTmBitmapPath.put(R.id.img_account_card, resultUri);
                break;
            case R.id.img_bank_card_back:
                ImageLoaderUtils.loadImg(this, resultUri, imgBankCardBack);
                mTmBitmapPath.put(R.id.img_bank_card_back, resultUri);
                break;
            case R.id.img_bank_card_front:
                ImageLoaderUtils.loadImg(this, resultUri, imgBankCardFront);
                mTmBitmapPath.put(R.id.img_bank_card_front, resultUri);
                break;
            case R.id.img_business_card:
                ImageLoaderUtils.loadImg(this, resultUri, imgBusinessCard);
                mTmBitmapPath.put(R.id.img_business_card, resultUri);
                break;
            case R.id.img_personal_card_back:
                ImageLoaderUtils.loadImg(this, resultUri, imgPersonalCardBack);
                mTmBitmapPath.put(R.id.img_personal_card_back, resultUri);
                break;
            case R.id.img_personal_card_front:
                ImageLoaderUtils.loadImg(this, resultUri, imgPersonalCardFront);
                mTmBitmapPath.put(R.id.img_personal_card_front, resultUri);
                break;
            case R.id.img_store_door:
                ImageLoaderUtils.loadImg(this, resultUri, imgStoreDoor);
                mTmBitmapPath.put(R.id.img_store_door, resultUri);
                break;
            case R.id.img_store_inside:
                ImageLoaderUtils.loadImg(this, resultUri, imgStoreInside);
                mTmBitmapPath.put(R.id.img_store_inside, resultUri);
                break;
            case R.id.img_store_label:
                ImageLoaderUtils.loadImg(this, resultUri, imgStoreLabel);
                mTmBitmapPath.put(R.id.img_store_label, resultUri);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化提交按钮的监听
     */
    private void initRegisterButton() {
        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // keySet is a live view of the map, so it reflects every slot filled so far.
                Set<Integer> integers = mTmBitmapPath.keySet();
                ArrayList<Integer> alAllImagesIds = new ArrayList<>();
                // Both branches require the same six slots and send the same arguments; they
                // differ only in what the success callback does.
                if (storeType ==0) {  //个人

                    alAllImagesIds.add(R.id.img_business_card);
                    alAllImagesIds.add(R.id.img_personal_card_front);
                    alAllImagesIds.add(R.id.img_personal_card_back);
                    alAllImagesIds.add(R.id.img_store_door);
                    alAllImagesIds.add(R.id.img_store_label);
                    alAllImagesIds.add(R.id.img_store_inside);
                    boolean isOk = true;
                    // Checks all six ids without stopping early, and a single missing one sets
                    // isOk to false. For example, five slots filled with no store-inside photo
                    // still gives false.
                    for (int i = 0; i < alAllImagesIds.size(); i++) {
                        if (!integers.contains(alAllImagesIds.get(i))) {
                            isOk = false;
                        }
                    }

                    if (!isOk) {
                        ToastUtils.show(PersonalDataManageStep2Activity.this, "证件资料选取不完整");
                    } else {
                        // Sends storeType and the six stored paths. The three nulls fill the slots
                        // between the personal-card back and the store-door paths, so account and
                        // bank card images are not sent even if picked.
                        Call<Result<Object>> request = UserRequest.subImgsInfo(PersonalDataManageStep2Activity.this, storeType,
                                mTmBitmapPath.get(R.id.img_business_card), mTmBitmapPath.get(R.id.img_personal_card_front),
                                mTmBitmapPath.get(R.id.img_personal_card_back), null, null,
                                null, mTmBitmapPath.get(R.id.img_store_door), mTmBitmapPath.get(R.id.img_store_label),
                                mTmBitmapPath.get(R.id.img_store_inside));
                        request.enqueue(new BaseCallback<Result<Object>>() {
                            @Override
                            protected void success(Result<Object> result) {

                                // On success, personal mode opens the success screen whatever
                                // ishome holds.
                                RegisterSuccessActivity.start(PersonalDataManageStep2Activity.this);
                            }
                        });
                    }
                } else {  //商务
                    alAllImagesIds.add(R.id.img_business_card);
                    alAllImagesIds.add(R.id.img_personal_card_front);
                    alAllImagesIds.add(R.id.img_personal_card_back);

                    alAllImagesIds.add(R.id.img_store_door);
                    alAllImagesIds.add(R.id.img_store_label);
                    alAllImagesIds.add(R.id.img_store_inside);
                    boolean isOk = true;
                    for (int i = 0; i < alAllImagesIds.size(); i++) {
                        if (!integers.contains(alAllImagesIds.get(i))) {
                            isOk = false;
                        }
                    }

                    if (!isOk) {
                        ToastUtils.show(PersonalDataManageStep2Activity.this, "证件资料选取不完整");
                    } else {
                        Call<Result<Object>> request = UserRequest.subImgsInfo(PersonalDataManageStep2Activity.this, storeType,
                                mTmBitmapPath.get(R.id.img_business_card), mTmBitmapPath.get(R.id.img_personal_card_front),
                                mTmBitmapPath.get(R.id.img_personal_card_back), null, null,
                                null, mTmBitmapPath.get(R.id.img_store_door), mTmBitmapPath.get(R.id.img_store_label),
                                mTmBitmapPath.get(R.id.img_store_inside));
                        request.enqueue(new BaseCallback<Result<Object>>() {
                            @Override
                            protected void success(Result<Object> result) {
                                // If ishome equals "ishome", the success screen opens; otherwise
                                // the string is posted and subscribers such as onEventMainThread
                                // below close the screen.
                                if(ishome.equals("ishome")){
                                    RegisterSuccessActivity.start(PersonalDataManageStep2Activity.this);
                                }else{
                                    EventBus.getDefault().post("register_success");
                                }

                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 重写EventBus回调事件
     *
     * @param msg 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
        // Only the exact "register_success" string finishes this screen; other string events are
        // ignored.
        if (msg.equals("register_success")) {
            finish();
        }
    }

    /**
     * Shrinks the picked image for upload and writes it into the cache directory under the source
     * file's name. A second pick with the same file name overwrites the earlier copy. Returns the
     * canonical path of the written file, or an empty string if the image cannot be decoded, the
     * file cannot be written, or that path cannot be resolved.
     */
    public  String compress(String srcPath) {
        final String targetPath = getCacheDir().getPath() + File.separator;
        String path = "";
        DisplayMetrics dm = new DisplayMetrics();
        // The display size in pixels is the reference that the sample rate is computed against.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float hh = dm.heightPixels;// 屏幕高度
        float ww = dm.widthPixels;// 屏幕宽度
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;//只读边,不读内容
        // A bounds-only decode fills outWidth and outHeight without allocating pixels. For a file
        // that cannot be decoded both are -1, so be becomes 1 and the full decode below returns
        // null.
        BitmapFactory.decodeFile(srcPath, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        int be;
        // Images no larger than the screen in both directions are decoded at full size.
        if (w <= ww && h <= hh) {
            be = 1;
        } else {
            // 取不小于缩放比例的2的幂作为采样率
            double logCeil = Math.ceil(Math.log(w >= h ? w / ww : h / hh) / Math.log(2.0));
            // The ratio uses whichever image side is longer. For example, a 4000x3000 image on a
            // 1080x1920 screen gives 4000/1080 = 3.70, log2 = 1.89 and ceil = 2, so be = 4 and the
            // bitmap decodes at 1000x750.
            be = (int) Math.pow(2.0, logCeil);
        }
        newOpts.inSampleSize = be;//设置采样率
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        // A null bitmap means the file could not be decoded, and no cache file is written.
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        System.out.println(baos.toByteArray().length);
        // The size limit is 512 KB. Each pass re-encodes at the current quality and then drops
        // quality by 20. Passes therefore run at 100, 100, 80, 60, 40 and 20. After the 20 pass,
        // options reaches 0 and the loop stops, keeping that output whatever its size.
        while (baos.toByteArray().length / 1024 > 512) {
            // The loop runs only while the output is 513 KB or more, since integer division rounds
            // down: 525,311 bytes gives 512 and ends it. Each pass starts from an empty buffer, so
            // only the newest encoding is kept.
            baos.reset();//重置baos即清空baos
            //第一个参数：图片格式，第二个参数： 图片质量，100为最高，0为最差，第三个参数：保存压缩后的数据的流
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 20;
            // The size is printed only for passes that leave quality above zero; the pass that
            // brings it to 0 breaks out instead.
            if (options > 0) {
                System.out.println(baos.toByteArray().length);
            }
            else break;
        }

        // Declared outside the try so the finally block can close it after either success or
        // failure.
        FileOutputStream fos = null;
        try {
            // Write errors are printed, and an empty string is returned.
            path=targetPath + FileUtil.getFileName(srcPath);
            fos = new FileOutputStream(path);
            // Writes the last encoding held in baos, which may still be over 512 KB after the
            // quality-20 pass.
            baos.writeTo(fos);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            // Close failures are only printed and do not change the returned path.
            try {
                if (fos != null) {
                    fos.close();
                }
                baos.flush();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String filePath="";
        try {
            // Resolves the written path to its canonical form. If that fails, filePath stays empty
            // and the caller treats the pick as failed even though the file was written.
            filePath=new File(path).getCanonicalPath();
        } catch (IOException e) {
            e.printStackTrace();
        }


        return filePath;

    }
}
