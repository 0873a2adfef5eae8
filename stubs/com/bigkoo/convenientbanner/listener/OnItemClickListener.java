// Stand-in for ConvenientBanner's OnItemClickListener (no registry serves the library).
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
