/*
 * Hosts four seller screens as fragments in one container and switches between them from a bottom
 * radio group. Checking a button fires onCheckedChanged, which passes the fragment class's simple
 * name to switchMenu. switchMenu reuses the fragment stored under that tag or creates and adds
 * one, hides the previous fragment and records the new one in mCurrentFragment. Event bus messages
 * can select a tab from elsewhere or close the activity.
 */
package com.test.cheng.practice.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.test.cheng.practice.App;
import com.test.cheng.practice.R;
import com.test.cheng.practice.model.event.MainEvent;
import com.test.cheng.practice.model.event.SellMainEvent;
import com.test.cheng.practice.view.base.BaseActivity;
import com.test.cheng.practice.view.main.CapitalManageFragment;
import com.test.cheng.practice.view.main.DataStatisticsFragment;
import com.test.cheng.practice.view.main.SellerHomeFragment;
import com.test.cheng.practice.view.main.SellerOrderManageFragment;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SellerMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.ll_one)
    RadioButton llOne;
    @BindView(R.id.ll_two)
    RadioButton llTwo;
    @BindView(R.id.ll_three)
    RadioButton llThree;
    @BindView(R.id.ll_four)
    RadioButton llFour;
    @BindView(R.id.ll_bottom)
    RadioGroup llBottom;
    private FragmentManager mFragmentManager;
    private Fragment mCurrentFragment;
    /**
     * Set from the "dingdanguanli" extra in onCreate; when true, init selects the second tab after
     * the first.
     */
    private boolean isDingdanguanli = false;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, SellerMainActivity.class);
        mContext.startActivity(intent);
    }


    public static void start(App mContext) {
        Intent intent = new Intent(mContext, SellerMainActivity.class);
        // The App context is not an Activity, so starting from it needs FLAG_ACTIVITY_NEW_TASK;
        // this overload also sets the extra that makes init open the second tab.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("dingdanguanli", true);
        mContext.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        try {
            // When the activity is started without extras, getExtras returns null and the
            // resulting exception is swallowed, so the flag stays false.
            isDingdanguanli = getIntent().getExtras().getBoolean("dingdanguanli", false);
        } catch (Exception e) {
        }
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mFragmentManager = getSupportFragmentManager();
        // The listener is attached before any button is checked so the setChecked calls below
        // reach onCheckedChanged and show a fragment. For example, with the flag true the first
        // call shows the home fragment, then the second adds the order fragment and hides the home
        // one.
        llBottom.setOnCheckedChangeListener(this);
        llOne.setChecked(true);
        if (isDingdanguanli) {
            llTwo.setChecked(true);
        }

    }

    //切换视图
    private void switchMenu(String name) {
        //先查找有么有该fragment缓存
        Fragment fragment = mFragmentManager.findFragmentByTag(name);
        //有缓存
        if (fragment != null) {
            //判断是否已经显示了
            if (fragment == mCurrentFragment) {
                // Returns before any transaction when this tab's fragment is already the visible
                // one.
                return;
            }
            //显示
            mFragmentManager.beginTransaction().show(fragment)
                    .commit();

        } else {
            //名字相同
            if (name.equals(SellerHomeFragment.class.getSimpleName())) {
                fragment = new SellerHomeFragment();
            } else if (name.equals(SellerOrderManageFragment.class.getSimpleName())) {
                fragment = new SellerOrderManageFragment();
            } else if (name.equals(DataStatisticsFragment.class.getSimpleName())) {
                fragment = new DataStatisticsFragment();
            } else if (name.equals(CapitalManageFragment.class.getSimpleName())) {
                // Only these four names create a fragment; the name is also the tag given to add,
                // so later lookups with the same name find it.
                fragment = new CapitalManageFragment();
            }
            //添加
            mFragmentManager.beginTransaction()
                    .add(R.id.frame_container, fragment, name)
                    .commit();
            // Runs the add now so the fragment is registered under its tag before the next
            // switchMenu call looks it up.
            mFragmentManager.executePendingTransactions();
        }
        //隐藏其他
        if (null != mCurrentFragment) {
            mFragmentManager.beginTransaction().hide(mCurrentFragment)
                    .commit();
        }
        // Recorded after the hide, so the hide acts on the previous fragment and the next call
        // hides this one.
        mCurrentFragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.ll_one:
                // Checking a button that is already checked changes nothing in the group, so this
                // does not re-enter the listener.
                llOne.setChecked(true);
                switchMenu(SellerHomeFragment.class.getSimpleName());
                break;
            case R.id.ll_two:
                llTwo.setChecked(true);
                switchMenu(SellerOrderManageFragment.class.getSimpleName());
                break;
            case R.id.ll_three:
                llThree.setChecked(true);
                switchMenu(DataStatisticsFragment.class.getSimpleName());
                break;
            case R.id.ll_four:
                llFour.setChecked(true);
                switchMenu(CapitalManageFragment.class.getSimpleName());
                break;

        }
    }

    /**
     * Runs on the main thread because it touches views and fragments. Checking the button already
     * fires onCheckedChanged, which switches the fragment, so the switchMenu call after it finds
     * that fragment equal to mCurrentFragment and returns early. A name matching none of the four
     * does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SellMainEvent event) {

        if (event.getFragmentName().equals(SellerHomeFragment.class.getSimpleName())) {
            llOne.setChecked(true);
            switchMenu(SellerHomeFragment.class.getSimpleName());
        }
        if (event.getFragmentName().equals(SellerOrderManageFragment.class.getSimpleName())) {
            llTwo.setChecked(true);
            switchMenu(SellerOrderManageFragment.class.getSimpleName());
        }
        if (event.getFragmentName().equals(DataStatisticsFragment.class.getSimpleName())) {
            llThree.setChecked(true);
            switchMenu(DataStatisticsFragment.class.getSimpleName());
        }
        if (event.getFragmentName().equals(CapitalManageFragment.class.getSimpleName())) {
            llFour.setChecked(true);
            switchMenu(CapitalManageFragment.class.getSimpleName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainEvent event) {
        // Any MainEvent closes this activity.
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI so flows it started from this activity get their
        // results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
