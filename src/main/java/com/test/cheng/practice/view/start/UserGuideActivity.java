/*
 * Shows a three-page swipeable guide. When the user taps the enter text on the last page, it
 * stores the current version code in shared preferences, opens StartActivity and finishes.
 * onCreate inflates the pages, loads a drawable into each page's image and collects the pages into
 * pagerList. It hands that list to LoadPagerAdapter, which adds and removes the same prebuilt
 * views as the ViewPager asks for each position.
 */
package com.test.cheng.practice.view.start;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.test.cheng.practice.App;
import com.test.cheng.practice.R;
import com.test.cheng.practice.utils.AppInfoUtils;
import com.test.cheng.practice.utils.ImageLoaderUtils;
import com.test.cheng.practice.utils.SharePreferenceUtils;
import com.test.cheng.practice.view.StartActivity;
import com.test.cheng.practice.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class UserGuideActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private ArrayList<View> pagerList;

    public static void start(Context mContext) {
        Intent i = new Intent(mContext, UserGuideActivity.class);
        mContext.startActivity(i);
    }

    //define userguide pager adapter
    public class LoadPagerAdapter extends PagerAdapter {
        /**
         * Holds the prebuilt pages by reference, so the page count is this list's size when
         * getCount is called.
         */
        private List<View> list;

        //constructor
        public LoadPagerAdapter(List<View> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key object.
            return view == object;
        }

        /**
         * Only detaches the view from the pager; it stays in list, so instantiateItem can add it
         * again when the user swipes back.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(list.get(position));
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(list.get(position));
            return list.get(position);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_viewpager);
        // Must follow setContentView, because binding looks up R.id.viewpager in the inflated
        // layout; without it viewpager stays null and setAdapter below fails.
        ButterKnife.bind(this);
        pagerList = new ArrayList<>();

        //init the three pages of the user guide
        View view1 = getLayoutInflater().inflate(R.layout.view_image, null);
        View view2 = getLayoutInflater().inflate(R.layout.view_image, null);
        // The last page uses its own layout, which holds both an image looked up by R.id.image and
        // the tv_enter text used as the exit button.
        View view3 = getLayoutInflater().inflate(R.layout.activity_userguide_page_finish, null);

        ImageView imgOne = (ImageView) view1.findViewById(R.id.image);
        ImageView imgTwo = (ImageView) view2.findViewById(R.id.image);
        ImageView imgThree = (ImageView) view3.findViewById(R.id.image);
        TextView tvEnter = (TextView) view3.findViewById(R.id.tv_enter);

        //use ImageLoaderUtils to load images from local drawable resources
        ImageLoaderUtils.loadDrawableImg(this,R.mipmap.bg_start_1,imgOne);
        ImageLoaderUtils.loadDrawableImg(this,R.mipmap.bg_start_2,imgTwo);
        ImageLoaderUtils.loadDrawableImg(this,R.mipmap.bg_start_3,imgThree);


        // Adding order fixes the positions: 0 and 1 are the plain image pages, and 2 is the page
        // with the enter button.
        pagerList.add(view1);
        pagerList.add(view2);
        pagerList.add(view3);

        viewpager.setAdapter(new LoadPagerAdapter(pagerList));

        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePreferenceUtils.putInt(App.getInstance().getApplicationContext(), "key_app_version", AppInfoUtils.getVersionCode());//初始化当前版本为本版本
                StartActivity.start(UserGuideActivity.this);//go to the start activity
                // Finishing removes the guide from the back stack, so pressing back from
                // StartActivity does not return here.
                UserGuideActivity.this.finish();//finish this activity instantly
            }
        });

    }
}
