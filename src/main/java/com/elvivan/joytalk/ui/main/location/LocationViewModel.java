/*
 * Loads cities from the city.json asset, tags each with the first letter of its pinyin, sorts by
 * that letter, and publishes both the sorted list and a map from letter to first index.
 * searchCityData filters that same list on a worker thread by substring of the name. A generation
 * counter under mSearchLock lets only the most recent search post. getCityData uses setValue, so
 * it must run on the main thread, and searches only find cities after it has filled mSortCityList.
 */
package com.elvivan.joytalk.ui.main.location;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.reflect.TypeToken;
import com.elvivan.joytalk.base.viewmodel.BaseViewModel;
import com.elvivan.joytalk.data.CityData;
import com.elvivan.joytalk.data.ProvinceData;
import com.elvivan.joytalk.util.AppExecutor;
import com.elvivan.joytalk.util.AppFileOperateHelper;
import com.elvivan.joytalk.util.gson.GsonConvert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class LocationViewModel extends BaseViewModel {

    private MutableLiveData<HashMap<String, Integer>> mLetterLiveData = new MutableLiveData<>();

    private MutableLiveData<List<CityData>> mCityListLiveData = new MutableLiveData<>();

    /**
     * Shared by getCityData and the search workers; the full list is published as this same
     * object, which is why the activity copies it before inserting rows.
     */
    private List<CityData> mSortCityList = new ArrayList<>();

    private final Object mSearchLock = new Object();

    /**
     * Incremented on every search call, empty ones included, so a worker whose number no longer
     * matches knows a newer search began and drops its result.
     */
    private int mSearchGeneration;

    public MutableLiveData<List<CityData>> getCityListLiveData() {
        return mCityListLiveData;
    }

    public MutableLiveData<HashMap<String, Integer>> getLetterLiveData() {
        return mLetterLiveData;
    }

    public void getCityData() {
        // Cleared first so that a repeated call does not duplicate every city.
        mSortCityList.clear();

        String content = AppFileOperateHelper.getContentFromAssets("city.json");
        List<ProvinceData> provinceData = GsonConvert.fromJson(content, new TypeToken<List<ProvinceData>>() {
        }.getType());
        for (int i = 0; i < provinceData.size(); i++) {
            List<CityData> cityData = provinceData.get(i).getCity();
            for (int j = 0; j < cityData.size(); j++) {
                CityData data = cityData.get(j);
                // Pinyin of the name with ',' between syllables, of which only the first character
                // is kept; a name whose pinyin begins with B is tagged "B".
                data.letter = Pinyin.toPinyin(data.getName(), ",").substring(0, 1);
                mSortCityList.add(data);
            }
        }

        // Collections.sort is stable, so cities sharing a letter keep their province-by-province
        // order from the asset.
        Collections.sort(mSortCityList, new Comparator<CityData>() {
            @Override
            public int compare(CityData o1, CityData o2) {
                return o1.letter.compareTo(o2.letter);
            }
        });

        // Keeps only the first index per letter; the sort makes each letter's cities contiguous,
        // so that index is where its section begins.
        HashMap<String, Integer> stringIntegerHashMap = new HashMap<>();
        for (int i = 0; i < mSortCityList.size(); i++) {
            CityData data = mSortCityList.get(i);
            if (!stringIntegerHashMap.containsKey(data.letter)) {
                stringIntegerHashMap.put(data.letter, i);
            }
        }

        // The letter map comes from the full list only; searches republish cities but never
        // letters.
        mCityListLiveData.setValue(mSortCityList);
        mLetterLiveData.setValue(stringIntegerHashMap);
    }

    public void searchCityData(final String key) {
        // Empty text restores the full list without the worker. Only the latest search may post.
        final int generation;
        synchronized (mSearchLock) {
            generation = ++mSearchGeneration;
            if (TextUtils.isEmpty(key)) {
                // postValue is used because this may run off the main thread; the generation bump
                // above also voids any worker still filtering.
                mCityListLiveData.postValue(mSortCityList);
                return;
            }
        }

        AppExecutor.getInstance().runWorker(new Runnable() {
            @Override
            public void run() {
                List<CityData> cityDataList = new ArrayList<>();
                for (int i = 0; i < mSortCityList.size(); i++) {
                    CityData data = mSortCityList.get(i);
                    // Plain, case-sensitive substring match on the city name.
                    if (data.getName().contains(key)) {
                        cityDataList.add(data);
                    }
                }
                synchronized (mSearchLock) {
                    // Checked under the same lock as the increment, so no newer search can start
                    // between this check and the post.
                    if (generation == mSearchGeneration) {
                        mCityListLiveData.postValue(cityDataList);
                    }
                }
            }
        });
    }
}
