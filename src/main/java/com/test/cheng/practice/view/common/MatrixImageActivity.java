/*
 * Full-screen pager that shows a list of image URLs, one MatrixImageFragment per URL, starting at
 * a chosen index. Callers launch it through start, which puts the URL list under "url" and the
 * index under "position". onCreate reads both back, builds the fragments, hands them to the inner
 * adapter and keeps the "current / total" text views in step with the selected page. A fade
 * animation is applied when the screen opens and when it closes.
 */
package com.test.cheng.practice.view.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.test.cheng.practice.R;

import java.util.ArrayList;

public class MatrixImageActivity extends FragmentActivity {


    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.indicator1)
    TextView indicator1;
    @BindView(R.id.indicator2)
    TextView indicator2;

    /**
     * position is zero-based; the indicator shows it as position + 1.
     */
    public static void start(Context context, ArrayList<String> imgurl, int position) {
        Intent intent = new Intent(context, MatrixImageActivity.class);
        intent.putStringArrayListExtra("url", imgurl);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish so that the fade replaces the default exit transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_matrix_image);

        ButterKnife.bind(this);
        ArrayList<String> urls = getIntent().getStringArrayListExtra("url");
        int position = getIntent().getIntExtra("position", 0);
        // Precondition: the intent must carry the "url" list, as start always puts it there.
        int count = urls.size();
        // The indicators show one-based numbers; position 2 of 5 URLs displays 3 and 5.
        indicator1.setText(position + 1 + "");
        indicator2.setText(count + "");

        ArrayList<Fragment> al = new ArrayList<Fragment>();
        // Each fragment gets its own URL under the "url" argument key.
        for (int i = 0; i < count; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("url", urls.get(i));
            MatrixImageFragment fragment = new MatrixImageFragment();
            fragment.setArguments(bundle);

            al.add(fragment);
        }

        FragmentViewpaperAdapter adapter = new FragmentViewpaperAdapter(getSupportFragmentManager(), al);
        viewpager.setAdapter(adapter);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the current-page number changes; the total stays at the count set above.
                indicator1.setText(position + 1 + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after setAdapter so that the pager has pages to move to.
        viewpager.setCurrentItem(position);
    }

    /**
     * Serves a fixed, prebuilt fragment list by index, and the list's size is the page count.
     */
    public class FragmentViewpaperAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> lists;

        public FragmentViewpaperAdapter(FragmentManager fm) {
            super(fm);
        }

        public FragmentViewpaperAdapter(FragmentManager fm, ArrayList<Fragment> lists) {
            this(fm);
            this.lists = lists;
        }

        @Override
        public Fragment getItem(int position) {
            return lists.get(position);
        }

        @Override
        public int getCount() {
            return lists.size();
        }

    }

}
