// Stand-in for ConvenientBanner's CBViewHolderCreator (no registry serves the library).
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    /** A new holder for each page. */
    H createHolder();
}
