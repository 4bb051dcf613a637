/*
 * Keeps one lazily built Gson instance, configured with NullStringToEmptyAdapterFactory, and sends
 * every parse and serialize call below through it, so all callers share the same adapters.
 * create() builds the instance on first use under the class lock, and every other method gets it
 * from there. modelA2B copies a value into another class by writing it to JSON and reading that
 * text back as the target type.
 */
package com.elvivan.joytalk.util.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 工具类
 */
public class GsonConvert {


    /**
     * Assigned only inside create(), so read it through create() rather than directly.
     */
    private static Gson GSON_INSTANCE;

    /**
     * The method is synchronized, so the null check and the assignment happen as one step, and two
     * threads calling it first at the same moment cannot build two instances.
     */
    public static synchronized Gson create() {
        if (GSON_INSTANCE == null) {
            GSON_INSTANCE = createGson();
        }
        return GSON_INSTANCE;
    }

    private static Gson createGson() {
        GsonBuilder builder = new GsonBuilder();

        builder.registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory());
        return builder.create();
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {

        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {

        return create().fromJson(json, typeOfT);
    }

    public static  <T> T fromJson(JsonReader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException{
        return create().fromJson(reader, typeOfT);
    }

    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }
    
    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    public static String toJson(Object src) {

        return create().toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc) {

        return create().toJson(src, typeOfSrc);
    }


    /**
     * Properties carry over only where their JSON names match fields of the target class, and a
     * failure in either step returns null instead of throwing.
     */
    public static <B> B modelA2B(Object ModelA, Class<B> modelBClass) {
        try {
            String gson = GsonConvert.create().toJson(ModelA);
            B modelB = GsonConvert.create().fromJson(gson, modelBClass);
            return modelB;
        } catch (Exception e) {
            return null;
        }
    }

}
