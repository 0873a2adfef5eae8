/*
 * Runs a three-level region picker on three wheel views, filling each level from a signed network
 * request and reloading lower levels as the user scrolls. Construction finds the wheels and at
 * once sends three separate requests, for parent ids 1, 2 and 52, whose responses may arrive in
 * any order. Each accepted response replaces a level's region list and its parallel name list,
 * rebinds that wheel and selects its first entry. A finished scroll on the first wheel reloads the
 * second level, then the third for the second level's first entry; the second wheel reloads only
 * the third, and the third just records its choice.
 */
package com.jzxiang.pickerview.wheel;

import android.content.Context;
import android.view.View;

import com.jzxiang.pickerview.R;
import com.jzxiang.pickerview.adapters.ArrayWheelAdapter;
import com.jzxiang.pickerview.bean.CitysResultBean;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.net.PublicRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the wheels, the region list for each level and the current selection of each level; the
 * request callbacks and scroll listeners read and write all of it.
 */
public class CitysWheel {
    WheelView first;
    WheelView month;
    WheelView day;
    WheelView hour;
    WheelView minute;
    ArrayWheelAdapter mYearAdapter;
    ArrayWheelAdapter mMonthAdapter;
    ArrayWheelAdapter mDayAdapter;
    ArrayWheelAdapter mHourAdapter;
    ArrayWheelAdapter mMinuteAdapter;
    // >>>>>>>>>>>>>>>>>>>>>>>>> UI <<<<<<<<<<<<<<<<<<<<<<<<<

    // >>>>>>>>>>>>>>>>>>>>>>>>> Data <<<<<<<<<<<<<<<<<<<<<<<<<
    String first1 = "";
    String second = "";
    String third = "";
    String forth = "";
    String fifth = "";
    private int mYear;
    private int mMonth;
    /**
     * These start as empty beans rather than null, so a caller reading the selection before any
     * response gets three placeholders; a loaded level with no regions sets its entry to null
     * instead.
     */
    private CitysResultBean.DataBean selectCityid01 = new CitysResultBean.DataBean();
    private CitysResultBean.DataBean selectCityid02 = new CitysResultBean.DataBean();
    private CitysResultBean.DataBean selectCityid03 = new CitysResultBean.DataBean();
    private ArrayList<ArrayList<String>> mAlLunar;
    /**
     * Receives the first region of each non-empty list loaded, in the order the responses arrive.
     */
    private ArrayList<CitysResultBean.DataBean> mAlDataBeans = new ArrayList<>();
    /**
     * Names shown on the first wheel; entry i is the name of citys1 entry i, so a wheel position
     * maps straight back to its region. mAl2 pairs with citys2 and mAl3 with citys3 in the same
     * way.
     */
    private ArrayList<String> mAl1 = new ArrayList<>();
    private ArrayList<String> mAl2 = new ArrayList<>();
    private ArrayList<String> mAl3 = new ArrayList<>();
    private String mS = "";

    private boolean isLunar = true;
    // >>>>>>>>>>>>>>>>>>>>>>>>> Data <<<<<<<<<<<<<<<<<<<<<<<<<

    private List<CitysResultBean.DataBean> citys1 = new ArrayList<>();
    /**
     * Like citys1, these are replaced whole by each accepted response for their level, not
     * appended to.
     */
    private List<CitysResultBean.DataBean> citys2 = new ArrayList<>();
    private List<CitysResultBean.DataBean> citys3 = new ArrayList<>();

    private final PickerConfig mPickerConfig1;
    /**
     * Copied from the config once; the scroll-triggered requests sign with this copy, while the
     * first three requests read the config field directly.
     */
    private final String token;
    private Context mContext;
    /**
     * Start index for each wheel; only element 0 is used, on the first wheel once its data
     * arrives.
     */
    private ArrayList<Integer> mAlPositions;

    /**
     * Requires pickerConfig.mAlPositions to be non-null, because its size is read before anything
     * checks it. Through initialize, the constructor also starts network requests before it
     * returns.
     */
    public CitysWheel(View view, PickerConfig pickerConfig, Context context)
    {
        mContext=context;
        this.token = pickerConfig.token;
        mPickerConfig1 = pickerConfig;
        mContext = view.getContext();
        mAlPositions = mPickerConfig1.mAlPositions;
        if (mAlPositions.size() == 0 && isLunar)
        {
            // no saved positions: start every wheel at its first item
            mAlPositions = new ArrayList<>();
            mAlPositions.add(0);
            mAlPositions.add(0);
            mAlPositions.add(0);
        }
        initialize(view);
    }

    /**
     * Joins the five text fields in declaration order.
     */
    public String getStringSelect()
    {
        return first1+second+third+forth+fifth;
    }

    /**
     * Returns the list object the constructor chose: the config's own list, or the new [0, 0, 0]
     * if that list was empty.
     */
    public ArrayList<Integer> getPositionSelect()
    {
        return mAlPositions;
    }

    public void initialize(View view)
    {
        initView(view);
    }

    /**
     * Binds the wheels by view id and sends the first requests; the two extra wheels are hidden,
     * so only three levels show.
     */
    void initView(View view)
    {
        first = (WheelView) view.findViewById(R.id.year2);
        month = (WheelView) view.findViewById(R.id.month2);
        day = (WheelView) view.findViewById(R.id.day2);
        hour = (WheelView) view.findViewById(R.id.hour2);
        hour.setVisibility(View.GONE);
        minute = (WheelView) view.findViewById(R.id.minute2);
        minute.setVisibility(View.GONE);
        // Loads the first wheel from parent id 1. Only a non-null body with status 0 is applied,
        // and a failed or rejected call leaves the wheel without data.
        PublicRequest.getCities(1,mPickerConfig1.token).enqueue(new Callback<CitysResultBean>() {
            @Override
            public void onResponse(Call<CitysResultBean> call, Response<CitysResultBean> response) {
                CitysResultBean editOptionBean=response.body();
                if(editOptionBean != null && editOptionBean.getStatus()==0){
                    citys1 = editOptionBean.getData();
                    mAl1.clear();
                    if (citys1.size()>0){
                        for (int i=0;i<citys1.size();i++){
                            mAl1.add(citys1.get(i).getRegion_name());
                        }
                        mAlDataBeans.add(citys1.get(0));
                    }
                    // An empty list leaves no selection for this level, and getLunarTimeToCalendar
                    // drops that entry.
                    selectCityid01=citys1.size()>0 ? citys1.get(0) : null;
                    first.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAl1));
                    // The saved index is applied only here; with the default list it is 0, the
                    // first region.
                    first.setCurrentItem(mAlPositions.get(0));
                    // The listener is attached only after citys1 is filled, so a finished scroll
                    // indexes real data rather than the initial empty list.
                    first.addScrollingListener(lunarYearListener);

                }
            }

            @Override
            public void onFailure(Call<CitysResultBean> call, Throwable t) {

            }
        });
        // Fills the second wheel from parent id 2 without waiting for the first request, so at
        // start its contents do not follow the first wheel's region.
        PublicRequest.getCities(2,mPickerConfig1.token).enqueue(new Callback<CitysResultBean>() {
            @Override
            public void onResponse(Call<CitysResultBean> call, Response<CitysResultBean> response) {
                CitysResultBean editOptionBean=response.body();
                if(editOptionBean != null && editOptionBean.getStatus()==0){
                    citys2 = editOptionBean.getData();
                    mAl2.clear();
                    if (citys2.size()>0){
                        for (int i=0;i<citys2.size();i++){
                            mAl2.add(citys2.get(i).getRegion_name());

                        }
                    mAlDataBeans.add(citys2.get(0));
                    }
                    selectCityid02=citys2.size()>0 ? citys2.get(0) : null;
                    month.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAl2));
                    // Unlike the first wheel, this level starts at index 0 whatever the saved
                    // positions hold.
                    month.setCurrentItem(0);
                    month.addScrollingListener(lunarMonthListener);

                }
            }

            @Override
            public void onFailure(Call<CitysResultBean> call, Throwable t) {

            }
        });

        // Fills the third wheel from parent id 52, again without waiting for the other two
        // responses.
        PublicRequest.getCities(52,mPickerConfig1.token).enqueue(new Callback<CitysResultBean>() {
            @Override
            public void onResponse(Call<CitysResultBean> call, Response<CitysResultBean> response) {
                CitysResultBean editOptionBean=response.body();
                if(editOptionBean != null && editOptionBean.getStatus()==0){
                    citys3 = editOptionBean.getData();
                    mAl3.clear();
                    if (citys3.size()>0){
                        for (int i=0;i<citys3.size();i++){
                            mAl3.add(citys3.get(i).getRegion_name());
                        }
                        mAlDataBeans.add(citys3.get(0));
                    }
                    selectCityid03=citys3.size()>0 ? citys3.get(0) : null;
                    day.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAl3));
                    day.setCurrentItem(0);
                    day.addScrollingListener(lunarDayListener);
                }
            }

            @Override
            public void onFailure(Call<CitysResultBean> call, Throwable t) {

            }
        });

    }


    /**
     * Returns the current selections in level order, first to third. For example, after choosing a
     * region with an empty second level, both lower entries are null and the list holds one bean.
     */
    public ArrayList<CitysResultBean.DataBean> getLunarTimeToCalendar()
    {
        ArrayList<CitysResultBean.DataBean> al = new ArrayList<>();
        al.add(selectCityid01);
        al.add(selectCityid02);
        al.add(selectCityid03);
        // a level without regions has no selection and is left out
        al.removeAll(Collections.singleton(null));
        return al;
    }


    // >>>>>>>>>>>>>>>>>>>>>>>>> Wheel滚动的监听回调 <<<<<<<<<<<<<<<<<<<<<<<<<


    OnWheelScrollListener lunarYearListener = new OnWheelScrollListener()
    {
        @Override
        public void onScrollingStarted(WheelView wheel)
        {
        }

        @Override
        public void onScrollingFinished(WheelView wheel)
        {
            // The wheel index equals the index in citys1 because mAl1 was built from citys1 in the
            // same order.
            int currentCity1position = wheel.getCurrentItem();
            String region_id = citys1.get(currentCity1position).getRegion_id();
            // Region ids arrive as strings; a non-numeric id throws NumberFormatException here,
            // before the selection is stored or any request is sent.
            int city1id = Integer.parseInt(region_id);
            selectCityid01=citys1.get(currentCity1position);
            // Loads the children of the chosen region into the second wheel, then chains a second
            // request for the children of that level's first entry.
            PublicRequest.getCities(city1id,token).enqueue(new Callback<CitysResultBean>() {
                @Override
                public void onResponse(Call<CitysResultBean> call, Response<CitysResultBean> response) {
                    CitysResultBean editOptionBean=response.body();
                    if(editOptionBean != null && editOptionBean.getStatus()==0){
                        citys2 = editOptionBean.getData();
                        mAl2.clear();
                        if (citys2.size()>0){
                            for (int i = 0;i<citys2.size();i++){
                                mAl2.add(citys2.get(i).getRegion_name());

                            }
                            mAlDataBeans.add(citys2.get(0));
                        }
                        // A new adapter is bound over the refilled mAl2 and the wheel is reset to
                        // 0, so the second-level selection below matches what is shown.
                        month.setViewAdapter(new ArrayWheelAdapter<>(mContext, CitysWheel.this.mAl2));
                        month.setCurrentItem(0);
                        selectCityid02=citys2.size()>0 ? citys2.get(0) : null;
                        month.addScrollingListener(lunarMonthListener);
                        // Ends the chain here: no request is sent for the third level, and its
                        // wheel is rebound to an empty list so it stops showing the previous
                        // region's entries.
                        if (selectCityid02 == null) {
                            // a province without cities has no districts either
                            citys3 = citys2;
                            mAl3.clear();
                            day.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAl3));
                            selectCityid03 = null;
                            return;
                        }
                        // The first city is used because the second wheel was just reset to index
                        // 0.
                        String region_id = citys2.get(0).getRegion_id();
                        int citysid2 = Integer.parseInt(region_id);
                        PublicRequest.getCities(citysid2,token).enqueue(new Callback<CitysResultBean>() {
                            @Override
                            public void onResponse(Call<CitysResultBean> call, Response<CitysResultBean> response) {
                                CitysResultBean editOptionBean=response.body();
                                if (editOptionBean != null && editOptionBean.getStatus()==0){
                                    citys3 = editOptionBean.getData();
                                    mAl3.clear();
                                    if (citys3.size()>0){
                                        for (int i = 0;i<citys3.size();i++){
                                            mAl3.add(citys3.get(i).getRegion_name());
                                        }
                                        mAlDataBeans.add(citys3.get(0));
                                    }
                                    // Rebinding with the third level's names and index 0 keeps
                                    // selectCityid03 in step with what the wheel shows.
                                    day.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAl3));
                                    day.setCurrentItem(0);
                                    day.addScrollingListener(lunarDayListener);
                                    selectCityid03=citys3.size()>0 ? citys3.get(0) : null;

                                }
                            }

                            @Override
                            public void onFailure(Call<CitysResultBean> call, Throwable t) {

                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<CitysResultBean> call, Throwable t) {

                }
            });

        }
    };

    OnWheelScrollListener lunarMonthListener = new OnWheelScrollListener()
    {
        @Override
        public void onScrollingStarted(WheelView wheel)
        {
        }

        @Override
        public void onScrollingFinished(WheelView wheel)
        {
            // Position i on this wheel is citys2 entry i, the same mapping as on the first wheel.
            int currentItem = wheel.getCurrentItem();
            String region_id = citys2.get(currentItem).getRegion_id();
            selectCityid02 = citys2.get(currentItem);
            int cityId3 = Integer.parseInt(region_id);
            // Only the third level is reloaded; the first-level selection stays as it was.
            PublicRequest.getCities(cityId3,token).enqueue(new Callback<CitysResultBean>() {
                @Override
                public void onResponse(Call<CitysResultBean> call, Response<CitysResultBean> response) {
                    CitysResultBean editOptionBean=response.body();
                    if (editOptionBean != null && editOptionBean.getStatus()==0){
                        citys3 = editOptionBean.getData();
                        mAl3.clear();
                        if (citys3.size()>0){
                            for (int i = 0;i<citys3.size();i++){
                                mAl3.add(citys3.get(i).getRegion_name());
                            }
                            mAlDataBeans.add(citys3.get(0));
                        }
                        day.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAl3));
                        day.setCurrentItem(0);
                        day.addScrollingListener(lunarDayListener);
                        selectCityid03=citys3.size()>0 ? citys3.get(0) : null;
                    }
                }

                @Override
                public void onFailure(Call<CitysResultBean> call, Throwable t) {

                }
            });
        }
    };


    OnWheelScrollListener lunarDayListener = new OnWheelScrollListener()
    {
        @Override
        public void onScrollingStarted(WheelView wheel)
        {
        }

        @Override
        public void onScrollingFinished(WheelView wheel)
        {
            // The third level is the last one, so a finished scroll only records the region and
            // makes no request.
            int currentItem = wheel.getCurrentItem();
            selectCityid03 = citys3.get(currentItem);
        }
    };



    /**
     * Reports the saved positions to the config's options callback when one is set, passing null
     * where a dialog is expected.
     */
    public void returnDate()
    {
        if (mPickerConfig1.mOptionsCallBack != null)
        {
            mPickerConfig1.mOptionsCallBack.onDateSet(null, getPositionSelect());
        }
    }

}
