/*
 * Renders one help page chosen by its position argument. newInstance stores the position in the
 * arguments bundle. onCreateView reads it, inflates the layout, binds the four TextViews and
 * adjusts them for that page. onDestroyView releases the bindings through the stored unbinder.
 */
package com.test.cheng.practice.view.customer.personalcenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.test.cheng.practice.R;

public class JingTiaoHelperFragment extends Fragment {
    @BindView(R.id.tv_title01)
    TextView tvTitle01;
    @BindView(R.id.tv_content_01)
    TextView tvContent01;
    @BindView(R.id.tv_title02)
    TextView tvTitle02;
    @BindView(R.id.tv_content_02)
    TextView tvContent02;
    Unbinder unbinder;
    /**
     * Page index from the arguments: 0 keeps the layout as it is, while 1 and any other value show
     * a single text block.
     */
    private int position;

    public static JingTiaoHelperFragment newInstance(int position) {
        JingTiaoHelperFragment fragment = new JingTiaoHelperFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are set only through newInstance; a fragment created any other way has no
        // bundle, so getArguments returns null here.
        position = getArguments().getInt("position");
        View view = View.inflate(getContext(), R.layout.fragment_jingtiaohelper, null);
        unbinder = ButterKnife.bind(this, view);
        // Case 0 keeps the layout's own texts. For example, position 2 falls to default and shows
        // jingtiao_helper_03 in tvContent01, with the other three views hidden.
        switch (position) {
            case 0:
                break;
            case 1:
                tvTitle01.setVisibility(View.GONE);
                tvTitle02.setVisibility(View.GONE);
                tvContent01.setText(getContext().getResources().getString(R.string.jingtiao_helper_02));
                tvContent02.setVisibility(View.GONE);
                break;
            default:
                tvTitle01.setVisibility(View.GONE);
                tvTitle02.setVisibility(View.GONE);
                tvContent01.setText(getContext().getResources().getString(R.string.jingtiao_helper_03));
                tvContent02.setVisibility(View.GONE);
                break;
        }
        // unbinder now holds the result of this second bind, and that is the one onDestroyView
        // unbinds.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields so the fragment stops referencing its destroyed views.
        unbinder.unbind();
    }
}
