/*
 * Shows a main screen with four radio-button tabs that swap fragments inside frame_container, plus
 * a cart count badge on card_container. onCreate binds the views, relabels tab two for user type
 * "2", then init registers the check listener and checks tab one, and that check is what shows the
 * first fragment. onCheckedChanged and the CustomerMainEvent handler both go through switchMenu,
 * which reuses or adds a fragment by tag, hides the previous one and records the new one in
 * mCurrentFragment. onResume sums the goods numbers in the cart list into the badge, and
 * CartNumChanged events update the badge between resumes.
 */
package com.test.cheng.practice.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.test.cheng.practice.R;
import com.test.cheng.practice.model.bean.CartListVo;
import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.event.CartNumChanged;
import com.test.cheng.practice.model.event.CustomerMainEvent;
import com.test.cheng.practice.model.event.MainEvent;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.model.singleton.TokenSingleton;
import com.test.cheng.practice.request.CartRequest;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.customer.CustomerCartFragment;
import com.test.cheng.practice.view.customer.CustomerHomeFragment;
import com.test.cheng.practice.view.customer.CustomerPersonnalFragment;
import com.test.cheng.practice.view.customer.CustomerShoppingGoodsFragment;
import com.test.cheng.practice.view.saleman.SaleManBrandFragment;
import com.test.cheng.practice.view.saleman.SaleManHomeFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

import retrofit2.Call;

public class CustomerMainActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.frame_container)
    FrameLayout frameContainer;
    @BindView(R.id.ll_one)
    RadioButton llOne;
    @BindView(R.id.ll_two)
    RadioButton llTwo;
    @BindView(R.id.ll_three)
    RadioButton llThree;
    @BindView(R.id.ll_four)
    RadioButton llFour;
    @BindView(R.id.card_container)
    LinearLayout cardContainer;


    /**
     * This is assigned in init before the first setChecked call, because that call reaches
     * switchMenu, which needs the manager.
     */
    private FragmentManager mFragmentManager;
    /**
     * This is null until the first switch. switchMenu uses it to skip reselecting the shown
     * fragment and to hide it when another tab is chosen.
     */
    private Fragment mCurrentFragment;
    /**
     * The badge is created lazily, the first time a nonzero cart count arrives, and is then reused
     * for every later update.
     */
    private QBadgeView qBadgeView;
    /**
     * The pending cart request is kept so it can be cancelled on the next onResume or in
     * onDestroy.
     */
    private Call<Result<List<CartListVo>>> cartList;


    public static void start(Context context) {
        Intent starter = new Intent(context, CustomerMainActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_customer);
        ButterKnife.bind(this);
        // For user type "2", tab two gets a different label and top icon. switchMenu also builds a
        // different fragment for that tab in this case.
        if (TokenSingleton.getUserType().equals("2")) {
            llTwo.setText("商品活动");
            Drawable drawable = getResources().getDrawable(R.drawable.selector_huodong);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //必须设置图片大小，否则不显示
            llTwo.setCompoundDrawables(null, drawable, null, null);
        }
        init();
    }

    private void switchMenu(String tag) {
        // Each tag is a fragment class's simple name. A fragment added earlier stays in the
        // manager while hidden, so it is found here and shown again instead of being recreated.
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            // Returning early keeps the hide step below from hiding the fragment that is already
            // on screen.
            if (fragment == mCurrentFragment) {
                return;
            }
            mFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            // For the home and goods tags, the class that is created depends on the user type.
            // Type "1" gets the customer fragment and type "2" gets the salesman fragment, but
            // both are stored under the customer class's tag.
            if (tag.equals(CustomerHomeFragment.class.getSimpleName())) {
                if (TokenSingleton.getUserType().equals("1")) {
                    fragment = new CustomerHomeFragment();
                } else if (TokenSingleton.getUserType().equals("2")) {
                    fragment = new SaleManHomeFragment();
                }
            } else if (tag.equals(CustomerShoppingGoodsFragment.class.getSimpleName())) {
                if (TokenSingleton.getUserType().equals("1")) {
                    fragment = new CustomerShoppingGoodsFragment();
                } else if (TokenSingleton.getUserType().equals("2")) {
                    fragment = new SaleManBrandFragment();
                }
            } else if (tag.equals(CustomerPersonnalFragment.class.getSimpleName())) {
                fragment = new CustomerPersonnalFragment();
            } else if (tag.equals(CustomerCartFragment.class.getSimpleName())) {
                fragment = new CustomerCartFragment();
            }

            // The fragment is added under the tag so that a later findFragmentByTag with the same
            // name returns it.
            mFragmentManager.beginTransaction()
                    .add(R.id.frame_container, fragment, tag)
                    .commitAllowingStateLoss();
        }

        // The previous fragment is hidden after the new one is shown or added, each in its own
        // commit.
        if (mCurrentFragment != null) {
            mFragmentManager.beginTransaction().hide(mCurrentFragment).commitAllowingStateLoss();
        }
        mCurrentFragment = fragment;
        // This keeps the radio buttons in step when the switch comes from an event. Checking the
        // button fires onCheckedChanged, which calls switchMenu again, finds the fragment equal to
        // mCurrentFragment and returns early. Any tag other than the first three checks the cart
        // tab.
        if (tag.equals(CustomerHomeFragment.class.getSimpleName())) {
            llOne.setChecked(true);
        } else if (tag.equals(CustomerShoppingGoodsFragment.class.getSimpleName())) {
            llTwo.setChecked(true);
        } else if (tag.equals(CustomerPersonnalFragment.class.getSimpleName())) {
            llFour.setChecked(true);
        } else {
            llThree.setChecked(true);
        }
    }

    private void init() {
        mFragmentManager = getSupportFragmentManager();
        llOne.setOnCheckedChangeListener(this);
        llTwo.setOnCheckedChangeListener(this);
        llThree.setOnCheckedChangeListener(this);
        llFour.setOnCheckedChangeListener(this);
        // Checking tab one fires onCheckedChanged, which calls switchMenu for the home tag, so the
        // first fragment appears only after the listeners are set.
        llOne.setChecked(true);
    }

    @Override
    protected void onResume() {
        // The earlier request is cancelled so that only the newest response updates the badge.
        if (cartList != null) {
            cartList.cancel();
        }
        cartList = CartRequest.getCartList();
        cartList.enqueue(new BaseCallback<Result<List<CartListVo>>>() {
            @Override
            protected void success(Result<List<CartListVo>> result) {
                // The total adds the entry's own goods_number when it has no sons, and otherwise
                // adds each son's goods_number. Values that fail to parse are skipped. For
                // example, an entry of "2" with no sons and an entry with sons "1" and "3" give 6.
                List<CartListVo> data = result.getData();
                int size = 0;
                if (data != null) {
                    for (CartListVo vo : data) {
                        List<CartListVo.SonsBean> sons = vo.getSons();
                        if (sons == null) {
                            try {
                                size = size + Integer.parseInt(vo.getGoods_number());
                            } catch (Exception e) {
                            }
                        } else {
                            for (int i = 0; i < sons.size(); i++) {
                                try {
                                    size = size + Integer.parseInt(sons.get(i).getGoods_number());
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
                // No badge is created for a zero total. Once a badge exists, it is updated even
                // when the total falls to zero.
                if (size != 0 || qBadgeView != null) {
                    if (qBadgeView == null) {
                        qBadgeView = new QBadgeView(CustomerMainActivity.this);
                    }
                    qBadgeView.bindTarget(cardContainer).setBadgeBackgroundColor(getResources().getColor(R.color.colorPrimary)).setShowShadow(false).setGravityOffset(10, 0, true).setBadgeNumber(size);
                }
            }
        });
        // super.onResume runs only after the cart request has been enqueued.
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainEvent event) {
        // Any MainEvent closes this screen.
        finish();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CustomerMainEvent event) {
        // The event's name should be one of the four fragment class simple names. Any other name
        // creates no fragment but still checks the cart tab.
        switchMenu(event.getFragmentName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CartNumChanged event) {
        // A zero count only hides an existing badge. A nonzero count creates the badge if needed
        // and sets the count.
        if (event.getNum() == 0) {
            if (qBadgeView != null)
                qBadgeView.hide(false);
        } else {
            if (qBadgeView == null) {
                qBadgeView = new QBadgeView(this);
            }
            qBadgeView.bindTarget(cardContainer).setBadgeBackgroundColor(getResources().getColor(R.color.colorPrimary)).setGravityOffset(10, 0, true).setShowShadow(false).setBadgeNumber(event.getNum());
        }

    }


    @Override
    protected void onDestroy() {
        // Cancelling the pending request keeps its callback from updating the badge after the
        // activity is gone.
        if (cartList != null) {
            cartList.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The code unchecks the other three buttons itself, so only one tab stays checked. Those
        // uncheck calls come back here with isChecked false and are ignored.
        switch (buttonView.getId()) {
            case R.id.ll_one:
                if (isChecked) {
                    switchMenu(CustomerHomeFragment.class.getSimpleName());
                    llTwo.setChecked(false);
                    llThree.setChecked(false);
                    llFour.setChecked(false);
                }
                break;
            case R.id.ll_two:
                if (isChecked) {
                    switchMenu(CustomerShoppingGoodsFragment.class.getSimpleName());
                    llOne.setChecked(false);
                    llThree.setChecked(false);
                    llFour.setChecked(false);
                }
                break;
            case R.id.ll_three:
                if (isChecked) {
                    switchMenu(CustomerCartFragment.class.getSimpleName());
                    llOne.setChecked(false);
                    llTwo.setChecked(false);
                    llFour.setChecked(false);
                }
                break;
            case R.id.ll_four:
                if (isChecked) {
                    switchMenu(CustomerPersonnalFragment.class.getSimpleName());
                    llOne.setChecked(false);
                    llTwo.setChecked(false);
                    llThree.setChecked(false);
                }
                break;
        }
    }
}
