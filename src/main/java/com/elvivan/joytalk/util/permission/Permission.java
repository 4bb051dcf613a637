/*
 * Maps Android permission strings to the labels shown to the user, and groups the permissions that
 * are requested together. GROUP holds arrays that are passed to a request as one unit.
 * transformText turns a list of permissions into labels with no repeats, so paired permissions
 * that share a label appear once.
 */
package com.elvivan.joytalk.util.permission;

import android.Manifest;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Permission groups the app asks for, and their names as shown to the user.
 */
public final class Permission {

    private Permission() {
    }

    public static final class GROUP {
        public static final String[] CAMERA = new String[]{Manifest.permission.CAMERA};
        public static final String[] STORAGE = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        public static final String[] LOCATION = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        private GROUP() {
        }
    }

    /**
     * Readable names of the permissions, each name once, in the order first met.
     */
    public static List<String> transformText(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        for (String permission : permissions) {
            String name;
            switch (permission) {
                case Manifest.permission.CAMERA:
                    name = "相机";
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    name = "存储";
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    name = "位置信息";
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    name = "麦克风";
                    break;
                default:
                    // Any other permission falls back to the text after its last dot, so
                    // android.permission.READ_CONTACTS gives READ_CONTACTS; a string with no dot
                    // is kept whole because lastIndexOf returns -1.
                    name = permission.substring(permission.lastIndexOf('.') + 1);
                    break;
            }
            // Read and write storage map to one label, and this check keeps only its first use, so
            // [READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA] gives two labels: storage,
            // then camera.
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }
}
