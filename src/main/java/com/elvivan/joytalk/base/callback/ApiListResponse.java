/*
 * Makes ApiResponse's payload a Data object holding a list of T plus paging details. Gson fills
 * Data and its nested Page through the SerializedName keys, so these names must match the server
 * JSON.
 */
package com.elvivan.joytalk.base.callback;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <pre>
 * desc   : http请求回调，json内容为List[Object]
 * </pre>
 */
public class ApiListResponse<T> extends ApiResponse<ApiListResponse.Data<T>> {


    public static class Data<T> {
        /**
         * Gson accepts any one of "datas", "data" or "rows" for this list; if several appear, the
         * last one read wins.
         */
        @SerializedName(value = "datas", alternate = {"data", "rows"})
        public List<T> list;

        public String images;

        public int total;

        public Page pages;
    }


    public static class Page {

        @SerializedName("page")
        private Integer mPage;
        @SerializedName("pageCount")
        private Integer mPageCount;
        @SerializedName("pagesize")
        private Integer mPagesize;
        /**
         * Total count is kept as a String, while the other page fields are boxed Integers that
         * stay null when their key is missing.
         */
        @SerializedName("totalCount")
        private String mTotalCount;

        public Integer getPage() {
            return mPage;
        }

        public void setPage(Integer page) {
            mPage = page;
        }

        public String getTotalCount() {
            return mTotalCount;
        }

        public void setTotalCount(String totalCount) {
            mTotalCount = totalCount;
        }

        public Integer getPageCount() {
            return mPageCount;
        }

        public void setPageCount(Integer pageCount) {
            mPageCount = pageCount;
        }

        public Integer getPagesize() {
            return mPagesize;
        }

        public void setPagesize(Integer pagesize) {
            mPagesize = pagesize;
        }
    }
}
