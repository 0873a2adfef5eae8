// Stand-in for the com.chad.library RecyclerView adapter library, written from this app's callers.
package com.chad.library.adapter.base.entity;

/** An item of a list whose rows have more than one layout. */
public interface MultiItemEntity {
    int getItemType();
}
