/*
 * Shows address rows inflated from adapter_item_addresslist. It always reports three rows and
 * binds no data, so each row shows the layout as inflated.
 */
package com.test.cheng.practice.adapter.customer.personalcenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.test.cheng.practice.R;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressItemHolder>{
    private Context mContext;

    public AddressListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public AddressItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressItemHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_item_addresslist,parent,false));
    }

    @Override
    public void onBindViewHolder(AddressItemHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Fixed count, not tied to any list.
        return 3;
    }

    class AddressItemHolder extends RecyclerView.ViewHolder {

        TextView tvAddress,tvPhone,tvUsername;

        /**
         * Username and phone views are looked up once per inflated row and kept for binding.
         */
        public AddressItemHolder(View itemView) {
            super(itemView);
            tvUsername = (TextView) itemView.findViewById(R.id.tv_username);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
        }
    }
}
