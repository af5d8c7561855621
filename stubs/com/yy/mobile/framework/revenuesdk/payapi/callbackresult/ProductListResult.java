// Stand-in for the YY revenue SDK (not served): the answer to a product list query.
package com.yy.mobile.framework.revenuesdk.payapi.callbackresult;

import com.yy.mobile.framework.revenuesdk.payapi.bean.ProductInfo;

import java.util.ArrayList;
import java.util.List;

public class ProductListResult {
    public List<ProductInfo> productInfoList = new ArrayList<>();

    @Override
    public String toString() {
        return "ProductListResult{productInfoList=" + productInfoList + "}";
    }
}
