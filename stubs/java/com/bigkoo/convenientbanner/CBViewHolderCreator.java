// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): factory for the page holders of a banner.
package com.bigkoo.convenientbanner;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
