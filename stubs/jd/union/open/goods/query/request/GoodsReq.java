/*
 * Stand-in for the JD union API (jd.union.open, vendor jar, not served): the goods query
 * conditions.
 */
package jd.union.open.goods.query.request;

import java.io.Serializable;

public class GoodsReq implements Serializable {
    private String keyword;
    private Integer pageIndex;
    private Integer pageSize;
    private Long[] skuIds;
    private String sort;
    private String sortName;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSkuIds(Long[] skuIds) {
        this.skuIds = skuIds;
    }

    /** "asc" or "desc". */
    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }
}
