/*
 * Gson maps each entry's "schools" array onto the nested Schools list; each school carries only a
 * name, read through getName.
 */
package com.elvivan.joytalk.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An entry of assets/ChinaUniversityList.json: a group of schools.
 */
public class TestColleage {

    @SerializedName("schools")
    private List<Schools> mSchools;

    public List<Schools> getSchools() {
        return mSchools;
    }

    public static class Schools {
        @SerializedName("name")
        private String mName;

        public String getName() {
            return mName;
        }
    }
}
